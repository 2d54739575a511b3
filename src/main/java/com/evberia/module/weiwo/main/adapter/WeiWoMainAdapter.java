package com.evberia.module.weiwo.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.SortBlocksDialog.fragment.WeiWoSortBlocksDialogFragment;
import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;
import com.evberia.module.weiwo.base.bean.HomeUnitDataBean;
import com.evberia.module.weiwo.base.bean.NewsBean;
import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.AppBeanCacheUtils;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.base.utils.Device;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.StringUtils;
import com.evberia.module.weiwo.base.utils.TodoBeanStartUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.model.WeiWoHomeModel;
import com.evberia.module.weiwo.main.viewmodel.WeiWoHomeViewModel;
import com.stx.xhb.androidx.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

/**
 * Items are HomeUnitDataBean. fillData binds each one through BGAViewHolderHelper, with one branch
 * per block id.
 */
public class WeiWoMainAdapter extends BGARecyclerViewAdapter<HomeUnitDataBean> {
    private final static String TAG = WeiWoMainAdapter.class.getSimpleName();

    private int selectTodoTag = WAIT_TODO_TAG;
    private final static int WAIT_TODO_TAG = 77001;
    private final static int DONE_TODO_TAG = 70002;
    /**
     * Column count for both app grids. With 7 apps plus the more tile, the frequent-app grid fills
     * exactly two rows.
     */
    private final static int SPAN_COUNT = 4;
    private final static String SYS_SERVICE_FAILURE_ID = "64b5e1a6be8aff8b7f09467ae8885419";//系统故障
    private final static String SYS_NETWORK_FAILURE_ID = "f4f22e4c7cbe72a296d5b8023bf513fb";//网络故障
    private final static String SYS_OA_ID = "tydbc6w33h2xdpv5rjpxkg2whnxmzeqg";
    Context context;
    /**
     * Replaced by a new AppAdapter on every bind of the B003 block. It is public, so outside code
     * only ever reaches the one created by the latest bind.
     */
    public AppAdapter commonAppAdapter;
    List<AppBean> insertSpAppBeans = new ArrayList<>();
    /**
     * Optional, set through setxBannerAdapter. The banner loads images only when this is non-null,
     * and pageChangeListener is attached only in that case too.
     */
    XBanner.XBannerAdapter xBannerAdapter;
    WeiWoHomeViewModel weiWoHomeViewModel;
    ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * The app that getCode, getAccessToken and jumpApp act on. It must be non-null before getCode
     * is called, and getCode writes the received code into it.
     */
    AppBean appBean;
    /**
     * Injected through setWeiWoHomeModel. getCode and getAccessToken return early while it is
     * null. The banner tap calls it directly, so it must be set before a banner is tapped.
     */
    WeiWoHomeModel weiWoHomeModel;
    ConstraintLayout todoTopBoardLayout;
    RelativeLayout rlTitleLayout;
    RecyclerView recyclerView;
    boolean animIsShow = false;
    /**
     * These three lists are handed as-is to the sort dialog by showDialog. The setters below
     * replace them wholesale; this class never adds to them.
     */
    ArrayList<HomePageBlocksBean> noEditblocksBeans = new ArrayList<>();
    ArrayList<HomePageBlocksBean> isShowblocksBeans = new ArrayList<>();
    ArrayList<HomePageBlocksBean> noShowblocksBeans = new ArrayList<>();
    /**
     * Retry count for failed access-token responses. It is static, so every adapter instance
     * shares it. It is reset to 0 on success, on a transport error and after the last retry.
     */
    private static int times = 0;
    /**
     * Holds the polling executor started after a successful access token. Each new token shuts the
     * old executor down first, so only one poll runs.
     */
    private ScheduledExecutorService cardExecutor;
    boolean isBoss = true;

    /**
     * The RecyclerView's context is kept for child adapters, navigation and toasts. showDialog
     * casts it to AppCompatActivity, so the list must live in one.
     */
    public WeiWoMainAdapter(RecyclerView recyclerView, WeiWoHomeViewModel weiWoHomeViewModel) {
        super(recyclerView);
        this.context = recyclerView.getContext();
        this.recyclerView = recyclerView;
        this.weiWoHomeViewModel = weiWoHomeViewModel;
    }

