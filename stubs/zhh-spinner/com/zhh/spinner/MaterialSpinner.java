/*
 * Stand-in for the zhh MaterialSpinner: a text view that, when tapped, drops down the list given
 * to setItems; picking an entry shows it as the text and reports it to the
 * OnItemSelectedListener.
 */
package com.zhh.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MaterialSpinner<T> extends AppCompatTextView {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    private final List<T> items = new ArrayList<>();
    private OnItemSelectedListener<T> onItemSelectedListener;
    private ListPopupWindow popup;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showList());
    }

    /** The entries to choose from; the first is shown until one is picked. */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        popup = null;
        setText(this.items.isEmpty() ? null : String.valueOf(this.items.get(0)));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    private void showList() {
        if (items.isEmpty()) {
            return;
        }
        if (popup == null) {
            popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
            popup.setModal(true);
            popup.setAdapter(new ArrayAdapter<>(getContext(),
                    android.R.layout.simple_list_item_1, items));
            popup.setOnItemClickListener((parent, view, position, id) -> {
                popup.dismiss();
                T item = items.get(position);
                setText(String.valueOf(item));
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(this, position, id, item);
                }
            });
        }
        popup.show();
    }
}
