/*
 * Drives the live-replay list. initRecyclerView wires up the adapter and the load-more listener,
 * then fetches page 0. getLiveReplayDate loads one page through WeiWoLiveReplayModel and either
 * replaces or appends rows. Tapping a row's replay button opens the player at once, or for
 * pin-protected rows shows a password dialog whose confirm runs checkLivePin. These callbacks
 * share page, selectIndex, mDialog and livingRoomInfoBean, and each path sets livingRoomInfoBean
 * just before startLivingRoom reads it.
 */
package com.evberia.module.weiwo.live.viewModel;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.LiveReplayBean;
import com.evberia.module.weiwo.base.bean.LivingRoomInfoBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.widget.AutoLoadRecyclerView;
import com.evberia.module.weiwo.live.R;
import com.evberia.module.weiwo.live.adapter.WeiWoLiveReplayAdapter;
import com.evberia.module.weiwo.live.databinding.ActivityWeiwoLiveReplayBinding;
import com.evberia.module.weiwo.live.model.WeiWoLiveReplayModel;

public class WeiWoLiveReplayViewModel extends WeiWoBaseViewModel<ActivityWeiwoLiveReplayBinding, WeiWoLiveReplayModel> {

    private WeiWoLiveReplayAdapter weiWoLiveReplayAdapter;
    private Button btConfirm;
    private EditText etPass;
    private Dialog mDialog;

    /**
     * Zero-based page index. Load-more raises it before fetching, and an empty or failed later
     * page lowers it again so that page is asked for once more.
     */
    public int page = 0;
    /**
     * Rows requested per page; sent unchanged with every request.
     */
    public int pageSize = 20;
    /**
     * Adapter position of the row whose pin is being checked; set on confirm and read by the
     * success callback of checkLivePin.
     */
    private int selectIndex;

    /**
     * Carries only the replay URL to the player page; rebuilt each time a replay is played.
     */
    private LivingRoomInfoBean livingRoomInfoBean;

    public WeiWoLiveReplayViewModel(@NonNull Application application) {
        super(application);
        model = new WeiWoLiveReplayModel();
    }