    /**
     * Returns the layout resource id itself as the view type, so each block id maps to one layout.
     * An unknown id gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        String blockId = getItem(position).getBlockId();
        if ("B001".equals(blockId)) {
            return R.layout.weiwo_item_home_news;
        } else if ("B002".equals(blockId)) {
            return R.layout.weiwo_item_home_notice;
        } else if ("B003".equals(blockId)) {
            return R.layout.weiwo_item_home_common_app;
        } else if ("B004".equals(blockId)) {
            return R.layout.weiwo_item_home_recommend_app;
        } else if ("B005".equals(blockId)) {
            return R.layout.weiwo_item_home_wait_or_done;
        } else if ("B006".equals(blockId)) {
            return R.layout.weiwo_item_home_live_meeting;
        } else if ("B007".equals(blockId)) {
            return R.layout.weiwo_item_home_edit_unit;
        } else if ("B008".equals(blockId)) {
            return R.layout.weiwo_item_home_webview_unit;
        }
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeUnitDataBean homePageBlocksBean) {
        String blockId = getItem(position).getBlockId();
        if ("B001".equals(blockId)) {
            setBannerItemView(helper, homePageBlocksBean);
        } else if ("B002".equals(blockId)) {
            setNoticeItemView(helper, homePageBlocksBean);
        } else if ("B003".equals(blockId)) {
            setCommonAppView(helper, homePageBlocksBean);
        } else if ("B004".equals(blockId)) {
            setRecommendApp(helper, homePageBlocksBean);
        } else if ("B005".equals(blockId)) {
            setWaitOrDoneActionView(helper, homePageBlocksBean);
        } else if ("B006".equals(blockId)) {
            setLiveMeetingView(helper, homePageBlocksBean);
        } else if ("B007".equals(blockId)) {
            // The add-block tile has no data of its own. Tapping it only opens the sort dialog.
            helper.getView(R.id.iv_add_unit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog();
                }
            });
        } else if ("B008".equals(blockId)) {
            setWewview(helper);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWewview(BGAViewHolderHelper helper) {
        // Settings are applied before loadUrl, so the bundled page's first load already runs with
        // JavaScript and DOM storage enabled.
        WebView webView = helper.getView(R.id.webView);
        initWebView(webView);
        String url = "file:android_asset/dist/index.html";
        webView.loadUrl(url);
    }

    public void showDialog() {
        // Throws ClassCastException if the list's context is not an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) context;
        // 创建自定义 DialogFragment 实例并显示
        WeiWoSortBlocksDialogFragment dialogFragment = new WeiWoSortBlocksDialogFragment();
        // Passes the adapter's current list references, so the dialog gets whatever the setters
        // last stored.
        dialogFragment.setNoEditblocksBeans(noEditblocksBeans);
        dialogFragment.setIsShowblocksBeans(isShowblocksBeans);
        dialogFragment.setNoShowblocksBeans(noShowblocksBeans);
        dialogFragment.show(activity.getSupportFragmentManager(), "dialog");
    }

    private void setLiveMeetingView(BGAViewHolderHelper helper, HomeUnitDataBean model) {
        RecyclerView liveMeetingRv = helper.getView(R.id.live_meeting_recyclerview);
        // Horizontal list of meeting cards with a fresh adapter on each bind. The details button
        // passes the tapped meeting to the details screen as a fastjson string.
        liveMeetingRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        WeiWoMainMeetingAdapter weiWoMainMeetingAdapter = new WeiWoMainMeetingAdapter(liveMeetingRv, R.layout.weiwo_item_main_meeting);
        weiWoMainMeetingAdapter.setItemChildClickListener((viewId, position, meetingBean) -> {
            if (viewId == R.id.btn_meeting_details) {
                ARouter.getInstance().build("/meeting/WeiWoMeetingDetailsActivity").withString("WeiWoPersonBookListActivityParam_meeting_bean", JSON.toJSONString(meetingBean)).navigation();
            }
        });
        liveMeetingRv.setAdapter(weiWoMainMeetingAdapter);
        // A new snap helper on every bind makes the horizontal list settle on one card per fling.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // attachToRecyclerView throws IllegalStateException when the view already has an
        // OnFlingListener. A reused holder keeps that listener from its previous bind, so it is
        // cleared first.
        liveMeetingRv.setOnFlingListener(null);
        pagerSnapHelper.attachToRecyclerView(liveMeetingRv);
        weiWoMainMeetingAdapter.setData(model.getMeetingBeanList());

        // The text button and the icon share clickListener.
        helper.getView(R.id.btn_home_creat_live_meeting).setOnClickListener(clickListener);
        helper.getView(R.id.iv_crate_live_meeting).setOnClickListener(clickListener);

        // The create button shows only when at least one meeting exists. The icon's visibility is
        // not changed here.
        if (model == null || model.getMeetingBeanList() == null || model.getMeetingBeanList().size() == 0) {
            helper.setVisibility(R.id.btn_home_creat_live_meeting, View.GONE);
        } else {
            helper.setVisibility(R.id.btn_home_creat_live_meeting, View.VISIBLE);
        }
    }

    /**
     * Shared by both create-meeting views. It opens the in-progress meeting screen with the create
     * flag set to true.
     */
    View.OnClickListener clickListener = v -> {
        ARouter.getInstance().build("/meeting/WeiWoMeetingInProgressActivity").withBoolean("WeiWoMeetingInProgressActivity_is_creat_meeting_key", true).navigation();
    };

