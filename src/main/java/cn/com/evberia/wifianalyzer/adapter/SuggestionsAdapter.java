/*
 * Shows one row per SuggestionsBean from the list given at construction, writing the bean's fault
 * category, name, description and suggestion into the four text views of item_suggestions_list;
 * rows are recycled through a ViewHolder stored in the view's tag, and an item's id is its
 * position.
 */
package cn.com.evberia.wifianalyzer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.evberia.wifianalyzer.modal.SuggestionsBean;

import com.nordezo.ftth.lib.R;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsAdapter extends BaseAdapter {
	private Context mContext = null;
	private List<SuggestionsBean> mData = new ArrayList<>();
	public SuggestionsAdapter(Context context, List<SuggestionsBean> dataList){
		mContext = context;
		// The passed list replaces the initial empty one and is kept by reference, so changes to
		// it appear after notifyDataSetChanged.
		mData = dataList;
	}
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SuggestionsBean item = (SuggestionsBean) getItem(position);
		ViewHolder viewHolder;
		// Inflated only when no recycled row is offered; the four lookups run once per inflated
		// row.
		if(view == null){
			view = LayoutInflater.from(mContext).inflate(R.layout.item_suggestions_list, parent,false);
			viewHolder = new ViewHolder();
			viewHolder.tvFaultCate = view.findViewById(R.id.tv_fault_cate);
			viewHolder.tvFaultName = view.findViewById(R.id.tv_fault_name);
			viewHolder.tvFaultDesc = view.findViewById(R.id.tv_fault_desc);
			viewHolder.tvFaultSuggestion = view.findViewById(R.id.tv_fault_suggestion);
			view.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) view.getTag();
		}
		// All four texts are set on every call, so a reused row keeps nothing from its previous
		// item.
		viewHolder.tvFaultCate.setText(item.getFaultCategory());
		viewHolder.tvFaultName.setText(item.getFaultName());
		viewHolder.tvFaultDesc.setText(item.getFaultDesc());
		viewHolder.tvFaultSuggestion.setText(item.getFaultSuggestion());
		return view;
	}

	class ViewHolder {
		TextView tvFaultCate;
		TextView tvFaultName;
		TextView tvFaultDesc;
		TextView tvFaultSuggestion;
	}
}
