/*
 * Serializable record of one resource linked to a task: a name, a size and a bean string, all
 * public fields.
 */
package com.mc.resourcesv2.auto.workorder.bean;

import java.io.Serializable;

/**
 * 任务关联资源的实体类
 */
public class WorkOrderResInfoBean implements Serializable
{
    private static final long serialVersionUID = 4469134885012562648L;
    /**
     * 资源名称
     */
    public String name;

    /**
     * 大小
     */
    public Integer size;

    /**
     * 资源bean对象字符串
     */
    public String bean;
}
