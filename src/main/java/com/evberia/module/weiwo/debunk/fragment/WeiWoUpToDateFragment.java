/*
 * Shows the latest complaint-board list with pull-to-refresh and paging, and keeps a bottom input
 * bar above the soft keyboard. initView follows the same order as the hot-list screen: list setup,
 * header and footer, a first refresh, then gesture listeners. A pull-down sets status 102 and page
 * 0, and a pull-up sets status 101 and adds one to page. Both gestures then call
 * getMakeComplaintsBeanList with the layout. Last, a keyboard listener on the host activity
 * rewrites the bar's bottom margin on every keyboard change.
 */
package com.evberia.module.weiwo.debunk.fragment;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.mvvm.base.BaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.debunk.BR;
import com.evberia.module.weiwo.debunk.R;
import com.evberia.module.weiwo.debunk.databinding.WeiwoFragmentUpToDataBinding;
import com.evberia.module.weiwo.main.widget.ClassicsHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.evberia.module.weiwo.debunk.viewModel.WeiWoUpToDateViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class WeiWoUpToDateFragment extends WeiWoBaseFragment<WeiwoFragmentUpToDataBinding, WeiWoUpToDateViewModel> {


    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_up_to_data;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();

        viewModel.initRecyclerView();
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 102: refresh from the first page
                viewModel.status = 102;
                viewModel.page = 0;
                // As on the hot-list screen, the paging state reaches this call only through the
                // view model's status and page fields.
                viewModel.getMakeComplaintsBeanList(refreshLayout);

            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 101: load the next page
                viewModel.status = 101;
                // Page counts up from whatever the last refresh or load left, for example 0 after
                // a refresh and 1 after one load-more.
                viewModel.page++;
                viewModel.getMakeComplaintsBeanList(refreshLayout);

            }
        });

        // Registered after the list is wired; the listener casts activity to BaseActivity, so the
        // host must extend BaseActivity or a ClassCastException is thrown.
        addSoftKey();
    }


    // Moves the bottom input bar above the soft keyboard while it is shown
    private void addSoftKey() {
        ((BaseActivity) activity).addSoftKeyboardChangedListener(new BaseActivity.OnSoftKeyboardStateChangedListener() {
            @Override
            public void OnSoftKeyboardStateChanged(boolean isKeyBoardShow, int keyboardHeight) {

                // Both the state and the height are logged at error level on every keyboard
                // change.
                Logger.e("Soft", "isKeyBoardShow:" + isKeyBoardShow);
                Logger.e("Soft", "keyboardHeight:" + keyboardHeight);

                // Both branches overwrite all four margins, so any left, top or right margin on
                // the bar ends up as 0.
                if (isKeyBoardShow) {
                    // The cast needs the bar's parent to be a RelativeLayout, since that is what
                    // makes its params RelativeLayout.LayoutParams.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlBottomInputLayout.getLayoutParams();
                    // Example: a reported height of 800 gives a bottom margin of 730, so the bar
                    // sits 70 below the keyboard top; a height under 70 gives a negative margin.
                    layoutParams.setMargins(0, 0, 0, keyboardHeight - 70);
                    // Setting the params again is what makes the view lay out with the new margin.
                    binding.rlBottomInputLayout.setLayoutParams(layoutParams);

                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlBottomInputLayout.getLayoutParams();
                    // A zero bottom margin puts the bar back at the bottom of its parent.
                    layoutParams.setMargins(0, 0, 0, 0);
                    binding.rlBottomInputLayout.setLayoutParams(layoutParams);
                }
            }
        });

    }
}
