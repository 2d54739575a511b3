/*
 * Empty BaseModel subclass that adds no fields or methods of its own.
 */
package com.evberia.module.weiwo.meeting.model;

import com.evberia.lib.mvvm.base.BaseModel;

public class WeiWoFinishMeetingDetailsModel extends BaseModel {
}
