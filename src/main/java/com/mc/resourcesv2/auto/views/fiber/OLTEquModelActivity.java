/*
 * Shows an OLT device as a rack drawing and lets the user edit it: the rack image fills
 * all_layout_id, shelf frames are AbsoluteLayouts inside it, each frame holds bordered card areas,
 * and areas hold card TextViews. Startup measures the rack layout, computes scale factors, loads
 * choices from properties files and fetches the saved model, which initView_Data redraws. Once
 * isInit is set, frames can be added, dragged, deleted and filled with cards, and save_onc posts
 * their fractional positions. Otherwise, tapping a card opens PointMainActivity. Views are linked
 * by tags: a frame's two-character code prefixes the tags of its areas and cards.
 */
package com.mc.resourcesv2.auto.views.fiber;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.pro.manager.GetEquProperties;
import com.mc.resourcesv2.auto.views.oltpoint.PointMainActivity;
import com.mc.resourcesv2.base.BaseActivity;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.ValueUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class OLTEquModelActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Device id from the launching intent; it goes into every server request and is passed on to
     * PointMainActivity.
     */
    String OLT_EqutId;
    /**
     * Card area last tapped in edit mode; initModeList reads its card list tag, and a card picked
     * from the chooser is added to it.
     */
    private LinearLayout mode;
    private TextView initsb_tv;
    private LinearLayout initsb_ll;
    private Button show_bt;
    private Spinner changjia_spinner,jijiasb_spinner,jikuangsb_spinner;
    private LinearLayout xuanze_ll;
    private ListView xuanze_lv;
    /**
     * Tracks whether the selector panel initsb_ll is visible, so show_onc can toggle it and keep
     * show_bt's label in step.
     */
    private Boolean isInitsbllshow = false;
    private XuanzeAdapter xuanzeAdapter = new XuanzeAdapter();
    /**
     * Rows of the card chooser, one parsed model map per name in the tapped area's card list;
     * rebuilt by initModeList.
     */
    private List<HashMap<String, String>> xuanzeList = new ArrayList<HashMap<String, String>>();
    /**
     * Measured size of all_layout_id, refreshed on every pre-draw pass; saved positions are
     * fractions of these values, and drags are clamped to them.
     */
    int screenWidth;
    int screenHeight = 0;//机架布局的宽高
    /**
     * Scale factors set by count_ex and applied to frame image sizes and to area widths and
     * heights.
     */
    float width_ex = 0,height_ex = 0;//系数
    private TextView delete_tv;

    ArrayAdapter<String> cj_sp_adapter,jjsb_sp_adapter,jksb_sp_adapter = null;
    Gson gson = new Gson();
    /**
     * cjList and sbList run in parallel: entry i of sbList holds the comma-separated rack names
     * for maker i, and index 0 of both is the placeholder.
     */
    List<String> cjList = new ArrayList<String>(),sbList = new ArrayList<String>();
    /**
     * Frame entries from G_LIST, each with CNAME, ENAME and NAME keys, read by up_jkList.
     */
    List<HashMap<String, String>> gList = new ArrayList<HashMap<String,String>>();
    /**
     * jkList backs the frame spinner and sb_splist backs the rack spinner.
     */
    List<String> jkList = new ArrayList<String>(),sb_splist = new ArrayList<String>();
    //机框列表
    List<AbsoluteLayout> jkAbLayoutList = new ArrayList<AbsoluteLayout>();
    //盘区域
    List<LinearLayout> pqyLayoutList = new ArrayList<LinearLayout>();
    //机架布局
    AbsoluteLayout all_layout_id = null;
    //盘列表
    List<TextView> pTvList = new ArrayList<TextView>();
    /**
     * Card model table keyed by model name; each value is a JSON object read by draw_P and
     * initModeList for its BJ image and size.
     */
    HashMap<String, String> pmap  = null;
    //机架配置的posX
    int JJ_X = 0;
    /**
     * Shared layout params for every card: fill the area with weight 1, so several cards in one
     * area split it evenly.
     */
    public ViewGroup.LayoutParams viewP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1);
    int contentViewTop = 0;
    /**
     * True once a saved model exists on the server; save_onc then marks the request with
     * updateShelfs instead of insertShelfs.
     */
    boolean isUpdate = false;
    /**
     * First entry of the last server reply; quit_onc redraws from it, and the card tap handler
     * looks up card ids in its shelfs list.
     */
    HashMap<String,Object>Emap = null;
    String mixEqutName = null;
    /**
     * Edit mode flag, set after confirming in show_onc and cleared by quit_onc and after a
     * successful save. Dragging, deleting and adding cards require it.
     */
    Boolean isInit =false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseTitleState = "2";
        setContentView(R.layout.increase_activity_mode);
        // Both extras are only copied into requests and into the intent for PointMainActivity.
        Intent intent = getIntent();
        OLT_EqutId = intent.getStringExtra("OLT_EqutId");
        mixEqutName = intent.getStringExtra("mixEqutName");
        getJurisdiction("OLT_Equt",true);
        // init wires the views and spinner adapters before initSc starts the delayed load, because
        // message 88 fills the lists those adapters show.
        init();
        initSc();
        custom();
        setSdkTitle("模板");
    }
    /**
     * Waits 200 ms on a worker thread, then posts message 88 to the main-thread handler, which
     * runs count_ex, in_E_PRO and getData. The wait gives the pre-draw listener a chance to store
     * the measured size first. Scale factors computed from a zero size would make every frame
     * zero-sized.
     */
    private void initSc(){
        new Thread() {
            public void run() {
                try {
                    sleep(200);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; message 88 is still posted after this.
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(88);//线程结束,窗口消失
            }
        }.start();
    }
    /**
     * Fills the chooser from the tapped area. Its PLIST tag is a comma-separated list of card
     * model names, and each name is looked up in pmap and parsed into a map. A name absent from
     * pmap gives a null row, which getView skips.
     */
    private void initModeList() {
        // Cleared first so rows from a previously tapped area do not remain.
        xuanzeList.clear();
        String plist =  mode.getTag(R.id.olt_jikuang_plist_id).toString();
        String[] ps = plist.split(",");
        for (int i = 0; i < ps.length; i++) {
            Type stringStringMap = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String,String> fg_map = gson.fromJson(pmap.get(ps[i]), stringStringMap);
            xuanzeList.add(fg_map);
        }
    }
    private void init() {
        // Placeholder entries at index 0 keep cjList and sbList aligned with spinner positions,
        // because in_E_PRO appends after them.
        cjList.add("请选择");sbList.add("请选择");
        initsb_tv = (TextView) findViewById(R.id.initsb_tv);
        initsb_tv.getPaint().setFakeBoldText(true);
        initsb_ll = (LinearLayout) findViewById(R.id.initsb_ll);
        show_bt = (Button) findViewById(R.id.show_bt);
        // isViUpdateButton comes from the base class; when it is false the initialize/show button
        // is hidden, so edit mode cannot be entered from it.
        if (!isViUpdateButton){
            show_bt.setVisibility(View.GONE);
        }
        xuanze_ll = (LinearLayout) findViewById(R.id.xuanze_ll);
        xuanze_lv = (ListView) findViewById(R.id.xuanze_lv);
        xuanze_lv.setAdapter(xuanzeAdapter);
        xuanze_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

                // Adds the chosen card to the area in mode. The area tag is frame code plus area
                // code: for "0312" the card gets positionCode "12" and frame code "03", so draw_P
                // tags it "0312" like its area. The positionCode is written into the chooser's row
                // map itself.
                HashMap <String,String> trans =  xuanzeList.get(position);
                trans.put("positionCode",mode.getTag().toString().substring(2));
                mode.addView(draw_P(mode.getTag().toString().substring(0,2),trans));
                // Hides the chooser through message 4.
                save_TP();
			}
		});
        delete_tv = (TextView) findViewById(R.id.delete_tv);
        changjia_spinner = (Spinner) findViewById(R.id.changjia_spinner);
        jijiasb_spinner = (Spinner) findViewById(R.id.jijiasb_spinner);
        jikuangsb_spinner = (Spinner) findViewById(R.id.jikuangsb_spinner);
        all_layout_id = (AbsoluteLayout) findViewById(R.id.all_layout_id);
        // A touch anywhere on the rack hides the selector panel or the chooser if it falls outside
        // them, and resets show_bt's label to match edit mode. Returning false leaves the touch
        // unconsumed.
        all_layout_id.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!inRangeOfView(initsb_ll, event)) {
                    initsb_ll.setVisibility(View.GONE);
                    isInitsbllshow= false;
                    if (isInit){
                        show_bt.setText("显示");
                    }else {
                        show_bt.setText("初始化");
                    }

                }
                if (!inRangeOfView(xuanze_ll, event)) {
                    xuanze_ll.setVisibility(View.GONE);
                    if (isInit){
                        show_bt.setText("显示");
                    }else {
                        show_bt.setText("初始化");
                    }

                }
                return false;
            }
        });
        // Stores the measured size on every pre-draw pass, and returning true lets drawing go
        // ahead. count_ex reads these values only when message 88 arrives.
        all_layout_id.getViewTreeObserver().addOnPreDrawListener(
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    screenHeight = all_layout_id.getMeasuredHeight();
                    //获取all_layout_id的宽
                    screenWidth = all_layout_id.getMeasuredWidth();

                    return true;
                }
            });
        cj_sp_adapter =  new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,cjList);
        jjsb_sp_adapter =  new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,sb_splist);
        jksb_sp_adapter =  new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,jkList);
        cj_sp_adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        jjsb_sp_adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        jksb_sp_adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        changjia_spinner.setAdapter(cj_sp_adapter);
        jijiasb_spinner.setAdapter(jjsb_sp_adapter);
        jikuangsb_spinner.setAdapter(jksb_sp_adapter);
        // Selecting maker i splits sbList entry i into the rack spinner's list. For the
        // placeholder at index 0, the split yields only the placeholder, so no real rack is
        // offered.
        changjia_spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
                if (sb_splist.size() > 0) {
                    sb_splist.clear();
                }
				String sbnames = sbList.get(position);
				String[] temp_s = sbnames.split(",");
				for (int i = 0; i < temp_s.length; i++) {
					sb_splist.add(temp_s[i]);
				}
				jjsb_sp_adapter.notifyDataSetChanged();

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
        // Reorders the frame names so those matching the selected maker and rack come first, and
        // the frame spinner then shows a matching frame at the top.
        jijiasb_spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String changjia =  (String) changjia_spinner.getSelectedItem() ;
                String jijia =  (String) jijiasb_spinner.getSelectedItem();
                up_jkList(changjia,jijia);
                jksb_sp_adapter.notifyDataSetChanged();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Card model table used by draw_P and initModeList; it is loaded here, before any card is
        // drawn.
        pmap = GetEquProperties.getMapProperties(this, "OLT_P_List.properties");
    }

    /**
     * Loads maker, rack and frame choices from OLT_E_List.properties. E_LIST is a JSON array of
     * objects whose NAME is a maker and whose VALUES is a comma-separated list of its racks; these
     * are appended to cjList and sbList at matching indexes. G_LIST replaces gList. If the file
     * does not load, only the placeholders remain.
     */
    private void in_E_PRO() {
        Type stringStringMap = new TypeToken<List<HashMap<String, String>>>() {
        }.getType();
        HashMap<String, String> emap = GetEquProperties.getMapProperties(this, "OLT_E_List.properties");
        if (emap == null) {
            return;
        }
        String eList = emap.get("E_LIST").toString();
        List<HashMap<String,String>> elists = gson.fromJson(eList, stringStringMap);
        for (int i = 0; i < elists.size(); i++) {
            HashMap<String,String>table = elists.get(i);
            String sb_cj = table.get("NAME");
            String sblist = table.get("VALUES");
            cjList.add(sb_cj);
            sbList.add(sblist);
        }
        String gList_s = emap.get("G_LIST").toString();
        gList = gson.fromJson(gList_s, stringStringMap);
    }

    /**
     * Rebuilds jkList with every G_LIST name, inserting matches at index 0 and appending the
     * others. For entries A (match), B, C (match) the list becomes C, A, B, so later matches come
     * ahead of earlier ones.
     */
    private void up_jkList(String changjia,String jijia) {
        jkList.clear();
        for (int i = 0; i < gList.size(); i++) {
            HashMap<String,String>table = gList.get(i);
            if (table.get("CNAME").equals(changjia)&&table.get("ENAME").equals(jijia)){
                jkList.add(0,table.get("NAME"));
            }else{
                jkList.add(table.get("NAME"));
            }

        }
    }
    /**
     * Draws the selected rack's default layout, replacing whatever is shown; the placeholder is
     * rejected with a toast.
     */
    public void vi_equ_onc(View w){
        if (jijiasb_spinner.getSelectedItem().toString().equals("请选择")){
            Toast.makeText(this,"请选择机架信息",Toast.LENGTH_SHORT).show();
            return;
        }
        //清空之前的机架和相关机框以及盘
        all_layout_id.removeAllViews();
        // The tracking lists are cleared along with the views; otherwise save_onc would still
        // serialize frames and cards no longer on screen.
        pTvList.clear();
        pqyLayoutList.clear();
        jkAbLayoutList.clear();
        load_EQU(jijiasb_spinner.getSelectedItem().toString());
        initsb_ll.setVisibility(View.GONE);
        isInitsbllshow = false;
        show_bt.setText("显示");
    }

    /**
     * Draws a rack's default layout. draw_JJ sets the background and returns the rack map, whose
     * NOTE holds a JSON array of frames with modelName, positionCode, posX, posY and MODEL. Each
     * card goes into the area whose tag is frame code plus the card's positionCode, so every card
     * code must match an area code in that frame's properties.
     */
    private void load_EQU(String jijia) {
        HashMap<String, String> jj_map = draw_JJ(jijia);
        //机框列表
        Type stringStringMap = new TypeToken<List<HashMap<String, Object>>>() {
        }.getType();
        Type modelListType = new TypeToken<List<HashMap<String, String>>>() {
        }.getType();
        List<HashMap<String,Object>> elists = gson.fromJson(jj_map.get("NOTE").toString(), stringStringMap);
        if (elists == null || elists.size() == 0) {
            return;
        }
        AbsoluteLayout jk = null;
        for (int i = 0; i < elists.size(); i++) {
            HashMap<String,Object> jk_map =elists.get(i);
            jk = draw_JK(jk_map.get("modelName").toString(),jk_map.get("positionCode").toString(),jk_map.get("posX").toString(),jk_map.get("posY").toString());
            // MODEL is itself JSON text listing the frame's cards.
            List<HashMap<String,String>> p_lists = gson.fromJson(jk_map.get("MODEL").toString(),modelListType);
            for (int j = 0; j < p_lists.size(); j++) {
                TextView p_tv = draw_P(jk_map.get("positionCode").toString(),p_lists.get(j));
                ((LinearLayout)jk.findViewWithTag(jk_map.get("positionCode")+p_lists.get(j).get("positionCode"))).addView(p_tv);
            }
            all_layout_id.addView(jk);
        }
    }

    /**
     * 画机架
     * @param jijia
     */
    public HashMap<String,String> draw_JJ(String jijia) {
        // Loads the properties file named after the rack: BJ names the background image, and posX
        // is parsed as an integer into JJ_X, which in_new_jk_onc uses as a new frame's x. The rack
        // name is kept as a tag for save_onc. A non-null background is what in_new_jk_onc and
        // save_onc check to know a rack is shown.
        HashMap<String, String> list = GetEquProperties.getMapProperties(OLTEquModelActivity.this,jijia+ ".properties");
        String draw = list.get("BJ");
        Bitmap bm = ValueUtil.getImageFromDataFile(this, draw);
        JJ_X = Integer.parseInt(list.get("posX"));
        Drawable bt = new BitmapDrawable(getResources(), bm);
        all_layout_id.setBackground(bt);
        all_layout_id.setTag(R.id.olt_jijia_name_id,jijia);
        return list;
    }

    /**
     * 画机框
     * @param jk
     * @param positionCode
     * @param posX
     * @param posY
     */
    private AbsoluteLayout draw_JK(String jk,String positionCode,String posX,String posY) {
        // Builds one frame from its properties file: BJ is the image, NOTE is a JSON array of
        // areas and PLIST lists the card models its areas accept. Size is the image's intrinsic
        // size scaled, so a 600 by 300 image with width_ex 1.5 and height_ex 2 gives 900 by 600.
        // posX and posY are fractions of the rack size, so 0.25 of a 720 width puts x at 180.
        HashMap<String, String> jk_map = GetEquProperties.getMapProperties(OLTEquModelActivity.this,jk+ ".properties");
        AbsoluteLayout rl = new AbsoluteLayout(this);
        //机框bj
        Bitmap jk_bm = ValueUtil.getImageFromDataFile(this,jk_map.get("BJ"));
        Drawable jk_bt = new BitmapDrawable(getResources(), jk_bm);
        rl.setBackgroundDrawable(jk_bt);
        int JK_X = (int) (jk_bt.getIntrinsicWidth()*width_ex);
        int JK_Y = (int) (jk_bt.getIntrinsicHeight()*height_ex);
        rl.setLayoutParams(new AbsoluteLayout.LayoutParams(JK_X,JK_Y,(int)(Double.parseDouble(posX)*screenWidth),(int)(Double.parseDouble(posY)*screenHeight )));
        // The plain tag holds the frame code, which deletion, save_onc and the card tap handler
        // compare; the keyed tag holds the model name that save_onc sends back.
        rl.setTag(positionCode);
        rl.setTag(R.id.olt_jikuang_name_id,jk);
        String pq_str = jk_map.get("NOTE").toString();
        Type stringStringMap = new TypeToken<List<HashMap<String, String>>>() {
        }.getType();
        List<HashMap<String,String>> pq_list = gson.fromJson(pq_str, stringStringMap);
        for (int i = 0; i < pq_list.size(); i++) {
            HashMap<String,String> pq_map =pq_list.get(i);
            LinearLayout ll = new LinearLayout(this);
            ll.setBackgroundResource(R.drawable.bg_border_stroke);
            // The area's size scales W and H like the frame's. Its position is also a fraction of
            // the rack size but is measured inside the frame, since the area is the frame's child.
            ll.setLayoutParams(new AbsoluteLayout.LayoutParams((int)(Double.parseDouble(pq_map.get("W"))*width_ex),
                    (int)(Double.parseDouble(pq_map.get("H"))*height_ex),(int)(Double.parseDouble(pq_map.get("posX"))*screenWidth),(int)(Double.parseDouble(pq_map.get("posY"))*screenHeight )));
            // The area tag is frame code plus area code, so "03" and "12" give "0312". The chooser
            // and load_EQU find the area by this string.
            ll.setTag(positionCode+pq_map.get("positionCode"));
            ll.setTag(R.id.olt_jikuang_plist_id,jk_map.get("PLIST").toString());
            // Area touches go to pqyonc, which drags the frame or opens the chooser.
            ll.setOnTouchListener(pqyonc);
            pqyLayoutList.add(ll);
            rl.addView(ll);
        }
        // Added after the areas, so the code label draws above them.
        rl.addView(Draw_p_code_btn(positionCode, JK_X, JK_Y));
        // Frame touches go to the activity's onTouch for dragging and deletion.
        rl.setOnTouchListener(this);
        jkAbLayoutList.add(rl);
        return rl;
    }


    /**
     * 画盘
     */
    private TextView draw_P(String j_code,HashMap<String,String>p_code) {
        Type stringStringMap = new TypeToken<HashMap<String, String>> () {
        }.getType();
        // Looks up the card model by modelName in pmap and parses its JSON for the image and size.
        // The tag repeats the area tag (frame code plus card code), which save_onc and the
        // deletion dialogs split at index 2.
        HashMap<String,String> pmap1 = gson.fromJson(pmap.get(p_code.get("modelName")).toString(), stringStringMap);
        TextView p_tv = new TextView(this);
        Bitmap p_bm = ValueUtil.getImageFromDataFile(this,pmap1.get("BJ"));
        Drawable p_bt = new BitmapDrawable(getResources(), p_bm);
        p_tv.setBackgroundDrawable(p_bt);
        p_tv.setTag(j_code+p_code.get("positionCode"));
        p_tv.setTag(R.id.olt_pan_name_id,p_code.get("modelName"));
        p_tv.setTag(R.id.olt_pan_size,pmap1.get("size"));
        // Shows the code without leading zeros, so "05" becomes 5.
        p_tv.setText(Integer.parseInt(p_code.get("positionCode"))+"");
        p_tv.getPaint().setFakeBoldText(true);
        p_tv.setGravity(Gravity.CENTER_HORIZONTAL);
        p_tv.setOnTouchListener(ponc);
        p_tv.setLayoutParams(viewP);
        p_tv.setEms(1);
        // Registered so save_onc and the deletion dialogs can find cards by tag.
        pTvList.add(p_tv);
        return p_tv;
    }

    /**
     * 角标上机框号
     * @param code
     * @param width
     * @param height
     */
    private TextView Draw_p_code_btn(String code,int width,int height) {
        // Places an 80 by 80 pixel label in the frame's bottom-right corner; for a 900 by 600
        // frame it sits at (820, 520). The code is shown as an integer, so "03" reads 3.
        TextView tv = new TextView(this);
        tv.setLayoutParams(new AbsoluteLayout.LayoutParams(80,80,width-80,height-80));
        tv.setText(Integer.parseInt(code)+"");
        tv.getPaint().setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setBackgroundColor(Color.WHITE);
        return tv;
    }
    /**
     * 进入盘对应的PointMainActivity
     */
    protected void onModeClick(int cardId, int posCode, HashMap<Integer, Integer> cardIDMap, String fileName) {
        // Passes the device id, the card id and code, and cardIDMap, which maps every card code of
        // the frame to its card id. fileName is sent under both fileName and name.
        Intent intent = new Intent(this, PointMainActivity.class);
        intent.putExtra("OLT_EqutId", OLT_EqutId);
        intent.putExtra("cardId_Id", cardId);
        intent.putExtra("card_Code", posCode);
        intent.putExtra("cardIDMap", cardIDMap);
        intent.putExtra("mixEqutName", mixEqutName);
        intent.putExtra("fileName", fileName);
        intent.putExtra("name", fileName);
        startActivity(intent);
    }
    //添加机框控件
    public void in_new_jk_onc(View v){
        // A rack background marks that a rack is shown.
        if (all_layout_id.getBackground() == null){
            Toast.makeText(this,"请先选择机架后再添加机框",Toast.LENGTH_SHORT).show();
            return ;
        }
        //已有的机框位置码
        int frameCode = 1;
        // Finds the smallest frame code not used by a current frame, starting at 1, so with frames
        // 01, 02 and 04 it picks 3. Codes below 10 get a leading zero to keep the tag two
        // characters long, which the substring(0, 2) splits elsewhere rely on.
        while (true) {
            boolean codeFree = true;
            for (int i = 0; i < jkAbLayoutList.size(); i++) {
                int jk_code = Integer.parseInt(jkAbLayoutList.get(i).getTag().toString());
                if (frameCode == jk_code) {
                    codeFree = false;
                    break;
                }
            }
            if (codeFree) {
                String jkcode = null;
                if (frameCode <= 9){
                    jkcode ="0"+frameCode;
                }else {
                    jkcode =""+frameCode;
                }
                // Uses the frame chosen in the third spinner. JJ_X is passed as the fractional x,
                // so draw_JK multiplies it by screenWidth, and y 0 puts the frame at the top.
                AbsoluteLayout rl = draw_JK(jikuangsb_spinner.getSelectedItem().toString(), jkcode, ""+JJ_X, "0");
                all_layout_id.addView(rl);
                initsb_ll.setVisibility(View.GONE);
                isInitsbllshow = false;
                show_bt.setText("显示");
                break;
            }
            frameCode++;
        }
    }
    //移动机框
    int left = 0, top = 0;//子控件的边距
    /**
     * Derives scale factors from the measured rack size: width_ex is the width over 720, and
     * height_ex is the height minus contentViewTop over 1080, raised by 5.5% for a height of 1920
     * and by 4.5% for 1280. Example: 1080 by 1920 with contentViewTop 0 gives width_ex 1.5 and
     * height_ex 1.778 times 1.055, about 1.876.
     */
    protected void count_ex(){
        width_ex = screenWidth/720.0F;
        height_ex = ((float) screenHeight-contentViewTop)/1080.0F;
        if (screenHeight == 1920) {
            height_ex = (float) (height_ex * 1.055);
        }else if(screenHeight == 1280){
            height_ex = (float) (height_ex * 1.045);
        }
    }
    /**
     * Cleared while a delete dialog is open so further move events do not open another; each
     * dialog button sets it back.
     */
    Boolean isMove = true;
    /**
     * Raw screen coordinates of the previous touch event, shared by all three touch handlers; each
     * move step is measured from them.
     */
    private int startx;
    private int starty;
    /**
     * Drags a frame in edit mode. The frame moves only vertically: dy1 shifts top and bottom,
     * while left and right come from the current bounds and are only clamped to the rack width.
     * Dragging past the bottom pins the frame there and asks whether to delete it. After a dialog
     * is shown the method returns false, leaving the touch unconsumed.
     */
    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        AlertDialog.Builder builder = null;
        final int action = event.getAction();
        Log.i("@@@@@@", "Touch:" + action);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                /** 记录触摸时coordinates */
                startx = (int) event.getRawX();
                starty = (int) event.getRawY();
                Log.i("@@@@@@","down:");
                break;

            case MotionEvent.ACTION_MOVE:
                if (isInit&&isMove) {
                    delete_tv.setVisibility(View.VISIBLE);
                    int dx1 = (int) event.getRawX()-startx;
                    int dy1 = (int) event.getRawY()-starty;
                    left = v.getLeft();
                    int right = v.getRight();
                    top = v.getTop();
                    int bottom = v.getBottom();
                    top += dy1;
                    bottom += dy1;
                    if (left < 0) {
                        left = 0;
                        right = 0 + v.getWidth();
                    }
                    if (right > screenWidth) {
                        right = screenWidth;
                        left = right - v.getWidth();
                    }
                    if (top < 0) {
                        top = 0;
                        bottom = 0 + v.getHeight();
                    }
                    // Moving past the rack's height means delete. The dialog's negative button
                    // removes the frame view, its entry in jkAbLayoutList and every card whose tag
                    // starts with its code. The dialog cannot be cancelled, so only its buttons
                    // close it, and each resets isMove.
                    if (bottom > screenHeight) {
                        bottom = screenHeight;
                        builder = new AlertDialog.Builder(OLTEquModelActivity.this);
                        builder.setTitle("确定删除"+v.getTag().toString()+"子框吗？").setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                isMove = true;
                            }
                        });
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                isMove = true;
                                delete_tv.setVisibility(View.GONE);
                                all_layout_id.removeView(v);
                                for (int i = 0; i < jkAbLayoutList.size(); i++) {
                                    if ((jkAbLayoutList.get(i).getTag()).equals(v.getTag())) {
                                        jkAbLayoutList.remove(i);
                                        break;
                                    }
                                }
                                // Iterates backwards so a removal does not shift entries not yet
                                // checked.
                                for (int i = pTvList.size()-1; i >= 0; i--) {
                                    TextView textView = pTvList.get(i);
                                    String str = textView.getTag().toString().substring(0,2);
                                    if (str.equals(v.getTag())){
                                        pTvList.remove(textView);
                                    }
                                }
                            }
                        });
                        builder.setCancelable(false);
                        builder.show();
                        isMove = false;
                        top = bottom - v.getHeight();
                    }
                    // layout moves the view at once; the params set on release keep it there
                    // through later layout passes.
                    v.layout(left, top, right, bottom);
                    Log.i("@@@@@@", "position" + left + ", " + top + ", "
                            + right + ", " + bottom);
                    // Resets the reference point, so the next move adds only the new distance.
                    startx = (int) event.getRawX();
                    starty = (int) event.getRawY();
                }
                break;

            case MotionEvent.ACTION_UP:
                // Commits the dragged position as layout params, so the frame keeps it when the
                // rack is laid out again.
                if (isInit) {
                    v.setLayoutParams(new AbsoluteLayout.LayoutParams(v.getLayoutParams().width, v.getLayoutParams().height,
                            left, top));
                    delete_tv.setVisibility(View.GONE);
                }
                break;
        }
        return builder == null;
    }

    /** 初始化及显示/隐藏设备选择 */
    public void show_onc(View v) {
        // The first press asks for confirmation before entering edit mode and showing the selector
        // panel; later presses only toggle the panel. The negative button carries the confirm
        // action.
        if (!isInit) {
            AlertDialog.Builder builder = new AlertDialog.Builder(OLTEquModelActivity.this);
            builder.setTitle("确定进行初始化？").setPositiveButton("取消", null);
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    initsb_ll.setVisibility(View.VISIBLE);
                    xuanze_ll.setVisibility(View.GONE);
                    isInitsbllshow = true;
                    show_bt.setText("隐藏");
                    isInit = true;
                }
            });
            builder.show();
        }else {
            if (isInitsbllshow) {
                initsb_ll.setVisibility(View.GONE);
                isInitsbllshow = false;
                show_bt.setText("显示");
            } else {
                initsb_ll.setVisibility(View.VISIBLE);
                xuanze_ll.setVisibility(View.GONE);
                isInitsbllshow = true;
                show_bt.setText("隐藏");
            }
        }

    }
    //退出
    public void quit_onc(View v){
        // Leaves edit mode and discards unsaved edits: all views and tracking lists are cleared,
        // and the last model from the server is redrawn when it names a rack.
        jkAbLayoutList.clear();
        pqyLayoutList.clear();
        pTvList.clear();
        all_layout_id.removeAllViews();
        all_layout_id.setBackground(null);
        if (Emap != null){
            if (Emap.get("modelName") != null){
                initView_Data(Emap);
            }
        }
        initsb_ll.setVisibility(View.GONE);
        isInitsbllshow = false;
        isInit = false;
        show_bt.setText("初始化");
    }

    /**
     * ab--机框
     * tv--盘区
     * p--盘
     */
    public void save_onc(View view){
        // With no rack shown there is nothing to save, so it only leaves edit mode.
        if (all_layout_id.getBackground()==null){
            initsb_ll.setVisibility(View.GONE);
            isInitsbllshow = false;
            isInit = false;
            show_bt.setText("初始化");
            return;
        }
        //机框xml+机框列表
        HashMap<String, Object> updatemap;
        //机架名称
        String draw = all_layout_id.getTag(R.id.olt_jijia_name_id).toString();
        //机框+机框列表
        if (getIntent().getSerializableExtra("map") == null) {
            // Starts from the map extra of the launching intent when one is given, so its keys go
            // back to the server along with the new layout.
            updatemap = new HashMap<String, Object>();
        } else {
            updatemap = GsonUtils.objectToMap(getIntent().getSerializableExtra("map"));
        }
        updatemap.put("modelName",draw);
        updatemap.put("OLT_EqutId",OLT_EqutId);
        updatemap.put("resLogicName","OLT_Equt");
        updatemap.put("mixEqutName",mixEqutName);

        List<HashMap<String,Object>> ablist= new ArrayList<HashMap<String, Object>>();
        // Each frame becomes a shelf entry with its position as a fraction of the rack size; x 180
        // on a 720-wide rack gives 0.25, which draw_JK multiplies back on reload.
        for (int i = 0; i < jkAbLayoutList.size(); i++) {
            AbsoluteLayout ab = jkAbLayoutList.get(i);
            String draw1 =ab.getTag(R.id.olt_jikuang_name_id).toString();
            String tag1 = ab.getTag().toString();
            float x = ab.getX()/screenWidth;
            float y = ab.getY()/screenHeight;
            HashMap<String, Object> ablistHashMap = new HashMap<String, Object>();//机框列表
            ablistHashMap.put("resLogicName", "shelf");
            ablistHashMap.put("modelName", draw1);
            ablistHashMap.put("posX",x);
            ablistHashMap.put("posY",y);
            ablistHashMap.put("positionCode",tag1);
            List<HashMap<String, Object>> pTVlist = new ArrayList<HashMap<String, Object>>();
            // A card belongs to this frame when its tag starts with the frame's two-character
            // code, and its positionCode is the rest of the tag. Its coordinates are relative to
            // its area, and reloaded cards are placed by area tag, not by these values.
            for (int j = 0; j < pTvList.size(); j++) {
                TextView p_Tv = pTvList.get(j);
                String p_Tag = p_Tv.getTag().toString();
                if(p_Tag.substring(0,2).equals(tag1)){
                    HashMap<String, Object> ptvHashMap = new HashMap<String, Object>();//盘列表
                    String p_TvName = p_Tv.getTag(R.id.olt_pan_name_id).toString();
                    float p_x = p_Tv.getX()/screenWidth;
                    float p_y = p_Tv.getY()/screenHeight;
                    ptvHashMap.put("resLogicName", "card");
                    ptvHashMap.put("modelName", p_TvName);
                    ptvHashMap.put("posX",p_x);
                    ptvHashMap.put("posY",p_y);
                    ptvHashMap.put("positionCode",p_Tag.substring(2));
                    ptvHashMap.put("size",p_Tv.getTag(R.id.olt_pan_size).toString());
                    pTVlist.add(ptvHashMap);
                }
            }
            ablistHashMap.put("cards",pTVlist);
            ablist.add(ablistHashMap);
            // Set inside the loop, so shelfs is added only when at least one frame exists.
            updatemap.put("shelfs",ablist);
        }
        // Exactly one of the two flags is sent, chosen by whether a model already existed on the
        // server.
        if(isUpdate){
            updatemap.put("updateShelfs",1);
            updatemap.remove("insertShelfs");
        }else {
            updatemap.put("insertShelfs",1);
            updatemap.remove("updateShelfs");
        }
        saveData(updatemap);
    }
    //网络请求
    private void saveData(final HashMap<String, Object> meMap) {
        // Shows the progress dialog, which the handler dismisses when the reply message arrives.
        // The request runs on a worker thread, and results reach the views only through handler
        // messages.
        showDialog();
        new Thread() {
            public void run() {
                // The whole map is sent as JSON in the jsonRequest parameter.
                String ResultStr = (gson.toJson(meMap));
                Log.d("ResultStr", ResultStr);
                List<NameValuePair> Param = new ArrayList<NameValuePair>();
                Param.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData("data!updateData.interface",
                        Param,OLTEquModelActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                // A reply with result "0" counts as success (message 3), and any other result
                // shows its info (message 2). An empty reply or unparsable JSON shows a failure
                // notice (message 2).
                if (result != null && !"".equals(result)) {
                    try {
                        Message msg = new Message();
                        JSONObject jsonObject = new JSONObject(result
                                .toString());
                        String info = jsonObject.getString("info");
                        if (jsonObject.getString("result").equals("0")) {
                            msg.what = 3;
                            msg.obj = info;
                            handler.sendMessage(msg);
                        } else {
                            msg.what = 2;
                            msg.obj = info;
                            handler.sendMessage(msg);
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON, or that lacks info or result, ends here.
                        handler.obtainMessage(2, "数据解析失败").sendToTarget();
                    }
                } else {
                    handler.obtainMessage(2, "网络异常").sendToTarget();
                }
            }
        }.start();
    }
    private void getData(final HashMap<String, Object> meMap) {
        // Fetches the saved model the same way saveData posts. A result of "0" sends message 1
        // with info, any other result sends message 2, and an empty reply or unparsable JSON sends
        // a failure notice as message 2.
        showDialog();
        new Thread() {
            public void run() {
                String ResultStr = (gson.toJson(meMap));
                Log.d("ResultStr", ResultStr);
                List<NameValuePair> Param = new ArrayList<NameValuePair>();
                Param.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData("data!getData.interface", Param,OLTEquModelActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                if (result != null && !"".equals(result)) {
                    try {
                        Message msg = new Message();
                        JSONObject jsonObject = new JSONObject(result
                                .toString());
                        String info = jsonObject.getString("info");
                        Log.d("AddrList==>", "info==>" + info);
                        if (jsonObject.getString("result").equals("0")) {
                            msg.what = 1;
                            msg.obj = info;
                            handler.sendMessage(msg);
                        }else {
                            msg.what = 2;
                            msg.obj = info;
                            handler.sendMessage(msg);
                        }
                    } catch (JSONException e) {
                        handler.obtainMessage(2, "数据解析失败").sendToTarget();
                    }
                } else {
                    handler.obtainMessage(2, "网络异常").sendToTarget();
                }
            }
        }.start();
    }
    /** 隐藏盘选择列表 */
    private void save_TP() {
        // Posts message 4 from a worker thread, so the chooser is hidden on the next handler pass,
        // and the progress dialog shown here is dismissed there.
        showDialog();
        new Thread() {
            public void run() {
                Message msg = new Message();
                msg.what = 4;
                handler.sendMessage(msg);
            }
        }.start();
    }
    private View.OnTouchListener ponc = new View.OnTouchListener(){
        public boolean onTouch(View v, MotionEvent e) {
            AlertDialog.Builder builder = null;
            // A card's parent is its area and the area's parent is the frame, so dragging a card
            // moves the whole frame. The frame moves only vertically, is offered for deletion past
            // the bottom edge and has its position committed on release, as in the frame handler.
            final View ll = (View) v.getParent().getParent();
            final int action = e.getAction();
            Log.i("@@@@@@", "Touch:" + action);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    startx = (int) e.getRawX();
                    starty = (int) e.getRawY();
                    // The press point is kept apart from startx, which move tracking overwrites,
                    // so the release can tell a tap from a drag.
                    downpx = (int) e.getRawX();
                    downpy = (int) e.getRawY();
                    Log.i("@@@@@@","down:");
                    int dx = (int) e.getRawX() - startx;
                    int dy = (int) e.getRawY() - starty;
                    left = ll.getLeft();
                    top = ll.getTop();
                    top += dy;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (isInit&&isMove) {
                        delete_tv.setVisibility(View.VISIBLE);
                        int dx1 = (int) e.getRawX()-startx;
                        int dy1 = (int) e.getRawY()-starty;
                        left = ll.getLeft();
                        int right = ll.getRight();
                        top = ll.getTop();
                        int bottom = ll.getBottom();
                        top += dy1;
                        bottom += dy1;
                        if (left < 0) {
                            left = 0;
                            right = 0 + ll.getWidth();
                        }
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - ll.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = 0 + ll.getHeight();
                        }
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            builder = new AlertDialog.Builder(OLTEquModelActivity.this);
                            builder.setTitle("确定删除"+ll.getTag().toString()+"子框吗？").setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    isMove = true;
                                }
                            });
                            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    isMove = true;
                                    delete_tv.setVisibility(View.GONE);
                                    all_layout_id.removeView(ll);
                                    for (int i = 0; i < jkAbLayoutList.size(); i++) {
                                        if ((jkAbLayoutList.get(i).getTag()).equals(ll.getTag())) {
                                            jkAbLayoutList.remove(i);
                                            break;
                                        }
                                    }
                                    for (int i = pTvList.size()-1; i >= 0; i--) {
                                        TextView textView = pTvList.get(i);
                                        String str = textView.getTag().toString().substring(0,2);
                                        if (str.equals(ll.getTag())){
                                            pTvList.remove(textView);
                                        }
                                    }
                                }
                            });
                            builder.setCancelable(false);
                            builder.show();
                            isMove = false;
                            top = bottom - ll.getHeight();
                        }
                        ll.layout(left, top, right, bottom);
                        Log.i("@@@@@@", "position" + left + ", " + top + ", "
                                + right + ", " + bottom);
                        startx = (int) e.getRawX();
                        starty = (int) e.getRawY();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    int downx = (int) e.getRawX() - downpx;
                    int downy = (int) e.getRawY() - downpy;
                    if (isInit) {
                        // Commits the frame's dragged position on release.
                        ll.setLayoutParams(new AbsoluteLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height,left, top));
                        delete_tv.setVisibility(View.GONE);
                    }

                    // A release within 4 pixels of the press in both axes counts as a tap; a 3
                    // pixel shift is a tap, a 5 pixel one is not.
                    if (downx>-5&&downx<5&&downy>-5&&downy<5){
                        // In edit mode a tap asks to delete the card. The area with the same tag
                        // is emptied and matching cards are dropped from pTvList.
                        if (isInit){
                            final TextView tv = (TextView) v;
                            AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(OLTEquModelActivity.this);
                            deleteBuilder.setTitle("确定删除" + tv.getText() + "盘吗？").setPositiveButton("取消", null);
                            deleteBuilder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    for (int i = 0; i < pqyLayoutList.size(); i++) {
                                        LinearLayout ll = pqyLayoutList.get(i);
                                        String tag = (String) ll.getTag();
                                        if (tag.equals((String) tv.getTag())) {
                                            // Emptying the area removes every card view in it.
                                            ll.removeAllViews();
                                            for (int j = 0; j < pTvList.size(); j++) {
                                                if (pTvList.get(j).getTag().equals(tv.getTag())) {
                                                    pTvList.remove(j);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                            deleteBuilder.show();
                        }else {

                            // Outside edit mode, looks the card up in the server model: first the
                            // frame whose positionCode equals the tag's first two characters, then
                            // the card whose code equals the rest.
                            int pCodeID = 0;
                            int pCode = 0;
                            HashMap<Integer,Integer> slidIDmap =  new HashMap<Integer,Integer>();
                            try {
                                String str = v.getTag().toString();
                                String jkcode = str.substring(0, 2);
                                String pcode = str.substring(2);
                                List<Object> shelflist = (List<Object>) Emap.get("shelfs");
                                for (int i = 0; i < shelflist.size(); i++) {
                                    HashMap<String,Object> map = new HashMap<String,Object>();
                                    map.putAll((LinkedTreeMap<String, Object>) shelflist.get(i));
                                    if (map.get("positionCode").toString().equals(jkcode)){
                                        List<HashMap<String, Object>> cardlist = gson.fromJson(map.get("cards").toString(),
                                                new TypeToken<List<HashMap<String,Object>>>(){}.getType());

                                        for (int j = 0; j < cardlist.size(); j++) {
                                            HashMap<String,Object> cardmap = cardlist.get(j);

                                            // Gson reads untyped numbers as doubles, so codes are
                                            // parsed with parseDouble and cast: 12.0 becomes 12,
                                            // matching pcode "12".
                                            if ((int)Double.parseDouble(cardmap.get("positionCode").toString()) == Integer.parseInt(pcode)){
                                                pCodeID = (int) Double.parseDouble(cardmap.get("cardId").toString());
                                                pCode = (int) Double.parseDouble(cardmap.get("positionCode").toString());
                                            }
                                            // Every card of the frame goes into the map, code to
                                            // card id, not only the tapped one.
                                            slidIDmap.put((int)Double.parseDouble(cardmap.get("positionCode").toString()),(int) Double.parseDouble(cardmap.get("cardId").toString()));
                                        }
                                    }
                                }
                            }catch (Exception ex){

                            }
                            // Any failure above leaves pCodeID and pCode at 0 and the map filled
                            // only as far as it got, and PointMainActivity still opens.
                            onModeClick( pCodeID, pCode,slidIDmap,"OLT_Equt");
                        }
                    }
                    break;
            }
            return builder == null;
        }
    };
    //盘区域的监听
    int downpqyx = 0,downpqyy = 0;
    int downpx = 0,downpy = 0;
    private View.OnTouchListener pqyonc = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent e) {
            int action = e.getAction();
            Log.i("@@@@@@", "Touch:" + action);
            AlertDialog.Builder builder = null;
            // An area's parent is its frame, so dragging an area moves the frame the same way the
            // frame handler does.
            final View rl = (View) v.getParent();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    startx = (int) e.getRawX();
                    starty = (int) e.getRawY();
                    downpqyx = (int) e.getRawX();
                    downpqyy = (int) e.getRawY();
                    Log.i("@@@@@@","down:");
                    int dx = (int) e.getRawX() - startx;
                    int dy = (int) e.getRawY() - starty;
                    left = rl.getLeft();
                    top = rl.getTop();
                    top += dy;
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.i("@@@@@@", "move:");
                    if (isInit&&isMove) {
                        delete_tv.setVisibility(View.VISIBLE);
                        int dx1 = (int) e.getRawX()-startx;
                        int dy1 = (int) e.getRawY()-starty;
                        left = rl.getLeft();
                        int right = rl.getRight();
                        top = rl.getTop();
                        int bottom = rl.getBottom();
                        top += dy1;
                        bottom += dy1;
                        if (left < 0) {
                            left = 0;
                            right = 0 + rl.getWidth();
                        }
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - rl.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = 0 + rl.getHeight();
                        }
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            builder = new AlertDialog.Builder(OLTEquModelActivity.this);
                            builder.setTitle("确定删除"+rl.getTag().toString()+"子框吗？").setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    isMove = true;
                                }
                            });
                            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    isMove = true;
                                    delete_tv.setVisibility(View.GONE);
                                    all_layout_id.removeView(rl);
                                    for (int i = 0; i < jkAbLayoutList.size(); i++) {
                                        if ((jkAbLayoutList.get(i).getTag()).equals(rl.getTag())) {
                                            jkAbLayoutList.remove(i);
                                            break;
                                        }
                                    }
                                    for (int i = pTvList.size()-1; i >= 0; i--) {
                                        TextView textView = pTvList.get(i);
                                        String str = textView.getTag().toString().substring(0,2);
                                        if (str.equals(rl.getTag())){
                                            pTvList.remove(textView);
                                        }
                                    }
                                }
                            });
                            builder.setCancelable(false);
                            builder.show();
                            isMove = false;
                            top = bottom - rl.getHeight();
                        }
                        rl.layout(left, top, right, bottom);
                        Log.i("@@@@@@", "position" + left + ", " + top + ", "
                                + right + ", " + bottom);
                        startx = (int) e.getRawX();
                        starty = (int) e.getRawY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.i("@@@@@@", "up:");
                    int pqyx = (int) e.getRawX();
                    int pqyy = (int) e.getRawY();
                    if (isInit) {
                        Log.i("@@@@@@", "upup:");
                        // Commits the frame's dragged position on release.
                        rl.setLayoutParams(new AbsoluteLayout.LayoutParams(rl.getLayoutParams().width, rl.getLayoutParams().height,left,top));
                        delete_tv.setVisibility(View.GONE);
                    }
                    int pqydx = pqyx - downpqyx;
                    int pqydy = pqyy - downpqyy;
                    // A tap in edit mode opens the chooser for this area and hides the selector
                    // panel; the tapped area becomes mode, which receives the card picked from the
                    // list.
                    if (pqydx>-5&&pqydx<5&&pqydy>-5&&pqydy<5) {
                        if (isInit) {
                            xuanze_ll.setVisibility(View.VISIBLE);
                            initsb_ll.setVisibility(View.GONE);
                            isInitsbllshow = false;
                            show_bt.setText("显示");

                            mode = (LinearLayout) v;
                            initModeList();
                        }
                    }
            }
            return builder == null;
        }
    };

    private boolean inRangeOfView(View view, MotionEvent ev) {
        // Compares raw screen coordinates with the view's bounds, which are relative to its
        // parent. The strict comparisons count a touch exactly on an edge as outside.
        int left = view.getLeft();
        int top = view.getTop();
        int right = view.getRight();
        int bottom = view.getBottom();
        int x = (int) ev.getRawX();// 获取相对于屏幕的坐标，即以屏幕左上角为原点
        int y = (int) ev.getRawY();
        if (left < x && right > x && top < y && bottom > y) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empty hook run last in onCreate; a subclass can override it for extra setup.
     */
    protected void custom() {
    }

    /**
     * Feeds xuanzeList to the chooser list. Each row shows the model image, the model name and its
     * size value, and rows reuse their views through ViewHolder.
     */
    public class XuanzeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return xuanzeList.size();
        }

        @Override
        public Object getItem(int position) {
            return xuanzeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the holder stored in its tag instead of looking up its child
            // views again.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(OLTEquModelActivity.this).inflate(
                        R.layout.increase_xuanze_mode_list_item, null);
                holder = new ViewHolder();

                holder.mode_iv = (ImageView) convertView
                        .findViewById(R.id.mode_iv);
                holder.modetype_tv = (TextView) convertView
                        .findViewById(R.id.modetype_tv);
                holder.modenum_tv = (TextView) convertView
                        .findViewById(R.id.modenum_tv);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (xuanzeList != null && xuanzeList.size() > 0) {
                HashMap<String, String> map = xuanzeList.get(position);
                // Each field is set only when its key is present; if a key is absent, that view
                // keeps whatever content it already had.
                if (map != null && map.get("BJ") != null) {
                    String draw = map.get("BJ");
                    Bitmap bm = ValueUtil.getImageFromDataFile(OLTEquModelActivity.this,draw);
                    Drawable bt = new BitmapDrawable(getResources(), bm);
                    holder.mode_iv.setImageDrawable(bt);
                }
                if (map != null && map.get("modelName") != null) {
                    String modetype = map.get("modelName");
                    holder.modetype_tv.setText(modetype);
                }
                if (map != null && map.get("size") != null) {
                    String modetype = map.get("size");
                    holder.modenum_tv.setText("端子数:"+modetype.toString());
                }

            }

            return convertView;
        }

        /**
         * Holds a row's child views, found once when the row is inflated.
         */
        public class ViewHolder {
            // 显示图片
            public ImageView mode_iv;
            // 模板类型
            public TextView modetype_tv;
            // 模板个数
            public TextView modenum_tv;

            public Button xuanze_bt;
        }

    }

    /**
     * 后台处理
     */
    private Handler handler = new Handler() {
        // Runs server replies and startup steps on the main thread. Message 1 carries the fetched
        // model, 2 a text to toast, 3 the reply to a save, 4 hides the chooser, and 88 starts
        // loading.
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // The progress dialog is dismissed for every message unless the activity is finishing.
            if (!isFinishing()) {
                dismissDialog();
            }
            switch (msg.what) {
                case 1:
                    List<HashMap<String, Object>> equipmentList = gson.fromJson(msg.obj.toString(),
                            new TypeToken<List<HashMap<String,Object>>>(){}.getType());
                    // No saved model exists, so the next save inserts.
                    if (equipmentList.isEmpty()){
                        isUpdate = false;
                        break;
                    }
                    // Only the first entry is used. A model that names a rack is drawn, and later
                    // saves update it.
                    Emap = equipmentList.get(0);
                    if (Emap.get("modelName") == null){
                        isUpdate = false;
                    }else {
                        isUpdate = true;
                        initView_Data(Emap);
                    }
                    break;
                case 2:
                    Toast.makeText(OLTEquModelActivity.this, msg.obj.toString(),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    List<HashMap<String, Object>> equipmentList1 = gson.fromJson(msg.obj.toString(),
                            new TypeToken<List<HashMap<String,Object>>>(){}.getType());
                    // The save reply becomes the current model, so a later quit redraws what was
                    // saved, and edit mode ends.
                    Emap = equipmentList1.get(0);
                    isUpdate = true;
                    initsb_ll.setVisibility(View.GONE);
                    isInitsbllshow = false;
                    isInit = false;
                    show_bt.setText("初始化");
                    break;
                case 4:
                    xuanze_ll.setVisibility(View.INVISIBLE);
                    break;
                case 88:
                    // count_ex runs before the fetch, so frames later drawn from the fetched model
                    // use factors from the measured size.
                    count_ex();
                    in_E_PRO();
                    HashMap<String, Object> meMap = new HashMap<String, Object>();
                    meMap.put("OLT_EqutId", OLT_EqutId);
                    meMap.put("resLogicName", "OLT_Equt");
                    meMap.put("mixEqutName", mixEqutName);
                    meMap.put("needShelfs", "1");

                    getData(meMap);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Redraws a server model: the rack from modelName, then each shelf entry as a frame with its
     * cards. Shelf entries arrive as Gson LinkedTreeMaps and are copied into HashMaps. Cards are
     * first read as a list of maps; if that path throws, the cards value is parsed again from its
     * string form.
     */
    private void initView_Data(HashMap<String,Object> map) {
        draw_JJ(map.get("modelName").toString());
        List<Object> data = (List<Object>) map.get("shelfs");
        // A model without shelfs shows only the rack background.
        if (data == null||data.size() == 0){
            return;
        }
        AbsoluteLayout jk = null;
        for (int i = 0; i < data.size(); i++) {
            HashMap<String,Object> map_str = new HashMap<String, Object>();
            map_str.putAll((LinkedTreeMap<String, Object>) data.get(i));
            jk = draw_JK(map_str.get("modelName").toString(), map_str.get("positionCode").toString(), map_str.get("posX").toString(), map_str.get("posY").toString());
            // A frame with missing or empty cards is drawn empty.
            if (map_str.get("cards") != null && !map_str.get("cards").toString().equals("")) {
                try{
                    List<Object> plist = (List<Object>)map_str.get("cards");
                    for (int j = 0; j < plist.size(); j++) {
                        HashMap<String,String> pmap = new HashMap<String, String>();
                        pmap.putAll((LinkedTreeMap<String, String>) plist.get(j));
                        TextView p_tv = draw_P(map_str.get("positionCode").toString(), pmap);
                        ((LinearLayout) jk.findViewWithTag(map_str.get("positionCode") + pmap.get("positionCode"))).addView(p_tv);
                    }
                }catch (Exception e){
                    List<HashMap<String, String>> plist1 = gson.fromJson(map_str.get("cards").toString(),
                            new TypeToken<List<HashMap<String,String>>>(){}.getType());
                    for (int j = 0; j < plist1.size(); j++) {
                        HashMap<String,String> pmap = plist1.get(j);
                        TextView p_tv = draw_P(map_str.get("positionCode").toString(), pmap);
                        ((LinearLayout) jk.findViewWithTag(map_str.get("positionCode").toString() + pmap.get("positionCode"))).addView(p_tv);
                    }
                }
            }
            all_layout_id.addView(jk);
        }
    }
}
