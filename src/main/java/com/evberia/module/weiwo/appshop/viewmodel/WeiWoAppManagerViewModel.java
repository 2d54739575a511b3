/*
 * Drives an app-management screen: a horizontal row of level-one groups, a row of level-two
 * labels, a vertical list of level-three groups with their apps, and two four-column grids of the
 * user's common apps, one of which can be reordered by long-press drag. getCommonApps loads the
 * common list, then getUserAppRole loads the grouped catalog for the selected tab, drops groups
 * with no apps, caches it and flags apps already in the common list. Tapping a level-one title or
 * level-two label rebuilds the lower levels from the selection objects held in fields. saveCommon
 * uploads the deduplicated common list and sets isRefresh so the next catalog load keeps the
 * current selection. The init methods must run before data arrives, because the response handlers
 * write into those adapters directly.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Service;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAllAppGroupManagerAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoAppManagerLevelOneTitleAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoDownloadAppManagerAdapter;
import com.evberia.module.weiwo.appshop.adapter.WeiWoIndexGroupLabelAdapter;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAppManagerBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoAppManagerModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.RequestGetUserAppsBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.constant.Constant;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoAppManagerViewModel extends WeiWoBaseViewModel<WeiwoFragmentAppManagerBinding, WeiWoAppManagerModel> {

    public WeiWoAppManagerLevelOneTitleAdapter levelOneTitleAdapter;
    public WeiWoAllAppGroupManagerAdapter weiWoAllAppGroupAdapter;
    /**
     * Bound to editMainAppRecyclerview, the grid that can be dragged and tapped to remove;
     * weiWoEditMainAppAdapter2 is bound to showMainAppRecyclerview. Both are given
     * common_used_list.
     */
    public WeiWoDownloadAppManagerAdapter weiWoEditMainAppAdapter;
    public WeiWoDownloadAppManagerAdapter weiWoEditMainAppAdapter2;
    public WeiWoIndexGroupLabelAdapter weiWoIndexGroupLabelAdapter;

    /**
     * Static, so it is shared by every instance. getCommonApps sets it and the onFinish of
     * getUserAppRole clears it, so it is true while that load chain runs.
     */
    public static boolean isGetCommonApps = false;
    public static final String MAJOR_TYPE = "0";
    public static final String ROLE_TYPE = "1";
    /**
     * Either MAJOR_TYPE or ROLE_TYPE. It is sent as the appType of getUserAppRole and chooses the
     * tab styling in setViewSatueByType.
     */
    public String selected = MAJOR_TYPE;
    public SingleLiveEvent initViewLiveEvent = new SingleLiveEvent();
    private RequestGetUserAppsBean requestGetUserAppsBean;
    /**
     * The current level-one and level-two selections. Catalog reloads rebind them to fresh
     * response objects by id and name in refreshSelectLevel.
     */
    RequestGetUserAppsBean.AppGroupByLevelOne selectdeAppGroupByLevelOne;
    RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo selectdeAppGroupByLevelTwo;
    /**
     * The list given to weiWoAllAppGroupAdapter. It is cleared and refilled in place, so the
     * adapter keeps seeing the same list object.
     */
    List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> threeList = new ArrayList<>();
    /**
     * The user's common apps. The two grids, the drag callback and the local cache are all handed
     * this one list object, so it is only ever changed in place.
     */
    public List<AppBean> common_used_list = new ArrayList<>();
    public int selectLevelOnePosition = 0;
    public int selectLevelTwoPosition = 0;
    /**
     * Static guard against overlapping uploads. saveCommon returns at once while a previous save
     * is still waiting for its success or error callback.
     */
    public static boolean isSaveCommon = false;
    private List<AppBean> appList = new ArrayList<>();
    /**
     * The filtered level-two entries of the selected level-one group. setTwoAndThreeLevelData
     * reads this field rather than its own argument, so callers assign it first.
     */
    List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList = new ArrayList<>();
    /**
     * Set after a successful save so the next catalog response keeps the current selection instead
     * of jumping to the first group. setViewLevelTowAndThreeRecycView resets it once that response
     * has been applied.
     */
    public boolean isRefresh = false;
    /**
     * True after a common app is removed by a tap in edit state. It keeps the button reading "保存"
     * (Save) and the grid editable when the views are rebuilt after the save.
     */
    boolean isRemoveCommonApp = false;
    boolean isInitFragments = false;
    public List<RequestGetUserAppsBean.AppGroupByLevelOne> levelOneTitles = new ArrayList<>();
    public List<AppBean> temporaryCommonAppList;

    public WeiWoAppManagerViewModel(@NonNull Application application) {
        super(application);
        model = new WeiWoAppManagerModel();
    }

    /**
     * Sets up the level-two label row. A tap rebuilds threeList from the chosen entry and pushes
     * it to the level-three adapter.
     */
    public void initIndexGroupLabelRecyclerview() {
        binding.indexGroupLabelRecyclerview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        weiWoIndexGroupLabelAdapter = new WeiWoIndexGroupLabelAdapter(binding.indexGroupLabelRecyclerview, R.layout.weiwo_item_index_group_label);
        binding.indexGroupLabelRecyclerview.setAdapter(weiWoIndexGroupLabelAdapter);
        weiWoIndexGroupLabelAdapter.setData(levelTwoList);
        weiWoIndexGroupLabelAdapter.setOnRVItemClickListener((group, view, position) -> {
            // A tap position is only used when it indexes the adapter's current data; anything
            // else is ignored.
            if (position < 0) return;
            if (weiWoIndexGroupLabelAdapter.getData() == null) return;
            if (position >= weiWoIndexGroupLabelAdapter.getData().size()) return;  // 防止下标越界
            weiWoIndexGroupLabelAdapter.setSelectedPosition(position);
            //刷新第三层列表
            threeList.clear();
            selectLevelTwoPosition = position;
            selectdeAppGroupByLevelTwo = weiWoIndexGroupLabelAdapter.getData().get(position);
            initLevelThreeData(selectdeAppGroupByLevelTwo); // 初始化第三层list
            weiWoAllAppGroupAdapter.setData(threeList);
        });
        // Restores selectLevelTwoPosition by matching names against levelTwoList. When several
        // names match, the last one wins. Only the int is updated here, not the adapter's
        // highlight.
        if (selectdeAppGroupByLevelTwo != null && !TextUtils.isEmpty(selectdeAppGroupByLevelTwo.getName())) {
            for (int i = 0; i < levelTwoList.size(); i++) {
                if (selectdeAppGroupByLevelTwo.getName().equals(levelTwoList.get(i).getName())) {
                    selectLevelTwoPosition = i;
                }
            }
        }
    }

    /**
     * The level-three list gets a reference to this view model, so its adapter can call back into
     * it.
     */
    public void initAppGroupRecyclerView() {
        binding.appGroupRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        weiWoAllAppGroupAdapter = new WeiWoAllAppGroupManagerAdapter(binding.appGroupRecyclerview, R.layout.weiwo_item_app_group);
        binding.appGroupRecyclerview.setAdapter(weiWoAllAppGroupAdapter);
        weiWoAllAppGroupAdapter.setData(threeList);
        weiWoAllAppGroupAdapter.setWeiWoAppManagerViewModel(this);
    }


    /**
     * Toggles the common-app grids between the "编辑" (Edit) and "保存" (Save) states. Leaving Save
     * first uploads common_used_list. The hint's visibility is computed from the label before it
     * flips, so the hint shows only when entering Save with a non-empty grid. After the flip, Save
     * gives the editable grid state 1002 and makes it visible, while Edit gives state 1004 and
     * shows the read-only grid.
     */
    @SuppressLint("SetTextI18n")
    public void changePosition(View view) {
        if (binding.tvChangePosition.getText().equals("保存")) {
            // Clears the tap-removal flag so the views rebuilt after this save come back in the
            // Edit state.
            isRemoveCommonApp = false;
            saveCommon(common_used_list);
        }
        binding.tvMoveAppExplain.setVisibility(binding.tvChangePosition.getText().equals("编辑") && weiWoEditMainAppAdapter.getData() != null && weiWoEditMainAppAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvChangePosition.setText(binding.tvChangePosition.getText().equals("编辑") ? "保存" : "编辑");
        weiWoEditMainAppAdapter.setEditState(binding.tvChangePosition.getText().equals("保存") ? 1002 : 1004);
        weiWoEditMainAppAdapter2.setEditState(!binding.tvChangePosition.getText().equals("保存") ? 1004 : 1002);
        binding.editMainAppRecyclerview.setVisibility(binding.tvChangePosition.getText().equals("编辑") ? View.INVISIBLE : View.VISIBLE);
        binding.showMainAppRecyclerview.setVisibility(!binding.tvChangePosition.getText().equals("编辑") ? View.INVISIBLE : View.VISIBLE);

    }

    /**
     * Appends the selected level-two entry's non-empty level-three groups to threeList. A null
     * entry or a null type list leaves threeList as it is.
     */
    private void initLevelThreeData(RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo selectdeAppGroupByLevelTwo) {
        if (selectdeAppGroupByLevelTwo == null) {
            return;
        }
        if (selectdeAppGroupByLevelTwo.getTypeList() == null) {
            return;
        }
        initLevelThreeDataForNotEmpty(selectdeAppGroupByLevelTwo.getTypeList());
    }

    /**
     * Keeps, in order, only the level-three groups whose app list has at least one app. It appends
     * to threeList without clearing it.
     */
    private void initLevelThreeDataForNotEmpty(List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> appGroupByLevelThrees) {
        if (appGroupByLevelThrees == null || appGroupByLevelThrees.size() <= 0) {
            return;
        }
        for (int i = 0; i < appGroupByLevelThrees.size(); i++) {
            RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree appGroupByLevelThree = appGroupByLevelThrees.get(i);
            if (appGroupByLevelThree.getAppList() != null && appGroupByLevelThree.getAppList().size() > 0) {
                threeList.add(appGroupByLevelThree);
            }
        }
    }

    /**
     * Creates each grid and its four-column layout only on the first call. The tap listener, data,
     * Edit/Save label and edit states are reapplied on every call, and isRemoveCommonApp decides
     * whether the views open in Save state (1002) or Edit state (1004).
     */
    public void initEditMainAppRecyclerview() {
        if (weiWoEditMainAppAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            binding.editMainAppRecyclerview.setLayoutManager(gridLayoutManager);
            weiWoEditMainAppAdapter = new WeiWoDownloadAppManagerAdapter(binding.editMainAppRecyclerview, R.layout.weiwo_item_download_app);
            binding.editMainAppRecyclerview.setAdapter(weiWoEditMainAppAdapter);
        }
        if (weiWoEditMainAppAdapter2 == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            binding.showMainAppRecyclerview.setLayoutManager(gridLayoutManager);
            weiWoEditMainAppAdapter2 = new WeiWoDownloadAppManagerAdapter(binding.showMainAppRecyclerview, R.layout.weiwo_item_download_app);
            binding.showMainAppRecyclerview.setAdapter(weiWoEditMainAppAdapter2);
        }

        weiWoEditMainAppAdapter.setOnRVItemClickListener((group, view, position) -> {
            // Removal works only in edit state 1002 and only for an index inside common_used_list.
            // The app's download flag is cleared before it is dropped, and the shortened list is
            // uploaded straight away.
            if (1002 == weiWoEditMainAppAdapter.getEditState() && common_used_list.size() > position && (position > 0 || position == 0)) {
                isRemoveCommonApp = true;
                common_used_list.get(position).setDownload(false);
                common_used_list.remove(common_used_list.get(position));
                saveCommon(common_used_list);
            }
        });
        binding.tvChangePosition.setText(isRemoveCommonApp ? "保存" : "编辑");
        weiWoEditMainAppAdapter.setData(common_used_list);
        weiWoEditMainAppAdapter2.setData(common_used_list);
        weiWoEditMainAppAdapter.setEditState(isRemoveCommonApp ? 1002 : 1004);
        weiWoEditMainAppAdapter2.setEditState(!isRemoveCommonApp ? 1004 : 1002);
        // Attaches drag support only to the editable grid; the read-only grid has no touch helper.
        touchHelper.attachToRecyclerView(binding.editMainAppRecyclerview);
    }

    /**
     * Drag-to-reorder for the editable grid. Moves are applied to common_used_list itself, and the
     * new order is only uploaded when the user taps Save in changePosition.
     */
    ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        //设置支持拖动的方向，拖动的方向由布局类型决定，GridLayoutManager支持上下左右，LinearLayoutManager只支持上下
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int dragFlags;
            // The check for GridLayoutManager comes first because GridLayoutManager extends
            // LinearLayoutManager, so the grid gets all four drag directions. Any other layout
            // gets no drag at all.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // 第一个参数对应ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT,
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                // 第一个参数对应ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else {
                dragFlags = 0;
            }
            //第二个参数代表侧滑支持的方向，这里不支持侧滑，传0
            return makeMovementFlags(dragFlags, 0);
        }

        /**
         * 拖动item时回调
         *
         * @param recyclerView     recyclerView
         * @param source           被拖动item的viewholder
         * @param target           目标位置的viewholder
         * @return 返回true表示已移动
         */
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            // Shifts the dragged item one slot at a time, so the items between the two positions
            // each move by one. Example: dragging from 1 to 3 swaps (1,2) and then (2,3), so the
            // item ends at 3 and the old items at 2 and 3 move up to 1 and 2.
            int fromPosition = source.getAdapterPosition();//得到拖动 ViewHolder 的 position
            int toPosition = target.getAdapterPosition();//得到目标 ViewHolder 的 position
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(common_used_list, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(common_used_list, i, i - 1);
                }
            }
            // Only the editable grid is told about the move. The read-only grid catches up when it
            // is rebound later.
            weiWoEditMainAppAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public boolean isLongPressDragEnabled() {  //是否开启长按拖拽
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any state other than idle, which is when a long-press drag starts, gives a 70 ms
            // vibration.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(70);

            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Clears the background of the dropped item. The full refresh is posted to the main
            // looper so it runs after the drag callback has returned rather than during it.
            viewHolder.itemView.setBackgroundColor(0);
            /**
             * 求出主线程的Handler
             */
            Handler handler = new Handler(Looper.getMainLooper());
            /**
             * 运行在主线程中 ，刷新界面
             */
            handler.post(() -> {
                weiWoEditMainAppAdapter.notifyDataSetChanged();
            });
        }
    });

    /**
     * Rebuilds the label row from the levelTwoList field and highlights the entry whose name
     * matches the given level two. It then refills threeList from that level two and redraws both
     * adapters. The level-one argument is only used for the emptiness guard.
     */
    private void setTwoAndThreeLevelData(RequestGetUserAppsBean.AppGroupByLevelOne appGroupByLevelOne, RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo selectdeAppGroupByLevelTwo) {
        if (!checkBeanLevelTwoIsNotEmpty(appGroupByLevelOne)) {
            return;
        }
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> appGroupByLevelTwos = appGroupByLevelOne.getTypeList();
        weiWoIndexGroupLabelAdapter.setData(levelTwoList);
        for (int i = 0; i < levelTwoList.size(); i++) {
            Logger.e(TAG, "setTwoAndThreeLevelData: " + levelTwoList.get(i).getName());
            if (selectdeAppGroupByLevelTwo.getName().equals(levelTwoList.get(i).getName())) {
                weiWoIndexGroupLabelAdapter.setSelectedPosition(i);
            }
        }
        weiWoIndexGroupLabelAdapter.notifyDataSetChanged();
        threeList.clear();
        // A null selection or type list leaves threeList empty, so the level-three list shows
        // nothing.
        if (selectdeAppGroupByLevelTwo != null && selectdeAppGroupByLevelTwo.getTypeList() != null) {
            initLevelThreeDataForNotEmpty(selectdeAppGroupByLevelTwo.getTypeList());
        }
        weiWoAllAppGroupAdapter.setData(threeList);
        weiWoAllAppGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Highlights the given level two by its index in the filtered list, so the index matches
     * levelTwoList, which is filtered the same way. When several names match, the last one wins.
     * With no name or no match, it falls back to index 0; with no non-empty entries, nothing
     * changes.
     */
    public void setLevelTwoSelect(List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> appGroupByLevelTwos, RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo selectdeAppGroupByLevelTwo) {

        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> noEmptyGroupTow = getNoEmptyLevelTowFromList(appGroupByLevelTwos);
        if (noEmptyGroupTow == null || noEmptyGroupTow.size() <= 0) {
            return;
        }
        boolean isSelector = false;
        for (int j = 0; j < noEmptyGroupTow.size(); j++) {
            if (selectdeAppGroupByLevelTwo == null || TextUtils.isEmpty(selectdeAppGroupByLevelTwo.getName())) {
                continue;
            }
            if (selectdeAppGroupByLevelTwo.getName().equals(noEmptyGroupTow.get(j).getName())) {
                weiWoIndexGroupLabelAdapter.setSelectedPosition(j);
                isSelector = true;
            }
        }
        if (!isSelector) {
            weiWoIndexGroupLabelAdapter.setSelectedPosition(0);
        }
    }

    /**
     * Returns a new list of the level-two entries, in their original order, that have at least one
     * level-three group with apps. Example: an entry whose groups hold 0 and 2 apps is kept, while
     * an entry with a null type list or only empty groups is dropped.
     */
    public List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> getNoEmptyLevelTowFromList(List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> appGroupByLevelTwos) {
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> noEmptyGroupTow = new ArrayList<>();
        for (int i = 0; i < appGroupByLevelTwos.size(); i++) {
            RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo appGroupByLevelTwo = appGroupByLevelTwos.get(i);
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree> appGroupByLevelThrees = appGroupByLevelTwo.getTypeList();
            if (appGroupByLevelThrees == null) {
                continue;
            }
            // Gathers apps only to count them. This local list shadows the field of the same name
            // and leaves the cached appList untouched.
            List<AppBean> appList = new ArrayList<>();

            for (int x = 0; x < appGroupByLevelThrees.size(); x++) {
                RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo.AppGroupByLevelThree appGroupByLevelThree = appGroupByLevelThrees.get(x);
                if (appGroupByLevelThree.getAppList() == null || appGroupByLevelThree.getAppList().size() <= 0) {
                    continue;
                }
                appList.addAll(appGroupByLevelThree.getAppList());
            }
            if (appList.size() > 0) {
                noEmptyGroupTow.add(appGroupByLevelTwo);
            }
        }
        return noEmptyGroupTow;
    }

    /**
     * Returns the first level-two entry that has apps, or null when there is none.
     */
    private RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo getFirstTwoFromOne(RequestGetUserAppsBean.AppGroupByLevelOne appGroupByLevelOne) {
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> noEmptyTypeLevelTwo = getNoEmptyLevelTowFromList(appGroupByLevelOne.getTypeList());
        RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo appGroupByLevelTwo = null;
        if (noEmptyTypeLevelTwo != null && noEmptyTypeLevelTwo.size() > 0) {
            appGroupByLevelTwo = noEmptyTypeLevelTwo.get(0);
        }
        return appGroupByLevelTwo;
    }


    /**
     * Sets up the level-one title row and restores the remembered selection. A negative tap
     * position is treated as a tap on the first title.
     */
    public void initLevelOneTitleRecyclerView() {
        LinearLayoutManager levelOneLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        binding.levelOneTitleRecycler.setLayoutManager(levelOneLayoutManager);
        levelOneTitleAdapter = new WeiWoAppManagerLevelOneTitleAdapter(binding.levelOneTitleRecycler, R.layout.weiwo_item_app_manager_level_one_title);
        binding.levelOneTitleRecycler.setAdapter(levelOneTitleAdapter);
        levelOneTitleAdapter.setData(levelOneTitles);
        levelOneTitleAdapter.setSelectedPosition(selectLevelOnePosition);
        levelOneTitleAdapter.setOnRVItemClickListener((group, view, position) -> {
            Logger.e("OnRVItemClick", "position:" + position);
            if (position < 0) {
                Logger.e("OnRVItemClick", "position1:" + position);
                levelOneTitleAdapter.setSelectedPosition(0);
                selectLevelOneItem(0);
                return;
            }
            Logger.e("OnRVItemClick", "position2:" + position);
            selectLevelOneItem(position);
        });

    }

    /**
     * The position and highlight are stored before the bounds check, so an out-of-range position
     * still changes them but loads nothing. In range, the level-one group is taken from the
     * adapter's data, its first non-empty level two is selected and the label highlight is reset
     * to 0. levelTwoList is recomputed before setTwoAndThreeLevelData because that method reads
     * the field.
     */
    private void selectLevelOneItem(int position) {
        selectLevelOnePosition = position;
        levelOneTitleAdapter.setSelectedPosition(position);
        if (levelOneTitleAdapter != null && levelOneTitleAdapter.getData() != null) {
            if (!(position > 0 || position == 0)) {
                return;
            }
            if (levelOneTitleAdapter.getData().size() <= position) { // 防止下标越界
                return;
            }
            selectdeAppGroupByLevelOne = levelOneTitleAdapter.getData().get(position);
            selectdeAppGroupByLevelTwo = getFirstTwoFromOne(selectdeAppGroupByLevelOne);
            if (weiWoIndexGroupLabelAdapter != null) {
                weiWoIndexGroupLabelAdapter.setSelectedPosition(0);
            }
            levelTwoList = getNoEmptyLevelTowFromList(selectdeAppGroupByLevelOne.getTypeList());
            setTwoAndThreeLevelData(selectdeAppGroupByLevelOne, selectdeAppGroupByLevelTwo);
        }
    }

    /**
     * Loads the common apps, keeps those whose platform is not "IOS" in any letter case, copies
     * them into common_used_list and refreshes the grids and the Edit/Save label. A response
     * without an "apps" array is written to the network error file. Once the request finishes, it
     * restores tab styling and requests the catalog, so the download flags are computed against
     * the common list.
     */
    public void getCommonApps() {
        isGetCommonApps = true;
        getShowProgressLiveEvent().postValue(true);

        // The value stored under "local_theme_color_key" in "security_prefs" is what gets sent as
        // the request key.
        String common_key = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        model.getCommonApps(context, common_key, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    JSONArray jsonArray = jsonObject.optJSONArray("apps");
                    if (jsonArray != null) {
                        temporaryCommonAppList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            AppBean bean = new AppBean(jsonArray.optJSONObject(i));
                            if (!bean.getPlatform().toUpperCase().equals("IOS")) {
                                temporaryCommonAppList.add(bean);
                            }
                        }
                        screenCommonApp();
                        setCommonUtilViewStatue();
                        // The label follows the editable grid's current state, and the move hint
                        // shows only in state 1002 with at least one app.
                        boolean isNowEditState = (weiWoEditMainAppAdapter != null && 1002 == weiWoEditMainAppAdapter.getEditState());
                        binding.tvChangePosition.setText(isNowEditState ? "保存" : "编辑");
                        binding.tvMoveAppExplain.setVisibility(!isNowEditState || temporaryCommonAppList.size() <= 0? View.GONE :View.VISIBLE);

                    } else {
                        getDismissProgressLiveEvent().postValue(true);

                        CrashHandler.writeNetErrorFile("获取我的应用列表接口->portal/get_common_apps:" + jsonObject.toString());
                    }
                } catch (Exception e) {
                    getDismissProgressLiveEvent().postValue(true);

                    e.printStackTrace();
                }

            }

            @Override
            public void error(String resultString) {
                getDismissProgressLiveEvent().postValue(true);
                // Shows the server message when there is one; otherwise a fixed network-error
                // text.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                setViewSatueByType();
                getDismissProgressLiveEvent().postValue(true);
                // Chains the catalog request for the current tab after the common apps.
                getUserAppRole(selected);
            }
        });
    }


    /**
     * Styles the major and role tabs from selected; a value other than the two constants leaves
     * both tabs unchanged.
     */
    public void setViewSatueByType() {
        if (MAJOR_TYPE.equals(selected)) {
            binding.tvMajorTab.setBackgroundResource(R.mipmap.icon_selected_type_bg);
            binding.tvMajorTab.setTextColor(Color.parseColor("#ffffff"));
            binding.tvRoleTab.setBackgroundResource(R.color.transparent);
            binding.tvRoleTab.setTextColor(Color.parseColor("#999999"));
        } else if (ROLE_TYPE.equals(selected)) {
            binding.tvMajorTab.setBackgroundResource(R.color.transparent);
            binding.tvMajorTab.setTextColor(Color.parseColor("#999999"));
            binding.tvRoleTab.setBackgroundResource(R.mipmap.icon_selected_type_bg);
            binding.tvRoleTab.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Switching tabs resets both selection indices and clears isRefresh, so the catalog response
     * selects the first level-one group of the new tab.
     */
    public void selectMajorSwith(View view) {
        isInitFragments = false;
        selected = MAJOR_TYPE;
        setViewSatueByType();
        selectLevelOnePosition = 0;
        selectLevelTwoPosition = 0;
        isRefresh = false;
        getUserAppRole(selected);
    }

    public void selectRoleSwith(View view) {
        isInitFragments = false;
        selected = ROLE_TYPE;
        setViewSatueByType();
        selectLevelOnePosition = 0;
        selectLevelTwoPosition = 0;
        isRefresh = false;
        getUserAppRole(selected);
    }

    /**
     * Uploads the deduplicated common list. When ret is "0", it sets isRefresh, fires
     * initViewLiveEvent and posts to the "livedatabus_weiwo_common_app_refresh" bus event. Any
     * other ret shows nothing. The isSaveCommon guard is released on both the success and error
     * paths.
     */
    public void saveCommon(List<AppBean> commonAppList) {
        if (isSaveCommon) {
            return;
        }
        isSaveCommon = true;

        getShowProgressLiveEvent().postValue(true);

        // removeDuplicate edits the given list, so calling this with common_used_list also removes
        // duplicates from the on-screen list.
        List<AppBean> saveList = removeDuplicate(commonAppList);

        model.saveCommon(context, saveList, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    if ("0".equals(jsonObject.optString("ret"))) {
                        isRefresh = true;
                        initViewLiveEvent.setValue(true);
                        LiveEventBus.get("livedatabus_weiwo_common_app_refresh").post(true);
                    }
                } catch (JSONException e) {
                    ToastCommon.getCommon().showShort("添加应用失败！");
                    e.printStackTrace();
                }
                isSaveCommon = false;
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort("添加应用失败！");
                isSaveCommon = false;
            }
        });
    }

    /**
     * Keeps the first occurrence of each app_id and removes later ones in place, returning the
     * same list. The inner loop walks backwards so a removal never shifts an index it has yet to
     * visit. Example: ids [a,b,a,c,b] become [a,b,c,b] after i=0 and [a,b,c] after i=1.
     */
    public List<AppBean> removeDuplicate(List<AppBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getApp_id().equals(list.get(i).getApp_id())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    int repeatGetUserAppRoleCount = 0;

    /**
     * Requests the grouped catalog for the given type, parses it with fastjson and applies it. The
     * progress dismissal is posted from both the catch block and after it. On error, it shows the
     * message or a fallback and resets the counter.
     */
    public void getUserAppRole(String appType) {
        repeatGetUserAppRoleCount++;

        getShowProgressLiveEvent().postValue(true);

        String account = WeiWoUserUtils.getAccount();
        model.getUserAppRole(context, account, "1.0.0", "Android", "BLUE", appType, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    requestGetUserAppsBean = JSON.parseObject(resultString, RequestGetUserAppsBean.class);
                    applyRequestGetUserAppsBean(requestGetUserAppsBean);

                } catch (Exception e) {
                    getDismissProgressLiveEvent().postValue(true);
                    e.printStackTrace();
                }
                getDismissProgressLiveEvent().postValue(true);
            }

            @Override
            public void error(String resultString) {
                getDismissProgressLiveEvent().postValue(true);

                resultString = TextUtils.isEmpty(resultString) ? "获取'应用'数据失败，请稍后再试!" : resultString;
                ToastCommon.getCommon().showShort(resultString);

                repeatGetUserAppRoleCount = 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the load chain that getCommonApps started.
                isGetCommonApps = false;
            }
        });
    }

    /**
     * When ret is 0, it rebuilds the title row, caches the flattened app list, flags apps already
     * in the common list and refreshes the lower levels. setLevelOneData runs first because the
     * non-refresh branch of setViewLevelTowAndThreeRecycView prefers levelOneTitles. Any other ret
     * clears isRefresh and shows the message or a fallback.
     */
    private void applyRequestGetUserAppsBean(RequestGetUserAppsBean requestGetUserAppsBean) {
        if (requestGetUserAppsBean == null) {
            return;
        }
        if (requestGetUserAppsBean.getRet() == 0) {
            if (!isRefresh) {
                // A fresh load starts from the first level-one group in the raw list, before any
                // filtering. setViewLevelTowAndThreeRecycView then replaces it with the first
                // filtered title when there is one.
                selectdeAppGroupByLevelOne = requestGetUserAppsBean.getApp_list().get(0);
                selectdeAppGroupByLevelTwo = getFirstTwoFromOne(selectdeAppGroupByLevelOne);
            }
            setLevelOneData();

            List<AppBean> currentAppList = AppBeanStartUtils.getAllAppList(requestGetUserAppsBean.getApp_list());
            saveLocalAppList(currentAppList);
            setDownloadStatue(currentAppList);
            setViewLevelTowAndThreeRecycView(requestGetUserAppsBean);
        } else {
            isRefresh = false;
            String msg = requestGetUserAppsBean.getMsg();
            ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "请求应用失败！" : msg);
        }
    }

    /**
     * Uses both common-app adapters directly, so initEditMainAppRecyclerview must have run before
     * the common-apps response arrives.
     */
    private void setCommonUtilViewStatue() {
        binding.tvChangePosition.setText(isRemoveCommonApp ? "保存" : "编辑");
        weiWoEditMainAppAdapter.setData(common_used_list);
        weiWoEditMainAppAdapter2.setData(common_used_list);
    }

    /**
     * After a save, the existing selection is rebound to the new response objects and its
     * highlight restored. Otherwise, the first filtered level-one group and its first non-empty
     * level two are chosen. Either way, isRefresh is cleared so only one load follows each save.
     */
    private void setViewLevelTowAndThreeRecycView(RequestGetUserAppsBean requestGetUserAppsBean) {
        if (isRefresh) {
            refreshSelectLevel();
            levelTwoList = getNoEmptyLevelTowFromList(selectdeAppGroupByLevelOne.getTypeList());
            setTwoAndThreeLevelData(selectdeAppGroupByLevelOne, selectdeAppGroupByLevelTwo);
            setLevelTwoSelect(selectdeAppGroupByLevelOne.getTypeList(), selectdeAppGroupByLevelTwo);
        } else {
            RequestGetUserAppsBean.AppGroupByLevelOne firstLevelOne = levelOneTitles.isEmpty() ? requestGetUserAppsBean.getApp_list().get(0) : levelOneTitles.get(0);
            selectdeAppGroupByLevelOne = firstLevelOne;
            selectdeAppGroupByLevelTwo = getFirstTwoFromOne(firstLevelOne);
            levelTwoList = getNoEmptyLevelTowFromList(firstLevelOne.getTypeList());
            setTwoAndThreeLevelData(firstLevelOne, selectdeAppGroupByLevelTwo);
            if (weiWoIndexGroupLabelAdapter != null) {
                weiWoIndexGroupLabelAdapter.setSelectedPosition(0);
            }
        }
        this.isRefresh = false;
    }

    /**
     * Finds the level-one group with the same id and the level two with the same name in the new
     * response; with several matches, the last one wins. When nothing matches, the previously held
     * object stays. A missing id or name falls back to the first group or its first non-empty
     * level two.
     */
    private void refreshSelectLevel() {
        if (selectdeAppGroupByLevelOne == null || TextUtils.isEmpty(selectdeAppGroupByLevelOne.getId())) {
            selectdeAppGroupByLevelOne = requestGetUserAppsBean.getApp_list().get(0);
        } else {
            for (int i = 0; i < requestGetUserAppsBean.getApp_list().size(); i++) {
                if (selectdeAppGroupByLevelOne.getId().equals(requestGetUserAppsBean.getApp_list().get(i).getId())) {
                    selectdeAppGroupByLevelOne = requestGetUserAppsBean.getApp_list().get(i);
                }
            }
        }

        //第二层选中item
        if (selectdeAppGroupByLevelTwo == null || TextUtils.isEmpty(selectdeAppGroupByLevelTwo.getName())) {
            selectdeAppGroupByLevelTwo = getFirstTwoFromOne(selectdeAppGroupByLevelOne);
        } else {
            for (int i = 0; i < selectdeAppGroupByLevelOne.getTypeList().size(); i++) {
                if (selectdeAppGroupByLevelTwo.getName().equals(selectdeAppGroupByLevelOne.getTypeList().get(i).getName())) {
                    selectdeAppGroupByLevelTwo = selectdeAppGroupByLevelOne.getTypeList().get(i);
                }
            }
        }
    }

    /**
     * Refills levelOneTitles in place with only the level-one groups that have at least one
     * non-empty level two, then reapplies the remembered selection index. The local levelTwoList
     * shadows the field and leaves it unchanged.
     */
    private void setLevelOneData() {
        levelOneTitles.clear();
        for (int i = 0; i < requestGetUserAppsBean.getApp_list().size(); i++) {
            List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwoList = getNoEmptyLevelTowFromList(requestGetUserAppsBean.getApp_list().get(i).getTypeList());
            if (levelTwoList == null || levelTwoList.size() <= 0) {
                continue;
            }
            levelOneTitles.add(requestGetUserAppsBean.getApp_list().get(i));
            levelOneTitleAdapter.setData(levelOneTitles);
        }
        levelOneTitleAdapter.setData(levelOneTitles);
        levelOneTitleAdapter.setSelectedPosition(selectLevelOnePosition);
    }

    /**
     * An empty or null response leaves the previous cached list in place. Every app of type 1
     * writes its secret key to Constant.TY_SECRET_KEY, so with several the last one wins.
     */
    private void saveLocalAppList(List<AppBean> currentAppList) {

        if (currentAppList != null && currentAppList.size() > 0) {
            appList.clear();
            appList.addAll(currentAppList);
            LocalCacheData.getInstance().setAppList(appList);
        }
        if (currentAppList != null && currentAppList.size() > 0) {
            for (AppBean appBean : currentAppList) {
                if (appBean.getType() == 1) {
                    Constant.TY_SECRET_KEY = appBean.getSecret_key();
                }
            }
        }
    }

    /**
     * Flags each catalog app whose app_id appears in common_used_list. It only sets flags to true;
     * apps outside the list keep whatever flag they already had.
     */
    private void setDownloadStatue(List<AppBean> currentAppList) {
        for (int i = 0; i < currentAppList.size(); i++) {
            for (int j = 0; j < common_used_list.size(); j++) {
                if (common_used_list.get(j).getApp_id().equals(currentAppList.get(i).getApp_id())) {
                    currentAppList.get(i).setIsDownload(true);
                }
            }
        }
    }

    /**
     * Replaces the contents rather than the list object, so everything already holding
     * common_used_list sees the new apps. The same list is then stored in the local cache.
     */
    private void screenCommonApp() {
        common_used_list.clear();
        common_used_list.addAll(temporaryCommonAppList);
        LocalCacheData.getInstance().setCommentAppList(common_used_list);
    }

    private boolean checkBeanLevelTwoIsNotEmpty(RequestGetUserAppsBean.AppGroupByLevelOne appGroupByLevelOne) {
        List<RequestGetUserAppsBean.AppGroupByLevelOne.AppGroupByLevelTwo> levelTwo = getNoEmptyLevelTowFromList(appGroupByLevelOne.getTypeList());
        return levelTwo != null || levelTwo.size() == 0;
    }


    @Override
    public void onPause() {
        super.onPause();
    }
}