    private void setWaitOrDoneActionView(BGAViewHolderHelper helper, HomeUnitDataBean model) {
        todoTopBoardLayout = helper.getView(R.id.cl_top_board_layout);
        rlTitleLayout = helper.getView(R.id.rl_root_layout);
        //待办数据
        List<TodoBean> waitDBList = new ArrayList<>();
        List<TodoBean> doneDBList = new ArrayList<>();
        int size = model.getWaitTodoBeans() == null ? 0 : (model.getWaitTodoBeans().size() <= 3 ? model.getWaitTodoBeans().size() : 3);
        int size1 = model.getDoneTodoBeans() == null ? 0 : (model.getDoneTodoBeans().size() <= 3 ? model.getDoneTodoBeans().size() : 3);
        for (int i = 0; i < size; i++) {
            waitDBList.add(model.getWaitTodoBeans().get(i));
        }
        for (int i = 0; i < size1; i++) {
            doneDBList.add(model.getDoneTodoBeans().get(i));
        }

        // Board counts and the isBoss visibility are applied before the list is built.
        setBoardDataAndShow(helper, model);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        RecyclerView recyclerView = helper.getView(R.id.wait_or_done_recyclerview);
        recyclerView.setLayoutManager(linearLayoutManager);
        WeiWoWaitOrDoneAdapter weiWoWaitOrDoneAdapter = new WeiWoWaitOrDoneAdapter(recyclerView);

        weiWoWaitOrDoneAdapter.setTodoItemClickInterface((view, model1) -> {
            Device.initialize(context);
            if (Device.isNetworkAvailable()) {
                TodoBeanStartUtils.startTodoBean(context, model1);
            } else {
                ToastCommon.getCommon().showShort("当前网络不可用，请稍后再试！");
            }
        });

        recyclerView.setAdapter(weiWoWaitOrDoneAdapter);
        //默认显示待办
        if (selectTodoTag == DONE_TODO_TAG) {
            weiWoWaitOrDoneAdapter.setData(doneDBList);
        } else {
            weiWoWaitOrDoneAdapter.setData(waitDBList);
        }

        // The count badge shows only for a non-null count bean whose dbCount is above 0. A null
        // bean gives empty text and a hidden badge.
        boolean todoCountFlag = null != model.getTodoListCountBean();
        helper.setText(R.id.tv_to_do_count, todoCountFlag ? String.valueOf(model.getTodoListCountBean().getDbCount()) : "");
        helper.setVisibility(R.id.cl_to_do_count_layout, todoCountFlag && model.getTodoListCountBean().getDbCount() > 0 ? View.VISIBLE : View.GONE);

        // On bind, the empty state follows the waiting count only. The done branch below
        // recomputes it when it switches to the done tab.
        setNoDataStatue(helper, doneDBList, waitDBList.size());

        // Title colors: the skin-aware primary text color and a fixed gray hint color.
        int mTextColor = SkinCompatResources.getInstance().getColor(R.color.black_222222);
        int mHintColor = context.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999);
        //默认是待办被选中-- 对应的样式
        if (helper.getView(R.id.iv_wait_to_do_title_icon).getVisibility() == View.VISIBLE) {
            setDoneTodoStatue(helper, 17, 15, mHintColor, mTextColor, 0, 1);
        } else {
            setDoneTodoStatue(helper, 15, 17, mTextColor, mHintColor, 1, 0);
        }

        // If anything is waiting, the current tab stays. If nothing is waiting but some items are
        // done, the panel switches to the done tab and stores DONE_TODO_TAG. With neither, the
        // rounded white background marks the empty panel.
        if (waitDBList.size() > 0) {//优先展示待办
            helper.getView(R.id.rl_root_layout).setBackground(context.getDrawable(R.color.weiwo_gray_F5F5F5));
        } else if (doneDBList.size() > 0) {
            //展示已办
            helper.getView(R.id.rl_root_layout).setBackground(context.getDrawable(R.color.weiwo_gray_F5F5F5));
            setTodoOrDoneData(helper, doneDBList, weiWoWaitOrDoneAdapter, mHintColor, mTextColor, DONE_TODO_TAG, 15, 17, 1, 0, View.INVISIBLE, View.VISIBLE, "暂无已办");
        } else {
            helper.getView(R.id.rl_root_layout).setBackground(context.getDrawable(R.drawable.shape_background_whiteffffff_radius16));
        }
        /**
         * 待办或者已办点击事件
         */
        helper.getView(R.id.ll_wait_to_do_title_layout).setOnClickListener(v -> {
            // Picking the wait tab shows its icon and hides the done icon while keeping its space.
            // It sets the wait title to 17 sp bold in mTextColor and the done title to 15 sp
            // normal in mHintColor, and stores WAIT_TODO_TAG for later binds.
            setTodoOrDoneData(helper, waitDBList, weiWoWaitOrDoneAdapter, mTextColor, mHintColor, WAIT_TODO_TAG, 17, 15, 0, 1, View.VISIBLE, View.INVISIBLE, "暂无待办");
            helper.getView(R.id.rl_root_layout).setBackground(waitDBList.size() > 0 ? context.getDrawable(R.color.weiwo_gray_F5F5F5) : context.getDrawable(R.drawable.shape_background_whiteffffff_radius16));
        });
        // Done tab mirror: shows the done icon and keeps the wait icon invisible, and gives the
        // done title 17 sp in mTextColor and the wait title 15 sp in mHintColor. The gray
        // background is used only when the done list has items.
        helper.getView(R.id.ll_action_done_title_layout).setOnClickListener(v -> {
            setTodoOrDoneData(helper, doneDBList, weiWoWaitOrDoneAdapter, mHintColor, mTextColor, DONE_TODO_TAG, 15, 17, 1, 0, View.INVISIBLE, View.VISIBLE, "暂无已办");
            helper.getView(R.id.rl_root_layout).setBackground(doneDBList.size() > 0 ? context.getDrawable(R.color.weiwo_gray_F5F5F5) : context.getDrawable(R.drawable.shape_background_whiteffffff_radius16));
        });

        // Opens the full action list only when ClickRepeatUtils.isFastClick() returns true.
        helper.getView(R.id.ll_more_action).setOnClickListener(v -> {
            if (ClickRepeatUtils.isFastClick())
                ARouter.getInstance().build("/main/WeiWoActionListActivity").navigation();
        });

