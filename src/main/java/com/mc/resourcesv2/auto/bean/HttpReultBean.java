/*
 * Public-field holder for two strings, result and info, with no accessors.
 */
package com.mc.resourcesv2.auto.bean;

public class HttpReultBean {
    public String result;
    public String info;
}
