/*
 * Mutable bean for one configuration entry: display text, a type string, a pair of float bounds,
 * and an optional nested Library record of issue details (name, uuid, description, experience). No
 * code here reads the bounds or links them to the library; the class only stores what its callers
 * set.
 */
package cn.com.evberia.wifianalyzer.modal.config;

public class ConfigOne {
    private String showText;
    private String type;

    /**
     * Both bounds are floats that stay 0.0 until set, so an unset bound cannot be told apart from
     * an explicit zero.
     */
    private float lessThan;
    private float greaterThan;

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getLessThan() {
        return lessThan;
    }

    public void setLessThan(float lessThan) {
        this.lessThan = lessThan;
    }

    public float getGreaterThan() {
        return greaterThan;
    }

    public void setGreaterThan(float greaterThan) {
        this.greaterThan = greaterThan;
    }

    /**
     * Null until setLibrary is called.
     */
    private ConfigOne.Library library;

    public ConfigOne.Library getLibrary() {
        return library;
    }

    public void setLibrary(ConfigOne.Library library) {
        this.library = library;
    }

    /**
     * Static nested, so a Library can be built without an enclosing ConfigOne instance.
     */
    public static class Library {
        private String issueName;
        private String uuid;
        private String issueDesc;
        private String issueExperience;

        public String getIssueName() {
            return issueName;
        }

        public void setIssueName(String issueName) {
            this.issueName = issueName;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getIssueDesc() {
            return issueDesc;
        }

        public void setIssueDesc(String issueDesc) {
            this.issueDesc = issueDesc;
        }

        public String getIssueExperience() {
            return issueExperience;
        }

        public void setIssueExperience(String issueExperience) {
            this.issueExperience = issueExperience;
        }
    }
}
