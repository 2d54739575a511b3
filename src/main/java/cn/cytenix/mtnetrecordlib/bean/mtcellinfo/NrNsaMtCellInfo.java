/*
 * Holds two groups of cell readings on one object, an ECI-style ci with band, rsrp, rsrq and sinr,
 * and an nci with ssRsrp, ssRsrq, ssSinr and nrarfcn, and builds a keyed map of both on top of the
 * map BaseMtCellInfo builds. Int readings start at Integer.MAX_VALUE. The downlink and uplink
 * NR-ARFCN and frequency fields are derived lazily from nrarfcn through ArfcnCalculator by their
 * getters, which treat -1 and MAX_VALUE as not yet derived and cache the result. toString prints
 * this class's fields followed by the inherited ones, reading stored values without calling any
 * getter.
 */
package cn.cytenix.mtnetrecordlib.bean.mtcellinfo;

import java.util.Map;

import arfcn.ArfcnCalculator;

public class NrNsaMtCellInfo extends BaseMtCellInfo {
    public int tac = Integer.MAX_VALUE;
    public int ci = Integer.MAX_VALUE;
    public String band;
    /**
     * An int here, unlike the String nci of NrMtCellInfo, so the NCI key receives a number.
     */
    public int nci = Integer.MAX_VALUE;
    public String mcc;
    public String mnc;
    public int pci = Integer.MAX_VALUE;
    public int ssRsrp = Integer.MAX_VALUE;
    public int ssRsrq = Integer.MAX_VALUE;
    public int ssSinr = Integer.MAX_VALUE;
    public int rsrp = Integer.MAX_VALUE;
    public int rsrq = Integer.MAX_VALUE;
    public int sinr = Integer.MAX_VALUE;
    public int signalStrength = Integer.MAX_VALUE;
    public String mobileNetworkOperator;
    /**
     * If a derived getter runs before setNrarfcn, this MAX_VALUE default is what is passed to
     * ArfcnCalculator or copied into nrarfcnDl.
     */
    public int nrarfcn = Integer.MAX_VALUE;
    /**
     * The constructor body overwrites these with MAX_VALUE. The getters derive from nrarfcn while
     * a field holds -1 or MAX_VALUE.
     */
    private int nrarfcnDl = -1;
    private int nrarfcnUl = -1;
    private double frequencyDl = -1;
    private double frequencyUl = -1;

