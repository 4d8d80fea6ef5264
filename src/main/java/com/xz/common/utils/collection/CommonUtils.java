/*
 * Turns a list of beans into a map, reading the key and value properties through JavaBean getters
 * that Introspector finds. A property that is missing or cannot be read becomes an
 * IllegalArgumentException that names the class.
 */
package com.xz.common.utils.collection;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 集合工具类
 */
public class CommonUtils {

	/**
	 * 把对象集合转成map：key为每个对象的keyName属性值，
	 * value为对象的valueName属性值，valueName为null时value为对象本身。
	 * 属性通过getter读取；key相同时后面的对象覆盖前面的。
	 * @param list 对象集合
	 * @param keyName 作为key的属性名
	 * @param valueName 作为value的属性名，可为null
	 * @return map，list为空时返回空map
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Map listforMap(List<?> list, String keyName, String valueName) {
		Map map = new HashMap();
		// A null list returns an empty map instead of throwing.
		if (list == null) {
			return map;
		}
		for (Object item : list) {
			// Null elements are skipped, because getProperty would otherwise fail on
			// item.getClass().
			if (item == null) {
				continue;
			}
			Object value = valueName == null ? item : getProperty(item, valueName);
			// HashMap keeps one entry per key, so items whose keys are 1, 2, 1 give two entries,
			// and the value for 1 comes from the third item. A null key property is stored as a
			// null key.
			map.put(getProperty(item, keyName), value);
		}
		return map;
	}

	// 通过getter读取属性值
	private static Object getProperty(Object item, String name) {
		try {
			BeanInfo beanInfo = Introspector.getBeanInfo(item.getClass());
			for (PropertyDescriptor pd : beanInfo.getPropertyDescriptors()) {
				// A descriptor with no getter is passed over, so a write-only property ends in the
				// "no such property" exception below.
				if (pd.getName().equals(name) && pd.getReadMethod() != null) {
					return pd.getReadMethod().invoke(item);
				}
			}
		} catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
			throw new IllegalArgumentException("读取属性" + name + "失败: " + item.getClass().getName(), e);
		}
		throw new IllegalArgumentException(item.getClass().getName() + "没有属性" + name);
	}
}
