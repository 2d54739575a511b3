/*
 * Shows inspection orders in a paged RecyclerView, and its "state" argument (online, offline,
 * merge, history or total) decides how the list behaves. That state sets how the list refreshes
 * and loads more, what a tap on an item does and which entries its "more" menu offers. The
 * fragment binds the ViewModel owned by its activity, so list data, the refresh flag and the merge
 * selection are shared with the activity's observers. Taps start an inspection through the
 * ViewModel, open the upload page, or add or remove orders in mergeListData, matched by
 * insOrderId. onActivityCreated sets up the adapter and listeners first and calls the ViewModel's
 * onActivityCreated last.
 */
package com.mc.resourcesv2.auto.inspection.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseFragmentInspectionListBinding;
import com.obvibex.oss2.databinding.IncreaseItemInspectionBinding;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.auto.inspection.upload.UploadInspectionActivity;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.base.BaseFragment;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class InspectionListFragment extends BaseFragment {

    private IncreaseFragmentInspectionListBinding binding;

    /**
     * One of "online", "offline", "merge", "history" or "total", read from the arguments; it
     * selects the refresh, load-more, item menu and tap behaviour.
     */
    private String state;

    /**
     * Null unless the launcher passed one; while it is null, the item menu also offers the offline
     * entry.
     */
    private String protectionId;
    private String type;

    private InspectionListViewModel viewModel;

    public InspectionListFragment() {
        // Requires empty public constructor
    }

    /**
     * The extras are copied into a fresh Bundle, so a null bundle still gives empty arguments and
     * the defaults in onActivityCreated apply.
     */
    public static InspectionListFragment newInstance(Bundle bundle) {
        Bundle args = new Bundle();
        args.putAll(bundle == null ? new Bundle() : bundle);
        InspectionListFragment fragment = new InspectionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = IncreaseFragmentInspectionListBinding.inflate(inflater, container, false);

        // The ViewModel comes from the activity, not the fragment, so the activity's observers and
        // this list share one instance and its data.
        viewModel = InspectionListActivity.obtainViewModel(getLifecycleActivity());

        binding.setViewmodel(viewModel);
        binding.setLifecycleOwner(getLifecycleActivity());

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Missing keys fall back to the same values as missing arguments: online state, no
        // protectionId, empty type.
        if (getArguments() != null) {
            state = getArguments().getString("state", "online");
            protectionId = getArguments().getString("protectionId", null);
            type = getArguments().getString("type", "");
        } else {
            state = "online";
            protectionId = null;
            type = "";
        }

        BaseBindingAdapter<HashMap<String, Object>> adapter = new BaseBindingAdapter<HashMap<String, Object>>(getContext()) {

            @Override
            protected void onLoad() {
                // Called by the adapter to fetch the next page; pull-to-refresh below calls
                // getInspectionList with (false, true) instead.
                viewModel.getInspectionList(false, false);
            }

            @Override
            protected ViewDataBinding getBinding(LayoutInflater inflate, ViewGroup parent, int viewType) {
                return IncreaseItemInspectionBinding.inflate(inflate, parent, false);
            }

            @Override
            protected void onBindItem(HashMap<String, Object> item, ViewDataBinding viewDataBinding, ViewHolder viewHolder) {
                IncreaseItemInspectionBinding binding = (IncreaseItemInspectionBinding) viewDataBinding;

                // The item goes through GsonUtils.cleanMap before any of its values are read or
                // compared.
                GsonUtils.cleanMap(item);

                // In merge state the checkbox is reset from mergeListData on every bind, so
                // recycled rows show the right selection; isSelect matches on insOrderId.
                if ("merge".equals(state)) {
                    binding.check.setChecked(isSelect(viewModel.mergeListData, item));
                }
                binding.setListener(new InspectionListItemActionsListener() {

                    @Override
                    public void onStartInspection(InspectionListItemViewModel item, String content) {
                        // Taps are ignored while a pull-to-refresh is running.
                        if (InspectionListFragment.this.binding.refreshLayout.isRefreshing()) return;
                        // Online, history and total first check the inspection resources, which
                        // may raise the activity's download dialog; offline opens the upload page;
                        // merge toggles the selection.
                        if ("online".equals(content) || "history".equals(content) || "total".equals(content)) {
                            viewModel.checkInspectionRes(item.getInspectionId(), item.getInspectionStartTime(), item.getInspectionData());
                        } else if ("offline".equals(content)) {
                            Intent intent = new Intent(getContext(), UploadInspectionActivity.class);
                            intent.putExtra("id", item.getInspectionId());
                            startActivity(intent);
                        } else if ("merge".equals(content)) {
                            // An order that cannot merge is rejected before its box is flipped.
                            if (item.cantMerge()) {
                                baseToast("此工单不可以合并");
                                return;
                            }
                            // The box is flipped first because onMerge reads the new checked state
                            // to decide whether to add or remove the order.
                            binding.check.setChecked(!binding.check.isChecked());
                            onMerge(item, content);
                        }
                    }

                    @Override
                    public void onMore(View v, InspectionListItemViewModel item) {
                        if (InspectionListFragment.this.binding.refreshLayout.isRefreshing()) return;
                        ArrayList<HashMap<String, Object>> menuData = new ArrayList<>();
                        // History and total lists get an empty menu; the other states always get
                        // the download entry, and the offline entry only when no protectionId was
                        // given.
                        if (!"history".equals(state) && !"total".equals(state)) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("text", "下载");
                            map.put("icon", R.mipmap.icon_inspection_download);
                            menuData.add(map);
                            if (protectionId == null) {
                                HashMap<String, Object> map2 = new HashMap<>();
                                map2.put("text", "离线");
                                map2.put("icon", R.mipmap.icon_inspection_offline);
                                menuData.add(map2);
                            }
                        }

                        PopupDialog popupWindow = new PopupDialog(context, false, menuData)
                                .setListener((viewer, action) -> {
                                    viewer.dismiss();
                                    switch (action) {
                                        case "下载":
                                            CommonAppDialog.newInstance()
                                                    .setTitle("提示")
                                                    .setContent("是否要重新加载最新数据？")
                                                    .setNegative("取消")
                                                    .setPositive("确认")
                                                    .setListener((viewer1, action1) -> {
                                                        if (action1 == 0) {
                                                            // The second argument is true here and false for the
                                                            // offline entry below; that flag is the only
                                                            // difference between the two downloadInspection
                                                            // calls.
                                                            viewModel.downloadInspection(item.getInspectionId(), true);
                                                        }
                                                    }).show(getParentFragmentManager());
                                            break;
                                        // The same entry enters offline mode from the online list
                                        // and deletes the offline copy from the offline list; in
                                        // any other state, choosing it does nothing.
                                        case "离线":
                                            if ("online".equals(state)) {
                                                CommonAppDialog.newInstance()
                                                        .setTitle("提示")
                                                        .setContent("是否进入离线模式？")
                                                        .setNegative("取消")
                                                        .setPositive("确认")
                                                        .setListener((viewer12, action12) -> {
                                                            if (action12 == 0) {
                                                                viewModel.downloadInspection(item.getInspectionId(), false);
                                                            }
                                                        }).show(getParentFragmentManager());
                                            } else if ("offline".equals(state)) {
                                                CommonAppDialog.newInstance()
                                                        .setTitle("提示")
                                                        .setContent("是否删除离线工单？")
                                                        .setNegative("取消")
                                                        .setPositive("确认")
                                                        .setListener((viewer13, action13) -> {
                                                            if (action13 == 0) {
                                                                viewModel.deleteOfflineInspection(item.getInspectionId());
                                                            }
                                                        }).show(getParentFragmentManager());
                                            }
                                            break;
                                    }
                                });
                        popupWindow.showAsDropDown(v);
                    }

                    @Override
                    public void onMerge(InspectionListItemViewModel item, String content) {
                        // When called for an order that cannot merge, the checkbox is flipped back
                        // so the order does not stay checked.
                        if (item.cantMerge()) {
                            binding.check.setChecked(!binding.check.isChecked());
                            baseToast("此工单不可以合并");
                            return;
                        }
                        // Checked adds the whole order map to mergeListData; unchecked removes the
                        // entry whose insOrderId equals this item's inspection id.
                        if (binding.check.isChecked()) {
                            viewModel.mergeListData.add(item.getInspectionData());
                        } else {
                            remove(viewModel.mergeListData, item.getInspectionId());
                        }
                    }
                });

                // A new item view model is built on every bind from the map plus the list's state
                // and type.
                binding.setViewmodel(new InspectionListItemViewModel(item, state, type));
                binding.setLifecycleOwner(getLifecycleActivity());
                // The binding is applied at once so that a recycled row shows this item before it
                // is drawn.
                binding.executePendingBindings();
            }

            @Override
            protected int getLoadBgColor() {
                return Color.parseColor("#F3F3F3");
            }

            @Override
            protected Mode getMode() {
                // The offline list gets no load-more; every other state uses again_load.
                if ("offline".equals(state)) {
                    return Mode.not_load;
                }
                return Mode.again_load;
            }
        };

        binding.recyclerView.setAdapter(adapter);

        // The refresh spinner follows the ViewModel's refresh value; null is ignored.
        viewModel.refresh.observe(activity, (value) -> {
            if (value == null) return;
            binding.refreshLayout.setRefreshing(value);
        });

        binding.refreshLayout.setOnRefreshListener(() -> {
            // Offline lists reload through getOfflineInspectionList; every other state reloads
            // through getInspectionList with (false, true).
            if ("online".equals(state) || "merge".equals(state) || "history".equals(state) || "total".equals(state)) {
                viewModel.getInspectionList(false, true);
            } else if ("offline".equals(state)) {
                viewModel.getOfflineInspectionList();
            }
        });

        // 历史工单
        if ("history".equals(state)) {
            // Filter controls are shown only for the history list.
            binding.filterCriteria.setVisibility(View.VISIBLE);
        }

        // The title's menu button forwards to the activity's onMenu, which opens only while
        // showMenu is true.
        setSdkTitle(null, v -> {
            if (getLifecycleActivity() != null) {
                ((InspectionListActivity) getLifecycleActivity()).onMenu(v);
            }
        });

        // Called last, after the adapter and the observers are in place, so data the ViewModel
        // posts for this state reaches the list.
        viewModel.onActivityCreated(state, protectionId, type);
    }

    /**
     * Linear scan by insOrderId: each stored map is cleaned before the compare, and an empty list
     * returns false.
     */
    private boolean isSelect(ArrayList<HashMap<String, Object>> listD, HashMap<String, Object> itemD) {
        for (int i = 0; i < listD.size(); i++) {
            HashMap<String, Object> item = listD.get(i);
            GsonUtils.cleanMap(item);
            if (Objects.equals(item.get("insOrderId"), itemD.get("insOrderId"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first map whose insOrderId equals the given id; if none matches, the list
     * is left unchanged.
     */
    private void remove(ArrayList<HashMap<String, Object>> listD, Object itemD) {
        for (int i = 0; i < listD.size(); i++) {
            HashMap<String, Object> item = listD.get(i);
            GsonUtils.cleanMap(item);
            if (Objects.equals(item.get("insOrderId"), itemD)) {
                listD.remove(i);
                break;
            }
        }
    }
}
