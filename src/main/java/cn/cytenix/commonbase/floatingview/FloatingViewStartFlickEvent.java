package cn.cytenix.commonbase.floatingview;

/**
 *
 * 通知fv开始闪烁的event
 *
 */
public class FloatingViewStartFlickEvent
{
}
