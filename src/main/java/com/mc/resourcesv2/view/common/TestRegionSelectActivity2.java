/*
 * Lets the user pick one of the regions assigned to the current user code, filtering the list as
 * they type and returning the choice to the caller. onCreate loads the region map, builds the list
 * and then installs the search-history suggestions; the shared WHname array feeds both the
 * suggestions and listChange, which rebuilds searchList and selectResultdata and rebinds the
 * ListView. Tapping a row saves the typed text to SharedPreferences history and finishes with
 * result code 20 and the extra "region". Static helpers read the same region JSON for other
 * callers, and another helper loads a properties asset into a map.
 */
package com.mc.resourcesv2.view.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.pro.manager.GetEquProperties;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.utils.ApplicationValue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.http.util.EncodingUtils;

public class TestRegionSelectActivity2 extends BaseAppActivity {
    /**
     * 编码
     */
    public static final String ENCODING = "UTF-8";
    private AutoCompleteTextView actv = null;
    /**
     * Regions of the current user, split from a comma-separated value; stays null when no key
     * matches the user code.
     */
    private String[] WHname;
    private ListView search_list = null;
    /**
     * Regions whose name contains the typed text, in WHname order; row positions in the ListView
     * index into this list.
     */
    private List<String> searchList = new ArrayList<>();
    List<HashMap<String, String>> selectResultdata = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_testregion_select);
        // Must run before init, because init builds its adapter and filter from WHname.
        getMapValue();
        init();
        // Replaces the region adapter set in init, so the dropdown first offers past searches.
        initAutoComplete("history", actv);
        setSdkTitle("区域列表");
    }

    /**
     * 获取区域列表
     */
    private void getMapValue() {
        // The field initializer has already run at construction, so this overwrites it with the
        // parsed map or null.
        map = in_Json_Region();
        if (map == null) {
            Toast.makeText(this,"请更新配置文件",Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Keys are unique, so at most one entry matches; a value "A,B,C" gives {"A","B","C"},
            // and split drops trailing empty strings.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey().toString().equals(ApplicationValue.userCode))
                    WHname = entry.getValue().toString().split(",");
            }
        }
    }

    HashMap<String, String> map = new HashMap<String, String>();

    private void init() {
        actv = (AutoCompleteTextView) findViewById(R.id.actv);
        search_list = (ListView) findViewById(R.id.search_list);
        actv.setOnItemClickListener(new
                                            AutoCompleteTextViewItemClickListener());
        // An empty array keeps the ArrayAdapter and listChange working when the user code has no
        // regions.
        if (WHname == null)
            WHname = new String[]{};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.increase_template_spinner_item, WHname);
        actv.setAdapter(adapter);
        if (WHname != null && WHname.length != 0) {
            actv.addTextChangedListener(new TextWatcher() {

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Swaps the suggestion source: with an empty box the dropdown shows history,
                    // otherwise region names.
                    if (actv.getText().toString().equals("")) {
                        initAutoComplete("history", actv);
                    } else {
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(TestRegionSelectActivity2.this,
                                R.layout.increase_template_spinner_item, WHname);
                        actv.setAdapter(adapter);
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                public void afterTextChanged(Editable s) {
                    // Refilters the list after every edit; the watcher is attached only when there
                    // is at least one region.
                    listChange();
                }
            });
        }
        // The box is empty here, and every string contains "", so the list starts with all
        // regions.
        listChange();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(actv.getWindowToken(), 0);
    }

    private void initAutoComplete(String field, AutoCompleteTextView auto) {
        SharedPreferences sp = getSharedPreferences(
                "test_region_select", MODE_PRIVATE);
        String longhistory = sp.getString("history", "");
        // With no stored history, splitting "" yields one empty entry, so the adapter then holds a
        // single blank item.
        String[] hisArrays = longhistory.split(",");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.increase_template_spinner_item, hisArrays);
        // 只保留最近的50条的记录
        if (hisArrays.length > 50) {
            String[] newArrays = new String[50];
            // saveHistory puts new entries first, so the first 50 are the most recent.
            System.arraycopy(hisArrays, 0, newArrays, 0, 50);
            adapter = new ArrayAdapter<String>(this,
                    R.layout.increase_template_spinner_item, newArrays);
        }
        auto.setAdapter(adapter);
        auto.setDropDownHeight(350);
        // Threshold 1 means suggestions appear after one typed character; the focus listener below
        // also opens them with no text.
        auto.setThreshold(1);
        auto.setCompletionHint("最近搜索记录");
        auto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                AutoCompleteTextView view = (AutoCompleteTextView) v;
                if (hasFocus) {
                    view.showDropDown();
                }
            }
        });
    }

    private void saveHistory(String field, AutoCompleteTextView auto) {
        String text = auto.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        SharedPreferences sp = getSharedPreferences(
                "test_region_select", MODE_PRIVATE);
        // Reads the key given by field but always writes "history"; every shown caller passes
        // "history", so the two agree.
        String longhistory = sp.getString(field, "");
        // Each stored entry is followed by a comma, so this substring test skips duplicates; it
        // also skips text that ends another entry, e.g. history "NorthA," blocks saving "A".
        if (!longhistory.contains(text + ",")) {
            StringBuilder sb = new StringBuilder(longhistory);
            // Prepends so the newest search comes first; commit writes synchronously before
            // returning.
            sb.insert(0, text + ",");
            sp.edit().putString("history", sb.toString()).commit();
        }
    }

    protected void bindListView() {
        // Rebuilt from searchList on every call, so the two lists stay index-aligned.
        selectResultdata.clear();
        for (int i = 0; i < searchList.size(); i++) {
            String data = searchList.get(i);
            HashMap<String, String> map = new HashMap<String, String>();
            // Only text_result_ename is shown by TestListAdapter.getView; the other keys stay
            // empty.
            map.put("text_ename", "");
            map.put("text_result_ename", data);
            map.put("text_eaddr", "");
            map.put("text_result_eaddr", "");
            selectResultdata.add(map);

        }
        search_list.setHorizontalScrollBarEnabled(true);
        // A new adapter and click listener are installed on each refilter instead of updating the
        // old ones.
        TestListAdapter adapter = new TestListAdapter(selectResultdata);
        search_list.setAdapter(adapter);
        search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                saveHistory("history", actv);
                Intent intent = getIntent();
                // position indexes searchList, which matches the row because selectResultdata was
                // built in the same order.
                intent.putExtra("region", searchList.get(position));
                // Reuses the launching intent, so its original extras go back to the caller along
                // with "region".
                setResult(20, intent);
                finish();
            }
        });

    }

    /**
     * Handles a pick from the suggestion dropdown: by then the box holds the chosen text, so the
     * list is filtered by it, the text is saved to history and the keyboard is hidden.
     */
    class AutoCompleteTextViewItemClickListener implements
            AdapterView.OnItemClickListener {

        public void onItemClick(
                AdapterView<?> parent, View view, int position, long id) {
            listChange();
            saveHistory("history", actv);
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(actv.getWindowToken(), 0);
        }
    }

    /**
     * 按输入内容过滤区域列表
     */
    private void listChange() {
        if (WHname == null)
            return;
        searchList.clear();
        String str = actv.getText().toString();
        for (String areaName : WHname) {
            // Case-sensitive substring match; typing "th" keeps both "North" and "South".
            if (areaName.contains(str))
                searchList.add(areaName);
        }
        bindListView();
    }

    public void search_onc(View view) {
        // Runs the same steps as a suggestion pick, using whatever text is currently typed.
        listChange();
        saveHistory("history", actv);
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(actv.getWindowToken(), 0);
    }

    public void onBack(View view) {
        finish();
    }

    public class TestListAdapter extends BaseAdapter {

        private List<HashMap<String, String>> list;

        /**
         * Copies the given list, so later clear() calls on selectResultdata do not change rows
         * already bound.
         */
        public TestListAdapter(List<HashMap<String, String>> data) {
            if (data == null || data.size() == 0)
                this.list = new ArrayList<HashMap<String, String>>();
            else
                this.list = new ArrayList<HashMap<String, String>>(data);
        }

        @Override
        public int getCount() {
            if (list == null)
                return 0;
            else
                return list.size();
        }

        @Override
        public Object getItem(int position) {
            // list is assigned a non-null list in both the constructor and notifyAdapter, so the
            // null branch is not reached in the shown code.
            if (list == null)
                return 0;
            else
                return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void notifyAdapter(List<HashMap<String, String>> data) {
            if (data == null || data.size() == 0)
                this.list = new ArrayList<HashMap<String, String>>();
            else
                this.list = new ArrayList<HashMap<String, String>>(data);
            this.notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(TestRegionSelectActivity2.this).inflate(R.layout.increase_equ_change_item, null);
                holder = new ViewHolder();
                // The holder is stored on the recycled row, so later calls reuse its TextView
                // instead of looking it up again.
                convertView.setTag(holder);
                holder.text_equ_name = (TextView) convertView.findViewById(R.id.text_equ_name);
            } else
                holder = (ViewHolder) convertView.getTag();
            holder.text_equ_name.setText(list.get(position).get("text_result_ename"));
            return convertView;
        }

        public class ViewHolder {
            public TextView text_equ_name;

        }
    }

    /**
     * 获取区域
     */
    private static HashMap<String, String> in_Json_Region() {
        // Any failure, such as a missing asset or malformed JSON, makes this method return null,
        // which callers treat as a config that needs updating.
        HashMap<String, String> deviceMap = null;
        try {
            String region = GetEquProperties.getAssetInputStream(App.getIns(), "Increase_region.json");
            // Strips tab characters before parsing; the JSON must be one object mapping user codes
            // to comma-separated region strings.
            region = region.replace("\r\n\t", "");
            region = region.replace("\t", "");
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            Gson gson = new Gson();
            deviceMap = gson.fromJson(region, type);
        } catch (Exception e) {
            return null;
        }
        return deviceMap;
    }

    /**
     * 返回权限的第一个区域
     */
    public static String firstRegion() {
        HashMap<String, String> map = in_Json_Region();
        if (map == null) {
            return null;
        } else {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey().toString().equals(ApplicationValue.userCode)) {
                    String[] region = entry.getValue().toString().split(",");
                    // Returns the first listed region; a value of "" splits to {""} and returns an
                    // empty string.
                    return region[0];
                }
            }
        }
        return null;
    }

    /**
     * 返回权限的第一个区域(第一个与APP选中的区域匹配)
     */
    public static String firstRegionByArea() {
        // Same lookup as firstRegion, but returns the first region containing
        // ApplicationValue.areaName; with "North1,South2" and areaName "South" it returns
        // "South2", and it returns null when none contains it.
        HashMap<String, String> map = in_Json_Region();
        if (map == null) {
            return null;
        } else {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey().toString().equals(ApplicationValue.userCode)) {
                    String[] region = entry.getValue().toString().split(",");
                    for (String a : region) {
                        if (a.contains(ApplicationValue.areaName)) return a;
                    }
                }
            }
        }
        return null;
    }


    public static HashMap<String, String> getMapProperties(Context context) {
        Properties pros = new Properties();
        // Loads the asset QD.properties through getInputStream.
        String filename = "QD";
        // When the asset is missing or blank, in is null. Creating the reader then throws
        // NullPointerException, which the generic catch turns into null.
        InputStream in = getStringStream(getInputStream(context, filename));
        HashMap<String, String> deviceMap = new HashMap<String, String>();
        try {
            // getStringStream encodes with the platform default charset, which on Android is
            // UTF-8, matching this reader.
            pros.load(new InputStreamReader(in, ENCODING));

            Set<Map.Entry<Object, Object>> set = pros.entrySet();
            for (Map.Entry<Object, Object> entry : set) {
                // Copies the entries into a String map; on any load error the method returns null.
                deviceMap.put(entry.getKey().toString(), entry.getValue().toString());
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return deviceMap;
    }

    public static String getInputStream(android.content.Context context, String filename) {
        String content = null;
        // Opens the asset with a .properties suffix; try-with-resources closes the stream, and an
        // open or read failure returns null.
        try (InputStream in = context.getResources().getAssets().open(filename + ".properties");) {
            int length = in.available();
            // Sizes the buffer from available() and decodes the bytes of a single read call as
            // UTF-8.
            byte[] buffer = new byte[length];
            in.read(buffer);

            content = EncodingUtils.getString(buffer, ENCODING);

        } catch (IOException ex) {
            return null;
        }
        return content;
    }

    public static InputStream getStringStream(String sInputString) {
        // Returns null for null or blank input, e.g. "  " trims to "", so getMapProperties then
        // fails and returns null.
        if (sInputString != null && !sInputString.trim().equals("")) {
            try {
                return new ByteArrayInputStream(sInputString.getBytes());
            } catch (Exception ex) {
            }
        }
        return null;
    }
}
