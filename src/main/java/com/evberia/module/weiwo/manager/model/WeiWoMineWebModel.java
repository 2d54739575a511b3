/*
 * Empty model for the mine web screen; adds nothing to BaseModel.
 */
package com.evberia.module.weiwo.manager.model;

import com.evberia.lib.mvvm.base.BaseModel;

public class WeiWoMineWebModel extends BaseModel {
    public WeiWoMineWebModel() {
        super();
    }
}
