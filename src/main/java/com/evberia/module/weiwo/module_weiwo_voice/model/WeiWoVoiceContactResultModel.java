/*
 * Empty model type used by the contact result view model; it adds nothing to BaseModel.
 */
package com.evberia.module.weiwo.module_weiwo_voice.model;

import com.evberia.lib.mvvm.base.BaseModel;

public class WeiWoVoiceContactResultModel extends BaseModel {
    public WeiWoVoiceContactResultModel() {
        super();
    }
}
