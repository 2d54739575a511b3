/*
 * Backs a screen that lists recent complaint posts, lets the user like or delete a post, and lets
 * the user send a new one. getMakeComplaintsBeanList requests one page of posts from the last 30
 * days, and its callback appends to or replaces newsBeanList, which the adapter shows.
 * initRecyclerView must run first, because the load callback and both list listeners use
 * complaintAdapter. The status field chooses how a load finishes: a refresh clears the list and a
 * load-more appends. A successful delete or send asks the refresh layout to refresh again.
 */
package com.evberia.module.weiwo.debunk.viewModel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.MakeComplaintsBean;
import com.evberia.module.weiwo.base.bean.MakeComplaintsEntity;
import com.evberia.module.weiwo.base.bean.MakeComplaintsGiveAndDelEntity;
import com.evberia.module.weiwo.base.bean.MakeComplaintsSendEntity;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.debunk.R;
import com.evberia.module.weiwo.debunk.adapter.WeiWoComplaintAdapter;
import com.evberia.module.weiwo.debunk.databinding.WeiwoFragmentUpToDataBinding;
import com.evberia.module.weiwo.debunk.model.WeiWoUpToDateModel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoUpToDateViewModel extends WeiWoBaseViewModel<WeiwoFragmentUpToDataBinding, WeiWoUpToDateModel> {
    /**
     * Starts as STATUS_INIT, and no code shown here changes it. While it stays at that value, a
     * load neither clears the list nor finishes the refresh layout, so new items are appended.
     */
    public int status = STATUS_INIT;
    private static final int STATUS_INIT = 100;
    public static final int STATUS_LOAD = 101;
    public static final int STATUS_REFRESH = 102;
    /**
     * Both are epoch milliseconds and are recomputed on every list request.
     */
    public long endTime, beginTime;
    public SimpleDateFormat df;
    /**
     * One request object is reused for every page request, and each field is overwritten before it
     * is sent.
     */
    public MakeComplaintsEntity makeComplaintsEntity = new MakeComplaintsEntity();
    /**
     * A zero-based page index, with size items per page; the list request reads both but never
     * changes them.
     */
    public int page = 0, size = 10;
    /**
     * Read once when the view model is built, so later list and send requests use this captured
     * account.
     */
    public String account = WeiWoUserUtils.getAccount();
    public WeiWoComplaintAdapter complaintAdapter;
    public List<MakeComplaintsBean> newsBeanList = new ArrayList<>();
    /**
     * The session id is captured when the view model is built. The like and delete requests use
     * this value, while sendComplaintRequest reads the session id again when it sends.
     */
    final String session_id = LocalConstants.getInstance().getWeiWoLoginInfo().getSession_id();

    public WeiWoUpToDateViewModel(Application application) {
        super(application);
        // Only the model is set here; binding and context are not assigned in this class but are
        // used by every later method.
        model = new WeiWoUpToDateModel();
    }

    public void initRecyclerView() {
        //设置RecyclerView的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // The views must already be bound before this method is called, because it reads them
        // through binding.
        binding.recuclerview.setLayoutManager(layoutManager);
        complaintAdapter = new WeiWoComplaintAdapter(binding.recuclerview, R.layout.weiwo_item_complait);
        complaintAdapter.setOnThumbsUpClickListener(new WeiWoComplaintAdapter.OnThumbsUpClickListener() {
            @Override
            public void OnThumbsUpClick(int position, MakeComplaintsBean model, BGAViewHolderHelper helper) {
                // The local isLove flag stops a second like: once a post is liked, later taps on
                // it do nothing.
                if (!newsBeanList.get(position).isLove()) {
                    //点击点赞
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_like);
                    helper.getView(R.id.iv_thumbs_up_icon).setAnimation(animation);
                    animation.start();
                    ((ImageView) helper.getView(R.id.iv_thumbs_up_icon)).setImageResource(R.mipmap.icon_thumbs_up);
                    // The new count is the number currently shown plus one, so the text view must
                    // hold a plain integer; a count of 7 becomes 8.
                    int love = Integer.valueOf(((TextView) helper.getView(R.id.tv_thumbs_up_number)).getText().toString());
                    helper.setText(R.id.tv_thumbs_up_number, String.valueOf(love + 1));
                    // The flag and the icon change before the server replies, and a failed request
                    // only shows a toast.
                    newsBeanList.get(position).setLove(true);
                    MakeComplaintsGiveAndDelEntity makeComplaintsGiveEntity = new MakeComplaintsGiveAndDelEntity();
                    makeComplaintsGiveEntity.setGlobalUniqueID(session_id);
                    // The message id comes from the bean passed to the listener, while the like
                    // state is read from newsBeanList at the same position.
                    makeComplaintsGiveEntity.setMsg_id(model.getId());
                    makeComplaintsGiveEntity.setAccount(WeiWoUserUtils.getAccount());
                    setMakeComplaintsThumbsUp(makeComplaintsGiveEntity);
                }
            }
        });
        complaintAdapter.setOnDeleteClickListener(new WeiWoComplaintAdapter.OnDeleteClickListener() {
            @Override
            public void OnDeleteClick(int position, MakeComplaintsBean model, BGAViewHolderHelper helper) {
                //删除
                deleteMakeComplaint(model);
            }
        });
        binding.recuclerview.setAdapter(complaintAdapter);
        complaintAdapter.setData(newsBeanList);
    }

    /**
     * Opens a confirmation dialog; the post is deleted only if the user picks the delete action,
     * and cancel just closes the dialog.
     */
    private void deleteMakeComplaint(MakeComplaintsBean makeComplaintsBean) {
        QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(context);
        messageDialogBuilder.setTitle(context.getString(R.string.weiwo_delete_complaint))
                .setMessage(context.getString(R.string.weiwo_do_you_delete_complaint))
                .addAction(context.getString(R.string.weiwo_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, context.getString(R.string.weiwo_delete), 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        sendDeleteMakeComplaintRequest(makeComplaintsBean);
                        dialog.dismiss();
                    }
                }).show();
    }

    private void sendDeleteMakeComplaintRequest(MakeComplaintsBean makeComplaintsBean) {
        MakeComplaintsGiveAndDelEntity entity = new MakeComplaintsGiveAndDelEntity();
        entity.setGlobalUniqueID(session_id);
        entity.setMsg_id(makeComplaintsBean.getId());
        entity.setAccount(WeiWoUserUtils.getAccount());
        // On success the list is not edited in place; instead the layout is refreshed so the list
        // is fetched again.
        model.deleteMakeComplaint(context, entity, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // optString returns an empty string when there is no code, so a reply without
                    // a code goes to the error-file branch.
                    String code = jsonObject.optString("code");
                    if (code != null) {
                        if (code.equals("200")) {
                            binding.refreshLayout.autoRefresh();
                        } else {
                            CrashHandler.writeNetErrorFile("删除吐槽接口->esb/JT_EOMS_TucaoDelete/0?authcode=YOUR_AUTH_CODE:" + jsonObject.toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {

            }
        });
    }

    private void setMakeComplaintsThumbsUp(MakeComplaintsGiveAndDelEntity makeComplaintsGiveEntity) {
        model.setMakeComplaintsThumbsUp(context, makeComplaintsGiveEntity, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String code = jsonObject.optString("code");
                    if (code != null) {
                        // Only a reply whose code is not "200" is recorded, and the like already
                        // shown on screen is kept.
                        if (!code.equals("200")) {
                            CrashHandler.writeNetErrorFile("点赞吐槽接口->esb/JT_EOMS_TucaoLove/0?authcode=YOUR_AUTH_CODE:" + jsonObject.toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    public void getMakeComplaintsBeanList(RefreshLayout refreshlayout) {
        // The window ends one minute after now, so posts stamped in the current minute still fall
        // inside it.
        endTime = System.currentTimeMillis() + 60000;
        // The server receives minute precision; seconds are dropped from both ends of the window.
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 30 days is 2,592,000,000 ms, which is larger than the int maximum of 2,147,483,647, so
        // the final factor is a long to keep the product from overflowing.
        beginTime = endTime - 30 * 24 * 60 * 60 * 1000L;
        makeComplaintsEntity.setStartTime(df.format(new Date(beginTime)));
        makeComplaintsEntity.setEndTime(df.format(new Date(endTime)));
        makeComplaintsEntity.setUserName(account);
        // The range is given as from/to item counts: page 2 with size 10 sends "20" and "30".
        makeComplaintsEntity.setFromNum(page * size + "");
        makeComplaintsEntity.setToNum((page + 1) * size + "");
        makeComplaintsEntity.setOrderBy("MSG_TIME");
        model.getMakeComplaintsBeanList(context, makeComplaintsEntity, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    JSONArray jsonArray = jsonObject.optJSONArray("datas");
                    // The list is used only when the code is "200" and a datas array is present;
                    // anything else counts as a failed load.
                    if (jsonObject.optString("code").equals("200") && jsonArray != null) {
                        if (STATUS_REFRESH == status) {
                            //下拉刷新恢复状态
                            Logger.e(TAG, "完成刷新");
                            refreshlayout.finishRefresh(true);
                            // The list is cleared only after a successful refresh, so a failed
                            // refresh keeps the old items on screen.
                            newsBeanList.clear();
                        } else if (STATUS_LOAD == status) {
                            //上拉加载恢复状态
                            refreshlayout.finishLoadMore(true);
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.optJSONObject(i);
                            newsBeanList.add(new MakeComplaintsBean(item));
                        }
                        // The adapter receives the same list instance, which now holds the
                        // appended or replaced items.
                        complaintAdapter.setData(newsBeanList);
                    } else {
                        if (STATUS_REFRESH == status) {
                            //下拉刷新恢复状态
                            refreshlayout.finishRefresh(false);
                        } else if (STATUS_LOAD == status) {
                            //上拉加载恢复状态
                            refreshlayout.finishLoadMore(false);
                        }
                        // The server's msg text is shown to the user as it is.
                        ToastCommon.getCommon().showShort(jsonObject.optString("msg"));
                        CrashHandler.writeNetErrorFile("最新吐槽接口->esb/JT_EOMS_tucaoQuery/0?authcode=YOUR_AUTH_CODE:" + jsonObject.toString());
                    }
                } catch (Exception e) {
                    // If parsing throws, the error is only printed, and the refresh layout is not
                    // finished on this path.
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // A transport failure ends the running refresh or load-more as unsuccessful, then
                // shows a toast.
                if (STATUS_REFRESH == status) {
                    //下拉刷新恢复状态
                    refreshlayout.finishRefresh(false);
                } else if (STATUS_LOAD == status) {
                    //上拉加载恢复状态
                    refreshlayout.finishLoadMore(false);
                }
                // If the error text is empty, a fixed network message is shown instead.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    public void sendComplaint(View view) {
        //发送吐槽
        if (binding.etContentInput.getText().toString().length() < 6) {
            ToastCommon.getCommon().showShort(context.getText(R.string.weiwo_complaint_text_length_greater_than_six));
        } else {
            QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(context);
            messageDialogBuilder.setTitle(context.getString(R.string.weiwo_send_complaint))
                    .setMessage(context.getString(R.string.weiwo_do_you_send_complaint))
                    .addAction(context.getString(R.string.weiwo_cancel), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, context.getString(R.string.weiwo_confirm), 2, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // The dialog is dismissed before the request is sent, and the text is
                            // read again inside sendComplaintRequest.
                            dialog.dismiss();
                            sendComplaintRequest();
                        }
                    }).show();
        }
    }

    public void sendComplaintRequest() {
        String content = binding.etContentInput.getText().toString();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state: it hides the keyboard if it is showing, and it
        // may show it if it is hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        MakeComplaintsSendEntity entity = new MakeComplaintsSendEntity();
        entity.setMsg_content(content);
        entity.setMsg_account(account);
        // The session id is read from LocalConstants when the post is sent, not from the
        // session_id field.
        entity.setGlobalUniqueID(LocalConstants.getInstance().getWeiWoLoginInfo().getSession_id());
        model.sendComplaintRequest(context, entity, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String code = jsonObject.optString("code");
                    // "200" clears the input and refreshes the list, "500" means the server
                    // rejected the content, and any other code is shown as a failed send and
                    // recorded.
                    if (code.equals("200")) {
                        binding.etContentInput.setText("");
                        binding.refreshLayout.autoRefresh();
                        ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_send_complaint_success));
                    } else if (code.equals("500")) {
                        ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_complaint_content_violate));
                    } else {
                        ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_send_complaint_fail));
                        CrashHandler.writeNetErrorFile("发送吐槽接口->esb/JT_EOMS_TucaoPush/0?authcode=YOUR_AUTH_CODE:" + jsonObject.toString());
                    }
                } catch (Exception e) {
                    ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_send_complaint_fail));
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // A transport failure shows a fixed failure text, and the server's error text is
                // not shown.
                ToastCommon.getCommon().showShort("发送吐槽失败");
            }
        });
    }


}
