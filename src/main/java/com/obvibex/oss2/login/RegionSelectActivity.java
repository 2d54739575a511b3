/*
 * Lets a group account pick its province. The list shows the names in mStrings, and tapping one
 * opens a confirm dialog. On confirm, the activity finishes with RESULT_OK and puts the code at
 * the same index of mStrings2 under the "code" extra. A non-cancelable notice on opening tells the
 * user that a region must be chosen.
 */
package com.obvibex.oss2.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.base.BaseActivity;
import com.mc.resourcesv2.base.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class RegionSelectActivity extends BaseActivity {

    /**
     * These are display names. Index i pairs with mStrings2[i], so both arrays must keep the same
     * order and the same length, 31 entries each.
     */
    final String[] mStrings = {"北京", "天津", "重庆", "黑龙江", "广西", "内蒙古", "西藏", "新疆", "宁夏","河北","山东",
            "辽宁", "上海", "吉林", "甘肃","青海","河南","江苏","湖北","湖南","江西","浙江","广东","云南","福建","海南","山西","四川","陕西","贵州","安徽"};

    /**
     * These are the codes returned to the caller, looked up by list position.
     */
    final String[] mStrings2 = {"01","02","03","04","05","06","07","08","09","0A","0B","0C","0D","0E","0F","0G","0H","0"
            + "I","0J","0K","0L","0M","0N","0O","0P","0Q","0R","0S","0T","0U","0V"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_region_select_act);
        setSdkTitle("区域选择");
        RecyclerView list = findViewById(R.id.list);
        ArrayList<String> strings = new ArrayList<>(Arrays.asList(mStrings));
        BaseAdapter<String> adapter = new BaseAdapter<String>(this, strings, R.layout.increase_region_select_item) {
            @Override
            public void getView(ViewHolder viewHolder, String bean, int position) {
                viewHolder.setClick();
                viewHolder.setText(R.id.text, bean);
            }
        };
        // position serves both as the adapter index and the mStrings2 index; this works because
        // the adapter list is a copy of mStrings in the same order.
        adapter.setOnItemClickListener((view,position)->{
            CommonDialog.newInstance().setTitle("提示")
                .setContent("确认选择["+adapter.getItem(position)+"]吗？")
                .setPositive("确认").setNegative("取消")
                .setListener((dialog, which) -> {
                 // which == 0 is the positive button; cancelling closes the dialog and leaves the
                 // list open for another choice.
                 if (which == 0){
                     Intent intent=new Intent();
                     intent.putExtra("code",mStrings2[position]);
                     // Leaving with back sets no result, so the caller sees RESULT_CANCELED and no
                     // code.
                     setResult(Activity.RESULT_OK,intent);
                     finish();
                 }
            }).show(getFragmentManager());
        });
        list.setAdapter(adapter);
        // Shown over the list each time the activity is created; it sets no listener, so
        // confirming leads to no further action.
        CommonDialog.newInstance().setTitle("提示").setContent("当前账号为集团账号，请选择区域")
                .setShowMiddle(false).setShowCancel(false).setCanCancel(false)
                .setPositive("确认").show(getFragmentManager());
    }
}
