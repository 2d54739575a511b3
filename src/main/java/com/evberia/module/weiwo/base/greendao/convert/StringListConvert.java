package com.evberia.module.weiwo.base.greendao.convert;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Description:自定义的String与List<String>的转换器
 */
public class StringListConvert implements PropertyConverter<List<String>, String> {

    /**
     * Converts between a list of strings and the JSON array text stored in its database column.
     */
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, String.class);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
