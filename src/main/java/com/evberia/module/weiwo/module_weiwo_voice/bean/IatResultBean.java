package com.evberia.module.weiwo.module_weiwo_voice.bean;

/**
 * One dictation result of the speech engine, read by Gson; ls is true on the session's last
 * segment.
 */
public class IatResultBean {

    private boolean ls;

    public boolean isLs() {
        return ls;
    }
}
