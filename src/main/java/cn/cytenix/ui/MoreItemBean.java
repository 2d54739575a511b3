/*
 * Plain data for one popup menu entry: a label and a drawable resource id. The id stays -1 unless
 * given through the two-argument constructor or setDrawableId.
 */
package cn.cytenix.ui;

public class MoreItemBean {
    private String text;
    private int drawableId = -1;

    public MoreItemBean() {
    }

    public MoreItemBean(String text, int drawableId) {
        this.text = text;
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return this.drawableId;
    }

    public String getText() {
        return this.text;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
