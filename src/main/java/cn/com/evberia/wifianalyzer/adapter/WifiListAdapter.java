/*
 * Backs a list of nearby Wi-Fi networks held by reference, replaceable through setmData, with
 * mConnectSSID compared against each item's BSSID. getView reuses a recycled row through the
 * ViewHolder in its tag or inflates item_wifi_list. It writes the SSID and shows the ivSelect
 * image only on the matching row. The signal drawable comes from the level Utils.parseRssi gives.
 */
package cn.com.evberia.wifianalyzer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.evberia.wifianalyzer.modal.NearbyWifiInfo;
import cn.com.evberia.wifianalyzer.utils.Utils;

import com.nordezo.ftth.lib.R;

import java.util.List;

public class WifiListAdapter extends BaseAdapter {

    private final Context mContext;
    private List<NearbyWifiInfo> mData;
    private String mConnectSSID;
    /**
     * Only swaps the reference; visible rows update after notifyDataSetChanged makes the list view
     * call getView again.
     */
    public void setmData(List<NearbyWifiInfo> mData) {
        this.mData = mData;
    }
    public void setmConnectSSID(String connectSSID) {
        this.mConnectSSID = connectSSID;
    }

    public WifiListAdapter(Context context, List<NearbyWifiInfo> mData,String mConnectSSID) {
        this.mContext = context;
        this.mData = mData;
        this.mConnectSSID = mConnectSSID;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        NearbyWifiInfo itemInfo = mData.get(i);
        long rssi = itemInfo.getRssi();
        return rssi;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NearbyWifiInfo itemInfo = (NearbyWifiInfo) getItem(i);
        ViewHolder viewHolder;
        // New rows are inflated only when no recycled view is offered; the three child views are
        // looked up once and kept in the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_wifi_list,viewGroup,false);
            viewHolder.tvBssid = view.findViewById(R.id.tv_bssid);
            viewHolder.ivSelect = view.findViewById(R.id.iv_select);
            viewHolder.ivSignal = view.findViewById(R.id.iv_signal);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // mConnectSSID must not be null here or equals throws; the image's visibility is set on
        // every call, so a reused row drops an earlier row's mark, and INVISIBLE keeps its layout
        // space.
        if(!mConnectSSID.equals(itemInfo.getBssid())){
            viewHolder.ivSelect.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.ivSelect.setVisibility(View.VISIBLE);
        }
        viewHolder.tvBssid.setText(itemInfo.getSsid());

        int level = Utils.parseRssi(itemInfo.getRssi());

        // Only levels 1, 2 and 3 set an icon; for any other level the image view keeps whatever it
        // showed before.
        if (level == 1) {
            viewHolder.ivSignal.setImageResource(R.drawable.ic_wifi_list_one);
        } else if (level == 2) {
            viewHolder.ivSignal.setImageResource(R.drawable.ic_wifi_list_two);
        } else if (level == 3) {
            viewHolder.ivSignal.setImageResource(R.drawable.ic_wifi_list_three);
        }
        return view;
    }
    static class ViewHolder {
        TextView tvBssid;
        AppCompatImageView ivSelect;
        AppCompatImageView ivSignal;
    }

}
