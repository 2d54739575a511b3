package cn.com.evberia.wifianalyzer.modal;

import java.io.Serializable;

/**
 * One fault found by the diagnosis and the advice for it, shown by RepairAdviceActivity. The
 * fault id is the uuid of the matching library entry of the configuration; it is sent back as one
 * of the libraryIds when an issue is reported.
 */
public class SuggestionsBean implements Serializable {
    private String faultCategory;
    private String faultName;
    private String faultDesc;
    private String faultId;
    private String faultSuggestion;

    public String getFaultCategory() {
        return faultCategory;
    }

    public void setFaultCategory(String faultCategory) {
        this.faultCategory = faultCategory;
    }

    public String getFaultName() {
        return faultName;
    }

    public void setFaultName(String faultName) {
        this.faultName = faultName;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public void setFaultDesc(String faultDesc) {
        this.faultDesc = faultDesc;
    }

    public String getFaultId() {
        return faultId;
    }

    public void setFaultId(String faultId) {
        this.faultId = faultId;
    }

    public String getFaultSuggestion() {
        return faultSuggestion;
    }

    public void setFaultSuggestion(String faultSuggestion) {
        this.faultSuggestion = faultSuggestion;
    }
}
