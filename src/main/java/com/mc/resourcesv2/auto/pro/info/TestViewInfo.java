/*
 * Flat configuration record that GetEquProperties fills key by key from a properties file. Each
 * String field takes the property of the same name or stays null. Each int field stays 0 unless
 * its key is present and parses as an integer.
 */
package com.mc.resourcesv2.auto.pro.info;

import java.util.List;

public class TestViewInfo {

    public String name = null;

    public String update_name = null;
    public String insert_name = null;
    public String delete_name = null;
    public String get_name = null;

    public String list_sreach_name = null;
    public String list_sreach_text = null;
    public String list_item_title_name = null;
    public String list_item_note_name = null;

    public int btnVi_Delete = 0;
    public int btnVi_Save = 0;
    public int btnVi_Photo = 0;

    public String list_item_id = null;

    /**
     * Both loaders reset these three to the same literals, so matching keys in a properties file
     * never change them.
     */
    public String lon = "lon";
    public String lat = "lat";
    public String maintenanceAreaName = "retion";

    public String areaName = null;
    public String areaNo = null;

    public String generatorName = null;
    public String generatorId = null;

    public String subName = null;

    public String get_bean_name_1 = null;
    public String get_bean_name_2 = null;
    public String get_bean_name_3 = null;

    public String get_text_name_1 = null;
    public String get_text_name_2 = null;
    public String get_text_name_3 = null;

    public String get_field_name_1 = null;
    public String get_field_name_2 = null;
    public String get_field_name_3 = null;

    public int get_btn_Vi_1 = 0;
    public int get_btn_Vi_2 = 0;
    public int get_btn_Vi_3 = 0;

    public int subNameEditable = 0;

    /**
     * Parsed from the JSON text under the "view" key. It stays null when that key is absent, since
     * Gson returns null for null input.
     */
    public List<TestChViewInfo> view = null;
}
