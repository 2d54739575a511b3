/*
 * Lets greenDAO keep a whole List of FunctionBean in one text column. It writes the list as one
 * JSON array and, on read, parses that array back into a List with one FunctionBean per element.
 */
package com.evberia.module.weiwo.base.greendao.convert;

import com.alibaba.fastjson.JSON;
import com.evberia.module.weiwo.base.bean.FunctionBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Description:自定义的String与对象的转换器
 */
public class FunctionBeanListConvert implements PropertyConverter<List<FunctionBean>, String> {

    @Override
    public List<FunctionBean> convertToEntityProperty(String databaseValue) {
        // parseArray reads a JSON array text, not a single object. Text written by
        // FunctionBeanConvert therefore cannot be read back through this converter.
        return JSON.parseArray(databaseValue, FunctionBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<FunctionBean> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
