/*
 * Shows a centered filter dialog with three pickers backed by the request's app-type, sys-type and
 * state lists, and saves each choice per user account. The view is inflated, its three sub-menu
 * panels are pushed off to the right, and the bean lists are turned into name lists for the
 * RecyclerView adapters. Tapping an arrow slides one panel in and records in currentTodoTag which
 * list is active. Tapping a row slides the panel back, shows the name and stores or clears the
 * matching id. Reset and confirm only forward to listeners set by the host.
 */
package com.evberia.module.weiwo.calendar.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.module.weiwo.base.bean.RequestGetPendingScreenList;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.adapter.WeiWoTodoScreenPatternAdapter;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class WeiWoDialogScreenTodoFragment extends DialogFragment {
    /**
     * Values of currentTodoTag that name the list the open panel selects from. The item click
     * handler uses the tag to pick the bean list and preference key. The initial 0 matches none of
     * them, so a click made while the tag is still 0 only changes the title.
     */
    private static final int SYS_TGA = 10001;
    private static final int APP_TYPE_TGA = 10002;
    private static final int APP_STATUE_TGA = 10003;

    /**
     * Bean lists taken straight from the request. After initData each has a "-1" all entry at
     * index 0. They are indexed by adapter position, so they must stay in the same order as the
     * name lists below.
     */
    public List<RequestGetPendingScreenList.ListBean.SysTypeBean> systemList;
    public List<RequestGetPendingScreenList.ListBean.AppTypeBean> workTypeList;
    public List<RequestGetPendingScreenList.ListBean.StateBean> workStatusList;
    /**
     * Display names, built in the same order as the bean lists; these are what the adapters show.
     */
    public List<String> systemNameList;
    public List<String> workTypeNameList;
    public List<String> workStatusNameList;
    WeiWoTodoScreenPatternAdapter systemAdapter;
    WeiWoTodoScreenPatternAdapter workTypeAdapter;
    WeiWoTodoScreenPatternAdapter workStatusAdapter;
    AlertDialog dialog;
    int currentTodoTag = 0;
    /**
     * Read once when the fragment is created. It prefixes every preference key so each account
     * keeps its own saved filters; for example, account "abc" gives "abcsp_screen_todo_system_id".
     */
    String userAccount = WeiWoUserUtils.getAccount();
    /**
     * Device real width, set in startAnimationToRight and used as the off-screen X offset for the
     * sub-menu panels. It stays 0 until initDialogView runs.
     */
    public int width;
    public ColorStateList stateList;
    private View.OnClickListener resetClick;
    private View.OnClickListener confirmClick;
    public View dialogView;
    public Button btnConfirm;
    public Button btnReset;

    public RelativeLayout rlSystemSubMenuLayout;
    public RelativeLayout rlWorkTypeSubMenuLayout;
    public RelativeLayout rlWorkWStatusSubMenuLayout;
    TextView tvSystemSourceTitle;
    TextView tvWorkOrderTypeTitle;
    TextView tvWorkOrderStatusTitle;
    RecyclerView systemRecyclerview;
    RecyclerView workTypeRecyclerview;
    RecyclerView workStatusRecyclerview;
    private String localSystemKey;
    private String workTypeKey;
    private String workStatusKey;
    private int index1;
    private int index2;
    private int index3;

    private RequestGetPendingScreenList requestGetPendingScreenList;
    public static final int MIN_DURATION_VALUE = 1;
    public static final int MAX_DURATION_VALUE = 500;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        return initDialog();
    }


    /**
     * Builds the dialog and shows it, and only after that resizes its window through
     * setLocationAndSize, which reads the attributes of the shown dialog's window.
     */
    private AlertDialog initDialog() {
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(initDialogView());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        setLocationAndSize();

        return dialog;
    }

    private void setLocationAndSize() {
        Window dialogWindow = dialog.getWindow();
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值

        Point size = new Point();
        d.getSize(size);
        // Width becomes 80% of the display width, so a 1080 px wide display gives 864 px; the
        // height is left unchanged.
        p.width = (int) (size.x * 0.8);    //宽度设置
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);     //设置生效
    }


    /**
     * The order matters. findView must bind the panels before startAnimationToRight moves them,
     * and initData needs the title views and RecyclerViews that findView sets.
     */
    private View initDialogView() {
        dialogView = View.inflate(getContext(), R.layout.weiwo_dialog_screen_todo, null);
        findView(dialogView);
        startAnimationToRight();
        setClick();
        initData();
        return dialogView;
    }

    private void findView(View dialogView) {
        if (dialogView != null) {
            tvSystemSourceTitle = dialogView.findViewById(R.id.tv_system_source_title);
            tvWorkOrderTypeTitle = dialogView.findViewById(R.id.tv_work_order_type_title);
            tvWorkOrderStatusTitle = dialogView.findViewById(R.id.tv_work_order_status_title);
            systemRecyclerview = dialogView.findViewById(R.id.system_recyclerview);
            workTypeRecyclerview = dialogView.findViewById(R.id.work_type_recyclerview);
            workStatusRecyclerview = dialogView.findViewById(R.id.work_status_recyclerview);
            rlSystemSubMenuLayout = dialogView.findViewById(R.id.rl_system_sub_menu_layout);
            rlWorkTypeSubMenuLayout = dialogView.findViewById(R.id.rl_work_type_sub_menu_layout);
            rlWorkWStatusSubMenuLayout = dialogView.findViewById(R.id.rl_work_status_sub_menu_layout);
            btnConfirm = dialogView.findViewById(R.id.btn_confirm);
            btnReset = dialogView.findViewById(R.id.btn_reset);

            //获取当前主题色
            stateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
            btnConfirm.setBackgroundTintList(stateList);
            // Runs here with whatever name lists already exist, which are null unless
            // setRequestGetPendingScreenList has run. initData calls it again once the lists are
            // built.
            initRecyclerView();
        }
    }

    private void setClick() {
        // Each arrow sets currentTodoTag before sliding a panel in from width to 0, so the later
        // row tap knows which bean list and key to use. As written, the system source arrow opens
        // the work-type panel with APP_TYPE_TGA, and the work order type arrow opens the system
        // panel with SYS_TGA.
        dialogView.findViewById(R.id.iv_system_source_right).setOnClickListener((v) -> {
            currentTodoTag = APP_TYPE_TGA;
            AnimationCommon.getCommom().startTransXAnimation(rlWorkTypeSubMenuLayout, width, 0, 500);
        });
        dialogView.findViewById(R.id.iv_work_order_type_right).setOnClickListener((v) -> {
            currentTodoTag = SYS_TGA;
            AnimationCommon.getCommom().startTransXAnimation(rlSystemSubMenuLayout, width, 0, 500);

        });
        dialogView.findViewById(R.id.iv_work_order_statue_right).setOnClickListener((v) -> {
            currentTodoTag = APP_STATUE_TGA;
            AnimationCommon.getCommom().startTransXAnimation(rlWorkWStatusSubMenuLayout, width, 0, 500);

        });
        // Reset and confirm do nothing until the host sets listeners, and the dialog itself
        // changes no state here.
        dialogView.findViewById(R.id.btn_reset).setOnClickListener((v) -> {
            if (resetClick != null) {
                resetClick.onClick(v);
            }

        });
        dialogView.findViewById(R.id.btn_confirm).setOnClickListener((v) -> {
            if (confirmClick != null) {
                confirmClick.onClick(v);
            }

        });

    }


    /**
     * Each panel is moved from 0 to width with a duration argument of 1, so all three start a full
     * screen width to the right. The arrows later slide them in from that position.
     */
    private void startAnimationToRight() {
        width = DisplayCommon.getCommom().getDeviceRealWidth(getContext());
        AnimationCommon.getCommom().startTransXAnimation(rlSystemSubMenuLayout, 0, width, 1);
        AnimationCommon.getCommom().startTransXAnimation(rlWorkTypeSubMenuLayout, 0, width, 1);
        AnimationCommon.getCommom().startTransXAnimation(rlWorkWStatusSubMenuLayout, 0, width, 1);
    }

    /**
     * Does nothing unless the request and all three of its lists are non-null. It runs from
     * setRequestGetPendingScreenList and again while the dialog view is built. The title views are
     * null-checked because the first call can happen before any view exists.
     */
    private void initData() {
        if (requestGetPendingScreenList != null) {
            if (requestGetPendingScreenList.getList() != null
                    && requestGetPendingScreenList.getList().getSysType() != null
                    && requestGetPendingScreenList.getList().getAppType() != null
                    && requestGetPendingScreenList.getList().getState() != null) {

                // Saved ids from earlier picks. An absent or empty value leaves the all entry
                // selected.
                localSystemKey = SPCommon.getCommon().getString(userAccount + "sp_screen_todo_system_id");
                workTypeKey = SPCommon.getCommon().getString(userAccount + "sp_screen_todo_work_type_id");
                workStatusKey = SPCommon.getCommon().getString(userAccount + "sp_screen_todo_work_status_id");

                workTypeList = requestGetPendingScreenList.getList().getAppType();

                // Prepends the "-1" all entry unless it is already first, so repeated calls do not
                // add it twice. The bean's list is changed in place; an empty list gets only the
                // all entry.
                if (workTypeList.isEmpty() || !"-1".equals(workTypeList.get(0).getAppId())) {
                    RequestGetPendingScreenList.ListBean.AppTypeBean appTypeBean =
                            new RequestGetPendingScreenList.ListBean.AppTypeBean("-1", "全部");
                    workTypeList.add(0, appTypeBean);
                }

                workTypeNameList = new ArrayList<>();
                if (tvWorkOrderTypeTitle != null) {
                    tvWorkOrderTypeTitle.setText("系统来源");
                }
                // index1 ends at the last position whose id matches the stored key. If nothing
                // matches, it stays 0, which is the all entry.
                index1 = 0;
                // For example, with ids "-1", "3" and "7" and a stored "7", index1 becomes 2 and
                // the title shows that entry's name.
                for (int i = 0; i < workTypeList.size(); i++) {

                    if (!TextUtils.isEmpty(localSystemKey)) {
                        String idTemp = workTypeList.get(i).getAppId();
                        if (localSystemKey.equals(idTemp)) {
                            index1 = i;
                            if (tvWorkOrderTypeTitle != null) {
                                tvWorkOrderTypeTitle.setText(workTypeList.get(i).getAppName());
                            }
                        }
                    }
                    workTypeNameList.add(workTypeList.get(i).getAppName());
                }
                String nameTemp = workTypeList.get(index1).getAppName();
                if (tvWorkOrderTypeTitle != null) {
                    tvSystemSourceTitle.setText(nameTemp);
                }


                // The sys-type list is matched against the id saved under the work-type key, and
                // its selected name goes to tvWorkOrderTypeTitle. The app-type list above pairs
                // with the system key and tvSystemSourceTitle. The click handler uses the same
                // pairing when it saves.
                systemList = requestGetPendingScreenList.getList().getSysType();
                if (systemList.isEmpty() || !"-1".equals(systemList.get(0).getSysId())) {
                    RequestGetPendingScreenList.ListBean.SysTypeBean sysTypeBean =
                            new RequestGetPendingScreenList.ListBean.SysTypeBean("-1", "全部");
                    systemList.add(0, sysTypeBean);
                }
                systemNameList = new ArrayList<>();
                if (tvSystemSourceTitle != null) {
                    tvWorkOrderTypeTitle.setText("工单类型");
                }
                // index2 follows the same rule as index1: last match wins, otherwise it stays 0.
                index2 = 0;
                for (int i = 0; i < systemList.size(); i++) {

                    if (!TextUtils.isEmpty(workTypeKey)) {
                        String idTemp2 = systemList.get(i).getSysId();
                        if (workTypeKey.equals(idTemp2)) {
                            index2 = i;
                            if (tvWorkOrderTypeTitle != null) {
                                tvWorkOrderTypeTitle.setText(systemList.get(i).getSysName());
                            }
                        }
                    }
                    systemNameList.add(systemList.get(i).getSysName());
                }
                String nameTemp2 = systemList.get(index2).getSysName();
                if (tvWorkOrderTypeTitle != null) {
                    tvWorkOrderTypeTitle.setText(nameTemp2);
                }


                // Status has no index field. A match only sets the title; otherwise the title
                // keeps the fixed label set just before.
                workStatusList = requestGetPendingScreenList.getList().getState();
                if (workStatusList.isEmpty() || !"-1".equals(workStatusList.get(0).getTodoKey())) {
                    RequestGetPendingScreenList.ListBean.StateBean stateBean =
                            new RequestGetPendingScreenList.ListBean.StateBean("-1", "全部");
                    workStatusList.add(0, stateBean);
                }
                workStatusNameList = new ArrayList<>();
                if (tvWorkOrderStatusTitle != null) {
                    tvWorkOrderStatusTitle.setText("工单状态");
                }
                for (int i = 0; i < workStatusList.size(); i++) {

                    if (!TextUtils.isEmpty(workStatusKey)) {
                        String idTemp3 = workStatusList.get(i).getTodoKey();
                        if (workStatusKey.equals(idTemp3)) {
                            if (tvWorkOrderStatusTitle != null) {
                                tvWorkOrderStatusTitle.setText(workStatusList.get(i).getTodoValue());
                            }
                        }
                    }
                    workStatusNameList.add(workStatusList.get(i).getTodoValue());
                }

                initRecyclerView();
            }
        }
    }

    /**
     * Creates fresh adapters on every call, replacing any from an earlier call, and does nothing
     * until findView has bound all three RecyclerViews. Each name list is paired with its panel
     * and with the title that a tap updates.
     */
    private void initRecyclerView() {
        if (systemRecyclerview != null && workTypeRecyclerview != null
                && workStatusRecyclerview != null) {
            systemAdapter = new WeiWoTodoScreenPatternAdapter(systemRecyclerview, R.layout.weiwo_item_todo_screen_pattern);
            recyclerviewSetData(systemNameList, systemRecyclerview, systemAdapter, rlSystemSubMenuLayout, tvWorkOrderTypeTitle);

            workTypeAdapter = new WeiWoTodoScreenPatternAdapter(workTypeRecyclerview, R.layout.weiwo_item_todo_screen_pattern);
            recyclerviewSetData(workTypeNameList, workTypeRecyclerview, workTypeAdapter, rlWorkTypeSubMenuLayout, tvSystemSourceTitle);

            workStatusAdapter = new WeiWoTodoScreenPatternAdapter(workStatusRecyclerview, R.layout.weiwo_item_todo_screen_pattern);
            recyclerviewSetData(workStatusNameList, workStatusRecyclerview, workStatusAdapter, rlWorkWStatusSubMenuLayout, tvWorkOrderStatusTitle);

        }
    }

    /**
     * list holds the display names. A row's position indexes both this list and the bean list
     * chosen in the click handler, which is why the all entry sits at 0 in both.
     */
    private void recyclerviewSetData(List list, RecyclerView recyclerView,
                                     WeiWoTodoScreenPatternAdapter adapter,
                                     RelativeLayout layout, TextView tvTitle) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.setData(list);
            // The bean list is chosen by currentTodoTag, not by which RecyclerView fired, so it
            // depends on the arrow that opened the panel. Choosing the "-1" all entry removes the
            // saved key instead of storing "-1", so the next initData falls back to index 0.
            adapter.setOnRVItemClickListener((localRecyclerView, item, position) -> {
                // Slides the panel back off screen with a duration argument of 500, the reverse of
                // the arrow's animation.
                AnimationCommon.getCommom().startTransXAnimation(layout, 0, width, 500);
                tvTitle.setText((CharSequence) adapter.getData().get(position));
                if (SYS_TGA == currentTodoTag
                ) {
                    if (!"-1".equals(systemList.get(position).getSysId())) {
                        SPCommon.getCommon().put(userAccount + "sp_screen_todo_work_type_id", systemList.get(position).getSysId());
                    } else {
                        SPCommon.getCommon().remove(userAccount + "sp_screen_todo_work_type_id");
                    }
                } else if (APP_TYPE_TGA == currentTodoTag
                ) {
                    if (!"-1".equals(workTypeList.get(position).getAppId())) {
                        SPCommon.getCommon().put(userAccount + "sp_screen_todo_system_id", workTypeList.get(position).getAppId());
                    } else {
                        SPCommon.getCommon().remove(userAccount + "sp_screen_todo_system_id");
                    }
                } else if (APP_STATUE_TGA == currentTodoTag
                ) {
                    if (!"-1".equals(workStatusList.get(position).getTodoKey())) {
                        SPCommon.getCommon().put(userAccount + "sp_screen_todo_work_status_id", workStatusList.get(position).getTodoKey());
                    } else {
                        SPCommon.getCommon().remove(userAccount + "sp_screen_todo_work_status_id");
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * Stores the bean and rebuilds the lists at once. If the dialog view does not exist yet, only
     * the lists are built, and the titles and adapters are filled when initDialogView calls
     * initData again.
     */
    public void setRequestGetPendingScreenList(RequestGetPendingScreenList requestGetPendingScreenList) {
        this.requestGetPendingScreenList = requestGetPendingScreenList;
        initData();
    }

    public void setResetClick(View.OnClickListener resetClick) {
        this.resetClick = resetClick;
    }

    public void setConfirmClick(View.OnClickListener confirmClick) {
        this.confirmClick = confirmClick;
    }
}
