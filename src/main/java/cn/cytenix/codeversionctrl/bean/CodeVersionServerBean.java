/*
 * Pairs a function name with a version number, both kept as unparsed strings with no validation or
 * defaults.
 */
package cn.cytenix.codeversionctrl.bean;

public class CodeVersionServerBean
{
    private String functionName; //功能名称

    private String versionNum;   //当前版本号

    public String getFunctionName()
    {
        return functionName;
    }

    public String getVersionNum()
    {
        return versionNum;
    }

    public void setFunctionName(String functionName)
    {
        this.functionName = functionName;
    }

    public void setVersionNum(String versionNum)
    {
        this.versionNum = versionNum;
    }
}
