/*
 * Empty BaseModel subclass; it declares no requests at all.
 */
package com.evberia.module.weiwo.mine.model;

import com.evberia.lib.mvvm.base.BaseModel;

public class WeiWoQrCodeModel extends BaseModel {
}
