package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 最近登录的应用
 */
public class RecentLoginAppBean implements Serializable {
}
