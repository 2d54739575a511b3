/*
 * Empty model for the manager app main screen; only calls BaseModel's constructor.
 */
package com.evberia.module.weiwo.manager.model;

import com.evberia.lib.mvvm.base.BaseModel;

public class WeiWoManagerAppMainModel extends BaseModel {
    public WeiWoManagerAppMainModel() {
        super();
    }
}
