/*
 * Holds one snapshot of serving-cell readings, with separate public field groups for NR, LTE,
 * WCDMA, CDMA and GSM, plus per-slot values such as time, provider name and phone number. Every
 * field is public and also has a plain getter and setter, so a writer can fill it either way, and
 * no setter checks or converts its value. Two derived checks read the NR data: isNrNet combines a
 * flag with the stored NR cell object, and isSaNetMode looks only at nrNci. NR cell objects are
 * stored by setCellInfoNr only on API levels above 29, and getInfoNr reads infoNr under the same
 * gate.
 */
package com.selritia.moblie_library.bean;

import android.os.Build;
import android.telephony.CellInfo;

import java.io.Serializable;
import java.util.List;

public class SignalInfo implements Serializable {
    //NR
    public long enodebId;//基站 ID
    /**
     * Numeric fields start at 0 and String fields at null, and nothing here marks a reading as
     * absent, so a 0 can be either a measured value or one that was never written.
     */
    public int nrRsrp;
    public int nrRsrq;
    public int nrSinr;
    public int nrPci;
    public int nrTac;
    public int nrArfcn;
    /**
     * Kept as a long because an NR cell identity needs more than 32 bits; isSaNetMode reads only
     * this field, so 0, negative values and Long.MAX_VALUE all count as no SA cell.
     */
    public long nrNci;
    public String nrMnc;

    //LTE
    public int rsrp;
    public int rsrq;
    public int snr;
    public int sinr;
    public int tac;
    public int pci;
    /**
     * Kept as a long next to the String lteCid, and nothing in this class keeps the two in step.
     */
    public long eci;
    public String lteCid;
    public int lteEarfcn;

    //WCDMA
    public int wcdmaLac;//位置区号
    public int wcdmaCi;//基站小区号
    public String wcdmaEnodebId;
    public int psc;
    public int rscp;
    public int ecio;
    public int rx3G;
    public int ecio3G;
    public int rssi;
    public long rnc_ci;
    public int wcdmsCid;
    public int wcdmaEarfcn;

    //CDMA
    public int cdmaCid;
    public int cdmaNid;
    public int cdmaSid;
    public int rx2G;
    public int ecio2G;

    //GSM
    public int gsmCid;
    public int gsmLac;
    public int gsmBcch;
    public int gsmBsic;
    public String gsmBts;
    public int gsmRxLevel;
    public int gsmRxQual;
    public int gsmEarfcn;

    /**
     * Stored as a String; this class never formats or parses it.
     */
    public String time;
    public String providersName;
    public int simType;
    /**
     * Public and typed Object, so a value can be written here directly without the API-level check
     * in setCellInfoNr, and any non-null value makes isNrNet return true.
     */
    public Object cellInfoNr;
    public String phoneNumber;
    /**
     * Read only through isNrNet(), which also ORs in cellInfoNr, so clearing this flag alone does
     * not make that method return false.
     */
    private boolean isNrNet;
    /**
     * Private twin of cellInfoNr: setCellInfoNr writes both fields, setInfoNr writes only this
     * one, and getInfoNr returns it only above API 29.
     */
    private Object infoNr;
    /**
     * The caller's list reference is stored and returned as is, with no copy, and both
     * getter/setter pairs for neighbour cells read and write this one field.
     */
    private List<CellInfo> neighborCellList;

    /**
     * Leaves every field at its Java default; there is no copying or field-filling constructor.
     */
    public SignalInfo() {

    }

    /**
     * True when setNrNet(true) was called or cellInfoNr is non-null; setCellInfoNr or a direct
     * field write can make this true too.
     */
    public boolean isNrNet() {
        return isNrNet || (cellInfoNr != null);
    }

    /**
     * Returns true only for a positive nrNci other than Long.MAX_VALUE. With the default 0 or any
     * negative value it gives false, and with 12345 it gives true. Long.MAX_VALUE, the value
     * Android uses for an unavailable long cell field, gives false. It does not consult the
     * isNrNet flag or cellInfoNr.
     */
    public boolean isSaNetMode() {
        return nrNci > 0 && nrNci != Long.MAX_VALUE;
    }

