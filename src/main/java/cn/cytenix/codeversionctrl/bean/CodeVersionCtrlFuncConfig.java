/*
 * XStream mapping for one function element. Its name and two version strings are read as XML
 * attributes, and its functionRules child holds a list of rule entries.
 */
package cn.cytenix.codeversionctrl.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.List;

@XStreamAlias("function")
public class CodeVersionCtrlFuncConfig
{
    @XStreamAsAttribute
    private String functionName;

    /**
     * Versions stay plain strings here; nothing in this class parses or compares them, so no
     * format is enforced.
     */
    @XStreamAsAttribute
    private String maxVersion;

    @XStreamAsAttribute
    private String currentVersion;

    @XStreamAlias("functionRules")
    private List<CodeVersionCtrlRuleConfig> functionRules;

    public String getCurrentVersion()
    {
        return currentVersion;
    }

    public String getFunctionName()
    {
        return functionName;
    }

    public List<CodeVersionCtrlRuleConfig> getFunctionRules()
    {
        return functionRules;
    }

    public String getMaxVersion()
    {
        return maxVersion;
    }

    public void setCurrentVersion(String currentVersion)
    {
        this.currentVersion = currentVersion;
    }

    public void setFunctionName(String functionName)
    {
        this.functionName = functionName;
    }

    public void setFunctionRules(List<CodeVersionCtrlRuleConfig> functionRules)
    {
        this.functionRules = functionRules;
    }

    public void setMaxVersion(String maxVersion)
    {
        this.maxVersion = maxVersion;
    }
}
