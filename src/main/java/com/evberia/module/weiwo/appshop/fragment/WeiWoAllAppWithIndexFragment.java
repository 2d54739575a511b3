/*
 * Runs the app-shop page that shows a banner and an app list, with a two-way toggle that picks the
 * list type "1" or "2". Banner taps open HTMLActivityForAll with the URL of the clicked item.
 * Toggle taps write the type into viewModel.type, save it under "app_shop_select_type_key", reload
 * the common apps and show a progress dialog. On each resume, changeTypeTextColor reads the saved
 * type back and drives the toggle to match it. Two event-bus keys also reload the common apps when
 * they post true.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAllAppWithIndexBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAllAppWithIndexViewModel;
import com.evberia.module.weiwo.appshop.widget.WeiWoToggleButton;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.stx.xhb.androidx.XBanner;

public class WeiWoAllAppWithIndexFragment extends WeiWoBaseFragment<WeiwoFragmentAllAppWithIndexBinding, WeiWoAllAppWithIndexViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_all_app_with_index;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        Logger.e(TAG, "initView");
        // The banner position is used directly as an index into viewModel.appLunBoBeanList, so
        // that list must line up item for item with what the banner shows after getLunbo.
        binding.bannerApp.setOnItemClickListener((XBanner.OnItemClickListener) (banner, item, view, position) -> {
            Intent intent = new Intent(context, HTMLActivityForAll.class);
            intent.putExtra("url", viewModel.appLunBoBeanList.get(position).getUrl());
            intent.putExtra("isLoadStringUrl", true);
            startActivity(intent);
        });
        //切换标题类型，保存到sp并刷新列表
        binding.toggleButton.setSelectTypeInterface(new WeiWoToggleButton.SelectTypeInterface() {
            @Override
            public void clickLeft() {
                // The type is assigned and saved before getCommonApps is called, so the in-memory
                // and stored values agree when the list reloads.
                viewModel.type = "1";
                SPCommon.getCommon().put("app_shop_select_type_key", viewModel.type);
                viewModel.getCommonApps();
                showProgressDialog();
            }

            @Override
            public void clickRight() {
                viewModel.type = "2";
                SPCommon.getCommon().put("app_shop_select_type_key", viewModel.type);
                viewModel.getCommonApps();
                showProgressDialog();
            }
        });
        viewModel.getLunbo();
        binding.linkage.setRvSecondaryBackground(getResources().getColor(R.color.white));

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //LiveEventBus的监听
        LiveEventBus.get("livedatabus_weiwo_common_app_refresh", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Posting false to this key leaves the list as it is; only true triggers a reload.
                if (aBoolean) {
                    //更新我的常用appList
                    viewModel.getCommonApps();
                }
            }
        });

        //监听theme主色调变化
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //更新我的常用appList
                if (aBoolean) {
                    viewModel.getCommonApps();
                }
            }
        });
    }

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        Logger.e(TAG, "changeThemeColor");
        // This guards the case where viewModel has not been set when the theme change arrives.
        if (viewModel != null) {
            viewModel.getCommonApps();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        changeTypeTextColor();
    }

    /**
     * An empty or missing saved value becomes "1". For example, a stored "2" leads to setType("2")
     * and then callRightClick. A value other than "1" or "2" is kept in viewModel.type but leaves
     * the toggle untouched.
     */
    public void changeTypeTextColor() {
        //选择哪个title,从sp中取出,如果没有默认为"1"
        viewModel.type = SPCommon.getCommon().getString("app_shop_select_type_key");
        viewModel.type = TextUtils.isEmpty(viewModel.type) ? "1" : viewModel.type;
        //设置title颜色
        if ("1".equals(viewModel.type)) {
            binding.toggleButton.setType("1");
            binding.toggleButton.callLeftClick();
        } else if ("2".equals(viewModel.type)) {
            binding.toggleButton.setType("2");
            binding.toggleButton.callRightClick();
        }
    }
}
