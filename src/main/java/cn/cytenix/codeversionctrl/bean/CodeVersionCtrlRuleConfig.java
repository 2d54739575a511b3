/*
 * Plain holder for one rule: a version string, a value, a class name and a default class name.
 * Unlike the other config types it carries no XStream annotations of its own.
 */
package cn.cytenix.codeversionctrl.bean;

public class CodeVersionCtrlRuleConfig
{

    private String version;

    private String value;

    private String className;

    private String defaultClassName;

    public String getClassName()
    {
        return className;
    }

    public String getDefaultClassName()
    {
        return defaultClassName;
    }

    public String getValue()
    {
        return value;
    }

    public String getVersion()
    {
        return version;
    }

    public void setClassName(String className)
    {
        this.className = className;
    }

    public void setDefaultClassName(String defaultClassName)
    {
        this.defaultClassName = defaultClassName;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }
}
