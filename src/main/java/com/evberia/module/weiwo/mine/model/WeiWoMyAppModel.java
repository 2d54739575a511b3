/*
 * Empty BaseModel subclass with no requests declared here.
 */
package com.evberia.module.weiwo.mine.model;

import com.evberia.lib.mvvm.base.BaseModel;

public class WeiWoMyAppModel extends BaseModel {
}
