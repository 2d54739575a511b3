/*
 * Lets greenDAO keep a FunctionBean in one text column. It uses fastjson to write the bean as JSON
 * text and to parse that text back into a FunctionBean when reading.
 */
package com.evberia.module.weiwo.base.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.evberia.module.weiwo.base.bean.FunctionBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Description:自定义的String与对象的转换器
 */
public class FunctionBeanConvert implements PropertyConverter<FunctionBean, String> {
    @Override
    public FunctionBean convertToEntityProperty(String databaseValue) {
        // Parsing maps the JSON keys onto FunctionBean's properties, so the stored text must use
        // the same field names the bean has now.
        return JSON.parseObject(databaseValue, FunctionBean.class);
    }

    @Override
    public String convertToDatabaseValue(FunctionBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
