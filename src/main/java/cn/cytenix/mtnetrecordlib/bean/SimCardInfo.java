/*
 * Carries one SIM card's identifiers, carrier details and slot, subscription and index numbers as
 * a plain serializable value filled through setters. toString prints every field on one
 * dash-separated line, and clone returns a field-by-field copy.
 */
package cn.cytenix.mtnetrecordlib.bean;

import java.io.Serializable;
import java.util.Locale;

/**
 * Defines no equals or hashCode, so two instances with identical fields still count as different
 * keys in sets and maps.
 */
public class SimCardInfo implements Serializable, Cloneable {
    private String  iccid;
    private String  imsi;
    private String  number;
    private String  displayName;
    private String  carrierName;
    /**
     * Held as ints, so any leading zeros in these codes are not kept.
     */
    private int     mnc;
    private int     mcc;
    private String  imei;
    private String  meid;
    private int     indexId;
    private int     slotId;
    private int     subId;
    private boolean isMainCard;

    public String getCarrierName() {
        return carrierName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public int getIndexId() {
        return indexId;
    }

    public int getMcc() {
        return mcc;
    }

    public String getMeid() {
        return meid;
    }

    public int getMnc() {
        return mnc;
    }

    public String getNumber() {
        return number;
    }

    public int getSlotId() {
        return slotId;
    }

    public int getSubId() {
        return subId;
    }

    public boolean isMainCard() {
        return isMainCard;
    }


    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public void setMainCard(boolean mainCard) {
        isMainCard = mainCard;
    }

    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public void setMeid(String meid) {
        this.meid = meid;
    }

    public void setMnc(int mnc) {
        this.mnc = mnc;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    @Override
    public String toString() {
        // Locale.getDefault() drives the %d fields, so the digits follow the device locale; null
        // Strings print as "null".
        return String.format(Locale.getDefault(), "isMainCard:%s-iccid:%s-imsi:%s-subId:%d-slotId:%d-indexId:%d-displayName:%s-carrierName:%s-number:%s-mnc:%d-mcc:%d-meid:%s-imei:%s",
                isMainCard, iccid, imsi, subId, slotId, indexId, displayName, carrierName,
                number, mnc, mcc, meid, imei);
    }

    /**
     * A shallow copy is enough to make the copy independent, because every field is a primitive or
     * an immutable String. The catch cannot fire while the class implements Cloneable; if it did,
     * an empty instance would be returned instead.
     */
    @Override
    public SimCardInfo clone() {
        SimCardInfo simCardInfo;
        try {
            simCardInfo = (SimCardInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            simCardInfo = new SimCardInfo();
        }
        return simCardInfo;
    }
}
