/*
 * Shows one first-level app group as a list of its second-level groups, with a level index and a
 * header naming the group at the top of the list. The owner supplies the data through
 * setAppGroupByLevelOne before initView, and scroll readiness and a scroll-status callback through
 * setters. initView filters empty second-level groups into viewModel.twos, builds both lists and
 * listens to scrolling, so the header and selected level follow the first visible item. While the
 * view model's isLevelOneClick is true, index updates are suppressed; it is cleared when scrolling
 * stops. Accessors expose level names and group item views to the owner.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentPagerItemAppGroupBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoPagerItemAppGroupViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.utils.LocalConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：全部应用内容界面
 */
public class WeiWoPagerItemAppGroupFragment extends WeiWoBaseFragment<WeiwoFragmentPagerItemAppGroupBinding, WeiWoPagerItemAppGroupViewModel> {
    /**
     * Set by setAppGroupByLevelOne before the view exists; if it is still null at initView, no
     * lists or scroll listener are set up.
     */
    private RequestGetUserAppsBean.AppGroupByLevelOne appGroupByLevelOne;
    WeiWoLoginInfo weiWoLoginInfo;
    /**
     * Kept here so a value set before the view model exists can be applied in initView.
     */
    boolean isReadyScrolling = false;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_pager_item_app_group;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
        Logger.e("WeiWoPagerItemAppGroupFragment", "weiWoLoginInfo:" + weiWoLoginInfo);
        viewModel.setReadyScrolling(isReadyScrolling);

        if (appGroupByLevelOne != null) {
            viewModel.appGroupByLevelOne = appGroupByLevelOne;

            // Filtered into a fresh list each time initView runs.
            viewModel.twos = new ArrayList<>();
            // Keeps only level-two groups with at least one entry.
            for (int i = 0; i < appGroupByLevelOne.getTypeList().size(); i++) {
                if (appGroupByLevelOne.getTypeList().get(i).getTypeList() != null
                        && appGroupByLevelOne.getTypeList().get(i).getTypeList().size() > 0) {
                    viewModel.twos.add(appGroupByLevelOne.getTypeList().get(i));
                }
            }

            // The view model filters the already-filtered list again and replaces twos with its
            // result.
            viewModel.twos = viewModel.getNoEmptyLevelTowFromList(viewModel.twos);
            viewModel.initLevelRecyclerview();
            viewModel.initAppGroupRecyclerview();

            binding.appGroupRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 0 is RecyclerView.SCROLL_STATE_IDLE.
                    if (newState == 0) {
                        //滚动停止，把点击一级分类的标记改为false
                        viewModel.isLevelOneClick = false;
                        // Nested scrolling is switched per the owner's callback each time
                        // scrolling stops; without a callback it is left as it is.
                        if (getScrolledStatueInterface != null)
                            recyclerView.setNestedScrollingEnabled(getScrolledStatueInterface.getScrolledStatue());
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    getFirstItem(recyclerView);
                }

            });
        }
    }

    /**
     * Cached positions, so the header and index update only when the first visible item changes.
     */
    private int firstItemPosition;
    private int lastItemPosition;

    public void getFirstItem(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager newlayoutManager = (LinearLayoutManager) layoutManager;
            int firstItem = newlayoutManager.findFirstVisibleItemPosition();
            if (firstItemPosition != firstItem) {
                firstItemPosition = firstItem;
                // findFirstVisibleItemPosition returns -1 (NO_POSITION) when nothing is laid out,
                // which skips the update.
                if (firstItemPosition >= 0) {
                    // The group position doubles as the level index, so the two adapters must list
                    // groups in the same order.
                    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo tow = viewModel.groupAdapter.getItem(firstItemPosition);
                    binding.tvTopGroupName.setText(tow.getName());
                    //点击一级分类引起的滚动不更新一级分类下标
                    if (viewModel.levelAdapter != null && !viewModel.isLevelOneClick)
                        viewModel.levelAdapter.setSelectedPosition(firstItemPosition);
                }
            }

            // lastItemPosition is tracked but only used in the log line below.
            int lastItem = newlayoutManager.findLastVisibleItemPosition();
            if (lastItemPosition != lastItem) {
                lastItemPosition = lastItem;
            }
            System.out.println("分组在屏幕中的位置：" + lastItemPosition + "-------" + firstItemPosition);
        }
    }

    /**
     * Finishes a two-step scroll: when mShouldScroll is set, it scrolls by the target child's top
     * so mToPosition reaches the top. For example, with first visible 4 and mToPosition 6, child
     * index 2 is used, and a top of 300 gives scrollBy(0, 300).
     */
    public void selectItemScrollToTop() {
        if (viewModel.mShouldScroll) {
            viewModel.mShouldScroll = false;
            RecyclerView.LayoutManager layoutManager = binding.appGroupRecyclerview.getLayoutManager();
            int firstVisibleItem = 0;
            if (layoutManager instanceof LinearLayoutManager) {
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
            int top;
            int i = viewModel.mToPosition - firstVisibleItem;
            // If the target is not laid out, nothing scrolls, though mShouldScroll is already
            // cleared.
            if (i >= 0 && i < binding.appGroupRecyclerview.getChildCount()) {
                top = binding.appGroupRecyclerview.getChildAt(i).getTop();
                binding.appGroupRecyclerview.scrollBy(0, top);
            }
        }
    }

    //设置应用分组信息
    public void setAppGroupByLevelOne(RequestGetUserAppsBean.AppGroupByLevelOne groupByLevelOne) {
        appGroupByLevelOne = groupByLevelOne;
        Logger.e("appGroupByLevelOne", "appGroupByLevelOne:" + appGroupByLevelOne);
    }

    //设置是否准备滚动
    public void setReadyScrolling(boolean readyScrolling) {
        // Only changes are passed on; before the view model exists, the stored value is applied in
        // initView.
        if (isReadyScrolling != readyScrolling) {
            isReadyScrolling = readyScrolling;
            if (viewModel != null)
                viewModel.setReadyScrolling(isReadyScrolling);
        }

    }

    private GetScrolledStatueInterface getScrolledStatueInterface;

    public void setGetScrolledStatueInterface(GetScrolledStatueInterface getScrolledStatueInterface) {
        this.getScrolledStatueInterface = getScrolledStatueInterface;
    }

    public interface GetScrolledStatueInterface {
        boolean getScrolledStatue();
    }

    public List<String> getLevels() {
        if (viewModel != null && viewModel.levels != null) {
            return viewModel.levels;
        } else {
            // Returns an empty list rather than null when the view model or levels are not ready.
            return new ArrayList<>();
        }
    }

    public List<View> getItemViews() {
        if (viewModel != null && viewModel.groupAdapter != null && viewModel.groupAdapter.getData() != null) {
            // itemViews is cleared and refilled on each call; findViewByPosition gives null for
            // positions not laid out, so entries can be null.
            viewModel.itemViews.clear();
            for (int i = 0; i < viewModel.groupAdapter.getData().size(); i++) {
                View view = binding.appGroupRecyclerview.getLayoutManager().findViewByPosition(i);
                viewModel.itemViews.add(view);
            }
            return viewModel.itemViews;
        } else {
            return new ArrayList<>();
        }
    }

    public void selected() {
        // The bounds check skips a stored level position that is past the end of the level list.
        if (viewModel.selectLevelPosition < viewModel.levelAdapter.getData().size()) {
            viewModel.levelAdapter.setSelectedPosition(viewModel.selectLevelPosition);
            viewModel.smoothMoveToPosition(binding.appGroupRecyclerview, viewModel.selectLevelPosition);
        }
    }
}
