/*
 * Shows a menu in a PopupWindow that holds a RecyclerView with grey dividers. Each item is a
 * HashMap. Its "text" entry is both the label and the value passed to the click listener, an
 * optional "textColor" is a color string, and an optional "icon" is parsed as an int drawable
 * resource id. The addMenu and setMenu methods change the adapter's list, which is the same list
 * object the constructor received, and notify the RecyclerView. A click hands the popup window and
 * the item's text to the OnClickListener so the listener can dismiss it; nothing here dismisses
 * the popup on click.
 */
package com.mc.resourcesv2.utils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Desc:弹窗
 * @Title:PopupDialog
 */
public class PopupDialog {
    private Context context;
    private PopupWindow popupWindow;
    private OnClickListener listener;
    private final Adapter adapter;

    /**
     * When false, the text view is left as the layout defines it; only icons are bound.
     */
    private boolean showText;

    public interface OnClickListener {
        /**
         * type is the clicked item's "text" value converted with toString().
         */
        void onClick(PopupWindow popupWindow, String type);
    }

    public PopupDialog(Context context) {
        // Starts with an empty menu that is filled later through addMenu.
        this(context, new ArrayList<>());
    }

    public PopupDialog(Context context, boolean showText, ArrayList<HashMap<String, Object>> list) {
        this.context = context;
        this.showText = showText;
        // With a non-null root and no attach flag, inflate() attaches the layout to the new
        // FrameLayout and returns that FrameLayout, so view is the wrapper.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.increase_dialog_popup, new FrameLayout(context));
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(Color.parseColor("#e5e5e5")));
        recyclerView.addItemDecoration(dividerItemDecoration);
        this.adapter = new Adapter(list);
        recyclerView.setAdapter(adapter);
        // The popup sizes itself to its content in both directions.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside-touchable and focusable let the popup see touches beyond its bounds and receive
        // key events.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setClippingEnabled(true);
    }
    /**
     * Labels are shown by default.
     */
    public PopupDialog(Context context,ArrayList<HashMap<String, Object>> list) {
        this(context,true,list);
    }

    /**
     * pos must be between 0 and the current size, otherwise ArrayList.add throws.
     */
    public void addMenu(int pos,HashMap<String, Object> map) {
        this.adapter.addItem(pos,map);
    }

    public void addMenu(HashMap<String, Object> map) {
        this.adapter.addItem(map);
    }

    /**
     * name is stored as is and only turned into a string when bound or clicked.
     */
    public void addMenu(Object name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("text", name);
        this.adapter.addItem(map);
    }
    /**
     * Replaces the first item whose text contains name as a substring; for example, "Del" matches
     * "Delete". If nothing matches, nothing changes.
     */
    public void setMenu(String name, Object newName) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object text = adapter.getItemText(i);
            if (text != null && text.toString().contains(name)) {
                setMenu(i,newName);
                break;
            }
        }
    }
    /**
     * The new map holds only "text", so the item loses any textColor or icon it had.
     */
    public void setMenu(int pos,Object newName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("text", newName);
        this.adapter.setItem(pos,map);
    }

    public PopupDialog setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void showAsDropDown(View view) {
        popupWindow.showAsDropDown(view);
    }

    public void showAsDropDown(View view, int xoff, int yoff) {
        popupWindow.showAsDropDown(view, xoff, yoff);
    }

    public void showAsDropDown(View view, int xoff, int yoff, int gravity) {
        popupWindow.showAsDropDown(view, xoff, yoff, gravity);
    }

    public void showAtLocation(View view, int x, int y, int gravity) {
        // The x, y, gravity argument order here differs from PopupWindow's gravity, x, y order.
        popupWindow.showAtLocation(view, gravity, x, y);
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        /**
         * Length of the longest label seen so far. It only grows, so after a long label is
         * replaced with a short one, the padding still uses the old length.
         */
        private int maxLength = 0;
        private final ArrayList<HashMap<String, Object>> list;

        Adapter(ArrayList<HashMap<String,Object>> list) {
            this.list = list;
            for (HashMap<String, Object> map:list) {
                // The length is measured on the StrUtils.getStr form of the "text" value.
                int len = StrUtils.getStr(map.get("text")).length();
                if (maxLength < len) {
                    maxLength = len;
                }
            }
        }
        public void addItem(HashMap<String, Object> map) {
            list.add(map);
            // Rescans every item, although only the new one can raise the maximum.
            for (HashMap<String, Object> mp:list) {
                int len = StrUtils.getStr(mp.get("text")).length();
                if (maxLength < len) {
                    maxLength = len;
                }
            }
            notifyItemInserted(list.size()-1);
        }
        public void addItem(int pos,HashMap<String, Object> map) {
            list.add(pos,map);
            for (HashMap<String, Object> mp:list) {
                int len = StrUtils.getStr(mp.get("text")).length();
                if (maxLength < len) {
                    maxLength = len;
                }
            }
            // Existing rows are not rebound, so they keep padding computed from the old maximum
            // until they are bound again.
            notifyItemInserted(pos);
        }

        public void setItem(int pos,HashMap<String, Object> map) {
            list.set(pos,map);
            for (HashMap<String, Object> mp:list) {
                int len = StrUtils.getStr(mp.get("text")).length();
                if (maxLength < len) {
                    maxLength = len;
                }
            }
            notifyItemChanged(pos);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(PopupDialog.this.context).inflate(R.layout.increase_item_popup, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            HashMap<String, Object> map = list.get(position);
            // The listener is read at click time, so setListener works even after the popup is
            // shown. Items whose text is null ignore clicks.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null && map.get("text") != null) {
                    listener.onClick(popupWindow, map.get("text").toString());
                }
            });
            if (showText) {
                TextView text = holder.itemView.findViewById(R.id.text);
                if (map.get("text") != null) {
                    String _text = StrUtils.getStr(map.get("text"));
                    StringBuilder _newText = new StringBuilder(_text);
                    // Pads each label with tabs up to maxLength characters; for example, with
                    // maxLength 6 the label "Copy" (4) gets two "\t".
                    for (int i = 0; i < maxLength - _text.length(); i++) {
                        _newText.append("\t");
                    }
                    text.setText(_newText.toString());
                    if (map.get("textColor") != null) {
                        // textColor must be a string Color.parseColor accepts, such as "#RRGGBB",
                        // or binding throws.
                        text.setTextColor(Color.parseColor(map.get("textColor").toString()));
                    } else {
                        // The explicit default resets holders recycled from an item that had its
                        // own color.
                        text.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }
            ImageView icon = holder.itemView.findViewById(R.id.icon);
            if (map.get("icon") != null) {
                // The value is converted with toString() and then parsed, so both an Integer and a
                // numeric String work.
                icon.setImageResource(Integer.parseInt(map.get("icon").toString()));
                icon.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly so a recycled row does not keep the previous item's icon.
                icon.setVisibility(View.GONE);
            }
        }

        public Object getItemText(int pos) {
            return list.get(pos).get("text");
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
