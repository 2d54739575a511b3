package com.evberia.module.weiwo.base.location;

/**
 * Location fields shared across providers; the coordinate string names the system that latitude
 * and longitude are in.
 */
public class CommonLocationBean {
    private int isAbroad; //是否海外

    private int code; // 定位来源

    private float speed; //速度

    private double latitude; // 纬度

    private double longitude; // 经度

    private String coordinate; //坐标系

    private String city; // 城市名称

    private String cityCode;

    private String district;// 城市下属区县名称

    private String street;// 街道名称

    private String streetNumber;// 门牌号

    private String building;// 建筑物名称

    private String address; // 地址描述

    private String direction; // 方向信息
}
