package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 踢出会场的请求
 */
public class RemoveMemberBean implements Serializable {
}
