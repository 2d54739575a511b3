package com.evberia.module.weiwo.calendar.model;

import com.evberia.lib.mvvm.base.BaseModel;

/**
 * The calendar settings live in the local database only, so this model sends nothing.
 */
public class WeiWoCalendarSettingModel extends BaseModel {
}
