/*
 * Adds nothing to MultiSceneTestResult; it only gives composite test results their own type.
 */
package cn.cytenix.mtnetrecordlib.bean;

/**
 * 综合测试的结果
 */
public class CompositeTestResult extends MultiSceneTestResult
{
    public CompositeTestResult()
    {
        super();
    }

}
