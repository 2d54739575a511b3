// Stand-in for the Baidu map SDK: the download state of a city's offline map.
package com.baidu.mapapi.map.offline;

public class MKOLUpdateElement {
    public int cityID;
    public String cityName;
    public int status;
    public int ratio;
    public int level;
    public int size;
    public int serversize;
    public boolean update;
}
