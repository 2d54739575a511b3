/*
 * Empty model; it adds no requests or fields beyond what BaseModel supplies.
 */
package com.evberia.module.weiwo.main.model;

import com.evberia.lib.mvvm.base.BaseModel;

public class X5WebViewFragmentModel extends BaseModel {

}