        helper.getView(R.id.rl_splash_layout).setOnClickListener(v -> {
            AnimationCommon.getCommom().startRotateAnimation(helper.getImageView(R.id.iv_splash), 0f, 360f, 600, -1);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // 获取今天的日期
            Calendar cal = Calendar.getInstance();
            // 前一个月
            cal.add(Calendar.MONTH, -1);
            // 月份从一号开始
            cal.set(Calendar.DAY_OF_MONTH, 1);
            // Example: on the 20th of a month the range begins on the 1st of the month before. In
            // January, Calendar.add rolls back into December of the previous year.
            weiWoHomeViewModel.getTodoListBeginTime = dateFormat.format(cal.getTime());
            weiWoHomeViewModel.getTodoListEndTinme = dateFormat.format(Calendar.getInstance().getTime());
            // Skips the request while the view model's isGetTodoList flag is set. The new range is
            // stored either way.
            if (!weiWoHomeViewModel.isGetTodoList) {
                weiWoHomeViewModel.getTodoList();
            }
        });
    }

    /**
     * Counts come from the full wait list. Example: sysIds of service failure, service failure,
     * OA, empty and an unlisted id give service 2, network 0, OA 1, other 2 and a total of 5. With
     * a null list these views are not updated.
     */
    private void setBoardDataAndShow(BGAViewHolderHelper helper, HomeUnitDataBean model) {
        if (model.getWaitTodoBeans() != null) {
            helper.setText(R.id.tv_all_todo_count, String.valueOf(model.getWaitTodoBeans().size()));
            List<TodoBean> serviceFailureList = new ArrayList<>();
            List<TodoBean> networkFailureList = new ArrayList<>();
            List<TodoBean> oaTodoList = new ArrayList<>();
            List<TodoBean> otherTodoList = new ArrayList<>();
            for (int i = 0; i < model.getWaitTodoBeans().size(); i++) {
                TodoBean todoBean = model.getWaitTodoBeans().get(i);
                if (!TextUtils.isEmpty(todoBean.getSysId())) {
                    if (SYS_SERVICE_FAILURE_ID.equals(todoBean.getSysId())) {
                        serviceFailureList.add(todoBean);
                    } else if (SYS_NETWORK_FAILURE_ID.equals(todoBean.getSysId())) {
                        networkFailureList.add(todoBean);
                    } else if (SYS_OA_ID.equals(todoBean.getSysId())) {
                        oaTodoList.add(todoBean);
                    } else {
                        otherTodoList.add(todoBean);
                    }
                } else {
                    otherTodoList.add(todoBean);
                }
            }
            helper.setText(R.id.tv_service_failure_title_number, String.valueOf(serviceFailureList.size()));
            helper.setText(R.id.tv_network_failure_title_number, String.valueOf(networkFailureList.size()));
            helper.setText(R.id.tv_todo_oa_number, String.valueOf(oaTodoList.size()));
            helper.setText(R.id.tv_todo_other_number, String.valueOf(otherTodoList.size()));
        }
        // With isBoss true (the default), the board is hidden and the title row shown; false does
        // the reverse.
        helper.setVisibility(R.id.cl_top_board_layout, isBoss ? View.GONE : View.VISIBLE);
        helper.setVisibility(R.id.rl_title_layout, isBoss ? View.VISIBLE : View.GONE);
        // All four board views lead to the same guarded navigation.
        helper.getView(R.id.cl_board_todo_count_layout).setOnClickListener(view -> jumpTodoList());
        helper.getView(R.id.tv_todo_count_title).setOnClickListener(view -> jumpTodoList());
        helper.getView(R.id.iv_arrow_right).setOnClickListener(view -> jumpTodoList());
        helper.getView(R.id.tv_all_todo_count).setOnClickListener(view -> jumpTodoList());
    }

    /**
     * Uses the same route and repeat-click guard as the more-actions tap.
     */
    private void jumpTodoList() {
        if (ClickRepeatUtils.isFastClick()) {
            ARouter.getInstance().build("/main/WeiWoActionListActivity").navigation();
        }
    }

    /**
     * @param helper
     * @param todoOrDoneDataList        源数据list
     * @param weiWoWaitOrDoneAdapter
     * @param todoColor                 待办字体颜色
     * @param doneColor                 已办字体颜色
     * @param selectTodoTagParam        被选中的tag值,有待办和已办
     * @param todoTextSize
     * @param doneTextSize
     * @param todoTypeface
     * @param doneTypeface
     * @param waitIconVisibility        待办标题图标的可见性
     * @param doneIconVisibility        已办标题图标的可见性
     * @param noDataStr
     */
    private void setTodoOrDoneData(BGAViewHolderHelper helper, List<TodoBean> todoOrDoneDataList, WeiWoWaitOrDoneAdapter weiWoWaitOrDoneAdapter, int todoColor, int doneColor,
                                   int selectTodoTagParam, int todoTextSize, int doneTextSize, int todoTypeface, int doneTypeface,
                                   int waitIconVisibility, int doneIconVisibility, String noDataStr) {
        // Stored first, so a later bind of this block reopens this tab through the selectTodoTag
        // check in setWaitOrDoneActionView.
        selectTodoTag = selectTodoTagParam;
        setDoneTodoStatue(helper, todoTextSize, doneTextSize, doneColor, todoColor, todoTypeface, doneTypeface);
        helper.setVisibility(R.id.iv_wait_to_do_title_icon, waitIconVisibility);
        helper.setVisibility(R.id.iv_action_done_title_icon, doneIconVisibility);
        // The empty state follows the size of the list about to be shown.
        setNoDataStatue(helper, todoOrDoneDataList, todoOrDoneDataList.size());

        weiWoWaitOrDoneAdapter.setData(todoOrDoneDataList);
    }

    /**
     * 是否有无待办或者已办事项数据
     * @param helper
     * @param todoOrDoneDataList
     * @param count
     */
    private void setNoDataStatue(BGAViewHolderHelper helper, List<TodoBean> todoOrDoneDataList, int count) {
        //count大于0,说明存在数据有数据那么隐藏"无待办事项"
        helper.setVisibility(R.id.iv_brace_view, count > 0 ? View.GONE : View.VISIBLE);
        // Any count above 0 hides all three empty-state views, and 0 shows them. The no-action
        // layout becomes INVISIBLE rather than GONE, so it keeps its space.
        helper.setVisibility(R.id.rl_no_action_layout, count > 0 ? View.INVISIBLE : View.VISIBLE);
        helper.setVisibility(R.id.rl_lottie_layout, count > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 描绘待办、已办切换时的样式
     * @param helper
     * @param waitTodoTitleTextSize
     * @param actionDoneTitleTextSize
     * @param todoSelectColor
     * @param todoNoSelectColor
     * @param waitTodoTitleTextStyle
     * @param actionDoneTitleTextStyle
     */
    private void setDoneTodoStatue(BGAViewHolderHelper helper, int waitTodoTitleTextSize, int actionDoneTitleTextSize, int todoSelectColor, int todoNoSelectColor,
                                   int waitTodoTitleTextStyle, int actionDoneTitleTextStyle) {
        helper.setTextColor(R.id.tv_wait_to_do_title, todoNoSelectColor);
        helper.setTextSizeSp(R.id.tv_wait_to_do_title, waitTodoTitleTextSize);
        helper.getTextView(R.id.tv_wait_to_do_title).setTypeface(Typeface.defaultFromStyle(waitTodoTitleTextStyle));
        helper.setTextColor(R.id.tv_action_done_title, todoSelectColor);
        helper.setTextSizeSp(R.id.tv_action_done_title, actionDoneTitleTextSize);
        helper.getTextView(R.id.tv_action_done_title).setTypeface(Typeface.defaultFromStyle(actionDoneTitleTextStyle));
    }

    private void setRecommendApp(BGAViewHolderHelper helper, HomeUnitDataBean model) {
        // Four-column grid of recommended apps, rebuilt with a new adapter on each bind.
        GridLayoutManager layoutManager = new GridLayoutManager(context, SPAN_COUNT);
        ((RecyclerView) helper.getView(R.id.recyclerview_recommend)).setLayoutManager(layoutManager);

        RecommendAppAdapter commonAppAdapter = new RecommendAppAdapter(((RecyclerView) helper.getView(R.id.recyclerview_recommend)), R.layout.weiwo_item_recommend_app);
        commonAppAdapter.setData(model.getRecommendAppBeanList());
        // A tap launches the app only when isFastClick() returns true. The bean is read from the
        // adapter's data at the tapped position.
        commonAppAdapter.setOnRVItemClickListener((parent, itemView, pos) -> {
            if (ClickRepeatUtils.isFastClick()) {
                AppBean appBean = commonAppAdapter.getData().get(pos);
                AppBeanStartUtils.startAppBean(context, appBean);
            }
        });
        ((RecyclerView) helper.getView(R.id.recyclerview_recommend)).setAdapter(commonAppAdapter);

        helper.getView(R.id.recyclerview_recommend).setEnabled(false);
    }

    private void setCommonAppView(BGAViewHolderHelper helper, HomeUnitDataBean model) {
        // Frequent-app grid. It shows up to seven apps from the view model, followed by a more
        // tile.
        GridLayoutManager layoutManager = new GridLayoutManager(context, SPAN_COUNT);
        ((RecyclerView) helper.getView(R.id.recyclerview_often_app)).setLayoutManager(layoutManager);
        commonAppAdapter = new AppAdapter(((RecyclerView) helper.getView(R.id.recyclerview_often_app)), R.layout.weiwo_item_common_app);

        // 显示在应用中心首页的应用列表
        if (weiWoHomeViewModel.showMainAppList == null || weiWoHomeViewModel.showMainAppList.size() == 0) {
            weiWoHomeViewModel.showMainAppList = AppBeanCacheUtils.getLocalShowMainAppBeans();
            if (weiWoHomeViewModel.showMainAppList == null) {
                weiWoHomeViewModel.showMainAppList = new ArrayList<>();
            }
        }

        // Example: 10 apps give the first 7 plus the more tile, 8 tiles in two rows of SPAN_COUNT.
        // 3 apps give 3 tiles plus the more tile in one row, and no apps give only the more tile.
        List<AppBean> insertAppBeans = new ArrayList<>();
        if (7 < weiWoHomeViewModel.showMainAppList.size()) {
            for (int i = 0; i < 7; i++) {
                insertAppBeans.add(weiWoHomeViewModel.showMainAppList.get(i));
            }
        } else {
            // 复制一份，避免"更多"项被加入缓存的列表
            insertAppBeans = new ArrayList<>(weiWoHomeViewModel.showMainAppList);
        }

        //“全部应用”数据
        AppBean allAppBean = new AppBean();
        // Sentinel item recognized by its app id in the tap handler below. Only its id and name
        // are set.
        allAppBean.setApp_id("all_app_bean");
        allAppBean.setApp_name("更多");
        insertAppBeans.add(allAppBean);

        commonAppAdapter.setData(insertAppBeans);

        // The more tile navigates to /mine/WeiWoMyAppActivity without the repeat-click guard. Real
        // apps launch only when isFastClick() returns true.
        commonAppAdapter.setOnRVItemClickListener((parent, itemView, pos) -> {
            String app_id = commonAppAdapter.getData().get(pos).getApp_id();
            if ("all_app_bean".equals(app_id)) {
                ARouter.getInstance().build("/mine/WeiWoMyAppActivity").navigation();
            } else {
                if (ClickRepeatUtils.isFastClick()) {
                    AppBean appBean = commonAppAdapter.getData().get(pos);
                    AppBeanStartUtils.startAppBean(context, appBean);
                }
            }
        });
        ((RecyclerView) helper.getView(R.id.recyclerview_often_app)).setAdapter(commonAppAdapter);
    }

    /**
     * Marks that getCode is running again after a token refresh. getToken's success sets it just
     * before calling getCode, and every getCode success clears it first.
     */
    private boolean tokenRetried = false;

    /**
     * 获取code
     */
    public void getCode() {
        // Read before the model check, from the stored login info that getToken updates.
        String userToken = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_token();
        if (weiWoHomeModel == null) {//未设置model时不请求
            return;
        }
        // Requests a code for appBean. On ret 0 the code is stored on appBean and, for type 2
        // apps, exchanged for an access token.
        weiWoHomeModel.getCode(context, userToken, appBean.getApp_id(), new CallbackSucOrFail() {
            @Override
            public void success(String s) {
                // Only the retry after a token refresh has this set, so 1003 refreshes once.
                boolean retried = tokenRetried;
                tokenRetried = false;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // ret is read with get() and cast, so it must arrive as a JSON integer. A
                    // JSONException only prints its trace and shows no message.
                    int ret = (int) jsonObject.get("ret");
                    if (ret == 0) {
                        String code = jsonObject.optString("code");
                        appBean.setCode(code);
                        //类型为2时需要通过code获取accessToken
                        if (appBean.getType() == 2) {
                            getAccessToken(code, appBean.getApp_id(), appBean.getSecret_key(), appBean.getBundleID(), appBean.getVersion());
                        }
                    } else if (1003 == ret && !retried) {//重新获取token后再获取code
                        getToken();
                    } else {
                        ToastCommon.getCommon().showShort(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String s) {
                // An empty error string is replaced with a generic network message.
                String msg = TextUtils.isEmpty(s) ? "网络信号不好，请稍后重试（101）" : s;
                ToastCommon.getCommon().showShort(msg);
            }
        });
    }


    /**
     * 获取token
     */
    public void getToken() {
        // Does nothing when no account is stored. Its error callback is empty, so a failed refresh
        // ends the chain with no message.
        String account = WeiWoUserUtils.getAccount();
        if (!TextUtils.isEmpty(account)) {
            WeiWoAppService.getInstance().getUserToken(context, account, new CallbackSucOrFail() {
                @Override
                public void success(String s) {
                    try {
                        // Parsed with fastjson. Malformed JSON throws into the catch, which only
                        // prints it and skips getCode.
                        String user_token = JSON.parseObject(s).getString("user_token");
                        LocalConstants.getInstance().getWeiWoLoginInfo().setUser_token(user_token);
                        // Set before getCode so that call treats its response as the retry.
                        tokenRetried = true;
                        getCode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String s) {

                }
            });
        }
    }

    /**
     * 获取accessToken
     */
    public void getAccessToken(String code, String appId, String secretKey, String bundleID, String version) {
        // Exchanges a code for an access token. On success it may start polling and then opens the
        // app; failures are retried through the static times counter.
        if (weiWoHomeModel == null) {//未设置model时不请求
            return;
        }
        weiWoHomeModel.getAccessToken(context, code, appId, secretKey, bundleID, version, new CallbackSucOrFail() {
            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Success is judged by StringUtils.isSuccess on the ret value read as a
                    // string.
                    if (StringUtils.isSuccess(jsonObject.optString("ret"))) {
                        //重置
                        times = 0;
                        // Every app except this id gets a fresh getCard poll before jumpApp runs.
                        if (!appId.equals("B39900097")) {
                            // Stops any earlier poll, so only the newest one runs.
                            if (cardExecutor != null) {
                                cardExecutor.shutdownNow();
                            }
                            ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
                            cardExecutor = executor;
                            // A one-thread scheduler runs getCard at once and then every 3
                            // seconds, on its own thread rather than the main thread. The
                            // TimerTask serves only as a Runnable.
                            executor.scheduleAtFixedRate(new TimerTask() {// 使用TimerTask来执行任务
                                @Override
                                public void run() {
                                    getCard();
                                }
                            }, 0, 3, TimeUnit.SECONDS);
                        }
                        //跳转对应的应用
                        jumpApp(appId, jsonObject);
                    } else {
                        //失败时重试，三次后仍失败则提示错误
                        CrashHandler.writeNetErrorFile("获取accessToken接口->auth/get_access_token:" + jsonObject.toString());
                        // Trace: failures at times 0, 1 and 2 each retry, raising the counter to
                        // 3. The fourth failure shows the message and resets it, so at most four
                        // requests go out. Retries reuse the same code but read the other
                        // arguments from appBean.
                        if (times < 3) {
                            times++;
                            getAccessToken(code, appBean.getApp_id(), appBean.getSecret_key(), appBean.getBundleID(), appBean.getVersion());
                        } else {
                            times = 0;
                            ToastCommon.getCommon().showShort(jsonObject.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String s) {
                // A transport error stops retrying at once and resets the counter.
                times = 0;
                String msg = TextUtils.isEmpty(s) ? "网络信号不好，请稍后重试（101）" : s;
                ToastCommon.getCommon().showShort(msg);
            }
        });
    }

    /**
     * Called every 3 seconds on the executor thread started in getAccessToken.
     */
    public void getCard() {
    }

    public void jumpApp(String model, JSONObject jsonObject) {
        // optString yields an empty string when the response has no access_token.
        String accessToken = jsonObject.optString("access_token");
        // Only type 2 apps open a page. It receives appBean's download url and name, the token,
        // the app id and the bean itself.
        if (appBean.getType() == 2) {
            Intent intent = new Intent(context, HTMLActivityForAll.class);
            intent.putExtra("url", appBean.getDownload_url());
            intent.putExtra("title", appBean.getApp_name());
            intent.putExtra("access_token", accessToken);
            intent.putExtra("appId", appBean.getApp_id());
            intent.putExtra("appBean", appBean);
            context.startActivity(intent);
        }
    }

    /**
     * Notice block: a marquee of notice titles, with a no-data title shown when the list is null
     * or empty.
     */
    private void setNoticeItemView(BGAViewHolderHelper helper, HomeUnitDataBean homeUnitDataBean) {
        List<CharSequence> noticeDataList = new ArrayList<>();
        if (homeUnitDataBean.getNoticeList() == null || homeUnitDataBean.getNoticeList().size() == 0) {
            helper.setVisibility(R.id.tv_notice_no_data_title, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_notice_no_data_title, View.GONE);
        }

        // The null check sits in the loop condition, so a null list leaves noticeDataList empty.
        for (int i = 0; homeUnitDataBean.getNoticeList() != null && i < homeUnitDataBean.getNoticeList().size(); i++) {
            SpannableString spannableString = new SpannableString(homeUnitDataBean.getNoticeList().get(i).getTitle());
            noticeDataList.add(spannableString);
            // A single notice is added twice, so one notice gives two marquee entries, while three
            // notices give three.
            if (1 == homeUnitDataBean.getNoticeList().size()) {
                noticeDataList.add(new SpannableString(homeUnitDataBean.getNoticeList().get(i).getTitle()));
            }
        }
        MarqueeView marqueeView = helper.getView(R.id.marqueeView);
        marqueeView.startWithList(noticeDataList);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                                               @Override
                                               public void onItemClick(int position, TextView textView) {
                                                   // The position is checked against the notice list
                                                   // itself. With one notice duplicated, the second
                                                   // entry's position 1 fails this check and the tap
                                                   // does nothing.
                                                   if (homeUnitDataBean.getNoticeList() != null && position < homeUnitDataBean.getNoticeList().size() && homeUnitDataBean.getNoticeList().get(position) != null) {
                                                       NewsBean newsBean = homeUnitDataBean.getNoticeList().get(position);
                                                       Intent intent = new Intent(context, HTMLActivityForAll.class);
                                                       intent.putExtra("url", newsBean.getContent_url());
                                                       intent.putExtra("contentStr", newsBean.getContent());
                                                       intent.putExtra("title", "公告详情");
                                                       intent.putExtra("is_show_title", true);
                                                       // Type 1 sets isLoadHtmlCode and type 2 sets
                                                       // isLoadStringUrl before the page starts. Any other
                                                       // type only shows a toast.
                                                       if ("1".equals(newsBean.getContent_type())) {
                                                           intent.putExtra("isLoadHtmlCode", true);
                                                           context.startActivity(intent);
                                                       } else if ("2".equals(newsBean.getContent_type())) {
                                                           intent.putExtra("isLoadStringUrl", true);
                                                           context.startActivity(intent);
                                                       } else {
                                                           ToastCommon.getCommon().showShort("获取资源类别失败！");
                                                       }
                                                   }
                                               }
                                           }

        );
        // Both the right background and the arrow open the notice list.
        helper.getView(R.id.iv_right_bg).setOnClickListener(view -> {
            ARouter.getInstance().build("/main/WeiWoNoticeListActivity").navigation();
        });
        helper.getView(R.id.iv_right_arrow).setOnClickListener(view -> {
            ARouter.getInstance().build("/main/WeiWoNoticeListActivity").navigation();
        });
    }

    /**
     * News banner: its data and autoplay are set on every bind, and images load only through an
     * adapter given by setxBannerAdapter.
     */
    private void setBannerItemView(BGAViewHolderHelper helper, HomeUnitDataBean homeUnitDataBean) {
        List<NewsBean> newsBeanList = homeUnitDataBean.getNewsBeanList();
        XBanner xBanner = helper.getView(R.id.banner4);
        xBanner.setBannerData(R.layout.weiwo_layout_fresco_imageview, newsBeanList);
        xBanner.setAutoPlayAble(true);
        xBanner.startAutoPlay();

        if (xBannerAdapter != null) {
            xBanner.loadImage(xBannerAdapter);
            // The page-change listener is attached only when an image adapter is also set.
            if (pageChangeListener != null) {
                ((XBanner) helper.getView(R.id.banner4)).setOnPageChangeListener(pageChangeListener);
            }
        }
        // A tap fetches the full news detail by the tapped item's id before opening it. The
        // network check runs in the success callback, after the request has returned.
        xBanner.setOnItemClickListener((banner, model, view, position) -> {
            Logger.e(TAG, "content_url:" + ((NewsBean) model).getContent_url());
            String id = homeUnitDataBean.getNewsBeanList().get(position).getId();

            weiWoHomeModel.newsDetail(context, id, new CallbackEntity<String>(String.class) {
                @Override
                public void success(String response) {
                    try {
                        Device.initialize(context);
                        if (Device.isNetworkAvailable()) {
                            NewsBean bean = JSON.parseObject(response, NewsBean.class);
                            Logger.e(TAG, "url:" + bean.getContent_url());
                            Logger.e(TAG, "bean:" + bean.toString());
                            Intent intent = new Intent(context, HTMLActivityForAll.class);
                            intent.putExtra("url", bean.getContent_url());
                            intent.putExtra("contentStr", bean.getContent());
                            intent.putExtra("title", "新闻详情");
                            intent.putExtra("is_show_title", true);
                            // Same content-type rule as notices: 1 sets isLoadHtmlCode, 2 sets
                            // isLoadStringUrl, and anything else shows a toast.
                            if ("1".equals(bean.getContent_type())) {
                                intent.putExtra("isLoadHtmlCode", true);
                                context.startActivity(intent);
                            } else if ("2".equals(bean.getContent_type())) {
                                intent.putExtra("isLoadStringUrl", true);
                                context.startActivity(intent);
                            } else {
                                ToastCommon.getCommon().showShort("获取资源类别失败！");
                            }
                        } else {
                            ToastCommon.getCommon().showShort("当前网络不可用，请稍后再试！");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String errorString) {
                    //网络未连接,稍后再试
                    ToastCommon.getCommon().showShort("网络不可用，请稍后再试");
                }
            });
        });
    }

    /**
     * Read at bind time, so it affects only banners bound after this call.
     */
    public void setxBannerAdapter(XBanner.XBannerAdapter xBannerAdapter) {
        this.xBannerAdapter = xBannerAdapter;
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setWeiWoHomeModel(WeiWoHomeModel weiWoHomeModel) {
        this.weiWoHomeModel = weiWoHomeModel;
    }

    /**
     * Stores the list reference that showDialog passes on. The log call reads toString, so null
     * throws here.
     */
    public void setIsShowblocksBeans(ArrayList<HomePageBlocksBean> isShowblocksBeans) {
        this.isShowblocksBeans = isShowblocksBeans;
        Logger.e("weiWologinInfo", "WeiWoMainAdapter-isShowblocksBeans:" + isShowblocksBeans.toString());
    }

    public void setNoShowblocksBeans(ArrayList<HomePageBlocksBean> noShowblocksBeans) {
        this.noShowblocksBeans = noShowblocksBeans;
        Logger.e("weiWologinInfo", "WeiWoMainAdapter-noShowblocksBeans:" + noShowblocksBeans.toString());
    }

    public void setNoEditblocksBeans(ArrayList<HomePageBlocksBean> noEditblocksBeans) {
        // Unlike the other two setters this one does not log, so a null here reaches the dialog
        // unchanged.
        this.noEditblocksBeans = noEditblocksBeans;
    }

    /**
     * Applied to the web block's WebView on every bind, before the asset page loads.
     */
    private void initWebView(WebView webView) {
        //启用DomStorage，启用localStorage和sessionStorage的H5功能，不启用无法在文件中写入并读取内容
        webView.getSettings().setDomStorageEnabled(true);
        //启用数据库，如果不启用，有些功能不可用
        webView.getSettings().setDatabaseEnabled(true);
        //如果需要WebView获取地理位置信息，需启用以下功能：
        webView.getSettings().setGeolocationEnabled(true);
        //设置可以被显示的屏幕控制, 以及缩放比例 Enables using the width defined by the HTML viewport tag.
        webView.getSettings().setUseWideViewPort(true);
        //Whether to use the overview mode defined by the host application when it is initially displayed.
        webView.getSettings().setLoadWithOverviewMode(true);
        //"If true, the WebView will open a new window for requests initiated by the JavaScript"
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //Sets the text encoding name, used in the HTML meta tag.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //Sets the WebView's cache mode.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许内容和文件访问，但禁止 file:// 页面跨域访问
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 允许JavaScript执行
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // 禁用密码保存
        webView.getSettings().setSavePassword(false);
    }

    public void setRole(boolean isBoss) {
        this.isBoss = isBoss;
        notifyDataSetChanged();
    }
}
