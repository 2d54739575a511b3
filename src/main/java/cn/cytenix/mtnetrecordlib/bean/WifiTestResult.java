package cn.cytenix.mtnetrecordlib.bean;

/**
 * Adds no members to MultiSceneTestResult, so instances carry exactly the parent's state and
 * behaviour under their own type.
 */
public class WifiTestResult extends MultiSceneTestResult {

}
