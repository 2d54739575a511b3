/*
 * Shows a single-choice list inside a ConfirmDialog, with an optional search field that filters
 * rows. init inflates the layout, wires the filter and row-click listeners, fills items from the
 * given strings, sizes the content on newer platforms and builds dlg. The filtering flag decides
 * whether filter_items or items is the list on screen, and adapter always wraps that list. Tapping
 * a row checks its radio icon, records selectText and selectIndex, dismisses dlg, then notifies
 * okListener or else callback. The constructor always passes hasFilter false.
 */
package cn.cytenix.ui;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.cytenix.dubhe.R;

import cn.cytenix.util.ScreenUtil2;

import dialog.DialogClickListener;

import app.core.DensityUtil2;
import app.core.ValueConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SingleSelectDialog {
	/**
	 * Each row map holds "text", "pinyin" (set to the same string) and a drawable id under the
	 * imageTag key.
	 */
	public List<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
	/**
	 * Rows of items whose pinyin contains the filter text; rebuilt on every edit and shown while
	 * filtering is true.
	 */
	public List<HashMap<String, Object>> filter_items = new ArrayList<HashMap<String, Object>>();
	public ListView listView;
	public SimpleAdapter adapter;
	public Context context;
	public ClearEditText et_filter;

	public String selectText = null;
	/**
	 * -1 means nothing is selected.
	 */
	public int selectIndex = -1;
	public boolean filtering = false;
	public View contentView;
	public ConfirmDialog dlg;
	/**
	 * Map key for the radio drawable; adapters bind this key to R.id.iv_select.
	 */
	public String imageTag = "state";

	public SelectCallback callback;
	public OkListener okListener;

	public interface SelectCallback {
		void onCancel();

		void onSelect(int index, String text);
	}

	public interface OkListener {
		void onOk(int index, String text);
	}

	public SingleSelectDialog(Context context, String title, String[] items_str, int seletedIndex) {
		init(context, title, items_str, seletedIndex, false);
	}

	public final void init(final Context context, String title, String[] items_str, int seletedIndex, boolean hasFilter) {
		this.context = context;
		contentView = View.inflate(context, R.layout.mt_ui_layout_spinner_dialog, null);
		listView = (ListView) contentView.findViewById(R.id.listView);
		et_filter = (ClearEditText) contentView.findViewById(R.id.et_filter);
		if (et_filter != null) {
			et_filter.setVisibility(hasFilter ? View.VISIBLE : View.GONE);
		}

		et_filter.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty field restores the full list with a new adapter. The adapter field must
				// track the list on screen because the click handler calls notifyDataSetChanged on
				// it.
				if (et_filter.getText().toString().length() == 0) {
					filtering = false;
					adapter = new SimpleAdapter(SingleSelectDialog.this.context, items, R.layout.mt_listformat_singleselect, new String[] { "text", imageTag }, new int[] { R.id.text, R.id.iv_select });
					listView.setAdapter(adapter);
				} else {
					filtering = true;
					String content = et_filter.getText().toString();
					if (items != null) {
						filter_items.clear();
						for (int i = 0; i < items.size(); i++) {
							HashMap<String, Object> map = items.get(i);
							// The match is a case-insensitive substring test, so typing "Ab" keeps
							// a row whose pinyin is "Cabin".
							String pinyinStr = ValueConverter.toStringSafe(map.get("pinyin")).toLowerCase();
							String editStr = content.toLowerCase();
							if (pinyinStr.contains(editStr)) {
								filter_items.add(map);
							}
						}
					}
					adapter = new SimpleAdapter(SingleSelectDialog.this.context, filter_items, R.layout.mt_listformat_singleselect, new String[] { "text", imageTag }, new int[] { R.id.text, R.id.iv_select });
					listView.setAdapter(adapter);
				}
			}
		});

		adapter = new SimpleAdapter(context, this.items, R.layout.mt_listformat_singleselect, new String[] { "text", imageTag }, new int[] { R.id.text, R.id.iv_select });

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the list on screen, so while filtering selectIndex is a
				// position in filter_items, not in items.
				List<HashMap<String, Object>> currentitems = filtering ? filter_items : items;
				for (int i = 0; i < currentitems.size(); i++) {
					// Exactly one row, the tapped one, gets the checked icon; all other rows in
					// that list are reset to unchecked.
					currentitems.get(i).put(imageTag, i == position ? R.drawable.mt_ic_radio_checked : R.drawable.mt_ic_radio_unchecked);
				}
				selectText = currentitems.get(position).get("text").toString();
				selectIndex = position;
				adapter.notifyDataSetChanged();

				if (selectText == null) {
					ToastHelper.showToast(SingleSelectDialog.this.context, "请选择");
					return;
				} else {
					// okListener takes precedence; callback.onSelect runs only when no okListener
					// is set.
					dlg.dismiss();
					if (okListener != null) {
						okListener.onOk(selectIndex, selectText);
					} else if (callback != null) {
						callback.onSelect(selectIndex, selectText);
					}
				}
			}
		});
		listView.setAdapter(adapter);

		// Rows are added after the adapter is attached, so the final notifyDataSetChanged shows
		// them. A seletedIndex outside 0..length-1 checks no row and leaves the selection fields
		// as they were.
		items.clear();
		for (int i = 0; i < items_str.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("text", items_str[i]);
			map.put("pinyin", items_str[i]);
			map.put(imageTag, (i == seletedIndex) ? R.drawable.mt_ic_radio_checked : R.drawable.mt_ic_radio_unchecked);
			items.add(map);

			if (seletedIndex == i) {
				selectText = items_str[i];
				selectIndex = seletedIndex;
			}
		}
		adapter.notifyDataSetChanged();

		// 设置listview高度
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			ListView listView1 = listView;
			SimpleAdapter listAdapter = adapter;
			if (listAdapter != null) {
				int totalHeight = 0;
				for (int i = 0; i < listAdapter.getCount(); i++) {
					View listItem = listAdapter.getView(i, null, listView1);
					listItem.measure(0, 0);
					totalHeight += listItem.getMeasuredHeight();
				}

				ViewGroup.LayoutParams params = contentView.getLayoutParams();
				if (params != null) {
					int listHeight = totalHeight;
					int max = ScreenUtil2.getScreenHeight(context) - DensityUtil2.dpToPx(context, 80.0f); // 最大高
					int filterHeight = et_filter.getHeight() + DensityUtil2.dpToPx(context, 5.0f);
					boolean isFilterVisible = (et_filter.getVisibility() == View.VISIBLE);
					if (isFilterVisible) {
						max = max - filterHeight;
					} else {
						filterHeight = 0;
					}
					if (totalHeight > max) {
						listHeight = max;
					} else if (totalHeight != 0) {
						listHeight = totalHeight + (listView1.getDividerHeight() * (listAdapter.getCount() - 1)) + filterHeight;
					} else {
						// With no rows, the height is only the filter's height, which is 0 when
						// the filter is hidden.
						listHeight = filterHeight;
					}
					params.height = listHeight;
					contentView.setLayoutParams(params);
				}
			}
		}

		// The click handler dismisses dlg, so dlg must be built here before any row can be tapped.
		dlg = new ConfirmDialog(context, false);
		dlg.title = TextUtils.isEmpty(title) ? "请选择" : title;
		if (contentView != null) {
			dlg.contentView = contentView;
		}
		dlg.cancelable = false;
		// No OK text is set; the choice is made by tapping a row, and onLeftClick reports a cancel
		// to callback.
		dlg.okText = null;
		dlg.cancelText = "取消";
		dlg.AddDialogClickListener(new DialogClickListener() {
			@Override
			public void onLeftClick(View view) {
				if (callback != null)
					callback.onCancel();
			}

			@Override
			public void onRightClick(View view) {
			}

			@Override
			public void onNeutralClick(View view) {
			}
		});
	}

	/**
	 * A set listener replaces callback.onSelect for selections; cancels still go to
	 * callback.onCancel.
	 */
	public void setOnOKListener(OkListener listener) {
		this.okListener = listener;
	}
}
