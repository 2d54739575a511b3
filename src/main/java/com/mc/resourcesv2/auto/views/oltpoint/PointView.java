/*
 * Builds a grid panel of port cells: a header cell showing the number n, then one Point child per
 * row of the given list, with each cell's code and state taken from that row's map. Cell sizes are
 * fractions of the screen height, which is read when the view is constructed. Clicking a cell
 * recolors every FrameLayout child in the grid, red for the clicked cell and white for the rest.
 * It then sends message 4, carrying the clicked cell's label text, to the handler passed to the
 * two-argument constructor. The static pointView field holds whichever instance was constructed
 * last.
 */
package com.mc.resourcesv2.auto.views.oltpoint;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvibex.oss2.R;

import java.util.HashMap;
import java.util.List;

/**
 * OLT面板，动态生成端口点
 */
public class PointView extends GridLayout {
    /**
     * Screen size in pixels, read once per constructor from the resources' display metrics;
     * addPoints sizes every cell as a fraction of screenHeight.
     */
    private int screenWidth;   //屏幕的宽度
    private int screenHeight;  //屏幕的高度
    private Handler mHandler=null;
    /**
     * Every constructor overwrites this, so it refers to the most recently created panel rather
     * than to any particular one.
     */
    public static PointView pointView;
    public static boolean isChange;
    private Context context=null;
    /**
     * Only this constructor stores the context and handler and sets vertical orientation.
     * The click listener sends to the handler only when it is set, since the XML constructors leave it null.
     */
    public PointView(Context context,Handler mHandler) {
        super(context);
        this.context=context;
        this.mHandler=mHandler;

        pointView=this;
        DisplayMetrics dm=new DisplayMetrics();
        //获取屏幕宽高
        dm=getResources().getDisplayMetrics();
        screenWidth=dm.widthPixels;
        screenHeight=dm.heightPixels;
        setOrientation(VERTICAL);//垂直排列
    }

    /**
     * The XML inflation constructors leave mHandler null and keep the orientation set by the
     * layout attributes.
     */
    public PointView(Context context,AttributeSet attrs) {
        super(context,attrs);
        pointView=this;
        DisplayMetrics dm=new DisplayMetrics();
        //获取屏幕宽高
        dm=getResources().getDisplayMetrics();
        screenWidth=dm.widthPixels;
        screenHeight=dm.heightPixels;
    }

    public PointView(Context context,AttributeSet attrs,int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        pointView=this;
        DisplayMetrics dm=new DisplayMetrics();
        //获取屏幕宽高
        dm=getResources().getDisplayMetrics();
        screenWidth=dm.widthPixels;
        screenHeight=dm.heightPixels;
    }

    //点的总数页面
    public void addPoints(List<HashMap<String, Object>> tableList, int n){

        /*
        第一步，先添加头部
            1.先设置一个TextView在头部，让它居中，加颜色
         */

        TextView top_point_text=new TextView(getContext());
        // n is shown as plain decimal text, e.g. 16 becomes "16".
        top_point_text.setText(n+"");
        top_point_text.setTextColor(Color.WHITE);
                           //居中
        top_point_text.setGravity(Gravity.CENTER);
                        //加颜色
        top_point_text.setBackgroundColor(Color.parseColor("#CC3300"));

        //添加顶部文本
        addView(top_point_text,(int)(0.08*screenHeight),(int)(0.05*screenHeight));

        // The header is added before this check, so a null list still leaves a panel holding only
        // the header.
        if(tableList==null){
            return;
        }

        //生成端口点
        for(int i=0; i<tableList.size();i++){

            // Each row must have a non-null "csportNumber" entry, otherwise toString throws a
            // NullPointerException.
            HashMap<String, Object> map = tableList.get(i);
            Point button = new Point(getContext(),mHandler);

            //使用后台返回的端口编号
            button.setCode(map.get("csportNumber").toString());
            // A missing oprStateId gives state 0; a present value must be integer text or parseInt
            // throws NumberFormatException.
            button.setPstate(map.get("oprStateId")!=null?Integer.parseInt(map.get("oprStateId").toString()):0);

            // Port cells are square at 8% of screen height, e.g. 2000 px high gives 160 x 160 px.
            addView(button,(int)(0.08*screenHeight),(int)(0.08*screenHeight));


            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //被点击的变成红色方块，其余为白色
                    GridLayout parent= (GridLayout) v.getParent();
                    // Walks every child, including the header; the header is a TextView, not a
                    // FrameLayout, so the type check skips it.
                    int len=parent.getChildCount();
                    for (int u=0;u<len;u++){
                        View view=parent.getChildAt(u);
                        if(view instanceof FrameLayout){
                            FrameLayout layout1=(FrameLayout)view;
                            // The clicked cell's inner view with id 133 turns red and all others
                            // turn white, so at most one cell stays highlighted.
                            if(layout1.equals(v)){
                                RelativeLayout relativeLayout1=layout1.findViewById(133);
                                relativeLayout1.setBackgroundColor(Color.RED);
                            }else {
                                RelativeLayout relativeLayout2=layout1.findViewById(133);
                                relativeLayout2.setBackgroundColor(Color.WHITE);
                            }

                        }

                    }
                    // The payload is the CharSequence currently shown in the clicked cell's
                    // olt_point_id label, not the row map.
                    TextView textView=v.findViewById(R.id.olt_point_id);

                    Message msg=new Message();
                    msg.what=4;//选择板卡功能码
                    msg.obj=(textView.getText());
                    if(mHandler!=null) mHandler.sendMessage(msg);
                }
            });

        }
    }

 }
