/*
 * Single-method callback interface; each call passes one string tag.
 */
package com.evberia.module.weiwo.base.utils.UtilsToHtml5;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
