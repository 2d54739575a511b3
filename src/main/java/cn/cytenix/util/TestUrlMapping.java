package cn.cytenix.util;

import app.core.HeaderProvider;

import java.util.HashMap;

/**
 * 测试URL映射提供者
 * <p>
 * 功能描述：
 * 1. 继承HeaderProvider
 * 2. 返回null
 */
public class TestUrlMapping extends HeaderProvider {

	/**
	 * 获取请求头（测试版本返回null）
	 * 
	 * @return null
	 */
	@Override
	public HashMap<String, String> getHeaders() {
		return null;
	}
}
