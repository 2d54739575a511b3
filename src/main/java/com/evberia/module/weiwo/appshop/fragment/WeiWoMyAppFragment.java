/*
 * Lists the user's apps and the apps pinned to the home screen, and lets the user reorder the
 * pinned ones by dragging. One button toggles between view mode (state 11011) and edit mode
 * (11012). Entering edit mode swaps the display list for an editable list and attaches the drag
 * helper. Saving enforces the limit of 7, restores view mode and, if the order changed, asks
 * whether to upload it. The ViewModel holds the lists, adapters, btnSubmitState and isChange; the
 * click handler, drag callback and save dialog all read and write them. Common apps are reloaded
 * on resume, on theme change and on two event-bus messages.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentMyAppBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoMyAppViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Collections;

public class WeiWoMyAppFragment extends WeiWoBaseFragment<WeiwoFragmentMyAppBinding, WeiWoMyAppViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_my_app;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.getNews();
        viewModel.initShowMainAppRecyclerView();
        viewModel.initDownloadAppRecyclerView();

        // Sets the button text from the state kept in the ViewModel, so it matches when the view
        // is rebuilt in either mode.
        if (11011 == viewModel.btnSubmitState) {
            binding.btnEditShowMainApp.setText("编辑");
        } else if (11012 == viewModel.btnSubmitState) {
            binding.btnEditShowMainApp.setText("保存");
        }

        //编辑首页应用
        binding.btnEditShowMainApp.setOnClickListener(view -> {
            if (11011 == viewModel.btnSubmitState) {
                Logger.e(TAG, "onClick: 编辑列表");
                // With exactly one or two entries in the download list, edit mode is refused and
                // dialog 6001 is shown instead.
                if (viewModel.weiWoDownloadAppAdapter != null &&
                        viewModel.weiWoDownloadAppAdapter.getData() != null &&
                        (2 == viewModel.weiWoDownloadAppAdapter.getData().size() || 1 == viewModel.weiWoDownloadAppAdapter.getData().size())) {
                    ((WeiWoBaseActivity) context).showMeaaageDialog(6001, "请您先添加应用后编辑", view12 ->
                            ((WeiWoBaseActivity) context).dismissMeaaageDialog());
                    return;
                }
                binding.editMainAppRecyclerview.setVisibility(View.VISIBLE);
                binding.showMainRecyclerview.setVisibility(View.GONE);
                binding.btnEditShowMainApp.setText("保存");
                viewModel.initEditMainAppRecyclerview();
                // Dragging is enabled only on the edit list; the helper is attached each time edit
                // mode is entered.
                touchHelper.attachToRecyclerView(binding.editMainAppRecyclerview);
                // Puts the two adapters in different edit states, 1002 for the pinned list and
                // 1001 for downloads; saving sets both to 1004.
                viewModel.weiWoEditMainAppAdapter.setEditState(1002);
                viewModel.weiWoDownloadAppAdapter.setEditState(1001);
                // The state flips last, so an early return above leaves the button in view mode.
                viewModel.btnSubmitState = 11012;

            } else if (11012 == viewModel.btnSubmitState) {
                Logger.e(TAG, "onClick: 保存列表");
                // Over 7 pinned apps keeps edit mode and state 11012, so the next tap retries the
                // save.
                if (viewModel.showMainAppList.size() > 7) {
                    ToastCommon.getCommon().showShort("首页应用不能超过7个");
                    return;
                }
                binding.editMainAppRecyclerview.setVisibility(View.GONE);
                binding.showMainRecyclerview.setVisibility(View.VISIBLE);
                binding.btnEditShowMainApp.setText("编辑");
                viewModel.weiWoEditMainAppAdapter.setEditState(1004);
                viewModel.weiWoDownloadAppAdapter.setEditState(1004);
                // Rebuilds the display list from showMainAppList, so the new order shows even
                // before the dialog is answered.
                viewModel.initShowMainAppRecyclerView();
                viewModel.btnSubmitState = 11011;
                // isChange is set only by onMove, so the dialog appears only after at least one
                // drag.
                if (viewModel.isChange) {
                    showSaveAppDialog();
                }
            }
        });
    }

    private void showSaveAppDialog() {
        //检测到应用行了编辑，是否需要保存？
        ((WeiWoBaseActivity) context).showMeaaageDialog(6002, "您确认要保存此次编辑吗？",
                //取消
                view -> {
                    ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                    // Cancel clears isChange and calls getCommonApps, the same reload used on
                    // resume, instead of uploading the reordered list.
                    viewModel.isChange = false;
                    viewModel.getCommonApps();
                },
                //确定
                view -> viewModel.saveShowMainAppListToService());
    }

    /**
     * Drag-only helper: getMovementFlags never sets swipe flags, and onMove reorders
     * showMainAppList directly.
     */
    ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override//是否处理滑动事件 以及拖拽和滑动的方向 如果是列表类型的RecyclerView的只存在UP和DOWN，如果是网格类RecyclerView则还应该多有LEFT和RIGHT
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            int swipeFlags;
            // Grid is tested first because GridLayoutManager extends LinearLayoutManager; in the
            // other order, grids would only allow vertical drags.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = 0;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = 0;
            } else {
                dragFlags = 0;
                swipeFlags = 0;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override//拖拽切换时候会回调的方法 第一个参数是我们拖动的ViewHolder，第二个则是我们拖动到了哪一个ViewHolder上
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Adapter positions index showMainAppList directly, so the list and the adapter must
            // stay in the same order.
            int thisAdapter = viewHolder.getAdapterPosition();//被拖动的子控件
            int targetAdapter = target.getAdapterPosition();//当前触碰到的子控件
            //得到当拖拽的viewHolder的Position
            if (thisAdapter < targetAdapter) {
                //向下拖动
                for (int i = thisAdapter; i < targetAdapter; i++) {
                    // Swapping neighbours shifts each item in between by one, e.g. dragging 1 onto
                    // 3 swaps (1,2) then (2,3), so the dragged item ends at 3 and the old items 2
                    // and 3 move to 1 and 2.
                    Collections.swap(viewModel.showMainAppList, i, i + 1);
                }
                viewModel.isChange = true;
            } else {
                // Upward mirror of the loop above, e.g. dragging 3 onto 1 swaps (3,2) then (2,1).
                for (int i = thisAdapter; i > targetAdapter; i--) {
                    //向上拖动
                    Collections.swap(viewModel.showMainAppList, i, i - 1);
                }
                viewModel.isChange = true;
            }
            // The swaps add up to one move from thisAdapter to targetAdapter, which is exactly
            // what this notification reports.
            viewModel.weiWoEditMainAppAdapter.notifyItemMoved(thisAdapter, targetAdapter);
            // Returning true tells ItemTouchHelper the move was applied.
            return true;
        }

        // 第一个参数是侧滑的position 而第二个参数指示的是侧滑的方向
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        // 是否可以拖放
        @Override
        public boolean isLongPressDragEnabled() {
            // A long press on any item starts the drag.
            return true;
        }

        // 长按选中Item的时候开始调用
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // ACTION_STATE_SWIPE 滑动 ; ACTION_STATE_DRAG  拖动 ;
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // A 70 ms vibration marks the start of a drag; the platform needs the VIBRATE
                // permission for it.
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        // 手指松开的时候恢复完成后则调用
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // 恢复颜色
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            // After the drop, every item is rebound so all of them show the final order.
            viewModel.weiWoEditMainAppAdapter.notifyDataSetChanged();
        }
    });


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Both events trigger the same reload, and only when their payload is true.
        LiveEventBus.get("livedatabus_weiwo_common_app_refresh", Boolean.class).observe(this, isRefresh -> {
            if (isRefresh) {
                viewModel.getCommonApps();
            }
        });

        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", Boolean.class).observe(this, isRefresh -> {
            if (isRefresh) {
                viewModel.getCommonApps();
            }
        });
    }

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        // Checked because the view model may not exist yet when a theme change arrives.
        if (viewModel != null)
            viewModel.getCommonApps();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e(TAG, "onResume");
        // Reloads on every resume, so changes made on other screens appear here.
        viewModel.getCommonApps();
    }
}