    /**
     * Sets only the flag, so passing false still leaves isNrNet() true while cellInfoNr is
     * non-null.
     */
    public void setNrNet(boolean nrNet) {
        isNrNet = nrNet;
    }

    /**
     * Begins with the label CellGeneralInfo rather than the class name. It prints the numeric and
     * String measurement fields but not phoneNumber, the NR cell objects, the NR flag or the
     * neighbour list.
     */
    @Override
    public String toString() {
        return "CellGeneralInfo{" +
                "enodebId=" + enodebId +
                ", nrRsrp=" + nrRsrp +
                ", nrRsrq=" + nrRsrq +
                ", nrSinr=" + nrSinr +
                ", nrPci=" + nrPci +
                ", nrTac=" + nrTac +
                ", nrArfcn=" + nrArfcn +
                ", nrNci=" + nrNci +
                ", nrMnc='" + nrMnc + '\'' +
                ", rsrp=" + rsrp +
                ", rsrq=" + rsrq +
                ", sinr=" + sinr +
                ", tac=" + tac +
                ", pci=" + pci +
                ", eci=" + eci +
                ", lteCid='" + lteCid + '\'' +
                ", lteEarfcn=" + lteEarfcn +
                ", wcdmaLac=" + wcdmaLac +
                ", wcdmaCi=" + wcdmaCi +
                ", wcdmaEnodebId='" + wcdmaEnodebId + '\'' +
                ", psc=" + psc +
                ", rscp=" + rscp +
                ", ecio=" + ecio +
                ", rssi=" + rssi +
                ", rnc_ci=" + rnc_ci +
                ", wcdmsCid=" + wcdmsCid +
                ", wcdmaEarfcn=" + wcdmaEarfcn +
                ", cdmaCid=" + cdmaCid +
                ", cdmaNid=" + cdmaNid +
                ", cdmaSid=" + cdmaSid +
                ", rx2G=" + rx2G +
                ", rx3G=" + rx3G +
                ", ecio2G=" + ecio2G +
                ", ecio3G=" + ecio3G +
                ", snr=" + snr +
                ", gsmCid=" + gsmCid +
                ", gsmLac=" + gsmLac +
                ", gsmBcch=" + gsmBcch +
                ", gsmBsic=" + gsmBsic +
                ", gsmBts='" + gsmBts + '\'' +
                ", gsmRxLevel=" + gsmRxLevel +
                ", gsmRxQual=" + gsmRxQual +
                ", gsmEarfcn=" + gsmEarfcn +
                ", time='" + time + '\'' +
                ", providersName='" + providersName + '\'' +
                ", simType=" + simType +
                '}';
    }


    /**
     * Writes the same field as setNeighborCellList, so the two setters and their matching getters
     * are interchangeable.
     */
    public void setNeighborCellInfo(List<CellInfo> neighborCellInfo) {
        this.neighborCellList = neighborCellInfo;
    }

    public List<CellInfo> getNeighborCellInfo() {
        return neighborCellList;
    }

