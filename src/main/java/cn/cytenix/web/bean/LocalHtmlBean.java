/*
 * A serializable record of a build date string and a map from string to string.
 */
package cn.cytenix.web.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LocalHtmlBean implements Serializable {
    private String lastBuildTDate;
    private HashMap<String, String> dataMap;

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public String getLastBuildTDate() {
        return lastBuildTDate;
    }

    public void setDataMap(Map<String, String> data) {
        // The cast means only a HashMap or null can be stored. Any other Map implementation fails
        // the cast here.
        this.dataMap = (HashMap) data;
    }

    public void setLastBuildTDate(String lastBuildTDate) {
        this.lastBuildTDate = lastBuildTDate;
    }


}
