package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 上传的错误日志
 */
public class ErrorLogBean implements Serializable {
}
