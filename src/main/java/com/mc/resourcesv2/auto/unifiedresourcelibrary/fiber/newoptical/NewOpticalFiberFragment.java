/*
 * Runs the editing screen for an ordered list of route nodes plus a list of cables, through a
 * NewOpticalFiberViewModel that it gets from NewOpticalFiberActivity for the host activity. The
 * view model sends one-shot events, and this fragment turns them into toasts, a loading dialog,
 * confirmation dialogs, or picker activities started for a result. onActivityResult sends each
 * result back by request code to a view-model method such as onAddLink, onAddRoute, replaceLink or
 * replaceRoute. Swipe menus on the node rows are built per row from the item data and the type and
 * state fields, and their taps call the view model. Both fields are read from the arguments near
 * the end of onActivityCreated, just before the view model is started with the id.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseNewOpticalFiberCableItemBinding;
import com.obvibex.oss2.databinding.IncreaseNewOpticalFiberFragmentBinding;
import com.obvibex.oss2.databinding.IncreaseNewOpticalFiberItemBinding;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.dialog.DecomposeDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.dialog.InsertDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.gis.OpticalFiberGisActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.select.core.SelectCoreActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.select.point.SelectPointActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.select.route.SelectRouteActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectResultActivity;
import com.mc.resourcesv2.base.BaseAppFragment;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.widget.recyclerview.SwipeMenu;
import com.mc.resourcesv2.widget.recyclerview.SwipeMenuCreator;
import com.mc.resourcesv2.widget.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own SwipeMenuCreator, so the node list asks onCreateMenu for each row's buttons and
 * the click listener set up in onActivityCreated answers them by tag.
 */
public class NewOpticalFiberFragment extends BaseAppFragment implements SwipeMenuCreator {
    private NewOpticalFiberViewModel mViewModel;
    private IncreaseNewOpticalFiberFragmentBinding mBinding;

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them, so point
     * and core picks share one branch and the three replace codes lead to replace calls instead of
     * add calls.
     */
    private static final int REQUEST_RESOURCES = 1;
    private static final int REQUEST_POINT = 2;
    private static final int REQUEST_CORE = 3;
    private static final int REQUEST_ROUTE = 4;
    private static final int REQUEST_REPLACE_POINT = 5;
    private static final int REQUEST_REPLACE_CORE = 6;
    private static final int REQUEST_REPLACE_ROUTE = 7;

    /**
     * Defaults that stay in force when no arguments are set; "1" here means a row swipe menu is
     * empty unless state is "onlyDelete" or the row is virtual.
     */
    private String type = "1";
    private String state = "normal";

    /**
     * Stores id, type and state in the arguments bundle; onActivityCreated reads them back, and
     * the id is only passed on to the view model from there.
     */
    public static NewOpticalFiberFragment newInstance(String id, String type, String state) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        args.putString("state", state);

