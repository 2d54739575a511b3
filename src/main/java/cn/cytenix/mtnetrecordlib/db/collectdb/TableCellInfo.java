/*
 * Keeps a table of cells, each identified by network type, lac and ci together with a name, a
 * latitude and a longitude. A new cell is saved only when no row with the same three identifiers
 * exists. insert2CellInfoTable calls queryCellInfoTable first and saves only on a miss, and
 * deleteAllTableCellInfo clears the whole table.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import android.util.ArrayMap;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class TableCellInfo extends DataSupport {

    @Encrypt(algorithm = "AES")
    private String netType;

    @Encrypt(algorithm = "AES")
    private String lac;

    @Encrypt(algorithm = "AES")
    private String ci;

    @Encrypt(algorithm = "AES")
    private String cellName;

    /**
     * Coordinates are plain doubles and are not encrypted; the no-argument constructor leaves both
     * at 0.0.
     */
    private double latitude;

    private double longitude;

    public TableCellInfo() {
    }

    public TableCellInfo(String netType, String lac, String ci, String cellName, double latitude,
            double longitude) {
        this.netType = netType;
        this.lac = lac;
        this.ci = ci;
        this.cellName = cellName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static void deleteAllTableCellInfo() {
        DataSupport.deleteAll(TableCellInfo.class);
    }

    /**
     * A duplicate is skipped, not merged. If a row with the same netType, lac and ci is already
     * stored, the new cellName, latitude and longitude are dropped and the stored row is left as
     * it was.
     */
    public static void insert2CellInfoTable(TableCellInfo cellInfo) {
        TableCellInfo query = queryCellInfoTable(cellInfo.getNetType(), cellInfo.getLac(),
                cellInfo.getCi());
        if (query == null) {
            cellInfo.save();
        }
    }

    /**
     * All three values must match. The first match is returned, and null is returned both when the
     * helper gives a null list and when it gives an empty one.
     */
    public static TableCellInfo queryCellInfoTable(String netType, String lac, String ci) {
        ArrayMap<String, Object> stringObjectMap = new ArrayMap<>();
        stringObjectMap.put("netType", netType);
        stringObjectMap.put("lac", lac);
        stringObjectMap.put("ci", ci);
        List<TableCellInfo> queryResult = LitePalHelper
                .queryByCondition(TableCellInfo.class, stringObjectMap).getResultList();
        if (queryResult != null && !queryResult.isEmpty()) {
            return queryResult.get(0);
        }
        return null;
    }

    public String getCellName() {
        return cellName;
    }

    public String getCi() {
        return ci;
    }

    public String getLac() {
        return lac;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNetType() {
        return netType;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }
}
