/*
 * Adds nothing, giving MultiSceneTestResult's storage and query helpers a separate model class.
 */
package cn.cytenix.mtnetrecordlib.bean;

public class MultiIntelligentTestResult extends MultiSceneTestResult {

}
