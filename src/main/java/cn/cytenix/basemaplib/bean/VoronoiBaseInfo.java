/*
 * Voronoi shape record holding a name, colour, dataType and vertex list. Because toString is
 * overridden, the inherited hashCode and equals work on name, dataType and uniqueID.
 */
package cn.cytenix.basemaplib.bean;

import java.util.ArrayList;
import java.util.List;

public class VoronoiBaseInfo extends BaseMarkerInfo {
    private String name;
    private int color;

    /**
     * Holds this package's own LatLng type, not Baidu's.
     */
    private List<LatLng> latLngList = new ArrayList<>();
    private int dataType = 0;


    public VoronoiBaseInfo() {
        // Gives an empty title and subtitle; name stays null, so toString starts with "null".
        this("", "");
    }

    public VoronoiBaseInfo(String name, String description) {
        super(name, description);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int getColor() {
        return color;
    }

    public int getDataType() {
        return dataType;
    }

    public List<LatLng> getLatLngs() {
        return latLngList;
    }


    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setLatLngs(List<LatLng> latLngList) {
        this.latLngList = latLngList;
    }


    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // For example, name "A", dataType 2 and uniqueID 77 give "A2->77".
        return name + dataType + "->" + this.uniqueID;
    }

    /**
     * Constants for dataType; the private constructor prevents instances.
     */
    public final class Type {
        public final static int POINT = 0;
        public final static int LINE = 1;
        public final static int POLYGON = 2;

        private Type() {
        }
    }
}
