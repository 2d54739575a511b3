/*
 * Loads a list of admin records for a user name and shows them in a RecyclerView. initRecyclerView
 * attaches a LinearLayoutManager and the adapter to the binding's recyclerview. compAdminGetAll
 * fetches the list through the model, parses it with fastjson and passes the data to that same
 * adapter. initRecyclerView has to run before a successful reply arrives, because the success
 * callback calls setData on the adapter field without a null check.
 */
package com.evberia.module.weiwo.login.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.RequestCompAdminGetAll;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.adapter.WeiWoProvinciaAdminAdapter;
import com.evberia.module.weiwo.login.databinding.WeiwoActivityProvinciaAdminBinding;
import com.evberia.module.weiwo.login.model.WeiWoProvinciaAdminModel;

import java.util.List;

public class WeiWoProvinciaAdminViewModel extends WeiWoBaseViewModel<WeiwoActivityProvinciaAdminBinding, WeiWoProvinciaAdminModel> {
    public WeiWoProvinciaAdminViewModel(@NonNull Application application) {
        super(application);
        model = new WeiWoProvinciaAdminModel();
    }


    private WeiWoProvinciaAdminAdapter weiWoProvinciaAdminAdapter;
    private RequestCompAdminGetAll requestCompAdminGetAll;
    private List<RequestCompAdminGetAll.DataBean> dataBeans;

    public String userName;

    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        weiWoProvinciaAdminAdapter = new WeiWoProvinciaAdminAdapter(binding.recyclerview, R.layout.weiwo_item_provincia_admin);
        binding.recyclerview.setAdapter(weiWoProvinciaAdminAdapter);
        // dataBeans is still null here unless a reply has already been stored, so the adapter
        // starts from whatever the field holds.
        weiWoProvinciaAdminAdapter.setData(dataBeans);
    }

    public void compAdminGetAll(String userName) {
        model.compAdminGetAll(context, userName, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                requestCompAdminGetAll = JSON.parseObject(resultString, RequestCompAdminGetAll.class);
                if (requestCompAdminGetAll != null) {
                    // ret 0 means success: the parsed data replaces dataBeans and goes to the
                    // adapter; other codes only show msg when it is not empty.
                    if (requestCompAdminGetAll.getRet() == 0) {
                        dataBeans = requestCompAdminGetAll.getData();
                        weiWoProvinciaAdminAdapter.setData(dataBeans);
                    } else if (requestCompAdminGetAll != null && !TextUtils.isEmpty(requestCompAdminGetAll.getMsg())) {
                        ToastCommon.getCommon().showShort(requestCompAdminGetAll.getMsg());
                    }
                }
            }

            @Override
            public void error(String resultString) {
                // An empty error string shows no toast, so that failure passes silently.
                if (!TextUtils.isEmpty(resultString)) {
                    ToastCommon.getCommon().showShort(resultString);
                }
            }
        });
    }

}
