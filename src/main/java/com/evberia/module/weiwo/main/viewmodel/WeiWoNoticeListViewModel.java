/*
 * Drives the notice list screen. It sets up a vertical RecyclerView whose adapter shares the
 * noticeList instance, loads pages of news through the model and appends them, and opens a tapped
 * notice in HTMLActivityForAll. initRecyclerView must run first, because it creates the adapter
 * that getNews and the click handler use, and it triggers the first load. Later loads call getNews
 * again, using the page counter that each full page advances.
 */
package com.evberia.module.weiwo.main.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.NewsBean;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.adapter.WeiWoNoticeItemAdapter;
import com.evberia.module.weiwo.main.databinding.WeiwoActivityNoticeListBinding;
import com.evberia.module.weiwo.main.model.WeiWoNoticeListModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeiWoNoticeListViewModel extends WeiWoBaseViewModel<WeiwoActivityNoticeListBinding, WeiWoNoticeListModel> {

    WeiWoNoticeItemAdapter weiWoNoticeItemAdapter;
    /**
     * type 1 is sent as the query type and is also the only item type kept. size 20 is both the
     * requested page length and the threshold that marks the last page.
     */
    private int type = 1;
    public int page = 0;
    private int size = 20;
    private List<NewsBean> noticeList = new ArrayList<>();
    /**
     * Public so the screen can check it. It is set once a reply holds fewer than size items and is
     * never reset in this class.
     */
    public boolean isLastPage = false;

    public WeiWoNoticeListViewModel(Application application) {
        super(application);
        model = new WeiWoNoticeListModel();

    }

    public void initRecyclerView() {

        LinearLayoutManager mCommonLayoutManager = new LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL,
                false);
        binding.noticeRecyclerview.setLayoutManager(mCommonLayoutManager);
        weiWoNoticeItemAdapter = new WeiWoNoticeItemAdapter(binding.noticeRecyclerview, R.layout.weiwo_item_notice_item);
        weiWoNoticeItemAdapter.setOnRVItemClickListener(((recyclerView, itemView, position) -> {
            NewsBean bean = weiWoNoticeItemAdapter.getData().get(position);
            Logger.e("Notice", "NewsBean:" + bean.toString());
            Logger.e(TAG, "url:" + bean.getContent_url());
            Logger.e(TAG, "bean:" + bean.toString());
            Intent intent = new Intent(context, HTMLActivityForAll.class);
            intent.putExtra("is_show_title", true);
            intent.putExtra("url", bean.getContent_url());
            intent.putExtra("contentStr", bean.getContent());

            // Content type 1 is HTML source passed through contentStr, and 2 is a URL. Any other
            // value shows a toast and opens nothing.
            if ("1".equals(bean.getContent_type())) {//1: HTML源码
                intent.putExtra("isLoadHtmlCode", true);
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    intent.putExtra("title", bean.getTitle());
                }
            } else if ("2".equals(bean.getContent_type())) {//2: H5 URL
                intent.putExtra("isLoadStringUrl", true);
            } else {
                ToastCommon.getCommon().showShort("获取资源类别失败！");
                return;
            }
            intent.putExtra("title", "公告详情");
            context.startActivity(intent);
        }));


        binding.noticeRecyclerview.setAdapter(weiWoNoticeItemAdapter);
        // The adapter gets the same list object that getNews appends to, and then the first page
        // is requested.
        weiWoNoticeItemAdapter.setData(noticeList);
        getNews();

    }

    /**
     * 获取新闻公告
     */
    public void getNews() {
        model.getNews(context, type, page, size, new CallbackSucOrFail(this) {

            @Override
            public void success(String resultString) {

                try {
                    JSONObject object = new JSONObject(resultString);
                    if ("0".equals(object.optString("ret"))) {
                        JSONArray jsonArray = object.optJSONArray("data");
                        if (jsonArray != null) {
                            // With size 20, a reply of 20 items advances page from 0 to 1 for the
                            // next call. A reply of 12 items sets isLastPage and leaves page as it
                            // was. A total that is an exact multiple of 20 needs one more, empty
                            // reply to reach the last page.
                            if (size > jsonArray.length()) {
                                isLastPage = true;
                            } else {
                                page++;
                            }
                            NewsBean newsBean;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Gson gson = new Gson();
                                newsBean = gson.fromJson(jsonArray.getJSONObject(i).toString(), NewsBean.class);
                                // Items are kept only when their type string parses to 1. A type
                                // that is not a number throws and ends the loop, and the outer
                                // catch then skips the list refresh for that reply.
                                int reportType = Integer.parseInt(newsBean.getType());
                                if (1 == reportType) {
                                    Logger.e("newsBean", "newsBean_type1:" + newsBean.toString());
                                    noticeList.add(newsBean);
                                }

                            }
                            // The empty-state layout shows only while the accumulated list holds
                            // no items.
                            binding.rlNoActionLayout.setVisibility(noticeList == null || noticeList.size() <= 0 ? View.VISIBLE : View.GONE);
                            weiWoNoticeItemAdapter.setData(noticeList);
                        }


                    } else {
                        CrashHandler.writeNetErrorFile("新闻公告接口->news/list:" + object.toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh layout's load-more state once the callback finishes.
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String resultString) {

            }
        });
    }

}
