package com.mc.resourcesv2.auto.power;

import com.mc.resourcesv2.bean.BaseBean;

/**
 * Reply of the power management calls: the same result/info reply as BaseBean.
 */
public class ResponseBean extends BaseBean {
}
