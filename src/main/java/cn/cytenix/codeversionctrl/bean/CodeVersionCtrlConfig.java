/*
 * XStream-mapped root element named rootElement, holding an isUpdate value and a rules list of
 * per-function entries.
 */
package cn.cytenix.codeversionctrl.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

@XStreamAlias("rootElement")
public class CodeVersionCtrlConfig
{
    /**
     * Has no alias, so XStream maps it under its field name, isUpdate.
     */
    private boolean isUpdate;

    @XStreamAlias("rules")
    private List<CodeVersionCtrlFuncConfig> rules;

    public List<CodeVersionCtrlFuncConfig> getRules()
    {
        return rules;
    }

    public boolean isUpdate()
    {
        return isUpdate;
    }

    public void setRules(List<CodeVersionCtrlFuncConfig> rules)
    {
        this.rules = rules;
    }

    public void setUpdate(boolean update)
    {
        isUpdate = update;
    }
}
