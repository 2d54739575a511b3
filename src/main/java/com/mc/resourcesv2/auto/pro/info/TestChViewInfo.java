/*
 * Plain data holder whose public fields Gson fills from each element of the JSON array under the
 * "view" property. Keys missing from the JSON leave a field at its null or zero default.
 */
package com.mc.resourcesv2.auto.pro.info;

public class TestChViewInfo {

    public int type = 0;

    public String name1 = null; // 控件一的名称
    public String tv1_Text = null; //控件一的文本内容、是否必填项
    public int tv1_Required = 0;
    public String ed1_Hint = null;
    public int ed1_Ed = 0;
    public String btn1_text = null;
    public String sp_text = null;

    public String name2 = null;
    public String ed2_Hint = null;
    public int ed2_Ed = 0;
    public String tv2_Text = null;
    public int tv2_Required = 0;

    public String tv3_Text = null;

    public String name3 = null;
    public String temp_text = null;

    public String name4 = null;
    public String text1 = null;
    public String text2 = null;

}
