/*
 * Holds one NR cell's identity, SS signal readings and two uplink band strings, and builds a keyed
 * map from them on top of the map BaseMtCellInfo builds. Int readings start at Integer.MAX_VALUE,
 * while nci, the band strings and the operator are Strings with no default. The downlink and
 * uplink NR-ARFCN and frequency fields are derived lazily from nrarfcn through ArfcnCalculator by
 * their getters, which store the result. getFrequency joins the two derived frequencies for the
 * FREQUENCY key.
 */
package cn.cytenix.mtnetrecordlib.bean.mtcellinfo;

import java.util.Map;

import arfcn.ArfcnCalculator;

public class NrMtCellInfo extends BaseMtCellInfo {
    public String mobileNetworkOperator;
    private String ulDeployBand;
    private String ulFreeBand;

    public int tac = Integer.MAX_VALUE;

    /**
     * Kept as a String here, unlike the int nci in NrNsaMtCellInfo, so it reaches the NCI key as
     * text.
     */
    public String nci;
    public String mcc;
    public String mnc;
    public int pci = Integer.MAX_VALUE;
    public int ssRsrp = Integer.MAX_VALUE;
    public int ssRsrq = Integer.MAX_VALUE;
    public int signalStrength = Integer.MAX_VALUE;
    public int ssSinr = Integer.MAX_VALUE;
    public int nrarfcn = Integer.MAX_VALUE;
    /**
     * Replaced by MAX_VALUE in the constructor body. The getters derive from nrarfcn while a field
     * holds -1 or MAX_VALUE.
     */
    private int nrarfcnDl = -1;
    private int nrarfcnUl = -1;
    private double frequencyDl = -1;
    private double frequencyUl = -1;

    @Override
    public Map<String, Object> generateMap() {
        // The superclass map supplies the shared sample fields before the NR keys are added.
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
        putValueToMap(map,"MobileNetworkOperator",mobileNetworkOperator);
        putValueToMap(map,"NRARFCN",nrarfcn);
        // These four keys read the fields directly, not through the getters, so a fresh object
        // contributes MAX_VALUE here unless a getter or setter stored a value earlier.
        putValueToMap(map,"NR_ARFCN_DL",nrarfcnDl);
        putValueToMap(map,"NR_ARFCN_UL",nrarfcnUl);
        putValueToMap(map,"NR_FREQUENCY_DL",frequencyDl);
        putValueToMap(map,"NR_FREQUENCY_UL",frequencyUl);
        // getFrequency runs both frequency getters, which may store derived values in frequencyDl
        // and frequencyUl; the NR_FREQUENCY keys above were read first, so in this map they still
        // show the values from before this call.
        putValueToMap(map,"FREQUENCY",getFrequency());
        // The band getters return the stored Strings, which stay null unless their setters were
        // called.
        putValueToMap(map,"NR_UL_DEPLOY_BAND",getUlDeployBand());
        putValueToMap(map,"NR_UL_FREE_BAND",getUlFreeBand());
        return map;
    }

    public String getNci() {
        return nci;
    }

    /**
     * @param nci
     * NCI.
     */
    public void setNci(String nci) {
        this.nci = nci;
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
     * @return pci
     */
    public int getPci() {
        return pci;
    }

    /**
     * @param pci PCI.
     */
    public void setPci(int pci) {
        this.pci = pci;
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
     * @return tac
     */
    public int getTac() {
        return tac;
    }

    /**
     * @param tac TAC.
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
        // The downlink ARFCN is nrarfcn copied as is. If nrarfcn is still MAX_VALUE the copy is
        // MAX_VALUE and the test fires again next call; once a real number is copied it stays,
        // even if nrarfcn later changes.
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
            // The uplink channel comes from ArfcnCalculator and is cached; a result of -1 or
            // Integer.MAX_VALUE would make every later call compute it again.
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
            // Cached the same way as frequencyDl, so a later setNrarfcn does not change this value
            // unless the field is set back to -1 or Double.MAX_VALUE.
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
        // Formatted as "dl/ul" with Java's double-to-string conversion.
        return getFrequencyDl() + "/" + getFrequencyUl();
    }

    /**
     * @return ulDeployBand
     */
    public String getUlDeployBand() {
        return ulDeployBand;
    }


    /**
     * @param ulDeployBand
     * NR_UL_DEPLOY_BAND.
     */
    public void setUlDeployBand(String ulDeployBand) {
        this.ulDeployBand = ulDeployBand;
    }


    /**
     * @return ulFreeBand
     */
    public String getUlFreeBand() {
        return ulFreeBand;
    }


    /**
     * @param ulFreeBand
     * NR_UL_FREE_BAND.
     */
    public void setUlFreeBand(String ulFreeBand) {
        this.ulFreeBand = ulFreeBand;
    }

    /**
     * Runs after the -1 initializers and replaces them with MAX_VALUE, which the getters also
     * accept as not yet derived.
     */
    public NrMtCellInfo(){
        this.nrarfcnDl = Integer.MAX_VALUE;
        this.nrarfcnUl = Integer.MAX_VALUE;
        this.frequencyDl = Double.MAX_VALUE;
        this.frequencyUl = Double.MAX_VALUE;
    }
}
