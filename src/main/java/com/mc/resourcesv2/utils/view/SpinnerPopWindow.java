/*
 * PopupWindow subclass that lists the "text" entry of each map in a ListView on a white
 * background, sized to its content and focusable. The adapter reads the caller's list by reference
 * on every query. Item clicks go to the listener set with setOnItemClickListener. The click
 * position is also the list index and the item id. The popup is shown through the inherited
 * PopupWindow methods.
 */
package com.mc.resourcesv2.utils.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvibex.oss2.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SpinnerPopWindow extends PopupWindow {

    private final Context context;
    private LayoutInflater inflater;
    private ArrayList<HashMap<String, Object>> list;
    private ListView mListView;

    public SpinnerPopWindow(Context context, ArrayList<HashMap<String, Object>> list) {
        super(context);
        this.context = context;
        this.list = list;
        init();
    }

    private void init() {
        inflater = LayoutInflater.from(context);
        // With attachToRoot false, the temporary parent only resolves the root layout params.
        View view = inflater.inflate(R.layout.increase_popup_spinner, new FrameLayout(context), false);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Loading a color resource as a drawable gives a solid white background.
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.colorWhite));
        mListView = view.findViewById(R.id.popup_spinner_lv);
        MyAdapter adapter = new MyAdapter();
        mListView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        // mListView always exists by now because init() runs in the constructor.
        mListView.setOnItemClickListener(itemClickListener);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public HashMap<String, Object> getItem(int pos) {
            return list.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // The id is the position, so the listener's id and position arguments are equal.
            return pos;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new view and holder are built only when ListView has no view to recycle. Recycled
            // views bring their holder back through the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.increase_item_popup_spinner, new FrameLayout(context), false);
                holder.tvName = convertView.findViewById(R.id.item_spinner_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every map must have a non-null "text" entry, because toString() is called on it
            // directly.
            holder.tvName.setText(getItem(pos).get("text").toString());
            return convertView;
        }

        private class ViewHolder{
            private TextView tvName;
        }
    }
}