    /**
     * On API 29 and below this returns null even if setInfoNr stored a value, because that setter
     * has no API check. Above API 29 it returns whatever setInfoNr or setCellInfoNr wrote last.
     */
    public Object getInfoNr() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return infoNr;
        } else {
            return null;
        }
    }

    /**
     * This writes both cellInfoNr and infoNr, so it also drives isNrNet(). On API 29 and below
     * the argument is dropped without any error.
     */
    public void setCellInfoNr(Object infoNr) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            this.cellInfoNr = infoNr;
            this.infoNr = infoNr;
        }
    }

    /**
     * The accessors from here on read or write their field with no checks, clamping or unit
     * conversion, so any range rules belong to the code that fills this object.
     */
    public long getEnodebId() {
        return enodebId;
    }

    public void setEnodebId(long enodebId) {
        this.enodebId = enodebId;
    }

    public int getNrRsrp() {
        return nrRsrp;
    }

    public void setNrRsrp(int nrRsrp) {
        this.nrRsrp = nrRsrp;
    }

    public int getNrRsrq() {
        return nrRsrq;
    }

    public void setNrRsrq(int nrRsrq) {
        this.nrRsrq = nrRsrq;
    }

    public int getNrSinr() {
        return nrSinr;
    }

    public void setNrSinr(int nrSinr) {
        this.nrSinr = nrSinr;
    }

    public int getNrPci() {
        return nrPci;
    }

    public void setNrPci(int nrPci) {
        this.nrPci = nrPci;
    }

    public int getNrTac() {
        return nrTac;
    }

    public void setNrTac(int nrTac) {
        this.nrTac = nrTac;
    }

    public int getNrArfcn() {
        return nrArfcn;
    }

    public void setNrArfcn(int nrArfcn) {
        this.nrArfcn = nrArfcn;
    }

    public long getNrNci() {
        return nrNci;
    }

    /**
     * Any value is accepted, and the stored value alone decides isSaNetMode; for example, setting
     * 0 makes it return false.
     */
    public void setNrNci(long nrNci) {
        this.nrNci = nrNci;
    }

    public String getNrMnc() {
        return nrMnc;
    }

    public void setNrMnc(String nrMnc) {
        this.nrMnc = nrMnc;
    }

    public int getRsrp() {
        return rsrp;
    }

    public void setRsrp(int rsrp) {
        this.rsrp = rsrp;
    }

    public int getRsrq() {
        return rsrq;
    }

    public void setRsrq(int rsrq) {
        this.rsrq = rsrq;
    }

    public int getSinr() {
        return sinr;
    }

    public void setSinr(int sinr) {
        this.sinr = sinr;
    }

    public int getTac() {
        return tac;
    }

    public void setTac(int tac) {
        this.tac = tac;
    }

    public int getPci() {
        return pci;
    }

    public void setPci(int pci) {
        this.pci = pci;
    }

    public long getEci() {
        return eci;
    }

    public void setEci(long eci) {
        this.eci = eci;
    }

    public String getLteCid() {
        return lteCid;
    }

    public void setLteCid(String lteCid) {
        this.lteCid = lteCid;
    }

    public int getLteEarfcn() {
        return lteEarfcn;
    }

    public void setLteEarfcn(int lteEarfcn) {
        this.lteEarfcn = lteEarfcn;
    }

    public int getWcdmaLac() {
        return wcdmaLac;
    }

    public void setWcdmaLac(int wcdmaLac) {
        this.wcdmaLac = wcdmaLac;
    }

    public int getWcdmaCi() {
        return wcdmaCi;
    }

    public void setWcdmaCi(int wcdmaCi) {
        this.wcdmaCi = wcdmaCi;
    }

    public String getWcdmaEnodebId() {
        return wcdmaEnodebId;
    }

    public void setWcdmaEnodebId(String wcdmaEnodebId) {
        this.wcdmaEnodebId = wcdmaEnodebId;
    }

    public int getPsc() {
        return psc;
    }

    public void setPsc(int psc) {
        this.psc = psc;
    }

    public int getRscp() {
        return rscp;
    }

    public void setRscp(int rscp) {
        this.rscp = rscp;
    }

    public int getEcio() {
        return ecio;
    }

    public void setEcio(int ecio) {
        this.ecio = ecio;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public long getRnc_ci() {
        return rnc_ci;
    }

    public void setRnc_ci(long rnc_ci) {
        this.rnc_ci = rnc_ci;
    }

    public int getWcdmsCid() {
        return wcdmsCid;
    }

    public void setWcdmsCid(int wcdmsCid) {
        this.wcdmsCid = wcdmsCid;
    }

    public int getWcdmaEarfcn() {
        return wcdmaEarfcn;
    }

    public void setWcdmaEarfcn(int wcdmaEarfcn) {
        this.wcdmaEarfcn = wcdmaEarfcn;
    }

    public int getCdmaCid() {
        return cdmaCid;
    }

    public void setCdmaCid(int cdmaCid) {
        this.cdmaCid = cdmaCid;
    }

    public int getCdmaNid() {
        return cdmaNid;
    }

    public void setCdmaNid(int cdmaNid) {
        this.cdmaNid = cdmaNid;
    }

    public int getCdmaSid() {
        return cdmaSid;
    }

    public void setCdmaSid(int cdmaSid) {
        this.cdmaSid = cdmaSid;
    }

    public int getRx2G() {
        return rx2G;
    }

    public void setRx2G(int rx2G) {
        this.rx2G = rx2G;
    }

    public int getRx3G() {
        return rx3G;
    }

    public void setRx3G(int rx3G) {
        this.rx3G = rx3G;
    }

    public int getEcio2G() {
        return ecio2G;
    }

    public void setEcio2G(int ecio2G) {
        this.ecio2G = ecio2G;
    }

    public int getEcio3G() {
        return ecio3G;
    }

    public void setEcio3G(int ecio3G) {
        this.ecio3G = ecio3G;
    }

    public int getSnr() {
        return snr;
    }

    public void setSnr(int snr) {
        this.snr = snr;
    }

    public int getGsmCid() {
        return gsmCid;
    }

    public void setGsmCid(int gsmCid) {
        this.gsmCid = gsmCid;
    }

    public int getGsmLac() {
        return gsmLac;
    }

    public void setGsmLac(int gsmLac) {
        this.gsmLac = gsmLac;
    }

    public int getGsmBcch() {
        return gsmBcch;
    }

    public void setGsmBcch(int gsmBcch) {
        this.gsmBcch = gsmBcch;
    }

    public int getGsmBsic() {
        return gsmBsic;
    }

    public void setGsmBsic(int gsmBsic) {
        this.gsmBsic = gsmBsic;
    }

    public String getGsmBts() {
        return gsmBts;
    }

    public void setGsmBts(String gsmBts) {
        this.gsmBts = gsmBts;
    }

    public int getGsmRxLevel() {
        return gsmRxLevel;
    }

    public void setGsmRxLevel(int gsmRxLevel) {
        this.gsmRxLevel = gsmRxLevel;
    }

    public int getGsmRxQual() {
        return gsmRxQual;
    }

    public void setGsmRxQual(int gsmRxQual) {
        this.gsmRxQual = gsmRxQual;
    }

    public int getGsmEarfcn() {
        return gsmEarfcn;
    }

    public void setGsmEarfcn(int gsmEarfcn) {
        this.gsmEarfcn = gsmEarfcn;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getProvidersName() {
        return providersName;
    }

    public void setProvidersName(String providersName) {
        this.providersName = providersName;
    }

    public int getSimType() {
        return simType;
    }

    public void setSimType(int simType) {
        this.simType = simType;
    }

    /**
     * Unlike getInfoNr, this has no API-level gate, so it returns a value written straight to the
     * public field on any API level.
     */
    public Object getCellInfoNr() {
        return cellInfoNr;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Returns the same reference as getNeighborCellInfo, which is null if neither neighbour setter
     * was called.
     */
    public List<CellInfo> getNeighborCellList() {
        return neighborCellList;
    }

    public void setNeighborCellList(List<CellInfo> neighborCellList) {
        this.neighborCellList = neighborCellList;
    }

    /**
     * Writes only infoNr, so unlike setCellInfoNr it affects neither isNrNet nor getCellInfoNr. It
     * stores the value on every API level, although getInfoNr returns null on API 29 and below.
     */
    public void setInfoNr(Object infoNr) {
        this.infoNr = infoNr;
    }
}
