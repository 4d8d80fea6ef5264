/*
 * Keeps one static JedisPool, built in the class initializer from redis.host and redis.port. get
 * and set each borrow a connection for a single command, and try-with-resources hands it back to
 * the pool.
 */
package com.xz.common.utils.redis;

import com.alibaba.fastjson.JSON;
import com.xz.common.utils.config.ProviderProperties;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

/**
 * Redis工具类：连接provider.properties中redis.host、redis.port配置的Redis服务
 */
public class RedisUtil {

	private static final JedisPool POOL;

	static {
		String host = ProviderProperties.get("redis.host", "127.0.0.1");
		// A port value that is not numeric throws NumberFormatException during class
		// initialization, which makes the class unusable.
		int port = Integer.parseInt(ProviderProperties.get("redis.port", "6379"));
		POOL = new JedisPool(new JedisPoolConfig(), host, port);
	}

	/**
	 * 取值，key不存在时返回null
	 */
	public static Object get(String key) {
		try (Jedis jedis = POOL.getResource()) {
			return jedis.get(key);
		}
	}

	/**
	 * 存值：字符串原样存入，其他对象存为JSON文本
	 */
	public static void set(String key, Object value) {
		// Values that are not strings are stored as JSON text, so get returns that JSON string and
		// not the original object.
		String text = value instanceof String ? (String) value : JSON.toJSONString(value);
		try (Jedis jedis = POOL.getResource()) {
			jedis.set(key, text);
		}
	}
}
