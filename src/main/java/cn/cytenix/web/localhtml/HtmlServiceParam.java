/*
 * Holds the settings for a service request: context, bundle, action, whether to run the next
 * action automatically, and name lists to ignore or to include exclusively. Values are set on the
 * Builder and copied into the object by build.
 */
package cn.cytenix.web.localhtml;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class HtmlServiceParam {

    public static Builder builder() {
        return new Builder();
    }

    private Context context;
    private Bundle bundle;
    private String action;
    private boolean autoDoNextAction;
    private ArrayList<String> ignoreFuncNameList;
    private ArrayList<String> includeOnlyFuncNameList;

    public String getAction() {
        return action;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Context getContext() {
        return context;
    }

    public ArrayList<String> getIgnoreFuncNameList() {
        return ignoreFuncNameList;
    }

    public ArrayList<String> getIncludeOnlyFuncNameList() {
        return includeOnlyFuncNameList;
    }

    public boolean isAutoDoNextAction() {
        return autoDoNextAction;
    }

    private HtmlServiceParam() {
    }

    /**
     * Copies references, so the built object shares its lists with the builder and any later add
     * on the builder appears in it too.
     */
    private HtmlServiceParam(Builder builder) {
        this.context = builder.context;
        this.bundle = builder.bundle;
        this.action = builder.action;
        this.autoDoNextAction = builder.autoDoNextAction;
        this.ignoreFuncNameList = builder.ignoreFuncNameList;
        this.includeOnlyFuncNameList = builder.includeOnlyFuncNameList;
    }

    public static class Builder {
        private Context context;
        private Bundle bundle;
        private String action;
        private boolean autoDoNextAction;
        private ArrayList<String> ignoreFuncNameList;
        private ArrayList<String> includeOnlyFuncNameList;

        private Builder() {

            context = null;
            bundle = null;
            // Defaults: the copy action, automatic next action turned on, and two empty lists
            // ready for the add methods.
            action = "cn.cytenix.web.localhtml.HtmlService.action_copy";
            autoDoNextAction = true;
            ignoreFuncNameList = new ArrayList<>();
            includeOnlyFuncNameList = new ArrayList<>();
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder addIgnoreFuncName(String funcName) {
            // Appends to whatever list is current; after ignoreFuncNameList(list) this appends to
            // the caller's own list.
            this.ignoreFuncNameList.add(funcName);
            return this;
        }

        public Builder addIncludeOnlyFuncName(String funcName) {
            this.includeOnlyFuncNameList.add(funcName);
            return this;
        }

        public Builder autoDoNextAction(boolean autoDoNextAction) {
            this.autoDoNextAction = autoDoNextAction;
            return this;
        }

        public HtmlServiceParam build() {

            return new HtmlServiceParam(this);
        }

        public Builder bundle(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder ignoreFuncNameList(ArrayList<String> ignoreFuncNameList) {
            // Replaces the list and drops any names added earlier; after a null argument,
            // addIgnoreFuncName would throw.
            this.ignoreFuncNameList = ignoreFuncNameList;
            return this;
        }

        public Builder includeOnlyFuncNameList(ArrayList<String> includeOnlyFuncNameList) {
            // The same as ignoreFuncNameList: earlier adds are lost and the caller's list is used
            // directly.
            this.includeOnlyFuncNameList = includeOnlyFuncNameList;
            return this;
        }
    }
}