    /**
     * Must run before any other method here, because the fetch and dialog callbacks use the
     * adapter created in it; it ends by requesting page 0.
     */
    public void initRecyclerView() {
        binding.livingRoomRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        weiWoLiveReplayAdapter = new WeiWoLiveReplayAdapter(binding.livingRoomRecyclerView, R.layout.item_live_replay_layout, context);
        weiWoLiveReplayAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the replay button inside a row reacts; clicks on other child views are
                // ignored.
                if(childView.getId()==R.id.bt_live_replay){
                    LiveReplayBean.VideotapeListBean bean = weiWoLiveReplayAdapter.getData().get(position);
                    // Pin-protected rows open the password dialog for this position; the others
                    // start playback at once with a bean holding just the URL.
                    if(bean.getHas_pin()){
                        showDialog(context,position);
                    }else {
                        livingRoomInfoBean=new LivingRoomInfoBean();
                        livingRoomInfoBean.setLive_url(bean.getUrl());
                        startLivingRoom();
                    }
                }
            }
        });
        binding.livingRoomRecyclerView.setAdapter(weiWoLiveReplayAdapter);
        binding.livingRoomRecyclerView.setOnLoadingListener(new AutoLoadRecyclerView.OnLoadingListener() {
            @Override
            public void onLoadingMore() {
                // Advance first, because getLiveReplayDate reads page both when it builds the
                // request and when it picks between replacing and appending rows.
                page++;
                getLiveReplayDate();
            }
        });
        getLiveReplayDate();
    }

    public void getLiveReplayDate() {
        // The user id is read from the login info in LocalConstants on each call; false is passed
        // through as the last flag.
        model.getLiveReplayList(context, page, pageSize, LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id(), false, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    // Ends the list's loading state before parsing, so it is ended even if parsing
                    // below throws.
                    binding.livingRoomRecyclerView.loadingComplete();
                    LiveReplayBean bean = JSON.parseObject(resultString, LiveReplayBean.class);
                    // A response counts as data only when ret is 0 and the list has at least one
                    // row; anything else takes the empty-or-rollback branch.
                    if (bean.getRet() == 0 && bean.getVideotapeList().size() != 0) {
                        binding.llNone.setVisibility(View.GONE);
                        binding.livingRoomRecyclerView.setVisibility(View.VISIBLE);
                        // Page 0 replaces the rows and later pages append, so with pageSize 20,
                        // once pages 0 and 1 have loaded the list holds up to 40 rows.
                        if (page == 0) {
                            weiWoLiveReplayAdapter.setData(bean.getVideotapeList());
                        } else {
                            weiWoLiveReplayAdapter.addMoreData(bean.getVideotapeList());
                        }
                    } else {
                        // An empty first page shows the empty view. A later one undoes the
                        // increment: if page 3 comes back empty, page returns to 2 and the next
                        // load-more asks for 3 again.
                        if (page == 0) {
                            binding.llNone.setVisibility(View.VISIBLE);
                            binding.livingRoomRecyclerView.setVisibility(View.GONE);
                        } else {
                            page--;
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are only printed, leaving the rows and page as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // A network error follows the same rule as an empty response: the empty view on
                // page 0, a rollback of page otherwise.
                binding.livingRoomRecyclerView.loadingComplete();
                if (page == 0) {
                    binding.llNone.setVisibility(View.VISIBLE);
                    binding.livingRoomRecyclerView.setVisibility(View.GONE);
                } else {
                    page--;
                }
            }
        });
    }

    /**
     * Builds a new dialog from dialog_input on every call and keeps it in mDialog, so the most
     * recently opened dialog is the one checkLivePin closes.
     */
    public void showDialog(Context context,final int position) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        mDialog.setContentView(view);
        // lp copies the window's current attributes, switches to full width with content height,
        // and is written to the window after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        window.setAttributes(lp);
        btConfirm = view.findViewById(R.id.bt_confirm);
        etPass = view.findViewById(R.id.et_pass);
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so a password made only of spaces counts as empty.
                String pass = etPass.getText().toString().trim();
                if(!pass.isEmpty()){
                    // Records the row before the request so that the success callback plays this
                    // same row's URL.
                    selectIndex=position;
                    // The row's id is sent as the object id together with the typed pin.
                    checkLivePin(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id(), weiWoLiveReplayAdapter.getData().get(position).getId(), pass);
                }else {
                    ToastCommon.getCommon().showShort("密码不能为空");
                }
            }
        });
    }

    public void checkLivePin(String userId, String objectId, String pass) {
        model.checkLiveReplayPin(context, userId, objectId, pass, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                // A right pin plays the replay that the dialog was opened for (selectIndex).
                if (JSON.parseObject(resultString).getIntValue("ret") == 0) {
                    livingRoomInfoBean = new LivingRoomInfoBean();
                    livingRoomInfoBean.setLive_url(weiWoLiveReplayAdapter.getData().get(selectIndex).getUrl());
                    startLivingRoom();
                    // The dialog closes only after a right pin; a wrong one leaves it open with
                    // the typed text for another try.
                    mDialog.cancel();
                } else {
                    ToastCommon.getCommon().showShort("密码错误,请重试");
                }
            }
            @Override
            public void error(String errorString) {
                // An empty error string is replaced by a fixed network-problem message; otherwise
                // the server's text is shown.
                ToastCommon.getCommon().showShort(
                        TextUtils.isEmpty(errorString) ? "网络信号不好，请稍后重试（101）" : errorString
                );
            }
        });
    }

    private void startLivingRoom() {
        // Hands over whatever livingRoomInfoBean holds at call time as a serializable extra, so
        // both callers set it immediately before.
        ARouter.getInstance().build("/live/WeiWoLivingHtmlActivity").withSerializable("WeiWoLivingHtmlActivity_livingRoomInfoBean", livingRoomInfoBean).navigation();
    }

}
