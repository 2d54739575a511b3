/*
 * Holds one WCDMA cell's area and cell ids, channel number and signal readings in private fields
 * with getters and setters, and adds them to the map BaseMtCellInfo builds. Nothing is derived or
 * cached: each key in generateMap is a stored field, and the ints stay at Integer.MAX_VALUE until
 * set.
 */
package cn.cytenix.mtnetrecordlib.bean.mtcellinfo;

import java.util.Map;

public class WcdmaMtCellInfo extends BaseMtCellInfo {
    private String mobileNetworkOperator;
    /**
     * Private fields, so outside code reaches them only through the setters and getters, unlike
     * the public fields of the LTE and NR classes.
     */
    private int lac = Integer.MAX_VALUE;
    private int ci = Integer.MAX_VALUE;
    private String mcc;
    private String mnc;
    private int uarfcn = Integer.MAX_VALUE;
    private int dbm = Integer.MAX_VALUE;
    private int signalStrength = Integer.MAX_VALUE;
    private int psc = Integer.MAX_VALUE;
    private int rscp = Integer.MAX_VALUE;

    @Override
    public Map<String, Object> generateMap() {
        // No getter is called while building the map, so generateMap does not change this object.
        Map<String, Object> map =super. generateMap();
        putValueToMap(map,"LAC",lac);
        putValueToMap(map,"CI",ci);
        putValueToMap(map,"MCC",mcc);
        putValueToMap(map,"MNC",mnc);
        putValueToMap(map,"MobileNetworkOperator",mobileNetworkOperator);
        putValueToMap(map,"UARFCN",uarfcn);
        // dbm, signalStrength and rscp are separate stored fields under separate keys; none is
        // computed from another.
        putValueToMap(map,"DBM",dbm);
        putValueToMap(map,"signalStrength",signalStrength);
        putValueToMap(map,"PSC",psc);
        putValueToMap(map,"RSCP",rscp);
        return map;
    }

    public int getLac() {
        return lac;
    }
    /**
     * @param lac
     * LAC.
     */
    public void setLac(int lac) {
        this.lac = lac;
    }

    public int getCi() {
        return ci;
    }

    /**
     * @param ci
     * CI.
     */
    public void setCi(int ci) {
        this.ci = ci;
    }

    /**
     * @return mcc
     */
    public String getMcc() {
        return mcc;
    }


    /**
     * @param mcc
     * MCC.
     */
    public void setMcc(String mcc) {
        this.mcc = mcc;
    }


    /**
     * @return mnc
     */
    public String getMnc() {
        return mnc;
    }


    /**
     * @param mnc
     * MNC.
     */
    public void setMnc(String mnc) {
        this.mnc = mnc;
    }


    public String getMobileNetworkOperator() {
        return mobileNetworkOperator;
    }

    public void setMobileNetworkOperator(String mobileNetworkOperator) {
        this.mobileNetworkOperator = mobileNetworkOperator;
    }

    /**
     * @return psc
     */
    public int getPsc() {
        return psc;
    }


    /**
     * @param psc
     * PSC.
     */
    public void setPsc(int psc) {
        this.psc = psc;
    }


    /**
     * @return signalStrength
     */
    public int getSignalStrength() {
        return signalStrength;
    }


    /**
     * @param signalStrength
     * signalStrength.
     */
    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }


    /**
     * @return dbm
     */
    public int getDbm() {
        return dbm;
    }


    /**
     * @param dbm
     * DBM.
     */
    public void setDbm(int dbm) {
        this.dbm = dbm;
    }


    /**
     * @return rscp
     */
    public int getRscp() {
        return rscp;
    }


    /**
     * @param rscp
     * RSCP.
     */
    public void setRscp(int rscp) {
        this.rscp = rscp;
    }

    /**
     * @return uarfcn
     */
    public int getUarfcn() {
        return uarfcn;
    }


    /**
     * @param uarfcn
     * UARFCN.
     */
    public void setUarfcn(int uarfcn) {
        // Stored as given and used only as the UARFCN map value; no uplink channel or frequency is
        // derived from it here.
        this.uarfcn = uarfcn;
    }

}
