/*
 * Carries the settings for a custom navigation bar: name, title and its style, background colour,
 * the back-button flag, lists of left and right button names, and custom text buttons. Each custom
 * text button has a colour, a name and a text. The lists stay null until set, and toString prints
 * every field.
 */
package cn.cytenix.web.bean;

import java.util.List;

/**
 * 自定义导航栏参数
 */

public class NavigationBarParamListBean {

    private String name;
    /**
     * Defaults to true, so the bar shows a back button unless this is set to false.
     */
    private boolean hasBack = true;   //是否有返回按钮
    private List<String> rightButtons;   //右边按钮
    /**
     * Default background colour, used unless setBgColor replaces it.
     */
    private String bgColor = "#ff2081D9"; //导航栏背景颜色
    private List<CustomTextBtnsEntity> customTextBtns;
    private List<String> leftButtons;  //左边按钮
    private String titleStyle = "Text"; //title样式，默认Text
    private String title;

    public String getBgColor() {
        return bgColor;
    }

    public List<CustomTextBtnsEntity> getCustomTextBtns() {
        return customTextBtns;
    }

    public List<String> getLeftButtons() {
        return leftButtons;
    }

    public String getName() {
        return name;
    }

    public List<String> getRightButtons() {
        return rightButtons;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleStyle() {
        return titleStyle;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setCustomTextBtns(List<CustomTextBtnsEntity> customTextBtns) {
        this.customTextBtns = customTextBtns;
    }

    public void setHasBack(boolean hasBack) {
        this.hasBack = hasBack;
    }

    public void setLeftButtons(List<String> leftButtons) {
        this.leftButtons = leftButtons;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRightButtons(List<String> rightButtons) {
        this.rightButtons = rightButtons;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleStyle(String titleStyle) {
        this.titleStyle = titleStyle;
    }

    @Override
    public String toString() {
        // Null strings and lists print as "null", and lists print through their own toString.
        return "NavigationBarParamListBean{" +
                "name='" + name + '\'' +
                ", hasBack=" + hasBack +
                ", rightButtons=" + rightButtons +
                ", bgColor='" + bgColor + '\'' +
                ", customTextBtns=" + customTextBtns +
                ", leftButtons=" + leftButtons +
                ", titleStyle='" + titleStyle + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * A non-static inner class: creating one with new needs an outer instance, as in bar.new
     * CustomTextBtnsEntity().
     */
    public class CustomTextBtnsEntity {

        private String color;
        private String name;
        private String text;

        public String getColor() {
            return color;
        }

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
