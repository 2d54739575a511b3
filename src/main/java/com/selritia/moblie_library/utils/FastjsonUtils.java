/*
 * Wraps Fastjson to turn JSON text into one object or a typed list, and to turn a bean back into
 * JSON text.
 */
package com.selritia.moblie_library.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.List;

public class FastjsonUtils {


	/**
	 * json字符串转成对象
	 */
	public static <T> T getObject(String str, Class<T> type) {
		// A parse failure is printed and swallowed, so callers get null instead of an exception.
		T t = null;
		try {
			t = JSON.parseObject(str, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * json字符串转成list
	 */
	public static <T> List<T> getArray(String str, Class<T> type) {
		// If parsing throws, this empty list is what the caller gets back.
		List<T> list = new ArrayList<T>();
		try {
			list = JSON.parseArray(str, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 得到bean的json字符串
	 */
	public static String getJson(Object bean) {
		// Circular-reference detection is off, so a repeated object is written out in full each
		// time, not as a $ref pointer.
		return JSON.toJSONString(bean, SerializerFeature.DisableCircularReferenceDetect);
	}
}
