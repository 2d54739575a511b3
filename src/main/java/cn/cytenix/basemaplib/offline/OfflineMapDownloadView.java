/*
 * Activity that lists offline map cities and drives their downloads through MKOfflineMap. init
 * creates and initialises the SDK object, then loadCityList fills offlineItems. The adapter
 * renders that same list, so the list is changed in place and never replaced. Title rows expand or
 * collapse by inserting or removing their children. Each city row's button starts, pauses, updates
 * or retries a download, chosen by its current label. SDK state callbacks, and a delayed self-call
 * after each button press, re-read every row's update info and redraw, except while busy is set.
 */
package cn.cytenix.basemaplib.offline;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.core.AppLogger;
import app.core.BaseListAdapter;
import app.core.DensityUtil2;
import app.core.ValueConverter;
import app.core.ViewHolder;
import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ConfirmDialog;
import cn.cytenix.util.ScreenUtil2;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;

import dialog.DialogViewClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class OfflineMapDownloadView extends BaseActivity implements MKOfflineMapListener, View.OnClickListener {
    public MKOfflineMap offlineMap;
    public List<OfflineItem> offlineItems = new ArrayList<>();
    /**
     * Schedules the refresh that runs 300 ms after each download button press.
     */
    public Handler handler = new Handler();

    /**
     * True only while a title click is expanding or collapsing rows; the state callback and
     * further title clicks return early during that time.
     */
    public boolean busy = false;

    @Override
    public void addListener() {
        findViewById(R.id.ib_back).setOnClickListener(this);
    }

    @Override
    public void back() {
        // Set when any row is still downloading with level under 100, or is waiting; only then is
        // confirmation asked before leaving.
        boolean finishing = false;
        for (OfflineItem offlineItem : offlineItems) {
            if (offlineItem.getMkolUpdateElement() != null) {
                // 1: 下载中, 2: 等待下载
                if (offlineItem.getMkolUpdateElement().status == 1
                        && offlineItem.getMkolUpdateElement().level < 100
                        || offlineItem.getMkolUpdateElement().status == 2) {
                    finishing = true;
                    break;
                }
            }
        }

        if (finishing) {
            ConfirmDialog dialog = new ConfirmDialog(this,false);
            dialog.title = "提示";
            dialog.setMessage("如果有离线数据在下载，则退出后将停止。",false);
            dialog.positiveText = "确定";
            dialog.negativeText = "取消";
            dialog.setDialogViewClickButtonListener(new DialogViewClickListener() {
                @Override
                public void onClick(View view) {
                    // The qualified super call skips this override, so the download check and
                    // dialog are not repeated.
                    OfflineMapDownloadView.super.back();
                }
            });
            dialog.show();
            return;
        }
        super.back();
    }

    @Override
    public void init() {
        // The SDK object must be initialised before loadCityList, which queries it for records and
        // update info.
        offlineMap = new MKOfflineMap();
        offlineMap.init(this);

        ListView listView = findViewById(R.id.listView);
        loadCityList();

        // The adapter was built on offlineItems at field initialisation, so it shows the rows just
        // loaded.
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_back)
            back();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 退出时，销毁离线地图模块
        try {
            // Errors from destroying the SDK object are logged, not rethrown.
            offlineMap.destroy();
        } catch (Exception e) {
            AppLogger.exception("maplog", "", e);
        }
    }

    @Override
    public void onGetOfflineMapState(int type, int state) {

        // While a title click is changing the list this update is dropped; the next callback or
        // button refresh catches up.
        if (busy)
            return;

        // Only rows currently in the list are refreshed, titles included; children of a collapsed
        // group keep their old update info until a later refresh after expanding.
        for (int i = 0; i < offlineItems.size(); i++) {
            OfflineItem item = offlineItems.get(i);
            item.setMkolUpdateElement(offlineMap.getUpdateInfo(item.getMkolSearchRecord().cityID));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.mt_basemaplib_activity_offlinemapdownloadview);
    }

    public BaseListAdapter<OfflineItem> adapter = new BaseListAdapter<OfflineItem>(this, offlineItems, R.layout.mt_basemaplib_listformat_offlineitemview) {
        @Override
        public void bindView(ViewHolder holder, final int position) {

            final OfflineItem item = offlineItems.get(position);
            TextView tvName = (TextView) holder.findView(R.id.tv_cityname);
            final Button btnDone = (Button) holder.findView(R.id.btn_done);

            boolean istittle = item.isTitle();

            // 10 dp in pixels; titles use half of it vertically, city rows the full amount on
            // every side.
            int padding_10 = DensityUtil2.dpToPx(OfflineMapDownloadView.this, 10.0F);

            if (istittle) {

                btnDone.setVisibility(View.GONE);

                tvName.setPadding(padding_10, padding_10 / 2, padding_10, padding_10 / 2);
                tvName.setText(item.getMkolSearchRecord().cityName);
                tvName.setBackgroundColor(getResources().getColor(R.color.white));
                // The tag holds the row index so the click handler knows where to insert children.
                tvName.setTag(position);
                // Selected marks an expanded group, one whose children are all present in the
                // list.
                tvName.setSelected(offlineItems.containsAll(item.getChildrenList()));

                // 点击组标题展开或收起下属城市
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                        int pos = ValueConverter.toInt(view.getTag());

                        if (busy) return;

                        busy = true;

                        // A title whose children are in the list is an expanded one. Collapsing
                        // removes the rows whose parentId is this title's cityID. Iterator.remove
                        // avoids ConcurrentModificationException.
                        if (offlineItems.containsAll(item.getChildrenList())) {
                            Iterator<OfflineItem> iterator = offlineItems.iterator();
                            while (iterator.hasNext()) {
                                OfflineItem next = iterator.next();
                                if (!next.isTitle() && next.getParentId() == item.getMkolSearchRecord().cityID)
                                    iterator.remove();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Children go right after the title, e.g. a title at position 3 with
                            // four children fills positions 4 to 7.
                            offlineItems.addAll(pos + 1, item.getChildrenList());
                            adapter.notifyDataSetChanged();
                        }

                        // Flipped so the selected state matches the new expanded or collapsed
                        // state.
                        view.setSelected(!view.isSelected());

                        busy = false;
                    }
                });
            } else {
                btnDone.setVisibility(View.VISIBLE);

                tvName.setPadding(padding_10, padding_10, padding_10, padding_10);
                tvName.setBackgroundColor(Color.TRANSPARENT);
                tvName.setOnClickListener(null);

                // A missing update element counts as status 0, which gives the download label.
                int status = item.getMkolUpdateElement() == null ? 0 : item.getMkolUpdateElement().status;

                String strBtnText = "下载";
                if (status == 0) {
                    strBtnText = "下载";
                } else if (item.getMkolUpdateElement().update) {
                    // An available update outranks every nonzero status.
                    strBtnText = "更新";
                } else if (status == 3) {
                    strBtnText = "已暂停";
                } else if (status == 1) {
                    // Status 1 at ratio 100 shows the same string as status 4.
                    strBtnText = item.getMkolUpdateElement().ratio == 100 ? getString(R.string.ywc) : "下载中";
                } else if (status == 2) {
                    strBtnText = "等待下载";
                } else if (status == 4) {
                    strBtnText = getString(R.string.ywc);
                } else if (status == 9
                        || status == 7
                        || status == 5
                        || status == 6
                        || status == 8) {
                    // Statuses 5 to 9 all get the retry label. Any status not listed falls back to
                    // the status-4 string.
                    strBtnText = "下载失败,点击重新下载";
                } else {
                    strBtnText = getString(R.string.ywc);
                }

                // Rows without an update element show the record's dataSize; the others show
                // serversize. Both are divided by 1024 before formatting.
                if (item.getMkolUpdateElement() == null) {
                    String strShowName = String.format(Locale.getDefault(), "%s(%s)",
                            item.getMkolSearchRecord().cityName,
                            ScreenUtil2.formatSize((float) item.getMkolSearchRecord().dataSize / 1024));
                    tvName.setText(strShowName);
                    // Level 0 clears any progress fill left on a recycled row view.
                    holder.itemView.getBackground().setLevel(0);
                } else if (status == 0 || status == 4 || status == 2 || item.getMkolUpdateElement().ratio == 100) {
                    String strShowName = String.format(Locale.getDefault(), "%s(%s)",
                            item.getMkolUpdateElement().cityName,
                            ScreenUtil2.formatSize(item.getMkolUpdateElement().serversize / 1024f));
                    tvName.setText(strShowName);
                    holder.itemView.getBackground().setLevel(0);
                } else {
                    // Other rows with ratio under 100 get the percentage appended, e.g. ratio 45
                    // adds " 45%".
                    String strShowName = String.format(Locale.getDefault(), "%s(%s) %d%%", item.getMkolUpdateElement().cityName,
                            ScreenUtil2.formatSize(item.getMkolUpdateElement().serversize / 1024f),
                            item.getMkolUpdateElement().ratio);
                    tvName.setText(strShowName);
                    // Drawable levels run 0 to 10000, so ratio times 100 spans the full range,
                    // e.g. 37 gives 3700.
                    holder.itemView.getBackground().setLevel(item.getMkolUpdateElement().ratio * 100);
                }

                btnDone.setText(strBtnText);
                btnDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int cityID = item.getMkolSearchRecord().cityID;
                        // The action is picked from the label set above, so these texts must match
                        // the status chain exactly. A label not listed here triggers no SDK call.
                        String btnText = ((Button) view).getText().toString();

                        if (btnText.equals("更新")) {
                            offlineMap.update(cityID);
                        } else if (btnText.equals("下载") || btnText.equals("已暂停")) {
                            offlineMap.start(cityID);
                        } else if (btnText.equals("下载中") || btnText.equals("等待下载")) {
                            offlineMap.pause(cityID);
                        } else if (btnText.equals("下载失败,点击重新下载")) {
                            // A failed download is removed before being started again.
                            offlineMap.remove(cityID);
                            offlineMap.start(cityID);
                        }

                        // The delayed direct call to the state callback lets labels pick up the
                        // new state without waiting for an SDK callback.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onGetOfflineMapState(0, 0);
                            }
                        }, 300);
                    }
                });
            }

        }
    };

    /**
     * 加载离线列表
     */
    public final void loadCityList() {
        // Cleared in place because the adapter holds this same list.
        offlineItems.clear();

        // The search term comes from a string resource unless the intent carries a city extra. An
        // empty term selects the full city list.
        String city = getString(R.string.offlinedatacity);
        if (getIntent().hasExtra("city"))
            city = getIntent().getStringExtra("city");

        // A null result leaves the list empty.
        List<MKOLSearchRecord> offlineCityList = TextUtils.isEmpty(city) ? offlineMap.getOfflineCityList() : offlineMap.searchCity(city);
        if (offlineCityList != null) {
            for (int i = 0; i < offlineCityList.size(); i++) {
                MKOLSearchRecord record = offlineCityList.get(i);
                // With no term, records that have child cities become title rows. With a term,
                // their children are added as flat rows and the parent itself is not shown.
                boolean noCondition = TextUtils.isEmpty(city);
                if (record.childCities != null && !record.childCities.isEmpty()) {
                    List<OfflineItem> childItems = new ArrayList<>();
                    List<MKOLSearchRecord> childRecord = record.childCities;
                    for (int ii = 0; ii < childRecord.size(); ii++) {
                        MKOLSearchRecord mkolSearchRecord = childRecord.get(ii);
                        OfflineItem item2 = new OfflineItem();
                        item2.setMkolSearchRecord(mkolSearchRecord);
                        item2.setTitle(false);
                        item2.setParentId(record.cityID);
                        item2.setMkolUpdateElement(offlineMap.getUpdateInfo(mkolSearchRecord.cityID));
                        if (!noCondition)
                            offlineItems.add(item2);
                        else
                            childItems.add(item2);
                    }

                    if (noCondition) {
                        OfflineItem offlineItem = new OfflineItem();
                        offlineItem.setTitle(true);
                        offlineItem.setMkolSearchRecord(record);
                        offlineItem.setChildrenList(childItems);

                        // The children are not added to offlineItems, so every group starts
                        // collapsed.
                        offlineItems.add(offlineItem);
                    }
                } else {
                    // Records without child cities become single rows in either mode, with the
                    // default parentId.
                    OfflineItem item = new OfflineItem();
                    item.setMkolSearchRecord(record);
                    item.setTitle(false);
                    item.setMkolUpdateElement(offlineMap.getUpdateInfo(record.cityID));
                    offlineItems.add(item);
                }
            }
        }
    }

}
