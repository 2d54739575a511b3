/*
 * Shows a searchable, paged list of resource operation log entries, each fetched as JSON from the
 * journal service. onCreate wires the views and builds the list adapter. Pull-to-refresh, the
 * keyboard search action, and date picking or clearing all call getJournalListData(true), which
 * restarts at page 1 and replaces the list. Adapter load-more calls getJournalListData(false),
 * which appends the next page. The click handlers change the shared filter state (searchType,
 * searchResType, the date text and the search box) that the next request reads.
 */
package com.mc.resourcesv2.auto.journal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.base.BaseLoadAdapter;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.utils.picker.CustomDatePicker;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JournalActivity extends BaseAppCompatActivity {

  private TextView timeTv;
  private TextView typeName;
  private TextView resTypeName;
  private EditText edit;
  private RelativeLayout dateLayout;
  private SwipeRefreshLayout swipeLayout;
  private BaseLoadAdapter<HashMap<String, Object>> adapter;
  private CardView selectView;
  private TextView selectUserNameTv;
  private TextView selectResNameTv;
  private CardView selectTypeView;
  private LinearLayout selectTypeLayout;

  /**
   * Next page to request. It is reset to 1 on every refresh and advanced only after a non-empty
   * page arrives.
   */
  private int pageNumber = 1;
  /**
   * Either "user" or "res". It picks which name key getJournalListData sends with the search text.
   */
  private String searchType = "user";
  /**
   * Resource type filter, sent only in "res" mode. While it is null no resType key is sent; it
   * stays null until a type is tapped in onSelectResType.
   */
  private String searchResType = null;

  /**
   * Type option currently highlighted. It starts as the station option so that onSelectResType
   * always has a previous view to reset.
   */
  private TextView lastSelectTypeView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.increase_activity_journal);
    setSdkTitle("日志");
    dateLayout = findViewById(R.id.date_layout);
    timeTv = findViewById(R.id.time);
    lastSelectTypeView = findViewById(R.id.select_station);
    selectView = findViewById(R.id.select);
    selectTypeView = findViewById(R.id.select_type);
    selectTypeLayout = findViewById(R.id.select_type_layout);
    selectUserNameTv = findViewById(R.id.select_user_name);
    selectResNameTv = findViewById(R.id.select_res_name);
    swipeLayout = findViewById(R.id.swipe);
    swipeLayout.setOnRefreshListener(() -> getJournalListData(true));
    typeName = findViewById(R.id.type_name);
    resTypeName = findViewById(R.id.res_type_name);
    initEdit();
    initJournalList();
    // initJournalList must run first, because adapter is only created there.
    adapter.loadMore(true);
  }

  @Override
  protected boolean isCompatible() {
    return true;
  }

  private void initEdit() {
    edit = findViewById(R.id.edit);
    // The listener returns true for every action, so the keyboard never handles it further. Only
    // the search action starts a refreshed query.
    edit.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        getJournalListData(true);
      }
      return true;
    });
  }

  private void initJournalList() {
    RecyclerView recyclerView = findViewById(R.id.list);
    adapter = new BaseLoadAdapter<HashMap<String, Object>>(
        JournalActivity.this, R.layout.increase_item_journal) {
      @Override
      public void getView(
          com.mc.resourcesv2.base.BaseAdapter<HashMap<String, Object>>.ViewHolder holder,
          HashMap<String, Object> data, int position) {
        // optType is compared as a string, "0" to "3", and each value sets its own background and
        // label. Any other value leaves the operation view untouched.
        if ("0".equals(data.get("optType"))) {
          holder.setBackground(R.id.operation, R.drawable.bg_corners_red_f3);
          holder.setText(R.id.operation, "删除");
        } else if ("1".equals(data.get("optType"))) {
          holder.setBackground(R.id.operation, R.drawable.bg_corners_green_5d);
          holder.setText(R.id.operation, "增加");
        } else if ("2".equals(data.get("optType"))) {
          holder.setBackground(R.id.operation, R.drawable.bg_corners_yellow_e9);
          holder.setText(R.id.operation, "修改");
        } else if ("3".equals(data.get("optType"))) {
          holder.setBackground(R.id.operation, R.drawable.bg_corners_blue);
          holder.setText(R.id.operation, "电子标签数变更");
        }
        holder.setText(R.id.type, data.get("resChName"));
        holder.setText(R.id.name, data.get("resName"));
        holder.setText(R.id.address, data.get("maintenanceArea"));
        holder.setText(R.id.user_account, data.get("account"));
        holder.setText(R.id.user_name, data.get("userName"));
        holder.setText(R.id.operation_time, data.get("optTime"));
      }

      @Override
      protected void onLoad() {
        // Load-more asks for pageNumber without resetting it, and the result is appended rather
        // than replacing the list.
        getJournalListData(false);
      }
    };
    recyclerView.setAdapter(adapter);
  }

  private void getJournalListData(boolean swipe) {
    // The spinner is managed only for refresh requests, so a load-more never shows or stops it.
    if (swipe) {
      if (!swipeLayout.isRefreshing()) {
        swipeLayout.setRefreshing(true);
      }
    }
    NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-operation/");

    Map<String, Object> map = new HashMap<>();
    String date = timeTv.getText().toString();
    // The picker writes the date as yyyy-MM-dd, so the server receives that day at midnight. An
    // empty text sends no date filter at all.
    if (!date.isEmpty()) {
      map.put("optTime", date + " 00:00:00");
    }
    // The search text is sent even when empty. Only "res" mode may add a resType, and only once a
    // type has been chosen.
    switch (searchType) {
      case "res":
        map.put("resName", edit.getText().toString());
        if (searchResType != null) {
          map.put("resType", searchResType);
        }
        break;
      case "user":
        map.put("userName", edit.getText().toString());
        break;
    }
    if (swipe) {
      pageNumber = 1;
    }
    // Pages are 20 rows. For example, a refresh requests page 1, a full page moves pageNumber to
    // 2, and the next load-more asks for page 2.
    map.put("pageNum", pageNumber);
    map.put("pageSize", 20);
    map.put("reqDb", ApplicationValue.getUserCodeName());
    Observable<UniversalBean> observable = netService.journalPost("selectResOPtLog", RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.jsonRequest(map)));
    new HttpUtils<UniversalBean>().connect(observable, new Observer<UniversalBean>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(UniversalBean network) {
        // The spinner is stopped before the response code is checked, so it also stops when the
        // server reports an error.
        if (swipe) {
          if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
          }
        }
        if (network.getCode() == 200) {
          Object object = network.getData();
          // The rows come from the "content" field of the data object.
          Map<String, Object> data = GsonUtils.objectToMap(object);
          Object object1 = data.get("content");
          ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(object1);
          if (swipe) {
            adapter.notifyAdapter(list);
          } else {
            adapter.notifyAdapterAdd(list);
          }
          // An empty page tells the adapter there is nothing more to load. pageNumber is not
          // advanced, so a later load-more repeats the same page.
          adapter.loadMoreFinish(list.isEmpty());
          if (!list.isEmpty()) {
            pageNumber++;
          }
        } else {
          // A non-200 code shows the server message and marks the load as failed, leaving the
          // current list in place.
          baseToast(network.getMsg());
          adapter.loadMoreError();
        }
      }

      @Override
      public void onError(Throwable e) {
        // The network toast appears only for refreshes; a failed load-more only signals
        // loadMoreError.
        if (swipe) {
          if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
          }
          baseToast("网络异常");
        }
        adapter.loadMoreError();
      }

      @Override
      public void onComplete() {

      }
    });
  }

  /************************* 点击事件 *************************/

  public void onCloseData(View view) {
    // Clearing the text removes the date filter, because getJournalListData skips optTime when the
    // text is empty.
    timeTv.setText("");
    dateLayout.setVisibility(View.GONE);
    getJournalListData(true);
  }

  public void onData(View view) {
    // 选择日期
    CustomDatePicker picker = new CustomDatePicker(
        JournalActivity.this,
        timestamp -> {
          // The date is formatted with the device default locale and then refreshes the list at
          // once.
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
          String stime = sdf.format(timestamp);
          timeTv.setText(stime);
          dateLayout.setVisibility(View.VISIBLE);
          getJournalListData(true);
        },
        TimeUtils.getStartData(),   // 时间的开始时间
        TimeUtils.getCurrentData());  // 时间的结束时间
    picker.show(TimeUtils.getCurrentData());
  }

  public void onSelect(View view) {
    // 查询条件选择
    if (selectView.getVisibility() == View.VISIBLE) {
      selectView.setVisibility(View.GONE);
    } else if (selectView.getVisibility() == View.GONE) {
      selectView.setVisibility(View.VISIBLE);
      selectTypeView.setVisibility(View.GONE);
    }
  }

  public void onSelectType(View view) {
    // 资源分类选择
    if (selectTypeView.getVisibility() == View.VISIBLE) {
      selectTypeView.setVisibility(View.GONE);
    } else if (selectTypeView.getVisibility() == View.GONE) {
      selectTypeView.setVisibility(View.VISIBLE);
      selectView.setVisibility(View.GONE);
    }
  }

  /**
   * Switching to user search clears the resource type and the search text but does not reload the
   * list; the new filter applies on the next search or refresh.
   */
  public void onSelectUser(View view) {
    selectUserNameTv.setTextColor(Color.parseColor("#ad0100"));
    selectResNameTv.setTextColor(Color.parseColor("#333333"));
    selectView.setVisibility(View.GONE);
    searchType = "user";
    selectTypeLayout.setVisibility(View.GONE);
    searchResType = null;
    typeName.setText("姓名");
    edit.setHint("请输入操作人员姓名");
    edit.setText("");
  }

  /**
   * Unlike onSelectUser, this keeps any previously chosen searchResType, so an earlier type choice
   * still applies in resource mode.
   */
  public void onSelectRes(View view) {
    selectUserNameTv.setTextColor(Color.parseColor("#333333"));
    selectResNameTv.setTextColor(Color.parseColor("#ad0100"));
    selectView.setVisibility(View.GONE);
    searchType = "res";
    selectTypeLayout.setVisibility(View.VISIBLE);
    typeName.setText("资源名称");
    edit.setHint("请输入资源名称");
    edit.setText("");
  }

  public void onSelectResType(View view) {
    ((TextView) view).setTextColor(Color.parseColor("#ad0100"));
    lastSelectTypeView.setTextColor(Color.parseColor("#333333"));
    lastSelectTypeView = (TextView) view;
    resTypeName.setText(((TextView) view).getText());

    // Each option view id maps to the resType string sent to the server. An id not listed leaves
    // searchResType unchanged. The list is not reloaded here.
    if (view.getId() == R.id.select_station) {
      searchResType = "station";
    } else if (view.getId() == R.id.select_room) {
      searchResType = "room";
    } else if (view.getId() == R.id.select_position) {
      searchResType = "position";
    } else if (view.getId() == R.id.select_stayPoint) {
      searchResType = "stayPoint";
    } else if (view.getId() == R.id.select_hole) {
      searchResType = "hole";
    } else if (view.getId() == R.id.select_marker) {
      searchResType = "marker";
    } else if (view.getId() == R.id.select_upPoint) {
      searchResType = "upPoint";
    } else if (view.getId() == R.id.select_supportPoint) {
      searchResType = "supportPoint";
    } else if (view.getId() == R.id.select_optSect) {
      searchResType = "optSect";
    } else if (view.getId() == R.id.select_optConnectBox) {
      searchResType = "optConnectBox";
    } else if (view.getId() == R.id.select_rackOdf) {
      searchResType = "rackOdf";
    } else if (view.getId() == R.id.select_optJntBox) {
      searchResType = "optJntBox";
    } else if (view.getId() == R.id.select_optTieIn) {
      searchResType = "optTieIn";
    } else if (view.getId() == R.id.select_OLT) {
      searchResType = "OLT";
    } else if (view.getId() == R.id.select_complexBox) {
      searchResType = "complexBox";
    } else if (view.getId() == R.id.select_obd) {
      searchResType = "obd";
    }

    selectTypeView.setVisibility(View.GONE);
  }

  public void onBack(View view) {
    finish();
  }
}
