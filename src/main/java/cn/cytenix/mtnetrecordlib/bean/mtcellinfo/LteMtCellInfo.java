/*
 * Holds the identity and radio readings of one LTE cell and turns them into a keyed map through
 * generateMap, which starts from the map BaseMtCellInfo builds and adds this class's keys. After
 * construction the int fields hold Integer.MAX_VALUE until a caller assigns them, either directly
 * through the public fields or through the setters, which write the same storage. The downlink and
 * uplink EARFCN and frequency fields are filled lazily by their getters from earfcn through
 * ArfcnCalculator, and only while they hold -1. ECI and eNodeB are not stored but computed from ci
 * on each call.
 */
package cn.cytenix.mtnetrecordlib.bean.mtcellinfo;

import java.util.Map;

import arfcn.ArfcnCalculator;

/**
 * Public fields and setter calls are two routes to the same values, so a value written either way
 * is what generateMap and the getters see.
 */
public class LteMtCellInfo extends BaseMtCellInfo {
    public String mobileNetworkOperator; //MobileNetworkOperator
    public String band; //BAND

    public int tac = Integer.MAX_VALUE; //TAC

    public int ci = Integer.MAX_VALUE; //CI

    public String mcc; //MCC
    public String mnc; //MNC
    public int pci = Integer.MAX_VALUE; //PCI
    public int rsrp = Integer.MAX_VALUE; // rsrp
    public int cqi = Integer.MAX_VALUE;
    public int rssnr = Integer.MAX_VALUE;
    public int rsrq = Integer.MAX_VALUE;//RSRQ
    public int signalStrength = Integer.MAX_VALUE;//signalStrength
    public int sinr = Integer.MAX_VALUE;
    public int bandwidth = Integer.MAX_VALUE;
    public int earfcn = Integer.MAX_VALUE;
    /**
     * The -1 from this initializer is replaced by Integer.MAX_VALUE in the constructor body, which
     * runs afterwards, so a fresh object holds MAX_VALUE here and getEarfcnDl derives from earfcn
     * only after setEarfcnDl(-1).
     */
    private int earfcnDl = -1;
    private int earfcnUl = -1;
    /**
     * The getters test these doubles with ==, which matches only an exact -1.0 such as one stored
     * by setFrequencyDl(-1); the constructor's Double.MAX_VALUE does not match.
     */
    private double frequencyDl = -1;
    private double frequencyUl = -1;

    @Override
    public Map<String, Object> generateMap() {
        // Starting from the superclass map brings the shared sample fields along with the LTE keys
        // added below.
        Map<String, Object> map =super. generateMap();
        putValueToMap(map,"TAC",tac);
        putValueToMap(map,"CI",ci);
        putValueToMap(map,"MCC",mcc);
        putValueToMap(map,"MNC",mnc);
        putValueToMap(map,"PCI",pci);
        putValueToMap(map,"RSRP",rsrp);
        putValueToMap(map,"CQI",cqi);
        putValueToMap(map,"rssnr",rssnr);
        putValueToMap(map,"RSRQ",rsrq);
        putValueToMap(map,"signalStrength",signalStrength);
        putValueToMap(map,"BAND",band);
        putValueToMap(map,"SINR",sinr);
        putValueToMap(map,"Bandwidth",bandwidth);
        putValueToMap(map,"MobileNetworkOperator",mobileNetworkOperator);
        putValueToMap(map,"EARFCN",earfcn);
        // These four keys read the fields directly rather than through the getters, so they carry
        // whatever is stored: MAX_VALUE on a fresh object, a set value, or a value cached by an
        // earlier getter call.
        putValueToMap(map,"EARFCN_DL",earfcnDl);
        putValueToMap(map,"EARFCN_UL",earfcnUl);
        putValueToMap(map,"FREQUENCY_DL",frequencyDl);
        putValueToMap(map,"FREQUENCY_UL",frequencyUl);
        // Goes through getFrequencyDl and getFrequencyUl, which can store derived values in
        // frequencyDl and frequencyUl while the map is built; the keys above were read before this
        // call.
        putValueToMap(map,"FREQUENCY",getFrequency());
        // Both values are recomputed from ci on every call, so they follow any change to ci
        // without caching.
        putValueToMap(map,"ECI", getEci());
        putValueToMap(map, "eNodeB",getEnodeB());
        return map;
    }

    /**
     * @return band
     */
    public String getBand() {
        return band;
    }

    /**
     * @param band
     * Band.
     */
    public void setBand(String band) {
        this.band = band;
    }

    /**
     * @return bandwidth
     */
    public int getBandwidth() {
        return bandwidth;
    }

    /**
     * @param bandwidth
     * Bandwidth.
     */
    public void setBandwidth(int bandwidth) {
        this.bandwidth = bandwidth;
    }

    /**
     * @return ci
     */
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
     * @return cqi
     */
    public int getCqi() {
        return cqi;
    }

    /**
     * @param cqi
     * CQI.
     */
    public void setCqi(int cqi) {
        this.cqi = cqi;
    }

    /**
     * @return earfcn
     */
    public int getEarfcn() {
        return earfcn;
    }

