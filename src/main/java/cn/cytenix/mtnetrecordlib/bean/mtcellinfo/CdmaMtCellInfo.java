/*
 * Extends the base sample with CDMA and EVDO radio readings. Each is an int field starting at
 * Integer.MAX_VALUE, so unset readings are left out of the map. generateMap first collects the
 * base fields, then appends these under upper-case keys through the inherited int overload of
 * putValueToMap.
 */
package cn.cytenix.mtnetrecordlib.bean.mtcellinfo;

import java.util.Map;

public class CdmaMtCellInfo extends BaseMtCellInfo {
    public int nid = Integer.MAX_VALUE;
    public int bid = Integer.MAX_VALUE;
    public int sid = Integer.MAX_VALUE;
    public int dbm = Integer.MAX_VALUE;

    public int cdmaDbm = Integer.MAX_VALUE;
    public int cdmaEcio = Integer.MAX_VALUE;
    public int evdoDbm = Integer.MAX_VALUE;
    public int evdoEcio = Integer.MAX_VALUE;
    public int evdoSnr = Integer.MAX_VALUE;

    public int signalStrength = Integer.MAX_VALUE;

    @Override
    public Map<String, Object> generateMap() {
        // Calling super first keeps every base entry. The CDMA keys added afterwards do not
        // collide with any base key, so nothing is replaced.
        Map<String, Object> map = super.generateMap();

        putValueToMap(map, "NID", nid);
        putValueToMap(map, "BID", bid);
        putValueToMap(map, "SID", sid);
        putValueToMap(map, "DBM", dbm);
        // The two dBm fields go out under RSSI names: cdmaDbm as "CDMA_RSSI" and evdoDbm as
        // "EVDO_RSSI", while dbm keeps "DBM".
        putValueToMap(map, "CDMA_RSSI", cdmaDbm);
        putValueToMap(map, "CDMA_ECIO", cdmaEcio);
        putValueToMap(map, "EVDO_RSSI", evdoDbm);
        putValueToMap(map, "EVDO_ECIO", evdoEcio);
        putValueToMap(map, "EVDO_SNR", evdoSnr);
        // For example, with only signalStrength set to -85, the only CDMA-specific entry added is
        // "signalStrength" mapped to "-85".
        putValueToMap(map, "signalStrength", signalStrength);


        return map;
    }

    public int getBid() {
        return bid;
    }

    public int getCdmaDbm() {
        return cdmaDbm;
    }

    public int getCdmaEcio() {
        return cdmaEcio;
    }

    public int getDbm() {
        return dbm;
    }

    public int getEvdoDbm() {
        return evdoDbm;
    }

    public int getEvdoEcio() {
        return evdoEcio;
    }

    public int getEvdoSnr() {
        return evdoSnr;
    }

    public int getNid() {
        return nid;
    }

    public int getSid() {
        return sid;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    /**
     * Setting Integer.MIN_VALUE also hides a field from generateMap, since that value is treated
     * as unset too.
     */
    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setCdmaDbm(int cdmaDbm) {
        this.cdmaDbm = cdmaDbm;
    }

    public void setCdmaEcio(int cdmaEcio) {
        this.cdmaEcio = cdmaEcio;
    }

    public void setDbm(int dbm) {
        this.dbm = dbm;
    }

    public void setEvdoDbm(int evdoDbm) {
        this.evdoDbm = evdoDbm;
    }

    public void setEvdoEcio(int evdoEcio) {
        this.evdoEcio = evdoEcio;
    }

    public void setEvdoSnr(int evdoSnr) {
        this.evdoSnr = evdoSnr;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }


}
