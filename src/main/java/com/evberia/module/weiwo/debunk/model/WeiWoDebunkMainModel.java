/*
 * Empty model for the debunk main screen; it adds nothing to BaseModel.
 */
package com.evberia.module.weiwo.debunk.model;

import com.evberia.lib.mvvm.base.BaseModel;

public class WeiWoDebunkMainModel extends BaseModel {
}