        NewOpticalFiberFragment fragment = new NewOpticalFiberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the screen binding and ties it to the view model and to the host activity's
     * lifecycle, so layout expressions follow LiveData while the activity lives.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        mBinding = IncreaseNewOpticalFiberFragmentBinding.inflate(layoutInflater, viewGroup, false);
        mViewModel = NewOpticalFiberActivity.obtainViewModel(getLifecycleActivity());
        mBinding.setViewmodel(mViewModel);
        mBinding.setLifecycleOwner(getLifecycleActivity());
        return mBinding.getRoot();
    }

    /**
     * Node-list adapter, shared with the menu click listener and onCreateMenu, which both fetch
     * the row's map with getItem(position).
     */
    private BaseBindingAdapter<HashMap<String, Object>> adapter;

    /**
     * Wires observers for view-model events, the swipe menu handler, both list adapters, then the
     * title and the view-model start. The start comes last so the adapters exist before any data
     * is loaded.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /*--------------------------------------ObserverLive-----------------------------------------*/

        mViewModel.getTips().observe(activity, event -> {
            // Each observer below acts only when getContentIfNotHandled gives a non-null value, so
            // a handled event is not replayed to the UI.
            String stringEvent = event.getContentIfNotHandled();
            if (stringEvent != null) {
                showToast(stringEvent);
            }
        });
        // A true value shows the loading dialog and false dismisses it; the view model decides
        // when each is sent.
        mViewModel.getLoading().observe(activity, event -> {
            Boolean aBoolean = event.getContentIfNotHandled();
            if (aBoolean != null) {
                if (aBoolean)
                    showLoadingDialog();
                else
                    dismissLoadingDialog();
            }
        });
        mViewModel.getFinish().observe(activity, event -> {
            if (event.getContentIfNotHandled() != null) {
                activity.finish();
            }
        });

        //选择资源
        mViewModel.getSelectResourcesEvent().observe(activity, event -> {
            // Starts the generic resource picker with the logical resource name; its result goes
            // through the REQUEST_RESOURCES branch, which chains straight into the point picker.
            String resLogicName = event.getContentIfNotHandled();
            if (resLogicName != null) {
                Intent intent = new Intent(context, TestSelectResultActivity.class);
                intent.putExtra("name", resLogicName);
                startActivityForResult(intent, REQUEST_RESOURCES);
            }
        });

        //选择端子
        mViewModel.getSelectPointEvent().observe(activity, event -> {
            HashMap<String, Object> map = event.getContentIfNotHandled();
            if (map != null) {
                Intent intent = new Intent(getContext(), SelectPointActivity.class);
                intent.putExtra("equipmentType", String.valueOf(map.get("resLogicName")));
                intent.putExtra("equipmentId", String.valueOf(map.get("GID")));
                intent.putExtra("equipmentName", String.valueOf(map.get("name")));
                // selectType must be stored as integer text, because parseInt on a missing key
                // reads "null" and throws. It also picks the request code: 2 opens the picker in
                // replace mode and any other value adds a point.
                int selectType = Integer.parseInt(String.valueOf(map.get("selectType")));
                intent.putExtra("selectType", selectType);
                // isDouble is true only for the exact String "1"; any other value or type, such as
                // an Integer 1, gives a single pick.
                intent.putExtra("isDouble", "1".equals(map.get("isDouble")));
                startActivityForResult(intent, selectType == 2 ? REQUEST_REPLACE_POINT : REQUEST_POINT);
            }
        });

        //选择纤芯
        mViewModel.getSelectCoreEvent().observe(activity, event -> {
            HashMap<String, Object> coreData = event.getContentIfNotHandled();
            if (coreData != null) {
                Intent coreIntent = new Intent(context, SelectCoreActivity.class);
                coreIntent.putExtra("cableName", StrUtils.getStr(coreData.get("cableName")));
                coreIntent.putExtra("cableId", StrUtils.getStr(coreData.get("GID")));
                coreIntent.putExtra("coreNumber", StrUtils.getIntStr(coreData.get("capacity")));
                int selectType = Integer.parseInt(String.valueOf(coreData.get("selectType")));
                coreIntent.putExtra("selectType", selectType);
                coreIntent.putExtra("isDouble", "1".equals(coreData.get("isDouble")));
                // For cores the replace mode is keyed on selectType 1, unlike the point picker
                // above, which keys it on 2. So the same number leads to different branches
                // depending on which picker is asked for.
                startActivityForResult(coreIntent, selectType == 1 ? REQUEST_REPLACE_CORE : REQUEST_CORE);
            }
        });

        //选择路由
        mViewModel.getSelectRouteEvent().observe(activity, event -> {
            HashMap<String, Object> map = event.getContentIfNotHandled();
            if (map != null) {
                Intent intent = new Intent(context, SelectRouteActivity.class);
                // Values are checked against the literal text "null". A missing key also passes
                // this test, and then a null extra is put. The casts need these values to be
                // Strings.
                if (!"null".equals(map.get("lastId"))) {
                    intent.putExtra("excludeId", (String) map.get("lastId"));
                }
                if (!"null".equals(map.get("aId"))) {
                    intent.putExtra("aId", (String) map.get("aId"));
                    intent.putExtra("aType", (String) map.get("aType"));
                }
                if (!"null".equals(map.get("zId"))) {
                    intent.putExtra("zId", (String) map.get("zId"));
                    intent.putExtra("zType", (String) map.get("zType"));
                }
                intent.putExtra("hasNext", false);
                // isReplace is compared as text, so both "1" and the Integer 1 lead to
                // REQUEST_REPLACE_ROUTE; hasNext is always false here.
                startActivityForResult(intent, "1".equals(String.valueOf(map.get("isReplace"))) ? REQUEST_REPLACE_ROUTE : REQUEST_ROUTE);
            }
        });

        //询问初始化光链路
        mViewModel.getInitLinkEvent().observe(activity, event -> {
            // The event payload is the road id; after the user confirms, its toString() is handed
            // to initLink.
            Object roadId = event.getContentIfNotHandled();
            if (roadId != null) {
                CommonAppDialog.newInstance(false).setTitle("提示").setContent("未查询到光链路信息，是否初始化？").setNegative("取消").setPositive("确认").setListener((dialog, which) -> {
                    // Only a which of 0 runs the action; any other button closes the dialog
                    // without a call. The same rule holds for every CommonAppDialog listener here.
                    if (which == 0) {
                        mViewModel.initLink(roadId.toString());
                    }
                }).show(getParentFragmentManager());
            }
        });

        mViewModel.getGisEvent().observe(activity, event -> {
            // The pair carries the GIS type first and the id second; the GIS screen is opened with
            // no result expected.
            Pair<String, String> data = event.getContentIfNotHandled();
            if (data != null) {
                Intent gisIntent = new Intent(context, OpticalFiberGisActivity.class);
                gisIntent.putExtra("type", data.first);
                gisIntent.putExtra("id", data.second);
                startActivity(gisIntent);
            }
        });

        mViewModel.getDecomposeEvent().observe(activity, event -> {
            // The payload is only a trigger; the string chosen in DecomposeDialog is what goes to
            // decompose.
            Object o = event.getContentIfNotHandled();
            if (o != null) {
                DecomposeDialog.newInstance().setListener(s -> mViewModel.decompose(s)).show(getParentFragmentManager());
            }
        });

        /**------------------------------------------ end ---------------------------------------*/

        mBinding.routeList.setSwipeMenuCreator(this);

        //处理菜单响应者
        mBinding.routeList.setOnItemMenuClickListener((menuBridge, position) -> {
            // Closes the swiped row before acting, then reads the row's map at click time. The
            // switch matches the tags set in onCreateMenu, so those strings must stay the same in
            // both places.
            menuBridge.closeMenu();
            HashMap<String, Object> map = adapter.getItem(position);
            switch (String.valueOf(menuBridge.getTag())) {
                case "移除":
                    CommonAppDialog.newInstance(false).setTitle("提示").setContent("确认移除吗？").setNegative("取消").setPositive("确认").setListener((dialog, which) -> {
                        if (which == 0) {
                            mViewModel.onDeleteNode(map);
                        }
                    }).show(getParentFragmentManager());
                    break;
                case "上方插入":
                    // onAddLink gets 1 for inserting above and 2 for inserting below the given
                    // node.
                    mViewModel.onAddLink(1, map);
                    break;
                case "下方插入":
                    // Rows whose eptTypeId is "317" or "731" get InsertDialog(false), whose
                    // listener also handles "route" through onAddRoute. Other rows get
                    // InsertDialog(true), where only "node" is acted on.
                    if ("317".equals(map.get("eptTypeId")) || "731".equals(map.get("eptTypeId"))) {
                        InsertDialog.newInstance(false).setListener(typeStr -> {
                            if ("node".equals(typeStr)) {
                                mViewModel.onAddLink(2, map);
                            } else if ("route".equals(typeStr)) {
                                mViewModel.onAddRoute(map);
                            }
                        }).show(getParentFragmentManager());
                    } else {
                        InsertDialog.newInstance(true).setListener(typeStr -> {
                            if ("node".equals(typeStr)) {
                                mViewModel.onAddLink(2, map);
                            }
                        }).show(getParentFragmentManager());
                    }
                    break;
                case "更换节点":
                    mViewModel.onReplaceNode(map);
                    break;
            }
        });

        /*------------------------------------Adapter---------------------------------------------*/

        adapter = new BaseBindingAdapter<HashMap<String, Object>>(context) {
            @Override
            protected ViewDataBinding getBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
                // Every row uses the same item layout; the view-type argument is not used.
                return IncreaseNewOpticalFiberItemBinding.inflate(layoutInflater, viewGroup, false);
            }

            // Builds a fresh listener per bind, capturing this row's data and holder, so taps
            // always refer to the item currently shown in that view.
            @Override
            protected void onBindItem(HashMap<String, Object> data, ViewDataBinding binding, ViewHolder holder) {
                NewOpticalFiberActionsListener listener = new NewOpticalFiberActionsListener() {
                    @Override
                    public void onOptLogicPair() {
                        // A row marked isVirtualItem "1" only offers to create the fiber after
                        // confirmation, and skips the route toggle below.
                        if ("1".equals(data.get("isVirtualItem"))) {
                            CommonAppDialog.newInstance(false).setTitle("提示").setContent("确认生成局向光纤吗？").setNegative("取消").setPositive("确认").setListener((dialog, which) -> {
                                if (which == 0) {
                                    mViewModel.fibreOpticalCreate(data);
                                }
                            }).show(getParentFragmentManager());
                            return;
                        }
                        // Only rows whose eptTypeId is "731" can expand; all other rows ignore the
                        // tap.
                        if (!"731".equals(data.get("eptTypeId"))) {
                            return;
                        }
                        // Toggles this equipment's route rows through the view model, which keeps
                        // the open state per eptId.
                        if (mViewModel.isOpen(data.get("eptId"))) {
                            mViewModel.closeRoute(data.get("eptId"));
                        } else {
                            ArrayList<HashMap<String, Object>> routeList = GsonUtils.objectToList(
                                    data.get("optLogicRouteList")
                            );
                            // Opening passes position + 1, the index just below this row. For
                            // example, a row at position 2 asks for its routes at index 3. The
                            // routes come from the optLogicRouteList value converted by GsonUtils.
                            mViewModel.openRoute(holder.getItemPosition() + 1, data.get("eptId"), routeList);
                        }
                    }

                    @Override
                    public void onCable(HashMap<String, Object> cableData) {

                    }
                };
                // The screen type is mapped to the item view model's mode: "1" stays "1" and "2",
                // "3" and "4" all become "2". Any other type leaves the binding without a view
                // model or listener.
                if ("1".equals(type)) {
                    NewOpticalFiberItemViewModel model = new NewOpticalFiberItemViewModel(data, "1");
                    IncreaseNewOpticalFiberItemBinding fiberItemBinding = (IncreaseNewOpticalFiberItemBinding) binding;
                    fiberItemBinding.setViewmodel(model);
                    fiberItemBinding.setListener(listener);
                    binding.setLifecycleOwner(getLifecycleActivity());
                    binding.executePendingBindings();
                } else if ("2".equals(type) || "3".equals(type) || "4".equals(type)) {
                    NewOpticalFiberItemViewModel model = new NewOpticalFiberItemViewModel(data, "2");
                    IncreaseNewOpticalFiberItemBinding fiberItemBinding = (IncreaseNewOpticalFiberItemBinding) binding;
                    fiberItemBinding.setViewmodel(model);
                    fiberItemBinding.setListener(listener);
                    binding.setLifecycleOwner(getLifecycleActivity());
                    binding.executePendingBindings();
                }
            }


            @Override
            protected Mode getMode() {
                return Mode.not_load;
            }
        };
        mBinding.routeList.setAdapter(adapter);

        //线缆列表的adapter
        BaseBindingAdapter<HashMap<String, Object>> cableAdapter = new BaseBindingAdapter<HashMap<String, Object>>(
                context
        ) {
            // Cable rows use their own layout and bind the raw map as data instead of an item view
            // model.
            @Override
            protected ViewDataBinding getBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
                return IncreaseNewOpticalFiberCableItemBinding.inflate(layoutInflater, viewGroup, false);
            }

            @Override
            protected void onBindItem(HashMap<String, Object> map, ViewDataBinding viewDataBinding, ViewHolder viewHolder) {
                IncreaseNewOpticalFiberCableItemBinding binding = (IncreaseNewOpticalFiberCableItemBinding) viewDataBinding;
                NewOpticalFiberActionsListener action = new NewOpticalFiberActionsListener() {
                    @Override
                    public void onCable(HashMap<String, Object> cableData) {
                        // Tells the view model to close the equipment panel before the core picker
                        // opens for this cable.
                        mViewModel.onCloseEquipment();

                        Intent intent = new Intent(context, SelectCoreActivity.class);
                        intent.putExtra("cableName", StrUtils.getStr(cableData.get("cableName")));
                        intent.putExtra("cableId", StrUtils.getStr(cableData.get("GID")));
                        intent.putExtra("coreNumber", StrUtils.getIntStr(cableData.get("capacity")));
                        // A cable tap always adds: selectType 0 and REQUEST_CORE, with the single
                        // or double pick taken from the view model rather than from the row.
                        intent.putExtra("selectType", 0);
                        intent.putExtra("isDouble", mViewModel.isDouble());
                        startActivityForResult(intent,  REQUEST_CORE);
                    }

                    @Override
                    public void onOptLogicPair() {

                    }
                };
                binding.setData(map);
                binding.setListener(action);
                binding.setLifecycleOwner(activity);
                binding.executePendingBindings();
            }

            @Override
            protected Mode getMode() {
                return Mode.not_load;
            }
        };
        mBinding.cableList.setAdapter(cableAdapter);

        // With no arguments the fragment keeps type "1" and state "normal", sets no title and
        // never starts the view model.
        if (getArguments() == null) {
            return;
        }
        if (getArguments().getString("state") != null) {
            state = getArguments().getString("state");
        }
        if (getArguments().getString("type") != null) {
            type = getArguments().getString("type");
        }
        // Types "1", "2" and "3" get a titled bar whose action opens a popup with a GIS entry that
        // calls onGis; other types set no title.
        if ("1".equals(type)) {
            setSdkTitle("局向光纤", view -> {
                showPopupDialog(view, "GIS", v -> mViewModel.onGis());
            });
        } else if ("2".equals(type) || "3".equals(type)) {
            setSdkTitle("光纤光路", view -> {
                showPopupDialog(view, "GIS", v -> mViewModel.onGis());
            });
        }
        // Starts loading with the id and the type that is now settled; the adapters and menu code
        // read that same type field.
        mViewModel.onActivityCreated(getArguments().getString("id"), type);
    }


    /**
     * Maps each picker result to the view model. Most branches need RESULT_OK and non-null data,
     * but REQUEST_RESOURCES only checks data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_RESOURCES:
                // A picked resource leads straight to the point picker in add mode (selectType 0,
                // REQUEST_POINT), so the user picks equipment and then a point on it.
                if (data != null) {
                    Object object = data.getSerializableExtra("mapData");
                    HashMap<String, Object> map = GsonUtils.objectToMap(object);
                    Intent intent = new Intent(getContext(), SelectPointActivity.class);
                    intent.putExtra("equipmentType", String.valueOf(map.get("resLogicName")));
                    intent.putExtra("equipmentId", String.valueOf(map.get("GID")));
                    // The display name comes from a field that depends on the resource type:
                    // rackName, occName or odbName. Any other resLogicName sends no equipmentName.
                    if ("ODF_Equt".equals(map.get("resLogicName"))) {
                        intent.putExtra("equipmentName", String.valueOf(map.get("rackName")));
                    } else if ("OCC_Equt".equals(map.get("resLogicName"))) {
                        intent.putExtra("equipmentName", String.valueOf(map.get("occName")));
                    } else if ("ODB".equals(map.get("resLogicName"))) {
                        intent.putExtra("equipmentName", String.valueOf(map.get("odbName")));
                    }
                    intent.putExtra("isDouble", mViewModel.isDouble());
                    intent.putExtra("selectType", 0);
                    startActivityForResult(intent, REQUEST_POINT);
                }
                break;
            case REQUEST_POINT:
            case REQUEST_CORE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Point and core picks share this branch: in double mode both "first" and
                    // "second" are converted and passed, otherwise "second" is replaced by null.
                    if (mViewModel.isDouble()) {
                        mViewModel.onAddLink(
                                GsonUtils.objectToMap(data.getSerializableExtra("first")),
                                GsonUtils.objectToMap(data.getSerializableExtra("second"))
                        );
                    } else {
                        mViewModel.onAddLink(GsonUtils.objectToMap(data.getSerializableExtra("first")), null);
                    }
                }
                break;
            case REQUEST_ROUTE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<HashMap<String, Object>> routeData = GsonUtils.objectToList(
                            data.getSerializableExtra("selectData")
                    );
                    mViewModel.onAddRoute(routeData);
                }
                break;
            // Replace picks return one map under "data" instead of first/second, and it goes to
            // replaceLink whether it came from the point or the core picker.
            case REQUEST_REPLACE_POINT:
            case REQUEST_REPLACE_CORE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("data"));
                    mViewModel.replaceLink(map);
                }
                break;
            case REQUEST_REPLACE_ROUTE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<HashMap<String, Object>> routeData = GsonUtils.objectToList(
                            data.getSerializableExtra("selectData")
                    );
                    // Only the first selected route is used for replacement; an empty selection
                    // does nothing.
                    if (!routeData.isEmpty()) {
                        mViewModel.replaceRoute(routeData.get(0));
                    }
                }
                break;
        }
    }

     /*-------------------------------SwipeMenuCreator------------------------------------*/

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        // Builds the right-side buttons for one row. For example, type "2" at position 0 gives
        // seven items: insert above, divider, insert below, divider, replace, divider, remove. At
        // position 3 it gives five, without the first two.
        HashMap<String, Object> map = adapter.getItem(position);
        // Rows with isVirtual "1" get no menu at all, whatever the state or type.
        if ("1".equals(map.get("isVirtual"))) {
            return;
        }
        int width = getResources().getDimensionPixelSize(R.dimen.inc_dp_67);
        // The "onlyDelete" state limits every row to a single remove button and returns before any
        // type check.
        if ("onlyDelete".equals(state)) {
            rightMenu.addMenuItem(new SwipeMenuItem(context)
                    .setText("移除")
                    .setTag("移除")
                    .setImage(R.mipmap.ic_new_optical_fiber_delete)
                    .setBackgroundColor(Color.parseColor("#E46262"))
                    .setPadding((int) getResources().getDimension(R.dimen.inc_dp_8))
                    .setTextColor(Color.parseColor("#FFFFFF"))
                    .setWidth(width)
                    .setHeight(-1)
            );
            return;
        }
        // Type "1" rows get no buttons when the state is not "onlyDelete".
        if ("1".equals(type)) {
            return;
        }
        if ("2".equals(type) || "3".equals(type) || "4".equals(type)) {
            // Insert above is offered only on the first row, followed by a 1-pixel white item that
            // acts as a divider.
            if (position == 0) {
                rightMenu.addMenuItem(new SwipeMenuItem(context)
                        .setBackgroundColor(Color.parseColor("#FFAA23"))
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setPadding((int) getResources().getDimension(R.dimen.inc_dp_8))
                        .setText("上方插入")
                        .setTag("上方插入")
                        .setImage(R.mipmap.ic_new_optical_fiber_up)
                        .setWidth(width)
                        .setHeight(-1)
                );
                rightMenu.addMenuItem(new SwipeMenuItem(context)
                        .setBackgroundColor(Color.parseColor("#FFFFFF"))
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setWidth(1)
                        .setHeight(-1)
                );
            }
        }

        // Every row of a type other than "1" reaches this point, including unknown types, and gets
        // insert below, replace and remove, with dividers between them.
        rightMenu.addMenuItem(new SwipeMenuItem(context)
                .setText("下方插入")
                .setTag("下方插入")
                .setImage(R.mipmap.ic_new_optical_fiber_delete)
                .setPadding((int) getResources().getDimension(R.dimen.inc_dp_8))
                .setBackgroundColor(Color.parseColor("#FFAA23"))
                .setTextColor(Color.parseColor("#FFFFFF"))
                .setWidth(width)
                .setHeight(-1)
        );
        // Each 1-pixel white item has no tag, so a click on it reaches the switch as "null" and
        // matches no case.
        rightMenu.addMenuItem(new SwipeMenuItem(context)
                .setBackgroundColor(Color.parseColor("#FFFFFF"))
                .setTextColor(Color.parseColor("#FFFFFF"))
                .setWidth(1)
                .setHeight(-1)
        );
        rightMenu.addMenuItem(new SwipeMenuItem(context)
                .setText("更换节点")
                .setTag("更换节点")
                .setImage(R.mipmap.ic_new_optical_fiber_replace)
                .setPadding((int) getResources().getDimension(R.dimen.inc_dp_8))
                .setBackgroundColor(Color.parseColor("#FFAA23"))
                .setTextColor(Color.parseColor("#FFFFFF"))
                .setWidth(width)
                .setHeight(-1)
        );
        rightMenu.addMenuItem(new SwipeMenuItem(context)
                .setBackgroundColor(Color.parseColor("#FFFFFF"))
                .setTextColor(Color.parseColor("#FFFFFF"))
                .setWidth(1)
                .setHeight(-1)
        );
        rightMenu.addMenuItem(new SwipeMenuItem(context)
                .setText("移除")
                .setTag("移除")
                .setImage(R.mipmap.ic_new_optical_fiber_delete)
                .setPadding((int) getResources().getDimension(R.dimen.inc_dp_8))
                .setBackgroundColor(Color.parseColor("#E46262"))
                .setTextColor(Color.parseColor("#FFFFFF"))
                .setWidth(width)
                .setHeight(-1)
        );
    }
}
