/*
 * Empty BaseModel subclass; this screen's model adds no requests.
 */
package com.evberia.module.weiwo.mine.model;

import com.evberia.lib.mvvm.base.BaseModel;

public class WeiWoGestureLoginModel extends BaseModel {
}
