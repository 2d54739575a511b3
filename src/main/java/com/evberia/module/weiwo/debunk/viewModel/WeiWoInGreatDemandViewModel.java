/*
 * Drives a screen listing complaint posts from the last 30 days, ordered by like count.
 * initRecyclerView connects a vertical RecyclerView to WeiWoComplaintAdapter, and
 * makeComplaintsList backs both the adapter and the row callbacks. getComplaintsHotList fetches
 * one page into that same list; the caller sets the public status and page fields first, and
 * status decides whether the list is cleared and which refresh-layout finish call runs. A like
 * changes the row's icon, count and isLove flag locally before its request is sent. A delete asks
 * for confirmation, sends its request and reloads through autoRefresh when the code is 200.
 */
package com.evberia.module.weiwo.debunk.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.MakeComplaintsBean;
import com.evberia.module.weiwo.base.bean.MakeComplaintsEntity;
import com.evberia.module.weiwo.base.bean.MakeComplaintsGiveAndDelEntity;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.debunk.R;
import com.evberia.module.weiwo.debunk.adapter.WeiWoComplaintAdapter;
import com.evberia.module.weiwo.debunk.databinding.WeiwoFragmentInGreatDemandBinding;
import com.evberia.module.weiwo.debunk.model.WeiWoInGreatDemandModel;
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

/**
 * Network calls go through WeiWoInGreatDemandModel; binding and context are used here but not
 * declared in this class.
 */
public class WeiWoInGreatDemandViewModel extends WeiWoBaseViewModel<WeiwoFragmentInGreatDemandBinding, WeiWoInGreatDemandModel>{

    /**
     * Only REFRESH and LOAD change what the fetch callbacks do; INIT, the starting value, appends
     * results without finishing any refresh or load-more animation.
     */
    public static final int STATUS_INIT = 100;
    public static final int STATUS_LOAD = 101;
    public static final int STATUS_REFRESH = 102;
    public int status = STATUS_INIT;
    /**
     * Zero-based page index that nothing in this class advances, so the caller must. With size 10,
     * page 2 requests rows 20 to 30.
     */
    public int page = 0;
    public int size = 10;
    /**
     * Stays null until initRecyclerView runs, and a successful fetch calls notifyDataSetChanged on
     * it, so initRecyclerView must come first.
     */
    public WeiWoComplaintAdapter complaintAdapter;
    /**
     * One request entity is reused, and each fetch overwrites every field it sends.
     */
    private MakeComplaintsEntity makeComplaintsEntity = new MakeComplaintsEntity();
    private SimpleDateFormat df;
    private long endTime;
    private long startTime;
    private long beginTime;
    /**
     * Read once when the instance is built and sent as the user name on fetches, while like and
     * delete requests call getAccount again each time.
     */
    private String account = WeiWoUserUtils.getAccount();
    /**
     * The same list instance is handed to the adapter, so the positions the adapter reports index
     * straight into it.
     */
    private List<MakeComplaintsBean> makeComplaintsList = new ArrayList<>();


