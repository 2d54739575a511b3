/*
 * Shows a picture with detected boxes laid over it and lets the user mark each box as "p" or "u"
 * before returning the choices. onCreate loads the bitmap and a list of rows of box maps from
 * ApplicationValue tags. One second later checkPoint drops rows made only of "X" boxes, gives each
 * "X" box edges averaged from the other boxes in its column and row, then calls showPoint.
 * showPoint turns every box into a FrameLayout placed over layout_2 by scaling image pixels to
 * view pixels, with a click listener that flips its label. onPower shows or hides the "X" boxes,
 * and onConfirm collects the labels into a "row_col" map returned as the activity result.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.check;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;

import java8.util.Optional;

public class CheckPointActivity extends BaseAppActivity {

    /**
     * Source picture; its pixel width and height are the space in which box edges are given, so
     * showPoint divides by them to scale onto layout_2.
     */
    private Bitmap image;
    /**
     * Rows of boxes, each a map with "class" and "left", "right", "top", "bottom" values read
     * through toString, so numbers and numeric strings both parse. cleanLabel and checkPoint
     * change this list in place.
     */
    private ArrayList<ArrayList<HashMap<String, Object>>> textWithMatrixLabel;
    /**
     * These four maps hold the edges of every non-"X" box, keyed "row_col" by its indices after
     * cleanLabel. checkPoint averages them per column for left and right, and per row for top and
     * bottom.
     */
    private final HashMap<String, Double> leftMap = new HashMap<>();
    private final HashMap<String, Double> rightMap = new HashMap<>();
    private final HashMap<String, Double> topMap = new HashMap<>();
    private final HashMap<String, Double> bottomMap = new HashMap<>();

    /**
     * Container over the after image; box frames are added here and its measured size sets their
     * scale.
     */
    private ConstraintLayout layout_2;
    private ConstraintLayout powerCl;
    private ImageView powerIv;
    private TextView powerTv;
    /**
     * True while "X" boxes are shown; onConfirm reports "X" boxes only in this state.
     */
    private boolean isPower = false;
    /**
     * Frames of "X" boxes, created hidden by showPoint and shown or hidden as a group by onPower.
     */
    private final ArrayList<View> powerViews = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_check_point);
        // Both inputs come from ApplicationValue under view-id tags; the image tag must hold a Uri
        // or this cast throws.
        image = ImageUtils.uriToBitmap((Uri)ApplicationValue.getTag(R.id.tag_image));
        textWithMatrixLabel = GsonUtils.objectToListList(ApplicationValue.getTag(R.id.tag_text));
        layout_2 = findViewById(R.id.after_point_layout);
        powerCl = findViewById(R.id.power);
        powerIv = findViewById(R.id.power_image);
        powerTv = findViewById(R.id.power_text);
        ((ImageView)findViewById(R.id.before_point_image)).setImageBitmap(image);
        ((ImageView)findViewById(R.id.after_point_image)).setImageBitmap(image);
        setSdkTitle("端子识别");
        showDialog();
        // checkPoint runs one second later on the main thread. showPoint scales by layout_2's
        // width and height, which stay zero until layout has run, and zero would give every box
        // zero size and margins.
        handler.postDelayed(() -> checkPoint(),1000);
    }

    private void checkPoint(){
        dismissDialog();
        // cleanLabel must run first, because the row and column indices used for keys and position
        // tags below refer to the list after those rows are removed.
        cleanLabel();
        for (int i = 0; i < textWithMatrixLabel.size(); i++) {
            ArrayList<HashMap<String, Object>> row = textWithMatrixLabel.get(i);
            for (int i1 = 0; i1 < row.size(); i1++) {
                HashMap<String, Object> item = row.get(i1);
                if("X".equals(item.get("class"))){
                    continue;
                }
                // A missing edge parses as 0, while a value that is not numeric makes parseDouble
                // throw NumberFormatException.
                double left = Double.parseDouble(Optional.ofNullable(item.get("left"))
                        .map(Object::toString)
                        .orElse("0"));
                double right = Double.parseDouble(Optional.ofNullable(item.get("right"))
                        .map(Object::toString)
                        .orElse("0"));
                double top = Double.parseDouble(Optional.ofNullable(item.get("top"))
                        .map(Object::toString)
                        .orElse("0"));
                double bottom = Double.parseDouble(Optional.ofNullable(item.get("bottom"))
                        .map(Object::toString)
                        .orElse("0"));
                leftMap.put(i+"_"+i1,left);
                rightMap.put(i+"_"+i1,right);
                topMap.put(i+"_"+i1,top);
                bottomMap.put(i+"_"+i1,bottom);
            }
        }
        for (int i = 0; i < textWithMatrixLabel.size(); i++) {
            ArrayList<HashMap<String, Object>> row = textWithMatrixLabel.get(i);
            for (int i1 = 0; i1 < row.size(); i1++) {
                HashMap<String, Object> item = row.get(i1);
                // Second pass covers only "X" boxes, which get edges derived from the first pass.
                if(!"X".equals(item.get("class"))){
                    continue;
                }
                int leftIndex = 0;
                double leftAll = 0;
                for(Object key : leftMap.keySet()){
                    // The part after "_" is the column index, so left is the mean of the left
                    // edges of non-X boxes in the same column across all rows. Example: lefts 100
                    // and 120 in column 2 give "110.0".
                    if(Integer.parseInt(key.toString().split("_")[1]) != i1){
                        continue;
                    }
                    leftAll += Optional.ofNullable(leftMap.get(key)).map(Double::valueOf).orElse((double) 0);
                    leftIndex ++;
                }
                // Stored as a string, which showPoint reads back through toString and parseDouble.
                item.put("left",String.valueOf(leftAll/leftIndex));
                int rightIndex = 0;
                double rightAll = 0;
                for(Object key : rightMap.keySet()){
                    if(Integer.parseInt(key.toString().split("_")[1]) != i1){
                        continue;
                    }
                    rightAll += Optional.ofNullable(rightMap.get(key)).map(Double::valueOf).orElse((double) 0);
                    rightIndex ++;
                }
                item.put("right",String.valueOf(rightAll/rightIndex));
                int topIndex = 0;
                double topAll = 0;
                for(Object key : topMap.keySet()){
                    // The part before "_" is the row index, so top and bottom come from non-X
                    // boxes in the same row.
                    if(Integer.parseInt(key.toString().split("_")[0]) != i){
                        continue;
                    }
                    topAll += Optional.ofNullable(topMap.get(key)).map(Double::valueOf).orElse((double) 0);
                    topIndex ++;
                }
                item.put("top",String.valueOf(topAll/topIndex));
                int bottomIndex = 0;
                double bottomAll = 0;
                for(Object key : bottomMap.keySet()){
                    if(Integer.parseInt(key.toString().split("_")[0]) != i){
                        continue;
                    }
                    bottomAll += Optional.ofNullable(bottomMap.get(key)).map(Double::valueOf).orElse((double) 0);
                    bottomIndex ++;
                }
                item.put("bottom",String.valueOf(bottomAll/bottomIndex));
            }
        }
        // Runs only after the edges are filled in, since showPoint reads them for every box, "X"
        // included.
        showPoint();
    }

    /**
     * Builds one FrameLayout per box, in row then column order, and adds it to layout_2 as an
     * overlay.
     */
    private void showPoint(){
        int width = image.getWidth();
        int height = image.getHeight();
        for (int i = 0; i < textWithMatrixLabel.size(); i++) {
            ArrayList<HashMap<String, Object>> row = textWithMatrixLabel.get(i);
            for (int i1 = 0; i1 < row.size(); i1++) {
                HashMap<String, Object> item = row.get(i1);
                double left = Double.parseDouble(Optional.ofNullable(item.get("left"))
                        .map(Object::toString)
                        .orElse("0"));
                double right = Double.parseDouble(Optional.ofNullable(item.get("right"))
                        .map(Object::toString)
                        .orElse("0"));
                double top = Double.parseDouble(Optional.ofNullable(item.get("top"))
                        .map(Object::toString)
                        .orElse("0"));
                double bottom = Double.parseDouble(Optional.ofNullable(item.get("bottom"))
                        .map(Object::toString)
                        .orElse("0"));
                double width1 = right - left;
                double height1 = bottom - top;
                FrameLayout layout = new FrameLayout(this);
                TextView textView = new TextView(this);
                textView.setPadding(((int)getResources().getDimension(R.dimen.inc_dp_2)),
                        0,
                        (int)getResources().getDimension(R.dimen.inc_dp_2),
                        0);
                textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                // "X" boxes get a yellow frame but start in state "p" like class "p"; "u" boxes
                // start as "u". Boxes of any other class get a frame with no TextView, so clicks
                // on them do nothing and onConfirm skips them.
                if("X".equals(item.get("class"))){
                    layout.setBackgroundResource(R.drawable.bg_rectangle_stroke_yellow_ff);
                    textView.setTextSize(0,getResources().getDimension(R.dimen.inc_sp_8));
                    textView.setText("占");
                    // The plain tag holds the state "p" or "u", and the tag_position tag holds
                    // "row_col", which onConfirm uses as the result key.
                    textView.setTag("p");
                    textView.setTag(R.id.tag_position,i+"_"+i1);
                    textView.setBackgroundColor(Color.parseColor("#01a009"));
                    textView.setTextColor(Color.WHITE);
                    layout.addView(textView);
                }else if("u".equals(item.get("class"))){
                    layout.setBackgroundResource(R.drawable.bg_rectangle_stroke_green_23);
                    textView.setTextSize(0,getResources().getDimension(R.dimen.inc_sp_8));
                    textView.setText("闲");
                    textView.setTag("u");
                    textView.setTag(R.id.tag_position,i+"_"+i1);
                    textView.setBackgroundColor(Color.parseColor("#bbbbbb"));
                    textView.setTextColor(Color.WHITE);
                    layout.addView(textView);
                }else if("p".equals(item.get("class"))){
                    layout.setBackgroundResource(R.drawable.bg_rectangle_stroke_green_23);
                    textView.setTextSize(0,getResources().getDimension(R.dimen.inc_sp_8));
                    textView.setText("占");
                    textView.setTag("p");
                    textView.setTag(R.id.tag_position,i+"_"+i1);
                    textView.setBackgroundColor(Color.parseColor("#01a009"));
                    textView.setTextColor(Color.WHITE);
                    layout.addView(textView);
                }
                // Flips between "u" and "p", changing text, tag and colour together so the tag
                // that onConfirm reads matches what is shown.
                layout.setOnClickListener(v -> {
                    TextView tv = (TextView)((FrameLayout)v).getChildAt(0);
                    // Frames of other classes have no child, so getChildAt(0) returns null and the
                    // click is ignored.
                    if(tv == null){
                        return;
                    }
                    if("u".equals(tv.getTag())){
                        tv.setText("占");
                        tv.setTag("p");
                        tv.setBackgroundColor(Color.parseColor("#01a009"));
                    }else if("p".equals(tv.getTag())){
                        tv.setText("闲");
                        tv.setTag("u");
                        tv.setBackgroundColor(Color.parseColor("#bbbbbb"));
                    }
                });
                // Scales from image pixels to layout_2 pixels, truncating to int. Example: left
                // 200 and right 300 on a 1000-px-wide image with layout_2 500 px wide give margin
                // 100 and width 50.
                int layoutWidth1 = (int)(width1 / width * layout_2.getWidth());
                int layoutHeight1 = (int)(height1 / height * layout_2.getHeight());
                int layoutLeft = (int)(left / width * layout_2.getWidth());
                int layoutTop = (int)(top / height * layout_2.getHeight());
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(layoutWidth1,layoutHeight1);
                // Anchored to layout_2's top-left corner, so the margins act as x and y offsets.
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params.leftMargin = layoutLeft;
                params.topMargin = layoutTop;
                layout.setLayoutParams(params);
                // "X" frames start hidden and tagged "X" so onPower can show them and onConfirm
                // can tell them apart.
                if("X".equals(item.get("class"))){
                    layout.setVisibility(View.GONE);
                    layout.setTag("X");
                    powerViews.add(layout);
                }
                layout_2.addView(layout);
            }
        }
    }

    /**
     * Removes every row in which all boxes have class "X"; a row with no boxes also counts, since
     * the flag starts true and nothing clears it.
     */
    private void cleanLabel(){
        ArrayList<Integer> lineList = new ArrayList<>();
        for (int currentIndex = 0; currentIndex < textWithMatrixLabel.size(); currentIndex++) {
            boolean allIsNotPoint = true;
            ArrayList<HashMap<String, Object>> row = textWithMatrixLabel.get(currentIndex);
            for (int i=0;i<row.size();i++) {
                HashMap<String, Object> item = row.get(i);
                if(!"X".equals(item.get("class"))){
                    allIsNotPoint = false;
                }
            }
            if(allIsNotPoint){
                lineList.add(currentIndex);
            }
        }
        if(lineList.isEmpty()){
            return;
        }
        // The int cast selects remove by index rather than by object. Only the first match is
        // removed before rescanning, because removal shifts later rows: with matches at 1 and 3,
        // the old row 3 sits at 2 after the first removal and the next call finds it there.
        textWithMatrixLabel.remove(((int)lineList.remove(0)));
        if(!lineList.isEmpty()){
            // Recurses once per removed row, so the depth equals the number of all-"X" rows.
            cleanLabel();
        }
    }

    /**
     * Toggles isPower, restyling the power button and showing or hiding every frame in powerViews.
     */
    public void onPower(View view){
        if(isPower){
            powerCl.setBackgroundResource(R.drawable.bg_corners_gray_e5);
            powerIv.setBackgroundResource(R.mipmap.ic_check_point_power_gray);
            powerTv.setTextColor(Color.parseColor("#BCBCBC"));
            for (int i = 0; i < powerViews.size(); i++) {
                View v = powerViews.get(i);
                v.setVisibility(View.GONE);
            }
            isPower = false;
        }else{
            powerCl.setBackgroundResource(R.drawable.bg_corners_stroke_red_ff);
            powerIv.setBackgroundResource(R.mipmap.ic_check_point_power);
            powerTv.setTextColor(Color.parseColor("#FF5D5E"));
            for (int i = 0; i < powerViews.size(); i++) {
                View v = powerViews.get(i);
                v.setVisibility(View.VISIBLE);
            }
            isPower = true;
        }
    }

    /**
     * Finishes without setResult, so the caller gets RESULT_CANCELED and no data.
     */
    public void onBack(View view){
        finish();
    }

    /**
     * Returns "row_col" mapped to "p" or "u" for every non-"X" box that has a state (frames of
     * other classes have no child and are left out). "X" boxes are included only while isPower is
     * true.
     */
    public void onConfirm(View view){
        Intent intent = new Intent();
        HashMap<String,String> map = new HashMap<>();
        // State is read from the views rather than textWithMatrixLabel, because clicks change only
        // the TextView tags.
        for (int i=0;i<layout_2.getChildCount();i++) {
            FrameLayout child = (FrameLayout)layout_2.getChildAt(i);
            if("X".equals(child.getTag())){
                if(isPower) {
                    TextView childTextView = (TextView) child.getChildAt(0);
                    map.put((String) childTextView.getTag(R.id.tag_position), (String) childTextView.getTag());
                }
            }else if(child.getChildAt(0) != null){
                TextView childTextView = (TextView) child.getChildAt(0);
                map.put((String)childTextView.getTag(R.id.tag_position),(String)childTextView.getTag());
            }
        }
        // HashMap is Serializable, so the map travels as a Serializable extra under "stateMap".
        intent.putExtra("stateMap",map);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The bitmap is recycled only here, because both image views display it until the activity
        // is destroyed. A checkPoint still pending would read it, so it is dropped first.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if(image != null) {
            image.recycle();
            image = null;
        }
    }
}
