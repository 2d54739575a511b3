/*
 * Shows a dialog, 90% of the screen in each direction, where the user arranges home page blocks
 * across three vertical lists: blocks that can't be edited, shown editable blocks that can be
 * reordered by dragging, and hidden blocks. The caller fills the three lists through the setters
 * before the dialog is built. onCreateDialog then inflates the layout, gives each RecyclerView an
 * adapter over its list and attaches an ItemTouchHelper to the middle list. Minus and plus
 * callbacks move beans between lists, set is_show, renumber order values after the non-editable
 * block count and notify the adapters. Save joins all three lists, posts them with the user id,
 * and on success posts a refresh event.
 */
package com.evberia.module.weiwo.base.SortBlocksDialog.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.SortBlocksDialog.adapter.WeiWoNoEditBlocksDialogAdapter;
import com.evberia.module.weiwo.base.SortBlocksDialog.adapter.WeiWoNoShowBlocksDialogAdapter;
import com.evberia.module.weiwo.base.SortBlocksDialog.adapter.WeiWoShowAndEditBlocksDialogAdapter;
import com.evberia.module.weiwo.main.listener.StartDragListener;
import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WeiWoSortBlocksDialogFragment extends DialogFragment implements StartDragListener {
    AlertDialog dialog;
    RecyclerView noEditRecyclerView;
    RecyclerView isShowAndEditRecyclerView;
    RecyclerView noShowRecyclerView;

    WeiWoNoEditBlocksDialogAdapter noEditBlocksDialogAdapter;
    /**
     * Set only in setNoEditblocksBeans, to the size of the list passed there, and later moves
     * between lists leave it unchanged. It is the offset for editable orders: with 2 non-editable
     * blocks, the first editable block gets order 3.
     */
    int noEditBlockCount = 0;
    WeiWoShowAndEditBlocksDialogAdapter weiWoShowAndEditBlocksDialogAdapter;
    private ItemTouchHelper itemTouchHelper;
    WeiWoNoShowBlocksDialogAdapter noShowBlocksDialogAdapter;

    /**
     * The three lists are the working state that every click callback edits. Save sends them in
     * this order: non-editable, shown, hidden.
     */
    ArrayList<HomePageBlocksBean> noEditblocksBeans = new ArrayList();
    ArrayList<HomePageBlocksBean> isShowblocksBeans = new ArrayList();
    ArrayList<HomePageBlocksBean> noShowblocksBeans = new ArrayList();

    /**
     * Holds the block taken from the shown list by the last minus click; the callback reads it
     * back right away.
     */
    HomePageBlocksBean subShowBlocks;
    /**
     * Holds the block taken from the hidden list by the last plus click.
     */
    HomePageBlocksBean addShowBlocks;

    Button btnSave;
    ImageView ivClose;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog replaces the fragment's own view, so the layout is inflated in initDialogView
        // and not in onCreateView.
        return initDialog();
    }

    private AlertDialog initDialog() {
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(initDialogView());
        // A transparent window background lets only the inflated layout's own background show
        // around the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        Window window = dialog.getWindow();
        // Window attributes are set after show(). Example: a 1080x1920 display gives a 972x1728
        // window, centred.
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams wlp = window.getAttributes();
        Point point = new Point();
        display.getSize(point);
        wlp.width = (int) (point.x * 0.9);
        wlp.height = (int) (point.y * 0.9);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        return dialog;
    }

    private View initDialogView() {
        View view = View.inflate(getContext(), R.layout.weiwo_dialog_edit_home_unit, null);
        // Both this listener and clickListener dismiss the dialog. setOnClickListener keeps only
        // the last listener, so the one set further down is the one that runs.
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The three init calls read the bean lists, so the setters must already have run. Each
        // list callback notifies adapters built by the other init calls, which exist by the time a
        // click can arrive.
        initNoEditRecyclerView(view);
        initIsShowAndEditRecyclerView(view);
        initNoShowRecyclerView(view);

        btnSave = view.findViewById(R.id.btn_save);
        ivClose = view.findViewById(R.id.iv_close);
        btnSave.setOnClickListener(clickListener);
        ivClose.setOnClickListener(clickListener);

        return view;
    }

    private void initNoEditRecyclerView(View view) {
        noEditRecyclerView = view.findViewById(R.id.no_edit_recyclerView);
        noEditBlocksDialogAdapter = new WeiWoNoEditBlocksDialogAdapter(noEditRecyclerView, R.layout.weiwo_item_dialog_sort_blocks);
        // The adapter gets the field's current list, so a later call to setNoEditblocksBeans
        // doesn't reach this adapter.
        noEditBlocksDialogAdapter.setData(noEditblocksBeans);
        noEditBlocksDialogAdapter.notifyDataSetChanged();

        noEditBlocksDialogAdapter.setSubNoEditBlocksListener(new WeiWoNoEditBlocksDialogAdapter.SubNoEditBlocksListener() {
            @Override
            public void subNoEditBlocksClick(View subView, int position) {
                //点击减号按钮，将模块移到不显示列表中
                HomePageBlocksBean blocksBean = noEditblocksBeans.get(position);
                // Unlike the shown-list minus path, there is no contains check here, so the bean
                // is appended to the hidden list as is. The list reference is taken before
                // removal, so the bean removed is the one just added.
                blocksBean.setIs_show(0);
                noShowblocksBeans.add(blocksBean);
                noEditblocksBeans.remove(blocksBean);

                noEditBlocksDialogAdapter.notifyDataSetChanged();
                weiWoShowAndEditBlocksDialogAdapter.notifyDataSetChanged();
                noShowBlocksDialogAdapter.notifyDataSetChanged();

            }
        });

        noEditRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        noEditRecyclerView.setAdapter(noEditBlocksDialogAdapter);


    }


    private void initIsShowAndEditRecyclerView(View view) {
        isShowAndEditRecyclerView = view.findViewById(R.id.is_show_and_edit_recyclerView);
        weiWoShowAndEditBlocksDialogAdapter = new WeiWoShowAndEditBlocksDialogAdapter(isShowAndEditRecyclerView, R.layout.weiwo_item_dialog_sort_blocks);

        weiWoShowAndEditBlocksDialogAdapter.setData(isShowblocksBeans);
        //drag listener，为了adapter里拖动手柄拖动时方便回调
        weiWoShowAndEditBlocksDialogAdapter.setDraglistener(this);
        //点击减号按钮的监听
        weiWoShowAndEditBlocksDialogAdapter.setSubShowBlocksListener(new WeiWoShowAndEditBlocksDialogAdapter.SubShowBlocksListener() {
            @Override
            public void subShowBlocksClick(View subView, int position) {
                //点击减号按钮，将模块添加到不显示列表中
                subShowBlocks = isShowblocksBeans.get(position);
                // The contains checks keep a bean from appearing twice in one list if the callback
                // fires twice for the same block.
                if (!noShowblocksBeans.contains(subShowBlocks)) {
                    //不显示列表中不包含模块，添加进来
                    subShowBlocks.setIs_show(0);
                    noShowblocksBeans.add(subShowBlocks);
                }
                if (isShowblocksBeans.contains(subShowBlocks)) {
                    isShowblocksBeans.remove(subShowBlocks);
                }
                // Remaining editable blocks are renumbered by position after the non-editable
                // count. Example: count 2 and three blocks left gives orders 3, 4, 5.
                for (int j = 0; j < isShowblocksBeans.size(); j++) {
                    isShowblocksBeans.get(j).setOrder(noEditBlockCount + j + 1);
                }

                noEditBlocksDialogAdapter.notifyDataSetChanged();
                weiWoShowAndEditBlocksDialogAdapter.notifyDataSetChanged();
                // Hands the hidden list to its adapter again before notifying, so the adapter
                // shows this fragment's current hidden list.
                noShowBlocksDialogAdapter.setData(noShowblocksBeans);
                noShowBlocksDialogAdapter.notifyDataSetChanged();
            }
        });

        isShowAndEditRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        isShowAndEditRecyclerView.setAdapter(weiWoShowAndEditBlocksDialogAdapter);

        // The drag helper is attached only to the shown editable list. The other two lists can't
        // be dragged.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(isShowAndEditRecyclerView);
    }

    private void initNoShowRecyclerView(View view) {
        noShowRecyclerView = view.findViewById(R.id.no_show_recyclerView);
        noShowBlocksDialogAdapter = new WeiWoNoShowBlocksDialogAdapter(noShowRecyclerView, R.layout.weiwo_item_dialog_sort_blocks);
        noShowBlocksDialogAdapter.setData(noShowblocksBeans);
        //点击加号按钮，将模块添加到显示列表中
        noShowBlocksDialogAdapter.setAddShowBlocksListener(new WeiWoNoShowBlocksDialogAdapter.AddShowBlocksListener() {
            @Override
            public void addShowBlocksClick(View addView, int position) {
                addShowBlocks = noShowblocksBeans.get(position);
                // is_edit equal to 1 sends the block to the editable shown list. Any other value
                // sends it to the non-editable list, and is_show is set to 1 in both cases.
                if (1==addShowBlocks.getIs_edit()) {
                    //addShowBlocks是可编辑的
                    if (!isShowblocksBeans.contains(addShowBlocks)) {
                        //可编辑列表中不包含模块，添加进来
                        addShowBlocks.setIs_show(1);
                        isShowblocksBeans.add(addShowBlocks);
                    }
                } else {
                    //addShowBlocks是不可编辑的
                    if (!noEditblocksBeans.contains(addShowBlocks)) {
                        //不可编辑列表中不包含模块，添加进来
                        addShowBlocks.setIs_show(1);
                        noEditblocksBeans.add(addShowBlocks);
                    }
                }
                if (noShowblocksBeans.contains(addShowBlocks)) {
                    noShowblocksBeans.remove(addShowBlocks);
                }
                // Orders are renumbered before sorting. Both lists are then sorted ascending by
                // order, so a block added with a stale order in the non-editable list lands where
                // its order puts it.
                for (int i = 0;i<isShowblocksBeans.size();i++){
                    isShowblocksBeans.get(i).setOrder(noEditBlockCount+i+1);
                }
                //对noEditblocksBeans和isShowblocksBeans排序
                Collections.sort(noEditblocksBeans,new SortByOrder());
                Collections.sort(isShowblocksBeans,new SortByOrder());

                noEditBlocksDialogAdapter.notifyDataSetChanged();
                weiWoShowAndEditBlocksDialogAdapter.notifyDataSetChanged();
                noShowBlocksDialogAdapter.notifyDataSetChanged();
            }
        });
        noShowRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        noShowRecyclerView.setAdapter(noShowBlocksDialogAdapter);
    }


    @Override
    public void startDragItem(RecyclerView.ViewHolder holder) {
        // Starts a drag by hand for the holder the adapter passes in. This is the only way to
        // start a drag, since isLongPressDragEnabled returns false.
        itemTouchHelper.startDrag(holder);
    }

    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {


        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
            //first value is drag, second one is swipe
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }


        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // A move is accepted only when the target row is editable, so editable blocks can't be
            // dropped onto a non-editable row.
            int targetIsEdit = weiWoShowAndEditBlocksDialogAdapter.getData().get(target.getAdapterPosition()).getIs_edit();
            if (1 == targetIsEdit) {
                //目标为可编辑模块时才能移动
                weiWoShowAndEditBlocksDialogAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                Collections.swap(weiWoShowAndEditBlocksDialogAdapter.getData(), viewHolder.getAdapterPosition(), target.getAdapterPosition());
                // Only editable entries get a new order, set from their index. Example: count 2
                // and a swap of positions 0 and 1 gives orders 3 and 4 in the new sequence.
                for (int j = 0; j < weiWoShowAndEditBlocksDialogAdapter.getData().size(); j++) {
                    if (1 == weiWoShowAndEditBlocksDialogAdapter.getData().get(j).getIs_edit()) {
                        //可编辑
                        weiWoShowAndEditBlocksDialogAdapter.getData().get(j).setOrder(noEditBlockCount + j + 1);
                    }
                }
                return true;
            } else {
                // Returning false leaves the list and the views unchanged for this drag step.
                return false;
            }

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
            return true;
        }
    };

    public void setIsShowblocksBeans(ArrayList<HomePageBlocksBean> isShowblocksBeans) {
        // Replaces the field only. Adapters that already got the old list in onCreateDialog keep
        // it, so call this before the dialog is created.
        this.isShowblocksBeans = isShowblocksBeans;
        Logger.e("weiWologinInfo", "WeiWoSortBlocksDialogFragment-isShowblocksBeans:" + isShowblocksBeans.toString());
    }

    public void setNoShowblocksBeans(ArrayList<HomePageBlocksBean> noShowblocksBeans) {
        this.noShowblocksBeans = noShowblocksBeans;
        Logger.e("weiWologinInfo", "WeiWoSortBlocksDialogFragment-noShowblocksBeans:" + noShowblocksBeans.toString());
    }

    public void setNoEditblocksBeans(ArrayList<HomePageBlocksBean> noEditblocksBeans) {
        this.noEditblocksBeans = noEditblocksBeans;
        // Fixes the offset used by every order renumbering for the life of the fragment.
        noEditBlockCount = noEditblocksBeans.size();
        Logger.e("weiWologinInfo", "WeiWoSortBlocksDialogFragment-noEditblocksBeans:" + noEditblocksBeans.toString());
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (R.id.btn_save == view.getId()) {
                //点击保存按钮
                ArrayList<HomePageBlocksBean> allHomePageBlocksBean = new ArrayList<>();

                // The sent order is non-editable, shown, then hidden. The server gets each block's
                // order and is_show as set by the callbacks.
                allHomePageBlocksBean.addAll(noEditblocksBeans);
                allHomePageBlocksBean.addAll(isShowblocksBeans);
                allHomePageBlocksBean.addAll(noShowblocksBeans);
                Logger.e("WeiWoEditHomeUnitDialog", "allHomePageBlocksBean:" + allHomePageBlocksBean.toString());


                String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
                try {
                    // The request goes out on every save click; the dialog stays open until a
                    // reply is parsed.
                    saveMyBlocks(getContext(), userId, allHomePageBlocksBean, new CallbackSucOrFail() {
                        @Override
                        public void success(String resultString) {
                            try {
                                JSONObject jsonObject = JSON.parseObject(resultString);
                                // If ret is missing, getInteger returns null and unboxing throws,
                                // which lands in the catch below with the generic network message.
                                int ret = jsonObject.getInteger("ret");
                                String msg = jsonObject.getString("msg");
                                // Once the reply parses, the dialog is dismissed whatever ret is.
                                // A non-zero ret shows the server's msg; 0 posts true on the
                                // refresh channel so home page observers reload their blocks.
                                dialog.dismiss();
                                if (0 != ret) {
                                    ToastCommon.getCommon().showShort(msg);
                                } else {
                                    //通知刷新首页模块
                                    LiveEventBus.get("livedatabus_weiwo_home_blocks_refresh").post(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastCommon.getCommon().showShort("网络信号不好，请稍后重试（101）");
                            }
                        }

                        @Override
                        public void error(String resultString) {
                            // Shows the server's error text, or the fixed fallback message when
                            // that text is null or empty.
                            ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
                        }
                    });

                } catch (org.json.JSONException e) {
                    // Only the org.json put calls inside saveMyBlocks can throw this. The failure
                    // is printed and no request is sent.
                    e.printStackTrace();
                }
            } else if (R.id.iv_close == view.getId()) {
                //点击关闭按钮
                dialog.dismiss();
            }
        }
    };


    /**
     * 保存模块排序,设置模块是否显示
     */
    public void saveMyBlocks(Context context, String userId, ArrayList<HomePageBlocksBean> allHomePageBlocksBean, CallbackSucOrFail callbackSucOrFail) throws org.json.JSONException {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        jsonObject.put("user_id", userId);
        // The blocks are sent as a JSON string inside the outer object, not as a nested array, so
        // the server must parse the blocks value again.
        jsonObject.put("blocks", JSON.toJSONString(allHomePageBlocksBean));
        Logger.e("MyBlocks", "json:" + jsonObject.toString());
        // The outer object is sent as a string, and the callback receives the raw reply body.
        WeiWoAppService.getInstance().saveMyBlocks(context, jsonObject.toString(), callbackSucOrFail);
    }

    class SortByOrder implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            // Sorts ascending by order; for example orders 5 and 3 put the order-3 block first.
            // The result is never 0.
            return ((HomePageBlocksBean) o1).getOrder() > ((HomePageBlocksBean) o2).getOrder() ? 1 : -1;
        }
    }
}