    public WeiWoInGreatDemandViewModel(Application application) {
        super(application);
        model = new WeiWoInGreatDemandModel();
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recuclerview.setLayoutManager(layoutManager);
        complaintAdapter = new WeiWoComplaintAdapter(binding.recuclerview, R.layout.weiwo_item_complait);
        complaintAdapter.setOnThumbsUpClickListener(new WeiWoComplaintAdapter.OnThumbsUpClickListener() {
            @Override
            public void OnThumbsUpClick(int position, MakeComplaintsBean model, BGAViewHolderHelper holder) {
                // Acts only when the row is not yet liked; nothing in this class unlikes, so a
                // second tap on a liked row does nothing.
                if (!makeComplaintsList.get(position).isLove()) {
                    //未点赞
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_like);
                    holder.getView(R.id.iv_thumbs_up_icon).setAnimation(animation);
                    animation.start();
                    ((ImageView) holder.getView(R.id.iv_thumbs_up_icon)).setImageResource(R.mipmap.icon_thumbs_up);
                    // Parses the count shown on screen, so that text must be a plain integer; for
                    // example "12" becomes "13".
                    int number = Integer.valueOf(((TextView) holder.getView(R.id.tv_thumbs_up_number)).getText().toString());
                    holder.setText(R.id.tv_thumbs_up_number, String.valueOf(number + 1));
                    // The flag is set before the request is sent and is not reset when the request
                    // fails or returns another code, so the local like stays.
                    makeComplaintsList.get(position).setLove(true);
                    MakeComplaintsGiveAndDelEntity makeComplaintsGiveEntity = new MakeComplaintsGiveAndDelEntity();
                    makeComplaintsGiveEntity.setGlobalUniqueID(session_id);
                    makeComplaintsGiveEntity.setMsg_id(model.getId());
                    makeComplaintsGiveEntity.setAccount(WeiWoUserUtils.getAccount());
                    setMakeComplaintsThumbsUp(makeComplaintsGiveEntity);
                }
            }
        });
        complaintAdapter.setOnDeleteClickListener(new WeiWoComplaintAdapter.OnDeleteClickListener() {
            @Override
            public void OnDeleteClick(int position, MakeComplaintsBean model, BGAViewHolderHelper helper) {
                // The row is not removed here; removal happens only through the confirmation
                // dialog and the reload after a code 200 reply.
                deleteMakeComplaint(model);
            }
        });
        binding.recuclerview.setAdapter(complaintAdapter);
        // Binds the shared list once; later fetches change its contents in place.
        complaintAdapter.setData(makeComplaintsList);
    }

    /**
     * 点赞！
     * @param makeComplaintsGiveEntity
     */
    private void setMakeComplaintsThumbsUp(MakeComplaintsGiveAndDelEntity makeComplaintsGiveEntity) {
        model.setMakeComplaintsThumbsUp(context, makeComplaintsGiveEntity, new CallbackSucOrFail(this) {
            @Override
            public void success(String data) {
                try {
                    JSONObject result = new JSONObject(data);
                    String code = result.optString("code");
                    // A non-200 reply is only logged and the optimistic icon and count change
                    // stays on screen.
                    if (!code.equals("200")) {
                        CrashHandler.writeNetErrorFile("点赞吐槽接口->esb/JT_EOMS_TucaoLove/0?authcode=YOUR_AUTH_CODE:" + result.toString());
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
            public void error(String data) {
                // An empty error message falls back to a fixed network-signal message.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(data) ? "网络信号不好，请稍后重试（101）" : data);
            }
        });
    }

    /**
     * 删除我的吐槽！
     * @param makeComplaintsBean
     */
    private void deleteMakeComplaint(MakeComplaintsBean makeComplaintsBean) {
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(context.getString(R.string.weiwo_delete_complaint))
                .setMessage(context.getString(R.string.weiwo_do_you_delete_complaint))
                .addAction(context.getString(R.string.weiwo_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, context.getString(R.string.weiwo_delete), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The request is sent before dismiss, and the dialog closes whatever the
                        // request's result.
                        sendDeleteMakeComplaintRequest(makeComplaintsBean);
                        dialog.dismiss();

                    }
                }).show();
    }

    /**
     * 发送删除吐槽请求
     * @param makeComplaintsBean
     */
    private void sendDeleteMakeComplaintRequest(MakeComplaintsBean makeComplaintsBean) {
        MakeComplaintsGiveAndDelEntity makeComplaintsDeleteEntity = new MakeComplaintsGiveAndDelEntity();
        makeComplaintsDeleteEntity.setGlobalUniqueID(session_id);
        makeComplaintsDeleteEntity.setMsg_id(makeComplaintsBean.getId());
        makeComplaintsDeleteEntity.setAccount(WeiWoUserUtils.getAccount());
        model.deleteMakeComplaint(context, makeComplaintsDeleteEntity, new CallbackSucOrFail(this) {
            @Override
            public void success(String data) {
                try {
                    JSONObject result = new JSONObject(data);
                    String code = result.optString("code");
                    if (code.equals("200")) {
                        // Instead of removing the row from makeComplaintsList, this starts a
                        // refresh on the refresh layout, so the list is rebuilt by the refresh
                        // handler attached to it.
                        binding.refreshLayout.autoRefresh();
                    } else {
                        // Any other code only writes the raw reply to the error file and leaves
                        // the list as it was.
                        CrashHandler.writeNetErrorFile("删除吐槽接口->esb/JT_EOMS_TucaoDelete/0?authcode=YOUR_AUTH_CODE:" + result.toString());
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
            public void error(String data) {

            }
        });
    }

    /**
     * Read once when the instance is built, and sent as the global unique ID on both like and
     * delete requests.
     */
    final String session_id = LocalConstants.getInstance().getWeiWoLoginInfo().getSession_id();
    /**
     * 请求吐槽热点列表接口
     */
    public void getComplaintsHotList(RefreshLayout refreshlayout) {

        endTime = System.currentTimeMillis();
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 30 days × 24 h × 3600 s × 1000 ms = 2,592,000,000 ms; the L suffix keeps the number a
        // long, since it exceeds the int range.
        beginTime = endTime - 2592000000L;//相差30天
        makeComplaintsEntity.setStartTime(df.format(new Date(beginTime)));
        makeComplaintsEntity.setEndTime(df.format(new Date(endTime)));
        makeComplaintsEntity.setUserName(account);
        // Page 0 with size 10 sends "0" and "10"; page 1 sends "10" and "20".
        makeComplaintsEntity.setFromNum("" + page * size);
        makeComplaintsEntity.setToNum("" + (page + 1) * size);
        makeComplaintsEntity.setOrderBy("LOVE_COUNT");
        startTime = System.currentTimeMillis();
        model.getComplaintsHotList(context, makeComplaintsEntity, new CallbackSucOrFail(this) {
            @Override
            public void success(String data) {

                try {
                    JSONObject result = new JSONObject(data);
                    JSONArray array = result.optJSONArray("datas");
                    // Both a "200" code and a "datas" array are required; a 200 reply without the
                    // array takes the failure branch.
                    if (result.optString("code").equals("200") && array != null) {
                        if (STATUS_REFRESH == status) {
                            // Clearing happens only after a good reply, so a failed refresh leaves
                            // the old rows visible.
                            if (makeComplaintsList != null)
                                makeComplaintsList.clear();
                            refreshlayout.finishRefresh(true);
                        } else if (STATUS_LOAD == status) {
                            refreshlayout.finishLoadMore(true);
                        }
                        List<MakeComplaintsBean> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            // Each JSON object is turned into a bean by its constructor; the list
                            // fills in the order the server returns.
                            MakeComplaintsBean makeComplaintsBean = new MakeComplaintsBean(object);
                            list.add(makeComplaintsBean);
                        }

                        // For an empty page, LOAD shows a "no more" toast, and REFRESH redraws the
                        // just-cleared list as empty.
                        if (list.size() == 0) {
                            if (status == STATUS_LOAD) {
                                ToastCommon.getCommon().showShort("没有更多消息");
                            }
                            complaintAdapter.notifyDataSetChanged();
                            return;
                        }
                        // New rows are appended in both modes; REFRESH has already cleared the
                        // list above, so there the page replaces the old rows.
                        makeComplaintsList.addAll(list);
                        complaintAdapter.setData(makeComplaintsList);
                        complaintAdapter.notifyDataSetChanged();
                    } else {
                        // The refresh or load-more animation ends as failed, so the layout does
                        // not stay spinning.
                        if (STATUS_REFRESH == status) {
                            refreshlayout.finishRefresh(false);
                        } else if (STATUS_LOAD == status) {
                            refreshlayout.finishLoadMore(false);
                        }
                        CrashHandler.writeNetErrorFile("热门吐槽接口->esb/JT_EOMS_tucaoQuery/0?authcode=YOUR_AUTH_CODE:" + result.toString());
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
            public void error(String data) {
                // A transport error finishes the animation the same way as a bad code, but it
                // shows a toast instead of writing the error file.
                if (STATUS_REFRESH == status) {
                    refreshlayout.finishRefresh(false);
                } else if (STATUS_LOAD == status) {
                    refreshlayout.finishLoadMore(false);
                }
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(data) ? "网络信号不好，请稍后重试（101）" : data);
            }
        });

    }
}