    /**
     * @param earfcn
     * EARFCN.
     */
    public void setEarfcn(int earfcn) {
        this.earfcn = earfcn;
    }

    /**
     * @return ECI
     */
    public String getEci() {
        // Splits ci into its bits above the lowest eight and its lowest eight bits; for ci =
        // 0x1A2B3C (1715004) this gives 6699 and 60, so "6699-60". The shift is arithmetic, so a
        // negative ci yields a negative first part.
        return (ci >> 8) + "-" + (ci & 0xFF);
    }

    /**
     * @return eNodeB
     */
    public int getEnodeB() {
        // Same value as the first part of getEci; with ci still at Integer.MAX_VALUE this returns
        // 8388607.
        return ci >> 8;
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

    /**
     * @return mobileNetworkOperator
     */
    public String getMobileNetworkOperator() {
        return mobileNetworkOperator;
    }

    /**
     * @param mobileNetworkOperator
     * MobileNetworkOperator.
     */
    public void setMobileNetworkOperator(String mobileNetworkOperator) {
        this.mobileNetworkOperator = mobileNetworkOperator;
    }

    /**
     * @return pci
     */
    public int getPci() {
        return pci;
    }

    /**
     * @param pci
     * PCI.
     */
    public void setPci(int pci) {
        this.pci = pci;
    }

    /**
     * @return rsrp
     */
    public int getRsrp() {
        return rsrp;
    }

    /**
     * @param rsrp
     * RSRP.
     */
    public void setRsrp(int rsrp) {
        this.rsrp = rsrp;
    }

    /**
     * @return rsrq
     */
    public int getRsrq() {
        return rsrq;
    }

    /**
     * @param rsrq
     * RSRQ.
     */
    public void setRsrq(int rsrq) {
        this.rsrq = rsrq;
    }

    /**
     * @return rssnr
     */
    public int getRssnr() {
        return rssnr;
    }

    /**
     * @param rssnr
     * rssnr.
     */
    public void setRssnr(int rssnr) {
        this.rssnr = rssnr;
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
     * @return sinr
     */
    public int getSinr() {
        return sinr;
    }

    /**
     * @param sinr
     * SINR.
     */
    public void setSinr(int sinr) {
        this.sinr = sinr;
    }

    /**
     * @return tac
     */
    public int getTac() {
        return tac;
    }

    /**
     * @param tac
     * TAC.
     */
    public void setTac(int tac) {
        this.tac = tac;
    }

    /**
     * @return earfcnDl
     */
    public int getEarfcnDl() {
        // Once earfcn is copied in, the field no longer holds -1, so later changes to earfcn do
        // not reach it unless setEarfcnDl(-1) resets it.
        if(earfcnDl == -1){
            earfcnDl = earfcn;
        }
        return earfcnDl;
    }


    /**
     * @param earfcnDl
     * EARFCN_DL.
     */
    public void setEarfcnDl(int earfcnDl) {
        this.earfcnDl = earfcnDl;
    }


    /**
     * @return earfcnUl
     */
    public int getEarfcnUl() {
        if(earfcnUl == -1){
            // The result from ArfcnCalculator is stored, so later calls return it without
            // recomputing, even if earfcn changes afterwards.
            earfcnUl = ArfcnCalculator.uplinkArfcn(earfcn);
        }
        return earfcnUl;
    }


    /**
     * @param earfcnUl
     * EARFCN_UL.
     */
    public void setEarfcnUl(int earfcnUl) {
        this.earfcnUl = earfcnUl;
    }


    /**
     * @return frequencyDl
     */
    public double getFrequencyDl() {
        // Exact double comparison; only a stored -1.0 triggers the calculation from earfcn.
        if(frequencyDl == -1){
            frequencyDl = ArfcnCalculator.downlinkFrequency(earfcn);
        }
        return frequencyDl;
    }


    /**
     * @param frequencyDl
     * FREQUENCY_DL.
     */
    public void setFrequencyDl(double frequencyDl) {
        this.frequencyDl = frequencyDl;
    }


    /**
     * @return frequencyUl
     */
    public double getFrequencyUl() {
        if(frequencyUl == -1){
            // Cached like frequencyDl; the calculation runs again only if the field is set back to
            // -1.
            frequencyUl = ArfcnCalculator.uplinkFrequency(earfcn);
        }
        return frequencyUl;
    }


    /**
     * @param frequencyUl
     * FREQUENCY_UL.
     */
    public void setFrequencyUl(double frequencyUl) {
        this.frequencyUl = frequencyUl;
    }

    /**
     * Joins the two getters' doubles with Java's default formatting, e.g. 2140.0 and 1950.0 give
     * "2140.0/1950.0"; calling it can store derived values as a side effect.
     */
    public String getFrequency(){
        return getFrequencyDl() + "/" + getFrequencyUl();
    }

    public LteMtCellInfo(){
        // These stores run after the field initializers, replacing the -1 values, so on a fresh
        // object the getters' -1 tests do not fire and return the MAX_VALUE sentinels.
        this.earfcnDl = Integer.MAX_VALUE;
        this.earfcnUl = Integer.MAX_VALUE;
        this.frequencyDl = Double.MAX_VALUE;
        this.frequencyUl = Double.MAX_VALUE;
    }
}
