/*
 * A local stand-in for Baidu map's IP-location API (GET /location/ip), NOT the real service.
 * The real api.map.baidu.com cannot be reached from here, so the provider's BaiduMapUtils is
 * pointed at this server through the setting map.endpoint=http://127.0.0.1:PORT.
 *
 * It locates the IP given in the "ip" parameter, or else the caller's address, through a small
 * table of IP prefixes; loopback and private addresses get the default city (2nd argument).
 * The answer has Baidu's shape: {"address":"CN|省|市|...","content":{...},"status":0}, with
 * non-ASCII text sent as unicode escapes, as Baidu sends it. Points are bd09ll longitude and
 * latitude whatever "coor" says. A missing ak gives status 101, an IP not in the table status 1.
 *
 * It also stands in for the old geocoder (GET /geocoder?address=...&output=json): an address that
 * names one of the table's cities gets that city's point, in the line layout of Baidu's answer
 * (lng on line 5, lat on line 6); any other address gets an empty result.
 *
 * Run: java stubs/MapStub.java [PORT] [DEFAULT_CITY]     (defaults: 18082, 北京市)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class MapStub {

	// city: province, city, Baidu city code, longitude, latitude (bd09ll)
	private static final Map<String, String[]> CITIES = new HashMap<>();
	// IP prefix -> city
	private static final String[][] PREFIXES = {
		{ "202.106.", "北京市" }, { "123.112.", "北京市" },
		{ "202.96.", "上海市" }, { "116.228.", "上海市" },
		{ "113.108.", "广州市" }, { "183.14.", "深圳市" },
		{ "115.236.", "杭州市" }, { "218.75.", "杭州市" },
	};

	static {
		CITIES.put("北京市", new String[] { "北京市", "北京市", "131", "116.40387397", "39.91488908" });
		CITIES.put("上海市", new String[] { "上海市", "上海市", "289", "121.48789949", "31.24916171" });
		CITIES.put("广州市", new String[] { "广东省", "广州市", "257", "113.30764968", "23.12004910" });
		CITIES.put("深圳市", new String[] { "广东省", "深圳市", "340", "114.02597366", "22.54605355" });
		CITIES.put("杭州市", new String[] { "浙江省", "杭州市", "179", "120.21937542", "30.25924446" });
	}

	private static String defaultCity;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18082;
		defaultCity = args.length > 1 ? args[1] : "北京市";
		if (!CITIES.containsKey(defaultCity)) {
			throw new IllegalArgumentException("default city must be one of " + CITIES.keySet());
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/location/ip", MapStub::handle);
		server.createContext("/geocoder", MapStub::geocode);
		server.start();
		System.out.println("Baidu IP-location stand-in listening on 127.0.0.1:" + port + ", local city " + defaultCity);
	}

	private static void geocode(HttpExchange ex) throws IOException {
		String address = query(ex).getOrDefault("address", "");
		for (String[] c : CITIES.values()) {
			if (address.contains(c[1].replaceAll("市$", ""))) {
				reply(ex, "{\n    \"status\":\"OK\",\n    \"result\":{\n        \"location\":{\n"
						+ "            \"lng\":" + c[3] + ",\n            \"lat\":" + c[4] + "\n        },\n"
						+ "        \"precise\":0,\n        \"confidence\":12,\n        \"level\":\"city\"\n    }\n}");
				return;
			}
		}
		reply(ex, "{\n    \"status\":\"OK\",\n    \"result\":[]\n}");
	}

	private static Map<String, String> query(HttpExchange ex) {
		Map<String, String> p = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int i = pair.indexOf('=');
				String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
				p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		return p;
	}

	private static void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = query(ex);
		if (p.get("ak") == null || p.get("ak").isEmpty()) {
			reply(ex, "{\"status\":101,\"message\":\"AK参数不存在\"}");
			return;
		}
		String ip = p.get("ip");
		if (ip == null || ip.isEmpty()) {
			ip = ex.getRemoteAddress().getAddress().getHostAddress();
		}
		String city = locate(ip);
		if (city == null) {
			reply(ex, "{\"status\":1,\"message\":\"Internal Service Error:ip[" + ip.replaceAll("[^0-9a-fA-F.:]", "") + "] loc failed\"}");
			return;
		}
		String[] c = CITIES.get(city);
		String province = c[0].replaceAll("[省市]$", "");
		String shortCity = c[1].replaceAll("市$", "");
		reply(ex, "{\"address\":\"CN|" + province + "|" + shortCity + "|None|None|100|100\","
				+ "\"content\":{\"address\":\"" + c[1] + "\","
				+ "\"address_detail\":{\"city\":\"" + c[1] + "\",\"city_code\":" + c[2] + ",\"district\":\"\","
				+ "\"province\":\"" + c[0] + "\",\"street\":\"\",\"street_number\":\"\"},"
				+ "\"point\":{\"x\":\"" + c[3] + "\",\"y\":\"" + c[4] + "\"}},\"status\":0}");
	}

	// city of an IP: loopback/private/link-local -> default city, else the prefix table
	private static String locate(String ip) {
		if (!ip.matches("[0-9a-fA-F.:]+")) {
			return null;
		}
		try {
			InetAddress addr = InetAddress.getByName(ip);
			if (addr.isLoopbackAddress() || addr.isSiteLocalAddress() || addr.isLinkLocalAddress() || addr.isAnyLocalAddress()) {
				return defaultCity;
			}
		} catch (IOException e) {
			return null;
		}
		for (String[] prefix : PREFIXES) {
			if (ip.startsWith(prefix[0])) {
				return prefix[1];
			}
		}
		return null;
	}

	private static void reply(HttpExchange ex, String json) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (char ch : json.toCharArray()) {
			if (ch < 128) {
				sb.append(ch);
			} else {
				sb.append(String.format("\\u%04x", (int) ch));
			}
		}
		byte[] bytes = sb.toString().getBytes(StandardCharsets.US_ASCII);
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
