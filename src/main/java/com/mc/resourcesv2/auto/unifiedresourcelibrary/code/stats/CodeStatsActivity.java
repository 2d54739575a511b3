/*
 * Shows a ranked list of coded-versus-total counts and rates for one level of a drill-down chosen
 * by the "tag" extra: province, city, district, base_res or res, with province as the default.
 * onCreate sets up the list adapter and its tap handler, reads the tag, then calls the fetch
 * method for that level. Each fetch posts to the stats service, reshapes the server rows into maps
 * with shared keys such as name, associated, total and rate, and hands them to the adapter. A row
 * tap or the next-level control starts a fresh instance of this activity with the next tag and the
 * row's id; a tap at the res level opens UnbindCodeActivity instead.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.code.stats;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import java8.util.Optional;

/**
 * 绑码模块-查看绑定情况(排行榜)
 */

public class CodeStatsActivity extends BaseAppCompatActivity {
    /**
     * 查看类型选项(同级别对比)
     */
    private String tag;

    /**
     * Holds the rows of the current level. getView reads row 0 to decide numbering, and the tap
     * handler and onNextLevel read ids and flags from the rows, so the keys the fetch methods put
     * must match what those readers expect.
     */
    private BaseAdapter<HashMap<String, Object>> adapter;
    /**
     * Views of the top card for the account's own region. Only the province, city and district
     * fetches fill it, and they make it visible only when a row matches the account.
     */
    private CardView regionCv;
    private TextView region;
    private TextView associated;
    private TextView total;
    private TextView rate;
    private ProgressBar progress;
    private TextView rank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_code_stats);
        setSdkTitle("排行榜");
        regionCv = findViewById(R.id.current_region);
        region = findViewById(R.id.region);
        associated = findViewById(R.id.associated);
        total = findViewById(R.id.total);
        rate = findViewById(R.id.rate);
        progress = findViewById(R.id.progress);
        rank = findViewById(R.id.rank);
        RecyclerView recyclerView = findViewById(R.id.rv);
        adapter = new BaseAdapter<HashMap<String, Object>>(this, R.layout.increase_item_code_stats) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                // 首项为平均值或上级汇总时，排名从第二项开始
                boolean isAverage = "全国平均".equals(adapter.getItem(0).get("name"));
                // A missing status key yields false; a present value counts only if its string
                // form is exactly "1".
                boolean provinceExist = Optional.ofNullable(adapter.getItem(0).get("provinceStatus")).map(Object::toString).map("1"::equals).orElse(false);
                boolean cityExist = Optional.ofNullable(adapter.getItem(0).get("cityStatus")).map(Object::toString).map("1"::equals).orElse(false);
                // count is the position of the first ranked row: 1 when row 0 is a header,
                // otherwise 0. The test reads row 0 of the whole list each time a row is bound,
                // not the row being bound.
                int count = isAverage || provinceExist || cityExist ? 1 : 0;
                // The first three ranked rows each show their own badge drawable and no number.
                if (count == position) {
                    holder.setBackground(R.id.rank, R.drawable.ranking_jinpai);
                    holder.setText(R.id.rank, "");
                } else if (count + 1 == position) {
                    holder.setBackground(R.id.rank, R.drawable.ranking_yinpai);
                    holder.setText(R.id.rank, "");
                } else if (count + 2 == position) {
                    holder.setBackground(R.id.rank, R.drawable.ranking_tongpai);
                    holder.setText(R.id.rank, "");
                } else {
                    // A header at position 0 gets no rank. This branch is reached only when count
                    // is 1, because with count 0 the row at position 0 already took the first
                    // badge.
                    if ((isAverage || provinceExist || cityExist) && position == 0) {
                        holder.setText(R.id.rank, "");
                    } else {
                        // Numbers continue after the badges. With a header, position 4 gives 4 - 1
                        // + 1 = 4. Without one, position 3 gives 3 - 0 + 1 = 4.
                        holder.setText(R.id.rank, position - count + 1);
                    }
                    // The background is set in every branch, so a badge left on a reused view does
                    // not stay on a row that should show a plain number.
                    holder.setBackground(R.id.rank, R.color.colorTransparent);
                }
                if (item.get("rate") != null) {
                    // The rate is a percent string; the sign is stripped and the value truncated,
                    // so "45.8%" sets the progress to 45.
                    holder.setProgress(R.id.progress, Double.valueOf(item.get("rate").toString().replace("%", "")).intValue());
                } else {
                    holder.setProgress(R.id.progress, 0);
                }
                holder.setText(R.id.name, item.get("name"));
                // Counts may arrive as decimal numbers, so they are parsed as doubles and
                // truncated: "12.0" shows as 12, and a missing value shows as 0.
                holder.setText(R.id.associated, item.get("associated") == null ? "0" : "" + Double.valueOf(item.get("associated").toString()).intValue());
                holder.setText(R.id.total, item.get("total") == null ? "0" : "" + Double.valueOf(item.get("total").toString()).intValue());
                if (item.get("rate") == null) {
                    holder.setText(R.id.rate, "");
                } else if (item.get("rate").toString().startsWith(".")) {
                    holder.setText(R.id.rate, "0" + item.get("rate"));
                } else {
                    holder.setText(R.id.rate, item.get("rate"));
                }
            }
        };
        // The handler reads tag when a row is tapped, so it sees the value assigned later in
        // onCreate. Each case opens the level below with the tapped row's id, so rows reaching a
        // case must carry the keys that case reads.
        adapter.setOnItemClickListener((view, position) -> {
            switch (tag) {
                case "city":
                    // For province accounts at the city level, a tap on row 0 skips the district
                    // level and opens base_res for that row, but only when the list has other
                    // rows. A tap on any other row opens that row's districts.
                    if (ApplicationValue.isProvince()) {
                        if (position == 0 && adapter.getCount() > 1) {
                            Intent intent = new Intent(CodeStatsActivity.this, CodeStatsActivity.class);
                            intent.putExtra("tag", "base_res");
                            intent.putExtra("id", adapter.getItem(position).get("id").toString());
                            startActivity(intent);
                        } else {
                            //地区
                            Intent intent = new Intent(CodeStatsActivity.this, CodeStatsActivity.class);
                            intent.putExtra("tag", "district");
                            intent.putExtra("id", adapter.getItem(position).get("id").toString());
                            startActivity(intent);
                        }
                    } else {
                        //判断当前选中的是否包含用户关联的地区
                        if (adapter.getItem(position).get("subs") != null) {
                            // subs is the areaList that getWholeCity copies onto each row. A
                            // non-province account may open a city's districts only when one of
                            // its subs contains the account's region name; otherwise the tap does
                            // nothing.
                            ArrayList<String> subs = (ArrayList<String>) adapter.getItem(position).get("subs");
                            if (subs == null) {
                                break;
                            }
                            for (String item : subs) {
                                if (item.contains(ApplicationValue.getRegionName())) {
                                    Intent intent = new Intent(CodeStatsActivity.this, CodeStatsActivity.class);
                                    intent.putExtra("tag", "district");
                                    intent.putExtra("id", adapter.getItem(position).get("id").toString());
                                    startActivity(intent);
                                    // This break leaves only the loop, so at most one screen opens
                                    // even if several subs match.
                                    break;
                                }
                            }

                        }
                    }
                    break;
                // A row is refused with a toast only when its isCurrentCulture flag is present and
                // false. A row without the flag opens its cities just like the account's own row.
                case "province":
                    //判断是否为当前账号的地区
                    if (adapter.getItem(position).get("isCurrentCulture") != null && !((boolean) adapter.getItem(position).get("isCurrentCulture"))) {
                        baseToast("没有权限查看此地区！");
                    } else {
                        Intent intent = new Intent(CodeStatsActivity.this, CodeStatsActivity.class);
                        intent.putExtra("tag", "city");
                        intent.putExtra("id", adapter.getItem(position).get("id").toString());
                        startActivity(intent);
                    }
                    break;
                case "district":
                    // intent is declared here. Because all cases share one switch block, it stays
                    // in scope, so the base_res and res cases assign it without declaring it
                    // again.
                    Intent intent = new Intent(CodeStatsActivity.this, CodeStatsActivity.class);
                    intent.putExtra("tag", "base_res");
                    intent.putExtra("id", adapter.getItem(position).get("id").toString());
                    startActivity(intent);
                    break;
                case "base_res":
                    //跳转
                    intent = new Intent(CodeStatsActivity.this, CodeStatsActivity.class);
                    // res_type comes from groupType in getWholeBaseRes. The id is the region id
                    // that level was given, which is the same on every row.
                    intent.putExtra("tag", "res");
                    intent.putExtra("id", adapter.getItem(position).get("id").toString());
                    intent.putExtra("res_type", adapter.getItem(position).get("res_type").toString());
                    startActivity(intent);
                    break;
                case "res":
                    // At the res level a tap leaves this screen for UnbindCodeActivity, passing
                    // the region id, the type name and the row's displayed name.
                    intent = new Intent(CodeStatsActivity.this, UnbindCodeActivity.class);
                    intent.putExtra("regionId", adapter.getItem(position).get("regionId").toString());
                    intent.putExtra("resTypeName", adapter.getItem(position).get("resTypeName").toString());
                    intent.putExtra("resChinaName", adapter.getItem(position).get("name").toString());
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        });
        recyclerView.setAdapter(adapter);
        // 获取tag
        if (getIntent() == null) {
            tag = "province";
        } else {
            if (getIntent().getStringExtra("tag") == null) {
                tag = "province";
            } else {
                tag = getIntent().getStringExtra("tag");
            }
        }
        // 根据tag获取所选对象的同级别对比数据
        switch (tag) {
            // Each level below province loads from the id extra set by the tap or next-level
            // handler of the level above; province needs no id.
            case "province":
                //省级
                getWholeProvince();
                break;
            case "city":
                //市级
                getWholeCity(getIntent().getStringExtra("id"));
                break;
            case "district":
                //地区
                getWholeDistrict(getIntent().getStringExtra("id"));
                break;
            case "base_res":
                //基础资源
                getWholeBaseRes(getIntent().getStringExtra("id"));
                break;
            // res also needs res_type, which only the base_res tap supplies.
            case "res":
                //具体资源
                getWholeRes(getIntent().getStringExtra("id"), getIntent().getStringExtra("res_type"));
                break;
            // An unknown tag loads nothing, so the list stays empty.
            default:
                break;
        }
    }

    /**
     * Loads every province in one call and marks the account's own province by code name, filling
     * the top card from it.
     */
    private void getWholeProvince() {
        // The dialog is dismissed in onNext or in onError, whichever arrives; onComplete does
        // nothing.
        showDialog();
        // The request names the query only; unlike the other levels, it sends no reqDb or id.
        Observable<UniversalBean> observable = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-search/").create(NetService.class).codeStatsPost("getProvinceCodedInfo");
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                // Only a code of 200 fills the list. Any other code shows the server's message and
                // leaves the current rows as they were.
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> data = GsonUtils.objectToList(universalBean.getData());
                    // An empty result clears the list by handing the adapter the empty list
                    // itself.
                    if (data.size() == 0) {
                        baseToast("暂无信息");
                        adapter.notifyAdapter(data);
                    } else {
                        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            HashMap<String, Object> map = new HashMap<>();
                            // Server keys are renamed to the shared row keys that getView reads:
                            // name, associated, total, rate and id.
                            map.put("name", data.get(i).get("provinceName"));
                            map.put("associated", data.get(i).get("codedNum"));
                            map.put("total", data.get(i).get("totalNum"));
                            map.put("rate", data.get(i).get("per"));
                            map.put("id", data.get(i).get("provinceId"));
                            // A province is the account's own when its reqDb equals the user's
                            // code name. The flag is kept on the row for the tap and next-level
                            // handlers.
                            boolean isCurrentCulture = ApplicationValue.getUserCodeName().equals(data.get(i).get("reqDb"));
                            map.put("isCurrentCulture", isCurrentCulture);
                            //当前账号所在地区显示在顶部卡片
                            if (isCurrentCulture) {
                                region.setText(data.get(i).get("provinceName").toString());
                                associated.setText(data.get(i).get("codedNum") == null ? "0" : "" + Double.valueOf(data.get(i).get("codedNum").toString()).intValue());
                                // Unlike associated, a missing total shows as an empty string
                                // rather than 0.
                                total.setText(data.get(i).get("totalNum") == null ? "" : "" + Double.valueOf(data.get(i).get("totalNum").toString()).intValue());
                                rate.setText(data.get(i).get("per").toString());
                                progress.setProgress(Double.valueOf(data.get(i).get("per").toString().replace("%", "")).intValue());
                                // The card's rank discounts a 全国平均 row only when it sits first.
                                // With rows [全国平均, A, B] and B matching at i = 2, the rank is 2 +
                                // 1 - 1 = 2. If several rows match, the last one fills the card.
                                int add = 0;
                                if (!items.isEmpty()) {
                                    boolean isAverage = "全国平均".equals(items.get(0).get("name"));
                                    if (isAverage) {
                                        add = 1;
                                    }
                                }
                                rank.setText(String.format(Locale.getDefault(), "%d", i + 1 - add));
                                regionCv.setVisibility(View.VISIBLE);
                            }
                            items.add(map);
                        }
                        // Rows keep the server's order. The list ranks rows by position, so that
                        // order is the ranking shown.
                        adapter.notifyAdapter(items);
                    }
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            // A failed request only shows a toast; the previous rows stay.
            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the cities of one province, sending the user's code name and the provinceId. Each row
     * carries the city's areaList as subs for the tap handler, plus the status flags that mark a
     * header row.
     */
    private void getWholeCity(String id) {
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("provinceId", id);
        Observable<UniversalBean> observable = service.codeStatsPost("getProvinceCityCodedInfo", GsonUtils.getJsonBody(params));
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> data = GsonUtils.objectToList(universalBean.getData());
                    if (data.size() == 0) {
                        baseToast("暂无信息");
                        adapter.notifyAdapter(data);
                    } else {
                        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("name", data.get(i).get("cityName"));
                            map.put("associated", data.get(i).get("codedNum"));
                            map.put("total", data.get(i).get("totalNum"));
                            map.put("rate", data.get(i).get("per"));
                            map.put("id", data.get(i).get("regionId"));
                            //增加字段: 当前地区的子级(地区)
                            map.put("subs", data.get(i).get("areaList"));
                            map.put("cityStatus",data.get(i).get("cityStatus"));
                            map.put("provinceStatus",data.get(i).get("provinceStatus"));
                            // Here a row is the account's own when its cityName equals the
                            // account's region name, not when the code names match as at the
                            // province level.
                            boolean isCurrentCulture = ApplicationValue.getRegionName().equals(data.get(i).get("cityName"));
                            map.put("isCurrentCulture", isCurrentCulture);
                            //非省级账号时，当前账号所在地区显示在顶部卡片
                            if (!ApplicationValue.isProvince() && isCurrentCulture) {
                                region.setText(data.get(i).get("cityName").toString());
                                associated.setText(data.get(i).get("codedNum") == null ? "0" : "" + Double.valueOf(data.get(i).get("codedNum").toString()).intValue());
                                total.setText(data.get(i).get("totalNum") == null ? "" : "" + Double.valueOf(data.get(i).get("totalNum").toString()).intValue());
                                rate.setText(data.get(i).get("per").toString());
                                progress.setProgress(Double.valueOf(data.get(i).get("per").toString().replace("%", "")).intValue());
                                int add = 0;
                                if (!items.isEmpty()) {
                                    // isHeaderRow applies getView's header test, so the card's
                                    // rank matches the list. With a header at row 0, a match at i
                                    // = 3 gets 3 + 1 - 1 = 3, the bronze row.
                                    boolean isAverage = isHeaderRow(items.get(0));
                                    if (isAverage) {
                                        add = 1;
                                    }
                                }
                                rank.setText(String.format(Locale.getDefault(), "%d", i + 1 - add));
                                regionCv.setVisibility(View.VISIBLE);
                            }
                            items.add(map);
                        }
                        adapter.notifyAdapter(items);
                    }
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the districts under one city, sending cityRegionId. The reply is read with the same
     * cityName and regionId keys as the city level, but no subs are stored, since a district tap
     * goes straight to base_res.
     */
    private void getWholeDistrict(String id) {
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("cityRegionId", id);
        Observable<UniversalBean> observable = service.codeStatsPost("searchAreaCacheByRegionId", GsonUtils.getJsonBody(params));
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> data = GsonUtils.objectToList(universalBean.getData());
                    if (data.size() == 0) {
                        baseToast("暂无信息");
                        adapter.notifyAdapter(data);
                    } else {
                        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("name", data.get(i).get("cityName"));
                            map.put("associated", data.get(i).get("codedNum"));
                            map.put("total", data.get(i).get("totalNum"));
                            map.put("rate", data.get(i).get("per"));
                            map.put("id", data.get(i).get("regionId"));
                            map.put("cityStatus",data.get(i).get("cityStatus"));
                            map.put("provinceStatus",data.get(i).get("provinceStatus"));
                            boolean isCurrentCulture = ApplicationValue.getRegionName().equals(data.get(i).get("cityName"));
                            map.put("isCurrentCulture", isCurrentCulture);
                            //非省级账号时，当前账号所在地区显示在顶部卡片
                            if (!ApplicationValue.isProvince() && isCurrentCulture) {
                                region.setText(data.get(i).get("cityName").toString());
                                associated.setText(data.get(i).get("codedNum") == null ? "0" : "" + Double.valueOf(data.get(i).get("codedNum").toString()).intValue());
                                total.setText(data.get(i).get("totalNum") == null ? "" : "" + Double.valueOf(data.get(i).get("totalNum").toString()).intValue());
                                rate.setText(data.get(i).get("per").toString());
                                progress.setProgress(Double.valueOf(data.get(i).get("per").toString().replace("%", "")).intValue());
                                int add = 0;
                                if (!items.isEmpty()) {
                                    boolean isAverage = isHeaderRow(items.get(0));
                                    if (isAverage) {
                                        add = 1;
                                    }
                                }
                                rank.setText(String.format(Locale.getDefault(), "%d", i + 1 - add));
                                regionCv.setVisibility(View.VISIBLE);
                            }
                            items.add(map);
                        }
                        adapter.notifyAdapter(items);

                    }
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads per-group totals for one region, sending regionId. No row carries isCurrentCulture, so
     * the top card is left untouched at this level.
     */
    private void getWholeBaseRes(String id) {
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("regionId", id);
        Observable<UniversalBean> observable = service.codeStatsPost("getCityCodedInfo", GsonUtils.getJsonBody(params));
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> data = GsonUtils.objectToList(universalBean.getData());
                    if (data.size() == 0) {
                        baseToast("暂无信息");
                        adapter.notifyAdapter(data);
                    } else {
                        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("name", data.get(i).get("groupTypeName"));
                            map.put("associated", data.get(i).get("codedNum"));
                            map.put("total", data.get(i).get("totalNum"));
                            map.put("rate", data.get(i).get("per"));
                            // Every row gets the requested region id rather than an id of its own,
                            // because all groups belong to that region; groupType becomes res_type
                            // for the next level.
                            map.put("id", id);
                            map.put("res_type", data.get(i).get("groupType"));
                            items.add(map);
                        }
                        adapter.notifyAdapter(items);
                    }
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the resources of one group type in one region, sending the region id and the group
     * type.
     */
    private void getWholeRes(String id, String resType) {
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("regionId", id);
        params.put("groupType", resType);
        Observable<UniversalBean> observable = service.codeStatsPost("getResListByGroupType", GsonUtils.getJsonBody(params));
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> data = GsonUtils.objectToList(universalBean.getData());
                    if (data.size() == 0) {
                        baseToast("暂无信息");
                        adapter.notifyAdapter(data);
                    } else {
                        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("name", data.get(i).get("chineseName"));
                            map.put("associated", data.get(i).get("codedNum"));
                            map.put("total", data.get(i).get("totalNum"));
                            map.put("rate", data.get(i).get("per"));
                            map.put("res_type", data.get(i).get("resType"));
                            map.put("resLogicName", data.get(i).get("resLogicName"));
                            map.put("resTypeName",data.get(i).get("resTypeName"));
                            //区域id
                            map.put("regionId", id);
                            items.add(map);
                        }
                        adapter.notifyAdapter(items);
                    }
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Opens the level below for the first row whose isCurrentCulture is true or absent, skipping
     * rows marked false. With an empty list nothing opens, and at the base_res and res levels this
     * control does nothing.
     */
    public void onNextLevel(View view) {
        switch (tag) {
            case "province":
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (adapter.getItem(i).get("isCurrentCulture") == null || ((boolean) adapter.getItem(i).get("isCurrentCulture"))) {
                        Intent intent = new Intent(CodeStatsActivity.this, CodeStatsActivity.class);
                        intent.putExtra("tag", "city");
                        intent.putExtra("id", adapter.getItem(i).get("id").toString());
                        startActivity(intent);
                        break;
                    }
                }
                break;
            case "city":
                // Unlike a row tap by a province account, this always opens the district level,
                // never base_res.
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (adapter.getItem(i).get("isCurrentCulture") == null || ((boolean) adapter.getItem(i).get("isCurrentCulture"))) {
                        //地区
                        Intent intent = new Intent(CodeStatsActivity.this, CodeStatsActivity.class);
                        intent.putExtra("tag", "district");
                        intent.putExtra("id", adapter.getItem(i).get("id").toString());
                        startActivity(intent);
                        break;
                    }
                }
                break;
            case "district":
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (adapter.getItem(i).get("isCurrentCulture") == null || ((boolean) adapter.getItem(i).get("isCurrentCulture"))) {
                        Intent intent = new Intent(CodeStatsActivity.this, CodeStatsActivity.class);
                        intent.putExtra("tag", "base_res");
                        intent.putExtra("id", adapter.getItem(i).get("id").toString());
                        startActivity(intent);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }

    /** Whether row 0 of a list is a header by getView's test: 全国平均, or provinceStatus or cityStatus "1". */
    private static boolean isHeaderRow(HashMap<String, Object> row) {
        // String.valueOf maps a missing key to "null", which fails the comparison, so a row
        // without status flags is not a header, as with getView's Optional test.
        return "全国平均".equals(row.get("name"))
                || "1".equals(String.valueOf(row.get("provinceStatus")))
                || "1".equals(String.valueOf(row.get("cityStatus")));
    }
}
