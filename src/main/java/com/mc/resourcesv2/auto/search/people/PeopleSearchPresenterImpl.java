/*
 * Sends the search query to the server and reports the outcome to the view. Get_People_Data
 * serializes the query map with Gson, posts it with the user id, and routes the response to
 * Get_People_Complete or Get_People_Error. getPeopleListData passes a row list straight back to
 * the view's setPeopleListData.
 */
package com.mc.resourcesv2.auto.search.people;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mc.resourcesv2.bean.BaseObjectBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PeopleSearchPresenterImpl implements PeopleSearchContract.MapSearchPeoplePresenter {
    private SharedPreferences sharedPreferences;
    private PeopleSearchContract.MapSearchPeopleView mMapSearchView;

    PeopleSearchPresenterImpl(Context context) {
        // The context must implement the view interface, otherwise this cast throws
        // ClassCastException. The view is then handed this presenter.
        mMapSearchView = (PeopleSearchContract.MapSearchPeopleView) context;
        mMapSearchView.setPresenter(this);
    }

    @Override
    public void Get_People_Data(Context context, Map<String, Object> map) {
        Gson gson = new Gson();
        String content = gson.toJson(map);
        Observable<BaseObjectBean> observable = HttpUtils.getNoServiceRetrofit(Urls.main).create(NetService.class)
                .Universal_interface_for_user("userAndOrganize!getNeedRole.interface",
                        content, ApplicationValue.UID);

        new HttpUtils<>().connect(observable, new Observer<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseObjectBean baseBean) {
                // The catch also covers a null result or info, and any exception thrown inside the
                // view's Get_People_Complete. All of these are reported as one generic server-data
                // error.
                try {
                    Object info = baseBean.getInfo();
                    // Result "0" passes the raw info object on unchanged, and any other result
                    // sends info's text to the view as the error.
                    if (baseBean.getResult().equals("0")) {
                        mMapSearchView.Get_People_Complete(info);
                    } else {
                        mMapSearchView.Get_People_Error(info.toString());
                    }
                } catch (Exception e) {
                    mMapSearchView.Get_People_Error("服务器数据异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures reach the view as a fixed network-error message.
                mMapSearchView.Get_People_Error("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getPeopleListData(ArrayList<HashMap<String, Object>> people_list) {
        mMapSearchView.setPeopleListData(people_list);
    }

    @Override
    public void start() {

    }

}
