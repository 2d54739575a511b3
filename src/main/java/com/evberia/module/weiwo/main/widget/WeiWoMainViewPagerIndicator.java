/*
 * A RelativeLayout that inflates ten tab TextViews and moves them while a NoScrollViewPager
 * scrolls. initView turns fixed dp amounts into pixel margins, finds the tabs, posts a read of
 * each tab's position and text size, tags each tab with its index 0 to 9, and keeps the tabs in
 * tabList. The host passes pager callbacks in: onPageScrollStateChanged records the page at drag
 * start and sets isLeft when scrolling stops. onPageSelected and setPageChangePositionOffset store
 * the current page, and setPageChangePositionOffset also re-lays every tab for a nonzero offset
 * through scrolledViews and viewLayout. In viewLayout, tab 0's top margin is interpolated from
 * margTop_40 toward margTop_80 or margTop_10, depending on isLeft.
 */
package com.evberia.module.weiwo.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.module.weiwo.main.R;

import java.util.ArrayList;
import java.util.List;

/****
 *自定义viewpager的导航条视图
 * 主要用来控制页面切换时viewpager上的文字动画
 */
public class WeiWoMainViewPagerIndicator extends RelativeLayout{
     /**
      * Kept so initView can inflate the layout with the same context that was passed to the
      * constructor.
      */
     Context  context;

    TextView tab0;
    TextView tab1;
    TextView tab2;
    TextView tab3;
    TextView tab4;
    TextView tab5;
    TextView tab6;
    TextView tab7;
    TextView tab8;
    TextView tab9;

    /**
     * Each array holds the tab's x, y and text size in that order, filled by the runnable that
     * getTabLocation posts.
     */
    Float[]  tabLocation0;
    Float[]  tabLocation1;
    Float[]  tabLocation2;
    Float[]  tabLocation3;
    Float[]  tabLocation4;
    Float[]  tabLocation5;
    Float[]  tabLocation6;
    Float[]  tabLocation7;
    Float[]  tabLocation8;
    Float[]  tabLocation9;

    /**
     * Pixel values for the dp amounts in their names, computed once in initView before any scroll
     * callback can use them.
     */
    int margTop_1;
    int margTop_10;
    int margTop_40;
    int margTop_80;

    int margLeft_0;
    int margLeft_60;
    int margLeft_120;
    int margLeft_180;
    int margLeft_240;

    NoScrollViewPager viewpager;

    List<TextView> tabList = new ArrayList<>();

