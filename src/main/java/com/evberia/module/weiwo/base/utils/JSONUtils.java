package com.evberia.module.weiwo.base.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * JSON 工具
 */
public class JSONUtils {

    /**
     * 不带任何序列化特性地转成 JSON 文本（null 字段不输出）
     */
    public static String toJSONNoFeatures(Object object) {
        return JSON.toJSONString(object, new SerializerFeature[0]);
    }
}
