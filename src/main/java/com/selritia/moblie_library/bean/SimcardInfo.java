/*
 * Carries identity data for up to two SIM slots, namely IMEI, IMSI, number and card brand with the
 * suffixes One and Two. It also holds one SIM state, the handset brand, model and Android version,
 * and a longitude, latitude and altitude. It is a plain Serializable holder: every field starts
 * null, accessors store and return values unchanged, and toString prints every field, showing null
 * for anything not set.
 */
package com.selritia.moblie_library.bean;

import java.io.Serializable;

public class SimcardInfo implements Serializable {

    /**
     * Boxed, so it stays null until set, and unboxing getSimState() into an int before any set
     * throws a NullPointerException.
     */
    private Integer simState;
    /**
     * Slot-one fields end in One and slot-two fields in Two; nothing here ties them to the order
     * of DeviceInfo's first and second SignalInfo.
     */
    private String imeiOne;
    private String imsiOne;
    private String telNumberOne;
    private String cardBrandOne;
    private String imeiTwo;
    private String imsiTwo;
    private String telNumberTwo;
    private String cardBrandTwo;
    /**
     * Handset-wide values shared by both slots, all stored as Strings, the Android version
     * included.
     */
    private String phoneBrand;
    private String phoneModel;
    private String androidVersion;
    /**
     * Boxed Doubles keep an unset coordinate (null) apart from a real 0.0, and toString prints an
     * unset one as null.
     */
    private Double lng;
    private Double lat;
    private Double alt;

    public Integer getSimState() {
        return simState;
    }

    public void setSimState(Integer simState) {
        this.simState = simState;
    }


    public String getImeiOne() {
        return imeiOne;
    }

    public void setImeiOne(String imeiOne) {
        this.imeiOne = imeiOne;
    }

    public String getImsiOne() {
        return imsiOne;
    }

    public void setImsiOne(String imsiOne) {
        this.imsiOne = imsiOne;
    }

    public String getTelNumberOne() {
        return telNumberOne;
    }

    public void setTelNumberOne(String telNumberOne) {
        this.telNumberOne = telNumberOne;
    }

    public String getCardBrandOne() {
        return cardBrandOne;
    }

    public void setCardBrandOne(String cardBrandOne) {
        this.cardBrandOne = cardBrandOne;
    }

    public String getImeiTwo() {
        return imeiTwo;
    }

    public void setImeiTwo(String imeiTwo) {
        this.imeiTwo = imeiTwo;
    }

    public String getImsiTwo() {
        return imsiTwo;
    }

    public void setImsiTwo(String imsiTwo) {
        this.imsiTwo = imsiTwo;
    }

    public String getTelNumberTwo() {
        return telNumberTwo;
    }

    public void setTelNumberTwo(String telNumberTwo) {
        this.telNumberTwo = telNumberTwo;
    }

    public String getCardBrandTwo() {
        return cardBrandTwo;
    }

    public void setCardBrandTwo(String cardBrandTwo) {
        this.cardBrandTwo = cardBrandTwo;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }


    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getAlt() {
        return alt;
    }

    public void setAlt(Double alt) {
        this.alt = alt;
    }

    /**
     * Quotes the String fields but not the boxed numbers, so an unset IMEI prints as
     * imeiOne='null' and an unset longitude as lng=null.
     */
    @Override
    public String toString() {
        return "SimcardInfo{" +
                "simState=" + simState +
                ", imeiOne='" + imeiOne + '\'' +
                ", imsiOne='" + imsiOne + '\'' +
                ", telNumberOne='" + telNumberOne + '\'' +
                ", cardBrandOne='" + cardBrandOne + '\'' +
                ", imeiTwo='" + imeiTwo + '\'' +
                ", imsiTwo='" + imsiTwo + '\'' +
                ", telNumberTwo='" + telNumberTwo + '\'' +
                ", cardBrandTwo='" + cardBrandTwo + '\'' +
                ", phoneBrand='" + phoneBrand + '\'' +
                ", phoneModel='" + phoneModel + '\'' +
                ", androidVersion='" + androidVersion + '\'' +
                ", lng=" + lng +
                ", lat=" + lat +
                ", alt=" + alt +
                '}';
    }
}