    boolean isLeft=true;
    public WeiWoMainViewPagerIndicator(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public WeiWoMainViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    public WeiWoMainViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    public void initView(){

        margTop_1=DisplayCommon.getCommom().dip2px(getContext(),1);
        margTop_10=DisplayCommon.getCommom().dip2px(getContext(),10);
        margTop_40= DisplayCommon.getCommom().dip2px(getContext(),40);
        margTop_80= DisplayCommon.getCommom().dip2px(getContext(),80);

        margLeft_0=DisplayCommon.getCommom().dip2px(getContext(),0);
        margLeft_60=DisplayCommon.getCommom().dip2px(getContext(),60);
        margLeft_120=DisplayCommon.getCommom().dip2px(getContext(),120);
        margLeft_180=DisplayCommon.getCommom().dip2px(getContext(),180);
        margLeft_240=DisplayCommon.getCommom().dip2px(getContext(),240);

        View view = LayoutInflater.from(context).inflate(R.layout.weiwo_view_main_pagerindicator, this,true);
        tab0=view.findViewById(R.id.tv_tab_0);
        tab1=view.findViewById(R.id.tv_tab_1);
        tab2=view.findViewById(R.id.tv_tab_2);
        tab3=view.findViewById(R.id.tv_tab_3);
        tab4=view.findViewById(R.id.tv_tab_4);
        tab5=view.findViewById(R.id.tv_tab_5);
        tab6=view.findViewById(R.id.tv_tab_6);
        tab7=view.findViewById(R.id.tv_tab_7);
        tab8=view.findViewById(R.id.tv_tab_8);
        tab9=view.findViewById(R.id.tv_tab_9);
        // Each call only posts a runnable, so the values are read later on the UI thread rather
        // than during construction, when the views have not been laid out yet.
        getTabLocation(tab0);
        getTabLocation(tab1);
        getTabLocation(tab2);
        getTabLocation(tab3);
        getTabLocation(tab4);
        getTabLocation(tab5);
        getTabLocation(tab6);
        getTabLocation(tab7);
        getTabLocation(tab8);
        getTabLocation(tab9);
        // viewLayout unboxes getTag() to int, so every tab must be tagged before the first scroll
        // callback, or the cast throws a NullPointerException.
        tab0.setTag(0);
        tab1.setTag(1);
        tab2.setTag(2);
        tab3.setTag(3);
        tab4.setTag(4);
        tab5.setTag(5);
        tab6.setTag(6);
        tab7.setTag(7);
        tab8.setTag(8);
        tab9.setTag(9);
        tabList.add(tab0);
        tabList.add(tab1);
        tabList.add(tab2);
        tabList.add(tab3);
        tabList.add(tab4);
        tabList.add(tab5);
        tabList.add(tab6);
        tabList.add(tab7);
        tabList.add(tab8);
        tabList.add(tab9);

    }

    /**
     * The tab's resource id decides which of the ten location fields its posted runnable fills,
     * and only the branch matching that id posts.
     */
    public void getTabLocation(TextView textView){
        if(textView.getId()==R.id.tv_tab_0)
            textView.post(()->{
                tabLocation0=new Float[]{textView.getX(),textView.getY(),textView.getTextSize()};
            });
        if(textView.getId()==R.id.tv_tab_1)
            textView.post(()->{
                tabLocation1=new Float[]{textView.getX(),textView.getY(),textView.getTextSize()};
            });
        if(textView.getId()==R.id.tv_tab_2)
            textView.post(()->{
                tabLocation2=new Float[]{textView.getX(),textView.getY(),textView.getTextSize()};
            });
        if(textView.getId()==R.id.tv_tab_3)
            textView.post(()->{
            tabLocation3=new Float[]{textView.getX(),textView.getY(),textView.getTextSize()};
        });
        if(textView.getId()==R.id.tv_tab_4)
            textView.post(()->{
            tabLocation4=new Float[]{textView.getX(),textView.getY(),textView.getTextSize()};
        });

        if(textView.getId()==R.id.tv_tab_5)
            textView.post(()->{
            tabLocation5=new Float[]{textView.getX(),textView.getY(),textView.getTextSize()};
        });
        if(textView.getId()==R.id.tv_tab_6)
            textView.post(()->{
            tabLocation6=new Float[]{textView.getX(),textView.getY(),textView.getTextSize()};
        });
        if(textView.getId()==R.id.tv_tab_7)
            textView.post(()->{
            tabLocation7=new Float[]{textView.getX(),textView.getY(),textView.getTextSize()};
        });

        if(textView.getId()==R.id.tv_tab_8)
            textView.post(()->{
            tabLocation8=new Float[]{textView.getX(),textView.getY(),textView.getTextSize()};
        });

        if(textView.getId()==R.id.tv_tab_9)
            textView.post(()->{
            tabLocation9=new Float[]{textView.getX(),textView.getY(),textView.getTextSize()};
        });

    }

    /****
     * 根据传递过来的positionOffset变换TextView的上下左右margin位置，需考虑用户滑动的方向
     * @param position
     * @param pageChangePositionOffset
     * @param positionOffsetPixels
     */
    float  pageChangePositionOffset;
    int position;
    public void  setPageChangePositionOffset(int position, float pageChangePositionOffset, int positionOffsetPixels){
        this.pageChangePositionOffset=pageChangePositionOffset;
        Logger.e("setPageChangePositionOffset","pageChangePositionOffset:"+pageChangePositionOffset);
        // At an offset of exactly 0 the tab margins are left as they were. Any other offset
        // re-lays all ten tabs and redraws this view.
        if(pageChangePositionOffset!=0){
            scrolledViews(pageChangePositionOffset);
            invalidate();
        }
        // The page index is stored after the tabs are laid out, so onPageScrollStateChanged
        // compares against the latest page reported here or by onPageSelected.
        this.position=position;

    }

    public void onPageSelected(int position){
        this.position=position;

    }


    private int oldPositon;
    /**
     * With ViewPager's constants, status 1 is dragging and 0 is idle. The page at drag start is
     * saved, and when scrolling stops a lower page sets isLeft to false, while the same or a
     * higher page sets it to true. isLeft therefore decides how the next scroll moves tab 0, not
     * the current one.
     */
    public void  onPageScrollStateChanged(int status){
        if(status==1)
            oldPositon=position;
        if(status==0){
            if(position<oldPositon){
                isLeft=false;
            }else{
                isLeft=true;
            }
        }
    }



    private void scrolledViews(float pageChangePositionOffset) {
        viewLayout(tab0, pageChangePositionOffset);
        viewLayout(tab1, pageChangePositionOffset);
        viewLayout(tab2, pageChangePositionOffset);
        viewLayout(tab3, pageChangePositionOffset);
        viewLayout(tab4, pageChangePositionOffset);
        viewLayout(tab5, pageChangePositionOffset);
        viewLayout(tab6, pageChangePositionOffset);
        viewLayout(tab7, pageChangePositionOffset);
        viewLayout(tab8, pageChangePositionOffset);
        viewLayout(tab9, pageChangePositionOffset);

    }

   /**
    * Each tab is matched by its Integer tag, and the direction held in isLeft picks the target
    * margin.
    */
   private void viewLayout(View view, float pageChangePositionOffset) {
        if((int) view.getTag()==0){
            if(isLeft){

                ViewGroup.MarginLayoutParams marginLayoutParams=(ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // The margin moves from margTop_40 toward margTop_80 as the offset grows. If
                // margTop_40 is 80 px and margTop_80 is 160 px, an offset of 0.25 gives 80 + 80 ×
                // 0.25 = 100 px, and the int cast drops any fraction.
                int margTop=(int) (margTop_40+(margTop_80-margTop_40)*pageChangePositionOffset);
                marginLayoutParams.topMargin=margTop;
                // Setting the params again requests a new layout, which is what makes the changed
                // topMargin take effect.
                view.setLayoutParams(marginLayoutParams);
                Logger.e("viewLayout_isLeft","margTop:"+margTop);

            }else{
                ViewGroup.MarginLayoutParams marginLayoutParams=(ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // The margin moves from margTop_40 toward margTop_10 instead. With margTop_40 at
                // 80 px and margTop_10 at 20 px, an offset of 0.5 gives 80 − 60 × 0.5 = 50 px.
                int margTop=(int)(margTop_40-(margTop_40-margTop_10)*pageChangePositionOffset);
                marginLayoutParams.topMargin=margTop;
                view.setLayoutParams(marginLayoutParams);
                Logger.e("viewLayout_isRight","margTop:"+margTop);
            }

        }
        if(1==(int) view.getTag()){

            if(isLeft){

            }else{
            }

        }
       if(2==(int) view.getTag()){
           if(isLeft){

           }else{
           }

       }
       if(3==(int) view.getTag()){
           if(isLeft){

           }else{
           }

       }
       if(4==(int) view.getTag()){
           if(isLeft){

           }else{
           }

       }
       if(5==(int) view.getTag()){
           if(isLeft){

           }else{
           }

       }
       if(6==(int) view.getTag()){
           if(isLeft){

           }else{
           }

       }
       if(7==(int) view.getTag()){
           if(isLeft){

           }else{
           }

       }
       if(8==(int) view.getTag()){
           if(isLeft){

           }else{
           }

       }
       if(9==(int) view.getTag()){
           if(isLeft){

           }else{
           }

       }
    }

}
