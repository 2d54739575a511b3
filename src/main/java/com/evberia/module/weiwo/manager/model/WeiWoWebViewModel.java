/*
 * Empty model for the web view screen; only calls BaseModel's constructor.
 */
package com.evberia.module.weiwo.manager.model;

import com.evberia.lib.mvvm.base.BaseModel;

public class WeiWoWebViewModel extends BaseModel {
    public WeiWoWebViewModel() {
        super();
    }
}
