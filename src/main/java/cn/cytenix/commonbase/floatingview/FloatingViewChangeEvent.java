/*
 * Empty EventBus message telling FloatingView to check its display settings again and show or hide
 * itself.
 */
package cn.cytenix.commonbase.floatingview;

public class FloatingViewChangeEvent
{
}
