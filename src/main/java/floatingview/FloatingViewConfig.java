/*
 * Holds settings for a floating view in one shared, serializable object, and gives static helpers
 * for a persisted global show switch and for broadcasting view events. FloatingViewHelper reads
 * the recorded position through getInstance, so values set on the shared object shape where the
 * view first appears. The global switch lives in ShareDataHelper storage and is separate from the
 * showFloatingView field on the object.
 */
package floatingview;

import android.content.Context;

import cn.cytenix.commonbase.floatingview.FloatingViewChangeEvent;
import cn.cytenix.commonbase.floatingview.FloatingViewStartFlickEvent;

import app.core.ShareDataHelper;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class FloatingViewConfig implements Serializable {

    /**
     * Shared object, public and replaceable through setInstance, so code holding an older
     * reference won't see a replacement.
     */
    public static FloatingViewConfig instance;

    private boolean showFloatingView;

    private boolean recordPosition;
    private boolean autoMarginEdage;
    private float alphaStart = 0.3f;
    private long floatingViewFlickTime = 5000;

    private int floatingViewX;
    private int floatingViewY;

    private boolean isShowTips;
    private String tips;

    /**
     * Creates the object on the first call, when the field is null, and returns that same object
     * afterwards; the check and the assignment are not synchronized.
     */
    public static FloatingViewConfig getInstance(){
        if(instance==null){
            instance = new FloatingViewConfig();
        }
        return instance;
    }

    public static boolean isShowFloatingViewGlobal(Context context){
        // Reads the persisted flag under a fixed key and defaults to false when nothing was
        // stored; setShowFloatingViewGlobal writes the same key.
        return ShareDataHelper.getBoolean(context,"cn.cytenix.commonbase.floatingview.showFloatingView",false);
    }

    public static void setShowFloatingViewGlobal(Context context,boolean isShow){
        ShareDataHelper.putBoolean(context,"cn.cytenix.commonbase.floatingview.showFloatingView",isShow);
    }

    public static void postFloatingViewChangeEvent(){
        FloatingViewChangeEvent event=new FloatingViewChangeEvent();
        // Posts a new event with no payload on the default EventBus; delivery to subscribers is
        // left to EventBus.
        EventBus.getDefault().post(event);
    }

    public static void postFloatingViewStartFlickEvent(){
        FloatingViewStartFlickEvent event=new FloatingViewStartFlickEvent();
        EventBus.getDefault().post(event);
    }

    public float getAlphaStart() {
        return alphaStart;
    }

    public long getFloatingViewFlickTime() {
        return floatingViewFlickTime;
    }

    public int getFloatingViewX() {
        return floatingViewX;
    }

    public int getFloatingViewY() {
        return floatingViewY;
    }

    public String getTips() {
        return tips;
    }

    public boolean isAutoMarginEdage() {
        return autoMarginEdage;
    }

    public boolean isRecordPosition() {
        return recordPosition;
    }

    public boolean isShowFloatingView() {
        return showFloatingView;
    }

    public boolean isShowTips() {
        return isShowTips;
    }

    public void setAlphaStart(float alphaStart) {
        this.alphaStart = alphaStart;
    }

    public void setAutoMarginEdage(boolean autoMarginEdage) {
        this.autoMarginEdage = autoMarginEdage;
    }

    public void setFloatingViewFlickTime(long floatingViewFlickTime) {
        this.floatingViewFlickTime = floatingViewFlickTime;
    }

    /**
     * FloatingViewHelper uses this as the window's starting x only when recordPosition is true.
     */
    public void setFloatingViewX(int floatingViewX) {
        this.floatingViewX = floatingViewX;
    }

    public void setFloatingViewY(int floatingViewY) {
        this.floatingViewY = floatingViewY;
    }

    public void setRecordPosition(boolean recordPosition) {
        this.recordPosition = recordPosition;
    }

    public void setShowFloatingView(boolean showFloatingView) {
        this.showFloatingView = showFloatingView;
    }

    public void setShowTips(boolean showTips) {
        isShowTips = showTips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public static void setInstance(FloatingViewConfig instance) {
        FloatingViewConfig.instance = instance;
    }
}
