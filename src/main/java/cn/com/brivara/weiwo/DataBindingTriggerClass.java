/*
 * Empty class with no fields or methods; the annotation suppresses unused warnings.
 */
package cn.com.brivara.weiwo;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
