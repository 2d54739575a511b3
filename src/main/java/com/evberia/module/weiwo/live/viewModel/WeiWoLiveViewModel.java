/*
 * Drives the live-room list and room entry. initRecyclerView binds the adapter to livingRoomBeans,
 * getLivingRoom replaces that list from the server, and tapping a room calls getLivingRoomInfo.
 * That call stores the room details in livingRoomInfoBean, then either routes straight to the
 * living page or opens a pin dialog. The dialog's confirm runs livingValidatePin, which on success
 * writes the returned live_url into the same bean before routing. Every request uses localUserId.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.LivingRoomBean;
import com.evberia.module.weiwo.base.bean.LivingRoomInfoBean;
import com.evberia.module.weiwo.base.bean.RequestLivingRoomBean;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.live.R;
import com.evberia.module.weiwo.live.adapter.WeiWoLivingRoomAdapter;
import com.evberia.module.weiwo.live.databinding.WeiwoActivityLiveBinding;
import com.evberia.module.weiwo.live.model.WeiWoLiveModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoLiveViewModel extends WeiWoBaseViewModel<WeiwoActivityLiveBinding, WeiWoLiveModel> {
    public WeiWoLivingRoomAdapter weiWoLivingRoomAdapter;
    /**
     * Starts empty and is shown by the adapter until getLivingRoom replaces it with the server's
     * list.
     */
    List<LivingRoomBean> livingRoomBeans = new ArrayList<>();
    /**
     * Room details from the last successful getLivingRoomInfo; the pin dialog reads its live_room,
     * and livingValidatePin adds live_url to it.
     */
    public LivingRoomInfoBean livingRoomInfoBean;
    private Dialog mDialog;

    private Button bt_confirm;
    private EditText et_pass;
    /**
     * Read once, when this instance is created; every request in this class reuses that value.
     */
    String localUserId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();


    public WeiWoLiveViewModel(@NonNull Application application) {
        super(application);
        model = new WeiWoLiveModel();
    }


    /**
     * Must run before getLivingRoom and before any room is tapped, because both use the adapter
     * created here.
     */
    public void initRecyclerView() {
        binding.livingRoomRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        weiWoLivingRoomAdapter = new WeiWoLivingRoomAdapter(binding.livingRoomRecyclerView, R.layout.weiwo_item_living_room);
        binding.livingRoomRecyclerView.setAdapter(weiWoLivingRoomAdapter);
        weiWoLivingRoomAdapter.setData(livingRoomBeans);

        weiWoLivingRoomAdapter.setLiveClickListener(new WeiWoLivingRoomAdapter.OnEnterLiveClickListener() {
            @Override
            public void liveClick(View view, int position) {
                // Takes the tapped row's live_room and requests that room's details.
                getLivingRoomInfo(localUserId, weiWoLivingRoomAdapter.getData().get(position).getLive_room());
            }
        });
    }

    public void getLivingRoom(){
        model.getLivingRoom(context, localUserId, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                // A code of 0 replaces the list. Any other code leaves the list unchanged and
                // shows no message, and a parse failure is only printed.
                try{
                    Logger.e(TAG,"response:"+response);
                    RequestLivingRoomBean bean = JSON.parseObject(response,RequestLivingRoomBean.class);
                    if(bean.getCode()==0){
                        livingRoomBeans = bean.getData();
                        // The adapter is given the new list object as its data.
                        weiWoLivingRoomAdapter.setData(livingRoomBeans);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorString) {
                // The error text is shown as given, unlike the other requests here, which
                // substitute a fixed message when it is empty.
                ToastCommon.getCommon().showShort(errorString);
            }
        });
    }


    public void getLivingRoomInfo(String user_id, String live_room) {
        model.getLivingRoomInfo(context, user_id, live_room, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                Logger.e(TAG, response);
                // An empty response is ignored and nothing is shown.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        // optString also turns a numeric 0 into "0", so the check accepts the code
                        // as either a number or a string; any other code does nothing.
                        String code = jsonObject.optString("code");
                        if ("0".equals(code)) {
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            // A new bean replaces the old one on each successful lookup, and the
                            // dialog and pin check below work on this instance.
                            livingRoomInfoBean = new LivingRoomInfoBean(dataObject);
                            // A has_live_pin of "1" requires a pin first; any other value opens
                            // the room right away.
                            if(livingRoomInfoBean.getHas_live_pin().equals("1")){
                                showDialog(context);
                            }else {
                                startLivingRoom();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void error(String errorString) {
                ToastCommon.getCommon().showShort(
                        TextUtils.isEmpty(errorString) ? "网络信号不好，请稍后重试（101）" : errorString
                );
            }
        });
    }

    /**
     * Builds a new dialog on each call and keeps it in mDialog, which livingValidatePin closes on
     * success.
     */
    public void showDialog(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        mDialog.setContentView(view);
        // lp copies the window's attributes, sets full width and content height, and is applied
        // after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        window.setAttributes(lp);
        bt_confirm = view.findViewById(R.id.bt_confirm);
        et_pass = view.findViewById(R.id.et_pass);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so blanks count as empty.
                String pass = et_pass.getText().toString().trim();
                if(TextUtils.isEmpty(pass)){
                    ToastCommon.getCommon().showShort("密码不能为空");
                }else {
                    // The room is taken from livingRoomInfoBean, which getLivingRoomInfo set
                    // before opening this dialog.
                    livingValidatePin(localUserId, livingRoomInfoBean.getLive_room(), pass);
                }
            }
        });
    }


    public void livingValidatePin(String user_id, String live_room, String pin) {
        model.livingValidatePin(context, user_id, live_room, pin,new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    // Entry needs a code of "0" and an is_success of "1". A missing data object or
                    // key throws, and the catches below print it.
                    if ("0".equals(code)){
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if(dataObject.getString("is_success").equals("1")){
                            String live_url = dataObject.getString("live_url");
                            // A right pin with no URL clears the input and keeps the dialog open.
                            if (TextUtils.isEmpty(live_url)){
                                et_pass.setText("");
                                ToastCommon.getCommon().showShort("直播地址获取失败");
                                return;
                            }
                            // Only live_url is added, so the other room details from
                            // getLivingRoomInfo stay in the bean handed to the living page.
                            livingRoomInfoBean.setLive_url(live_url);
                            startLivingRoom();
                            // The dialog may already have been dismissed by a touch outside it, so
                            // it is cancelled only while still showing.
                            if(mDialog.isShowing()){
                                mDialog.cancel();
                            }

                        }else {
                            // A wrong pin clears the field and leaves the dialog open for another
                            // try.
                            et_pass.setText("");
                            ToastCommon.getCommon().showShort("密码错误,请重试");
                        }


                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorString) {
                // Empty error text is replaced by a fixed network-problem message.
                ToastCommon.getCommon().showShort(
                        TextUtils.isEmpty(errorString) ? "网络信号不好，请稍后重试（101）" : errorString
                );
            }
        });

    }


    private void startLivingRoom(){
        // Passes livingRoomInfoBean as a serializable extra, so every caller fills it first.
        ARouter.getInstance().build("/live/WeiWoLivingHtmlActivity").withSerializable("WeiWoLivingHtmlActivity_livingRoomInfoBean",livingRoomInfoBean).navigation();
    }
}
