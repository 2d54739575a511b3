/*
 * Pairs the person and organization search view with its presenter. The presenter fetches rows for
 * a query and hands them back, and the view receives either the raw result, an error message or
 * the final row list.
 */
package com.mc.resourcesv2.auto.search.people;

import android.content.Context;

import com.mc.resourcesv2.base.BasePresenter;
import com.mc.resourcesv2.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public interface PeopleSearchContract {
    interface MapSearchPeopleView extends BaseView<MapSearchPeoplePresenter> {


        void Get_People_Complete(Object info);

        void Get_People_Error(String info);

        void setPeopleListData(ArrayList<HashMap<String, Object>> people_list);

    }

    interface MapSearchPeoplePresenter extends BasePresenter {

        void Get_People_Data(Context context, Map<String, Object> map);

        void getPeopleListData(ArrayList<HashMap<String, Object>> people_list);

    }
}
