package com.evberia.module.weiwo.base.constant;

/**
 * 主题颜色，tag 为保存在 local_theme_color_key 里、也由服务端返回的主题值
 */
public enum ThemeColor {
    YELLOW("yellow"),
    BLUE("blue");

    private final String tag;

    ThemeColor(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
