/*
 * Empty model for the home web screen; adds nothing to BaseModel.
 */
package com.evberia.module.weiwo.manager.model;

import com.evberia.lib.mvvm.base.BaseModel;

public class WeiWoHomeWebModel extends BaseModel {
    public WeiWoHomeWebModel() {
        super();
    }
}
