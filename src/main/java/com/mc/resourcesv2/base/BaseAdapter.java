/*
 * Generic RecyclerView adapter that holds a list of items and inflates either one row layout or a
 * layout per view type. It passes each bound row to the subclass's getView callback together with
 * its item. Positions past the list size get view type -1, take their view from getViewTypeView(),
 * and are bound through the item-less getView(holder, position); such positions occur only when a
 * subclass reports more rows than getCount. The nested ViewHolder caches child views it has looked
 * up and forwards clicks on registered views to the adapter's listeners with the row's current
 * adapter position. A single selected index, -1 for none, is kept beside the data.
 */
package com.mc.resourcesv2.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecycleViewAdapter基类
 *
 * @param <T> 泛型
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter<T>.ViewHolder> {
    /**
     * Backing list. The ArrayList constructor and notifyAdapter(ArrayList) keep the caller's list
     * itself, so changes made to it elsewhere show up here; the List overloads copy it instead.
     */
    private ArrayList<T> arrayList;
    private Context context;
    /**
     * Row layout inflated for view type 0, which is the type getItemType returns by default.
     */
    public int layoutId;

    /**
     * Selected position, -1 meaning none. It is only stored here; a subclass reads it through
     * isSelect while binding.
     */
    public int select = -1;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public BaseAdapter(Context context) {
        this.context = context;
        this.arrayList = new ArrayList<T>();
    }

    public BaseAdapter(Context context, int layoutId) {
        this.context = context;
        this.arrayList = new ArrayList<T>();
        this.layoutId = layoutId;
    }

    public BaseAdapter(Context context, ArrayList<T> arrayList, int layoutId) {
        this.context = context;
        this.arrayList = arrayList;
        this.layoutId = layoutId;
    }

    public BaseAdapter(Context context, List<T> arrayList, int layoutId) {
        this.context = context;
        this.arrayList = new ArrayList<T>(arrayList);
        this.layoutId = layoutId;
    }

    /**
     * Sets the selection and rebinds every row, so both the old and the new selected rows redraw;
     * setSelect alone changes nothing on screen until the next bind.
     */
    public void notifyAdapter(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public boolean isSelect(int position) {
        return select == position;
    }

    public int getSelect() {
        return select;
    }

    public T getItemFormSelect() {
        // Bounds check against the item count: with 3 items, a select of 3 or -1 returns null
        // instead of throwing.
        if (select != -1 && select < getItemCount()) {
            return getItem(select);
        }
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than -1 and 0 goes through getLayoutId, which by default returns the type
        // itself, so getItemType can return a layout resource id directly.
        ViewHolder viewHolder;
        // Type -1 marks a position past the data; its view comes from getViewTypeView, which
        // returns null unless overridden.
        if (viewType == -1) {
            viewHolder = new ViewHolder(getViewTypeView());
        } else if (viewType == 0) {
            viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        } else {
            //加载布局
            viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
        }
        return viewHolder;
    }

    //ViewHolder基类，用于缓存复用控件
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Child views keyed by id, filled on first lookup. A failed lookup stores null, and since
         * get then returns null the view is searched again on the next call.
         */
        SparseArray<View> views = new SparseArray<>();

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        //获取布局
        public View getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return view;
        }

        //设置文本
        public void setText(int viewID, String value) {
            View view = getView(viewID);
            // Button extends TextView, so for a Button both checks pass and the same text is set
            // twice.
            if (view instanceof TextView) ((TextView) view).setText(value);
            if (view instanceof Button) ((Button) view).setText(value);
        }

        //设置文本
        public void setText(int viewID, Object obj) {
            View view = getView(viewID);
            String value;
            // Null becomes an empty string, so a recycled row does not keep the previous item's
            // text.
            if (obj == null) {
                value = "";
            } else {
                value = obj.toString();
            }
            if (view instanceof TextView) ((TextView) view).setText(value);
            if (view instanceof Button) ((Button) view).setText(value);
        }

        //设置文本
        public void setText(int viewID, Object obj, String dValue) {
            View view = getView(viewID);
            String value;
            if (obj == null) {
                // dValue is used as given, so a null dValue is passed on to setText.
                value = dValue;
            } else {
                value = obj.toString();
            }
            if (view instanceof TextView) ((TextView) view).setText(value);
            if (view instanceof Button) ((Button) view).setText(value);
        }

        public void setProgress(int viewID, int value, boolean animate) {
            View view = getView(viewID);
            if (view instanceof ProgressBar) {
                // The animate overload exists only from API 24 (N); older devices jump straight to
                // the value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ((ProgressBar) view).setProgress(value, animate);
                } else {
                    ((ProgressBar) view).setProgress(value);
                }
            }
        }

        public void setProgressMax(int viewID, int value) {
            View view = getView(viewID);
            if (view instanceof ProgressBar) ((ProgressBar) view).setMax(value);
        }

        public void setProgress(int viewID, int value) {
            setProgress(viewID, value, false);
        }

        /**
         * Progress is set before the max, and ProgressBar clamps progress to the current max:
         * value 150 with an old max of 100 and a new max of 200 ends at 100.
         */
        public void setProgress(int viewID, int value, int max) {
            setProgress(viewID, value, false);
            setProgressMax(viewID, max);
        }

        //设置文本
        public void setText(int viewID, View itemView, String value) {
            // Searches the given view on each call instead of using the holder's cache, so it can
            // reach views outside this row's itemView.
            View view = itemView.findViewById(viewID);
            if (view instanceof TextView) ((TextView) view).setText(value);
            if (view instanceof Button) ((Button) view).setText(value);
        }

        //设置文本
        public void setText(int viewID, View itemView, Object obj) {
            View view = itemView.findViewById(viewID);
            String value;
            if (obj == null) {
                value = "";
            } else {
                value = obj.toString();
            }
            if (view instanceof TextView) ((TextView) view).setText(value);
            if (view instanceof Button) ((Button) view).setText(value);
        }

        //设置文本颜色
        public void setTextColor(int viewID, @ColorInt int value) {
            View view = getView(viewID);
            if (view instanceof TextView) ((TextView) view).setTextColor(value);
            if (view instanceof Button) ((Button) view).setTextColor(value);
        }

        //设置背景
        public void setBackground(int viewID, @DrawableRes int resId) {
            View view = getView(viewID);
            // The id must exist in the row, because the looked-up view is used without a null
            // check.
            view.setBackgroundResource(resId);
        }

        //设置背景
        public void setBackground(int viewID, View itemView, @DrawableRes int resId) {
            View view = itemView.findViewById(viewID);
            view.setBackgroundResource(resId);
        }

        //设置背景色
        public void setBackgroundColor(int viewID, @ColorInt int value) {
            View view = getView(viewID);
            view.setBackgroundColor(value);
        }

        //设置图片
        public void setBackground(int viewID, Bitmap bitmap) {
            // Sets the image content rather than the background; ImageButton extends ImageView, so
            // the first check already covers it.
            View view = getView(viewID);
            if (view instanceof ImageView) ((ImageView) view).setImageBitmap(bitmap);
            if (view instanceof ImageButton) ((ImageButton) view).setImageBitmap(bitmap);
        }

        //拼接后设置文本
        public void setSplicingText(int viewID, Object value, String mString) {
            View view = getView(viewID);
            String text;
            // Null gives the fixed text "other" without the suffix; otherwise value 5 with mString
            // "km" gives "5km".
            if (value == null) {
                text = "other";
            } else {
                text = value.toString() + mString;
            }
            if (view instanceof TextView) ((TextView) view).setText(text);
            if (view instanceof Button) ((Button) view).setText(text);
        }

        //设置标签
        public void setTag(int viewID, Object tag) {
            View view = getView(viewID);
            view.setTag(tag);
        }

        //设置标签
        public void setTag(View itemView, int viewID, Object tag) {
            View view = itemView.findViewById(viewID);
            view.setTag(tag);
        }

        //设置可见性
        public void setVisibility(int viewID, int value) {
            View view = getView(viewID);
            view.setVisibility(value);
        }

        //设置可见性
        public void setVisibility(int viewID, View itemView, int value) {
            View view = itemView.findViewById(viewID);
            view.setVisibility(value);
        }

        //设置点击事件
        public void setClick(int viewID) {
            View view = getView(viewID);
            // The holder itself is the listener, so the click reaches onItemClickListener with the
            // clicked child as its view.
            view.setOnClickListener(this);
        }

        //设置点击事件
        public void setClick(View itemView, int viewID) {
            View view = itemView.findViewById(viewID);
            view.setOnClickListener(this);
        }

        /**
         * Whole-row clicks are opt-in: itemView gets no listener unless a subclass calls this, for
         * example from getView.
         */
        public void setClick() {
            itemView.setOnClickListener(this);
        }

        public void setLongClick() {
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition follows moves made since binding and can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The listener's result decides whether the long press is consumed; without a listener
            // it is reported as not handled.
            if (onItemLongClickListener != null) {
                return onItemLongClickListener.onItemLongClick(v, getAdapterPosition());
            }
            return false;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position + 1 > getCount() means position >= size; such trailing rows carry no item and
        // go to the two-argument getView.
        if (position + 1 > getCount()) {
            getView(holder, position);
        } else {
            getView(holder, arrayList.get(position), position);
        }
    }

    /**
     * Main binding hook; it receives the item at the given position of the backing list.
     */
    public abstract void getView(ViewHolder holder, T date, int position);

    /**
     * Empty by default; called only for positions past the list.
     */
    public void getView(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    //刷新数据
    public void notifyAdapter(ArrayList<T> arrayList) {
        // Keeps the caller's list, so later add and delete calls here modify that same list.
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    //刷新数据
    public void notifyAdapter(List<T> arrayList) {
        this.arrayList = new ArrayList<T>(arrayList);
        notifyDataSetChanged();
    }

    //增加数据
    public void notifyAdapterAdd(ArrayList<T> arrayList) {
        // Appends to the current list and then redraws every row, not only the new range.
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    //删除
    public void notifyAdapterDelete(T t) {
        // Removes the first element equal to t by equals. Nothing changes if t is absent, but the
        // full refresh still runs.
        this.arrayList.remove(t);
        notifyDataSetChanged();
    }

    //增加数据
    public void notifyAdapterAdd(int select, ArrayList<T> arrayList) {
        // Inserts before index select, which must lie in 0..size inclusive, or addAll throws
        // IndexOutOfBoundsException.
        this.arrayList.addAll(select, arrayList);
        notifyDataSetChanged();
    }

    /**
     * Plain list size, independent of any getItemCount override; onBindViewHolder and
     * getItemViewType compare positions against it.
     */
    public int getCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 get getItemType and position 3 gets -1.
        if (getCount() >= position + 1) {
            return getItemType(position);
        } else {
            return -1;
        }
    }

    public View getViewTypeView() {
        return null;
    }

    public ArrayList<T> getList() {
        return arrayList;
    }

    public T getItem(int position) {
        return arrayList.get(position);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    /**
     * True only at index size - 1; with an empty list no position matches.
     */
    protected boolean isLast(int position) {
        return ((position + 1) == getCount());
    }

    public int getItemType(int position) {
        return 0;
    }

    /**
     * The default maps a view type straight to a layout resource; override it when getItemType
     * returns small constants.
     */
    public int getLayoutId(int viewType) {
        return viewType;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }
}
