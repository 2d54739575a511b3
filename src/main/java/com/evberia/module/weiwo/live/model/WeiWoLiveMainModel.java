package com.evberia.module.weiwo.live.model;

import com.evberia.lib.mvvm.base.BaseModel;

/**
 * 直播首页
 */
public class WeiWoLiveMainModel extends BaseModel {
}
