package com.evberia.module.weiwo.module_weiwo_voice.bean;

import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import java.util.List;

/**
 * The voice assistant's reply to one order: whether it was recognised, the action (1 open a
 * built-in screen, 2 search contacts, 3 open an app), its content, and the app or persons found.
 */
public class HelpBean {

    private String pinyin;
    private String action;
    private String isRecognition;
    private String content;
    private AppBean appbean;
    private PersonBean personBean;
    private List<PersonEntity> employee_list;

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIsRecognition(String isRecognition) {
        this.isRecognition = isRecognition;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public AppBean getAppbean() {
        return appbean;
    }

    public void setAppbean(AppBean appbean) {
        this.appbean = appbean;
    }

    public void setPersonBean(PersonBean personBean) {
        this.personBean = personBean;
    }

    public void setEmployee_list(List<PersonEntity> employee_list) {
        this.employee_list = employee_list;
    }

    /**
     * Filled by Gson from the whole reply.
     */
    public static class PersonBean {
    }
}