    @Override
    public Map<String, Object> generateMap() {
        // Base entries first, then this class's keys, so one map carries both the shared sample
        // data and both groups of cell readings.
        Map<String, Object> map =super. generateMap();
        putValueToMap(map,"TAC",tac);
        putValueToMap(map,"NCI",nci);
        putValueToMap(map,"MCC",mcc);
        putValueToMap(map,"MNC",mnc);
        putValueToMap(map,"PCI",pci);
        putValueToMap(map,"SsRSRP",ssRsrp);
        putValueToMap(map,"SsRSRQ",ssRsrq);
        putValueToMap(map,"signalStrength",signalStrength);
        putValueToMap(map,"SsSINR",ssSinr);
        // The rsrp, rsrq and sinr group is written beside the ss group under distinct keys, so
        // neither overwrites the other.
        putValueToMap(map,"RSRP",rsrp);
        putValueToMap(map,"RSRQ",rsrq);
        putValueToMap(map,"SINR",sinr);
        // ci is written under the ECI key as the raw number, with no split into two parts as
        // LteMtCellInfo.getEci does, and no CI key is written.
        putValueToMap(map,"ECI",ci);
        putValueToMap(map,"BAND",band);
        putValueToMap(map,"MobileNetworkOperator",mobileNetworkOperator);
        putValueToMap(map,"NRARFCN",nrarfcn);
        // Raw fields, not getters: a fresh object gives MAX_VALUE for these four keys unless a
        // getter or setter stored a value before generateMap ran.
        putValueToMap(map,"NR_ARFCN_DL",nrarfcnDl);
        putValueToMap(map,"NR_ARFCN_UL",nrarfcnUl);
        putValueToMap(map,"NR_FREQUENCY_DL",frequencyDl);
        putValueToMap(map,"NR_FREQUENCY_UL",frequencyUl);
        // The frequency getters may store derived values here, but the NR_FREQUENCY keys above
        // were already read, so they keep the earlier values in this map.
        putValueToMap(map,"FREQUENCY",getFrequency());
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
     * @return nci
     */
    public int getNci() {
        return nci;
    }

    /**
     * @param nci
     * NCI.
     */
    public void setNci(int nci) {
        this.nci = nci;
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
     * @return ssRsrp
     */
    public int getSsRsrp() {
        return ssRsrp;
    }

    /**
     * @param ssRsrp
     * SsRSRP.
     */
    public void setSsRsrp(int ssRsrp) {
        this.ssRsrp = ssRsrp;
    }

    /**
     * @return ssRsrq
     */
    public int getSsRsrq() {
        return ssRsrq;
    }

    /**
     * @param ssRsrq
     * SsRSRQ.
     */
    public void setSsRsrq(int ssRsrq) {
        this.ssRsrq = ssRsrq;
    }

    /**
     * @return ssSinr
     */
    public int getSsSinr() {
        return ssSinr;
    }

    /**
     * @param ssSinr
     * SsSINR.
     */
    public void setSsSinr(int ssSinr) {
        this.ssSinr = ssSinr;
    }

    /**
     * @return nrarfcn
     */
    public int getNrarfcn() {
        return nrarfcn;
    }

    /**
     * @param nrarfcn
     * NRARFCN.
     */
    public void setNrarfcn(int nrarfcn) {
        this.nrarfcn = nrarfcn;
    }

    /**
     * @return nrarfcnDl
     */
    public int getNrarfcnDl() {
        // A copy of nrarfcn; if nrarfcn is still MAX_VALUE the copy is MAX_VALUE and the test
        // fires again on the next call, otherwise the value stays fixed even if nrarfcn changes.
        if(nrarfcnDl == -1 || nrarfcnDl == Integer.MAX_VALUE){
            nrarfcnDl = nrarfcn;
        }
        return nrarfcnDl;
    }


    /**
     * @param nrarfcnDl
     * NR_ARFCN_DL.
     */
    public void setNrarfcnDl(int nrarfcnDl) {
        this.nrarfcnDl = nrarfcnDl;
    }


    /**
     * @return nrarfcnUl
     */
    public int getNrarfcnUl() {
        if(nrarfcnUl == -1 || nrarfcnUl == Integer.MAX_VALUE){
            // Computed once from nrarfcn by ArfcnCalculator and stored; setNrarfcnUl(-1) forces a
            // recalculation on the next call.
            nrarfcnUl = ArfcnCalculator.uplinkArfcn(nrarfcn);
        }
        return nrarfcnUl;
    }


    /**
     * @param nrarfcnUl
     * NR_ARFCN_UL.
     */
    public void setNrarfcnUl(int nrarfcnUl) {
        this.nrarfcnUl = nrarfcnUl;
    }


    /**
     * @return frequencyDl
     */
    public double getFrequencyDl() {
        if(frequencyDl == -1 || frequencyDl == Double.MAX_VALUE){
            // Exact double comparison with -1 or with Double.MAX_VALUE from the constructor.
            frequencyDl = ArfcnCalculator.downlinkFrequency(nrarfcn);
        }
        return frequencyDl;
    }


    /**
     * @param frequencyDl
     * NR_FREQUENCY_DL.
     */
    public void setFrequencyDl(double frequencyDl) {
        this.frequencyDl = frequencyDl;
    }


    /**
     * @return frequencyUl
     */
    public double getFrequencyUl() {
        if(frequencyUl == -1 || frequencyUl == Double.MAX_VALUE){
            // Same caching as frequencyDl; a later setNrarfcn has no effect on a stored result.
            frequencyUl = ArfcnCalculator.uplinkFrequency(nrarfcn);
        }
        return frequencyUl;
    }


    /**
     * @param frequencyUl
     * NR_FREQUENCY_UL.
     */
    public void setFrequencyUl(double frequencyUl) {
        this.frequencyUl = frequencyUl;
    }
    public String getFrequency(){
        // Formats both doubles with Java's default conversion, e.g. 3500.0 and 3500.0 give
        // "3500.0/3500.0", and caches them as a side effect.
        return getFrequencyDl() + "/" + getFrequencyUl();
    }

    @Override
    public String toString() {
        // Numbers print bare and Strings in single quotes. The four derived fields are read
        // directly, so a fresh object prints MAX_VALUE for them. The names after frequencyUl are
        // not declared in this class and come from the superclass chain, so they must stay
        // accessible here.
        return "NrNsaMtCellInfo{" +
                "tac=" + tac +
                ", ci=" + ci +
                ", band='" + band + '\'' +
                ", nci=" + nci +
                ", mcc='" + mcc + '\'' +
                ", mnc='" + mnc + '\'' +
                ", pci=" + pci +
                ", ssRsrp=" + ssRsrp +
                ", ssRsrq=" + ssRsrq +
                ", ssSinr=" + ssSinr +
                ", rsrp=" + rsrp +
                ", rsrq=" + rsrq +
                ", sinr=" + sinr +
                ", signalStrength=" + signalStrength +
                ", mobileNetworkOperator='" + mobileNetworkOperator + '\'' +
                ", nrarfcn=" + nrarfcn +
                ", nrarfcnDl=" + nrarfcnDl +
                ", nrarfcnUl=" + nrarfcnUl +
                ", frequencyDl=" + frequencyDl +
                ", frequencyUl=" + frequencyUl +
                ", testNo='" + testNo + '\'' +
                ", iphoneCardCode=" + iphoneCardCode +
                ", sampleNumber='" + sampleNumber + '\'' +
                ", sampleTime=" + sampleTime +
                ", netWorkType='" + netWorkType + '\'' +
                ", callNumber='" + callNumber + '\'' +
                ", callStatus='" + callStatus + '\'' +
                ", downInstantaneousSpeedCard=" + downInstantaneousSpeedCard +
                ", upInstantaneousSpeedCard=" + upInstantaneousSpeedCard +
                ", ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", encryptType='" + encryptType + '\'' +
                ", rssi='" + rssi + '\'' +
                ", wifiFrequency=" + wifiFrequency +
                ", wifiChannel=" + wifiChannel +
                ", intranetIp='" + intranetIp + '\'' +
                ", externalIp='" + externalIp + '\'' +
                ", baiduLongitude=" + baiduLongitude +
                ", baiduLatitude=" + baiduLatitude +
                ", originalLongitude=" + originalLongitude +
                ", originalLatitude=" + originalLatitude +
                ", positioningType=" + positioningType +
                ", positioningPrecision=" + positioningPrecision +
                ", businessType='" + businessType + '\'' +
                ", averageSpeed=" + averageSpeed +
                ", updatedLatitude=" + updatedLatitude +
                ", updatedLongitude=" + updatedLongitude +
                ", speedType='" + speedType + '\'' +
                ", xCoordinateCard=" + xCoordinateCard +
                ", yCoordinateCard=" + yCoordinateCard +
                ", planWaypointNumber='" + planWaypointNumber + '\'' +
                '}';
    }

    public NrNsaMtCellInfo(){
        // Runs after the -1 field initializers and replaces them with MAX_VALUE, which the
        // getters also treat as not yet derived from nrarfcn.
        this.nrarfcnDl = Integer.MAX_VALUE;
        this.nrarfcnUl = Integer.MAX_VALUE;
        this.frequencyDl = Double.MAX_VALUE;
        this.frequencyUl = Double.MAX_VALUE;
    }

}
