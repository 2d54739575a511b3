/*
 * Lets the user search people page by page and toggle them into or out of a selection that starts
 * from the "selectList" extra. A search, from the keyboard action or onSearch, resets pageNum to 1
 * and calls getPeople(true), which replaces the rows. The adapter's onLoad hook advances pageNum
 * and calls getPeople(false), which appends rows. The click handler, getView and the network
 * callbacks share selectList and peopleList, and people are matched by their "id" value. onSave
 * returns the selection under "peopleList" and the "realName" values joined by "、" under
 * "peopleName".
 */
package com.mc.resourcesv2.auto.scene.three.stare.create.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseSelectPeopleThreeStareActBinding;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.base.BaseLoadAdapter;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class SelectPeopleActivity extends BaseAppCompatActivity {

    private IncreaseSelectPeopleThreeStareActBinding mBinding; //视图绑定器
    private SelectPeopleAdapter adapter; //人员列表adapter

    /**
     * Selected people. Entries are matched to rows by "id" rather than by map identity, so entries
     * from the incoming extra still match freshly loaded rows.
     */
    private final ArrayList<HashMap<String, Object>> selectList = new ArrayList<>();//已选人员

    private final ArrayList<HashMap<String, Object>> peopleList = new ArrayList<>();//人员列表

    /**
     * Starts at 0 and onSearch sets it to 1. onLoad increments it before each load-more request,
     * and a failed load-more request decrements it again.
     */
    private int pageNum = 0;//当前页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_select_people_three_stare_act);

        setSdkTitle("选择人员");

        selectList.addAll(GsonUtils.objectToList(getIntent().getSerializableExtra("selectList")));

        // The search key hides the keyboard and starts a new search, returning true to mark the
        // action handled. Any other action returns false so the default handling applies.
        mBinding.edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInputFromWindow(v);

                onSearch(v);
                return true;
            }
            return false;
        });

        adapter = new SelectPeopleAdapter(context, R.layout.increase_select_people_three_stare_item);
        // Tapping a row toggles that person. The first pass only checks whether an entry with the
        // same "id" is selected. If it is, the second pass removes it; otherwise the tapped map is
        // added. Both branches rebind peopleList so that getView redraws the check marks.
        adapter.setOnItemClickListener((v, position) -> {
            boolean isRemove = false;
            for (HashMap<String, Object> select : selectList) {
                if (Objects.equals(select.get("id"), Objects.requireNonNull(adapter.getItem(position)).get("id"))) {
                    isRemove = true;
                    break;
                }
            }
            if (isRemove) {
                for (HashMap<String, Object> select : selectList) {
                    if (Objects.equals(select.get("id"), Objects.requireNonNull(adapter.getItem(position)).get("id"))) {
                        // The break right after the remove stops the for-each from iterating over
                        // the list it just changed.
                        selectList.remove(select);
                        break;
                    }
                }

                adapter.notifyAdapter(peopleList);
            } else {
                selectList.add(adapter.getItem(position));

                adapter.notifyAdapter(peopleList);
            }
        });

        // No page is requested here, so rows appear only after the first search.
        mBinding.list.setAdapter(adapter);
    }

    public void onBack(View view) {
        finish();
    }

    public void onSave(View view) {
        StringBuilder select = new StringBuilder();
        // Names are joined in selection order, with "、" only between entries. Two people give
        // "A、B" and an empty selection gives "".
        for (int i = 0; i < selectList.size(); i++) {
            select.append(selectList.get(i).get("realName"));

            if (i != selectList.size() - 1) {
                select.append("、");
            }
        }

        Intent intent = new Intent();
        // An ArrayList of HashMap is Serializable, so the whole selection goes back as one extra.
        intent.putExtra("peopleList", selectList);
        intent.putExtra("peopleName", select.toString());
        setResult(RESULT_OK, intent);

        finish();
    }

    public void onSearch(View view) {
        pageNum = 1;

        getPeople(true);
    }

    /**
     * 分页获取人员
     */
    private void getPeople(boolean isDialog) {
        // isDialog true means a fresh search: it shows a progress dialog and, on success, clears
        // the old rows. false means load-more: it appends rows and, on failure, rolls pageNum
        // back.
        if (isDialog) showDialog();

        HashMap<String, Object> map = new HashMap<>();

        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        map.put("pageSize", 20);//一页20条
        map.put("pageNum", pageNum);//当前页数
        // The current search text is sent as "name", even when it is empty.
        map.put("name", mBinding.edit.getText().toString());

        HttpUtils.post("http://203.0.113.12:8951/increase-passive-res-manage/", "user/userPageApp", map, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                if (isDialog) dismissDialog();
                if (universalBean.getCode() == 200) {
                    // A new search drops the earlier rows, while load-more keeps them and appends
                    // the new page.
                    if (isDialog) peopleList.clear();

                    HashMap<String, Object> data = GsonUtils.objectToCleanMap(universalBean.getData());
                    // The page's rows are read from the "content" entry of the response data.
                    ArrayList<HashMap<String, Object>> people = GsonUtils.objectToCleanList(data.get("content"));

                    peopleList.addAll(people);

                    adapter.notifyAdapter(peopleList);

                    // Passes whether this page came back empty; for example, 0 rows passes true.
                    adapter.loadMoreFinish(people.isEmpty());

                    mBinding.list.setVisibility(View.VISIBLE);
                } else {
                    // Undoes the increment made in onLoad so that the next attempt asks for the
                    // same page again. A search leaves pageNum at 1.
                    if (!isDialog) pageNum--;
                    adapter.loadMoreError();

                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isDialog) dismissDialog();

                // A network error gets the same rollback and load-more error state as a non-200
                // response.
                if (!isDialog) pageNum--;
                adapter.loadMoreError();

                baseToast("网络异常：" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }

    class SelectPeopleAdapter extends BaseLoadAdapter<HashMap<String, Object>> {
        public SelectPeopleAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public void getView(BaseAdapter<HashMap<String, Object>>.ViewHolder holder, HashMap<String, Object> item, int position) {
            holder.setClick(R.id.main);

            holder.setText(R.id.name, String.format("%s—%s", item.get("realName"), item.get("username")));

            // Hidden by default and shown only when the item's id is in selectList, so every bind
            // sets the mark explicitly.
            holder.setVisibility(R.id.select, View.INVISIBLE);

            for (HashMap<String, Object> select : selectList) {
                if (Objects.equals(select.get("id"), item.get("id"))) {
                    holder.setVisibility(R.id.select, View.VISIBLE);
                }
            }
        }

        @Override
        protected void onLoad() {
            // Incremented before the request. getPeople decrements it if the request fails.
            pageNum++;

            getPeople(false);
        }
    }
}
