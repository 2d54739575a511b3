/*
 * Describes one JavaScript action by its class name, method name, group name and launch type.
 */
package cn.cytenix.web.bean;

public class JavaScriptActionInfoBean {
    private String className;
    private String methodName;
    private String groupName;
    private JavaScriptActionLaunchType launchType;

    public String getClassName() {
        return className;
    }

    public String getGroupName() {
        return groupName;
    }

    public JavaScriptActionLaunchType getLaunchType() {
        return launchType;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * Only the SINGLE_INSTANCE_GLOBAL_STATIC launch type counts as single-instance. Any other type
     * gives false, and so does a launch type that was never set, since == against null is false.
     */
    public boolean isSingleInstance() {
        return getLaunchType() == JavaScriptActionLaunchType.SINGLE_INSTANCE_GLOBAL_STATIC;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLaunchType(JavaScriptActionLaunchType launchType) {
        this.launchType = launchType;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }
}
