/*
 * Declares a model type that adds no members to BaseModel.
 */
package com.evberia.module.weiwo.contacts.model;

import com.evberia.lib.mvvm.base.BaseModel;

public class WeiWoContactsModel extends BaseModel {
}
