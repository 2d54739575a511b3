/*
 * Empty model for the living-room web page; adds nothing to BaseModel.
 */
package com.evberia.module.weiwo.live.model;

import com.evberia.lib.mvvm.base.BaseModel;

public class LivingHtmlModel extends BaseModel {

}
