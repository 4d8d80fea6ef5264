/*
 * Loads provider.properties from the classpath once, on first use, and caches it. Lookups let a
 * JVM system property of the same name override the file's value. If the file is missing or cannot
 * be read, an IllegalStateException is thrown from the first lookup.
 */
package com.xz.common.utils.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取classpath中的配置文件provider.properties（Redis、短信、地图等设置）。
 * 与provider.properties的约定一致：同名的JVM系统属性(-Dkey=value)优先于文件中的值。
 */
public class ProviderProperties {

	/**
	 * The cache is filled only inside the synchronized load, so concurrent first calls read the
	 * file once.
	 */
	private static Properties props;

	/**
	 * 取配置值(去掉首尾空白)，没有配置时返回defaultValue
	 */
	public static String get(String key, String defaultValue) {
		// load() runs even when a system property is set, so every lookup needs the file to exist.
		String value = System.getProperty(key, load().getProperty(key));
		return value == null ? defaultValue : value.trim();
	}

	private static synchronized Properties load() {
		if (props == null) {
			Properties p = new Properties();
			try (InputStream in = ProviderProperties.class.getClassLoader().getResourceAsStream("provider.properties")) {
				if (in == null) {
					throw new IllegalStateException("classpath中没有provider.properties");
				}
				p.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("读取provider.properties失败", e);
			}
			// The cache is assigned only after a successful load, so after a failure the next call
			// tries the file again.
			props = p;
		}
		return props;
	}
}
