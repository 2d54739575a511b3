/*
 * Inherits MtBrowserView unchanged and adds no members of its own.
 */
package cn.cytenix.web;

public class MtBrowserViewPortrait extends MtBrowserView {

}
