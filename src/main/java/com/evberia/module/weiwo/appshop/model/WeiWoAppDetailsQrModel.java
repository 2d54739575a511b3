/*
 * Declares an empty model with nothing beyond what BaseModel provides.
 */
package com.evberia.module.weiwo.appshop.model;

import com.evberia.lib.mvvm.base.BaseModel;

public class WeiWoAppDetailsQrModel extends BaseModel {
}
