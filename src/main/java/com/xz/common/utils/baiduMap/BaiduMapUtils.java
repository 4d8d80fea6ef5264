/*
 * Calls the map service's IP-location endpoint with HttpURLConnection and parses the UTF-8
 * response body into a JSONObject. An IOException is printed and turned into an empty JSONObject.
 * The finally block disconnects the connection on every path once it has been opened.
 */
package com.xz.common.utils.baiduMap;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.xz.common.utils.config.ProviderProperties;

import net.sf.json.JSONObject;

/**
 * 百度地图工具类：普通IP定位（/location/ip）。
 * 接入地址和ak取自provider.properties（map.endpoint、map.ak）。
 */
public class BaiduMapUtils {

	/**
	 * 按本机出口IP定位当前用户，坐标为百度经纬度(bd09ll)。
	 * 返回百度的应答，成功时含content.address_detail和content.point(x经度、y纬度)；
	 * 请求失败时返回空对象。
	 */
	public static JSONObject getCurrentUserLocation() {
		String endpoint = ProviderProperties.get("map.endpoint", "http://127.0.0.1:18082");
		String ak = ProviderProperties.get("map.ak", "local");
		HttpURLConnection conn = null;
		try {
			// The ak is URL-encoded so that special characters in it cannot break the query
			// string.
			URL url = new URL(endpoint + "/location/ip?ak=" + URLEncoder.encode(ak, "UTF-8") + "&coor=bd09ll");
			conn = (HttpURLConnection) url.openConnection();
			// A 5 s connect timeout and a 10 s read timeout stop an unresponsive service from
			// blocking the caller forever.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			try (InputStream in = conn.getInputStream()) {
				return JSONObject.fromObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Callers get an empty object, not null, on failure, so they must check for the
			// content key before reading it.
			return new JSONObject();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
