/*
 * Screen that lists permissions with label, description and grant state, and requests one when its
 * row is tapped. onCreate fills items through PermissionUtils and binds them to a ListView with
 * PermissionAdapter. Each row carries its PermissionItem as a view tag, so one shared click
 * listener finds the tapped permission. A granted permission only brings a toast; otherwise that
 * single permission is requested, and either outcome refills the list and refreshes the adapter.
 */
package cn.cytenix.commonbase.permission;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.cytenix.dubhe.R;

import app.core.BaseListAdapter;
import app.core.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PermissionTestView extends Activity
{
    public PermissionAdapter adapter;
    /**
     * The same list object is given to the adapter and refilled after each request.
     */
    public List<PermissionItem> items;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mt_permission_test_view);

        items = new ArrayList<>();
        PermissionUtils.fillPermissionItems(this, items);
        ListView listView = findViewById(R.id.listView); //view渲染部分
        adapter = new PermissionAdapter(this, items);
        listView.setAdapter(adapter);
    }

    public class PermissionAdapter extends BaseListAdapter<PermissionItem>
    {
        public PermissionAdapter(Context context, List<PermissionItem> items)
        {
            super(context, items, R.layout.mt_permission_test_view_item);
        }

        @Override
        public void bindView(ViewHolder viewHolder, int position)
        {
            PermissionItem item = items.get(position); //根据position从数据中拿到这条数据
            View view = viewHolder.itemView; //item对应的view

            TextView tvPermissionName = (TextView) viewHolder.findView(R.id.tvPermissionName);
            TextView tvPermissionNameCN = (TextView) viewHolder.findView(R.id.tvPermissionNameCN);
            TextView tvDenied = (TextView) viewHolder.findView(R.id.tvDenied);

            // The tag is set on every bind, so the one shared listener can tell which permission a
            // row holds.
            view.setTag(R.id.mt_permission_tag, item); //item['tag']=item
            view.setOnClickListener(itemClickListener); //注册点击监听

            tvPermissionName.setText(item.getPermission());
            String string = "标题:" + item.getLabel() + "\n描述:" + item.getDescription();
            tvPermissionNameCN.setText(string);
            if (item.isGranted())
            {
                tvDenied.setText("已授予");
                tvDenied.setTextColor(Color.GREEN);
            } else
            {
                tvDenied.setText("未授予");
                tvDenied.setTextColor(Color.RED);
            }
        }
    }

    public final View.OnClickListener itemClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            PermissionItem item = (PermissionItem) v.getTag(R.id.mt_permission_tag); //取出刚才的属性
            // Checks the live grant state rather than item.isGranted(), which may be out of date.
            if (PermissionUtils.isPermissionGranted(PermissionTestView.this, item.getPermission()))
            {
                Toast.makeText(getApplicationContext(), "权限已经授予!!!!", Toast.LENGTH_SHORT).show();
            } else
            {
                // The callback is assigned on the returned object before
                // PermissionUtils.instance.checkPermissions() is called.
                PermissionUtils pu = PermissionUtils.requestGroups(PermissionTestView.this, new String[]{item.getPermission()}); //开始申请权限
                pu.callback = new PermissionUtils.PermissionCallback() //设置回调
                {
                    @Override
                    public void onGranted()
                    {
                        PermissionUtils.fillPermissionItems(PermissionTestView.this, items); //重新填充权限状态
                        adapter.notifyDataSetChanged(); //刷新adapter
                    }

                    @Override
                    public void onDenied(List<String> deniedList, List<String> rationaleList)
                    {
                        PermissionUtils.fillPermissionItems(PermissionTestView.this, items); //重新填充权限状态
                        adapter.notifyDataSetChanged(); //刷新adapter
                    }
                };
                PermissionUtils.instance.checkPermissions();
            }
        }
    };
}
