/*
 * Extends the base sample with GSM cell identity and radio fields: country and network codes, area
 * and cell ids, level, dBm, channel number, BSIC, uplink frequency, band and operator name.
 * generateMap adds them after the base entries. It skips unset ints (Integer.MAX_VALUE), null or
 * empty strings and an unset frequency (Double.MAX_VALUE). getFrequencyUl fills the frequency from
 * TariffCalculator.computeExtraCharge(arfcn) only when the field holds -1.
 */
package cn.cytenix.mtnetrecordlib.bean.mtcellinfo;

import java.util.Map;

import app.device.TariffCalculator;

public class GsmMtCellInfo extends BaseMtCellInfo {
    public String mcc;
    public String mnc;
    public int lac = Integer.MAX_VALUE;
    public int ci = Integer.MAX_VALUE;
    public int rxlev = Integer.MAX_VALUE;
    public int dbm = Integer.MAX_VALUE;

    public int arfcn = Integer.MAX_VALUE;
    public int bsic = Integer.MAX_VALUE;
    /**
     * The -1 set here is replaced by Double.MAX_VALUE in the constructor, because field
     * initializers run before the constructor body.
     */
    public double frequencyUl = -1;
    public String band;

    public String mobileNetworkOperator;

    public GsmMtCellInfo() {
        super();
        // With Double.MAX_VALUE, the frequency counts as unset in generateMap, and getFrequencyUl
        // returns it unchanged unless setFrequencyUl(-1) is called.
        frequencyUl = Double.MAX_VALUE;
    }

    @Override
    public Map<String, Object> generateMap() {
        Map<String, Object> map = super.generateMap();

        putValueToMap(map, "LAC", lac);
        putValueToMap(map, "MCC", mcc);
        putValueToMap(map, "MNC", mnc);
        putValueToMap(map, "CI", ci);
        putValueToMap(map, "RXLEV", rxlev);
        // dbm is written twice, as "signalStrength" and as "DBM", with the same string value.
        putValueToMap(map, "signalStrength", dbm);
        putValueToMap(map, "DBM", dbm);
        putValueToMap(map, "ARFCN", arfcn);
        putValueToMap(map, "BSIC", bsic);
        // This reads the field directly, not through getFrequencyUl, so a held -1 is written as
        // "-1.0" without the lookup.
        putValueToMap(map, "FREQUENCY_UL", frequencyUl);
        putValueToMap(map, "BAND", band);

        putValueToMap(map, "MobileNetworkOperator", mobileNetworkOperator);

        return map;
    }

    public int getArfcn() {
        return arfcn;
    }

    public String getBand() {
        return band;
    }

    public int getBsic() {
        return bsic;
    }

    public int getCi() {
        return ci;
    }

    public int getDbm() {
        return dbm;
    }


    public double getFrequencyUl() {
        // An exact comparison with -1 works because -1 is exactly representable as a double. The
        // computed value is cached in the field, so later calls skip the lookup unless it returned
        // -1.
        if (frequencyUl == -1) {
            frequencyUl = TariffCalculator.computeExtraCharge(arfcn);
        }
        return frequencyUl;
    }

    public int getLac() {
        return lac;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getMobileNetworkOperator() {
        return mobileNetworkOperator;
    }

    public int getRxlev() {
        return rxlev;
    }

    public void setArfcn(int arfcn) {
        this.arfcn = arfcn;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public void setBsic(int bsic) {
        this.bsic = bsic;
    }

    public void setCi(int ci) {
        this.ci = ci;
    }

    public void setDbm(int dbm) {
        this.dbm = dbm;
    }

    public void setFrequencyUl(double frequencyUl) {
        this.frequencyUl = frequencyUl;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setMobileNetworkOperator(String mobileNetworkOperator) {
        this.mobileNetworkOperator = mobileNetworkOperator;
    }

    public void setRxlev(int rxlev) {
        this.rxlev = rxlev;
    }
}
