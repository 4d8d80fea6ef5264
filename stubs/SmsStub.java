/*
 * A local stand-in for the Aliyun SMS API (Dysmsapi, action SendSms), NOT the real service.
 * The real endpoint (dysmsapi.aliyuncs.com) cannot be reached from here, so the provider's
 * AliMessageUtil is pointed at this server through the setting sms.endpoint=127.0.0.1:PORT.
 *
 * It reads the RPC-style request parameters (query string, and a form body if any), checks the
 * phone number, records each accepted message as one line in a log file and on stdout, and answers
 * in Aliyun's JSON response shape with a fresh RequestId and BizId. The signature is not checked.
 *
 * Run: java stubs/SmsStub.java [PORT] [LOGFILE]     (defaults: 18081, stubs/sms.log)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public class SmsStub {

	private static Path logFile;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
		logFile = Paths.get(args.length > 1 ? args[1] : "stubs/sms.log");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", SmsStub::handle);
		server.start();
		System.out.println("SMS stand-in listening on 127.0.0.1:" + port + ", log " + logFile.toAbsolutePath());
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			Map<String, String> p = new LinkedHashMap<>();
			parse(ex.getRequestURI().getRawQuery(), p);
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String contentType = ex.getRequestHeaders().getFirst("Content-Type");
			if (!body.isEmpty() && (contentType == null || contentType.startsWith("application/x-www-form-urlencoded"))) {
				parse(body, p);
			}
			String requestId = UUID.randomUUID().toString().toUpperCase();

			if (!"SendSms".equals(p.get("Action"))) {
				reply(ex, 404, "{\"RequestId\":\"" + requestId + "\",\"Code\":\"InvalidAction.NotFound\",\"Message\":\"Specified api is not found, please check your url and method.\"}");
				return;
			}
			for (String name : new String[] { "PhoneNumbers", "SignName", "TemplateCode" }) {
				String v = p.get(name);
				if (v == null || v.isEmpty()) {
					reply(ex, 400, "{\"RequestId\":\"" + requestId + "\",\"Code\":\"Missing" + name + "\",\"Message\":\"" + name + " is mandatory for this action.\"}");
					return;
				}
			}
			String phones = p.get("PhoneNumbers");
			for (String phone : phones.split(",")) {
				if (!phone.trim().matches("\\d{11}")) {
					reply(ex, 200, "{\"Message\":\"invalid mobile number: " + json(phones) + "\",\"RequestId\":\"" + requestId + "\",\"Code\":\"isv.MOBILE_NUMBER_ILLEGAL\"}");
					return;
				}
			}
			String bizId = ThreadLocalRandom.current().nextLong(100000000000000000L, 999999999999999999L) + "^0";
			String line = LocalDateTime.now() + "\tPhoneNumbers=" + phones + "\tSignName=" + oneLine(p.get("SignName"))
					+ "\tTemplateCode=" + oneLine(p.get("TemplateCode")) + "\tTemplateParam=" + oneLine(p.getOrDefault("TemplateParam", ""))
					+ "\tBizId=" + bizId + "\tRequestId=" + requestId + System.lineSeparator();
			synchronized (SmsStub.class) {
				if (logFile.getParent() != null) {
					Files.createDirectories(logFile.getParent());
				}
				Files.write(logFile, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			}
			System.out.print(line);
			reply(ex, 200, "{\"Message\":\"OK\",\"RequestId\":\"" + requestId + "\",\"BizId\":\"" + bizId + "\",\"Code\":\"OK\"}");
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply(ex, 500, "{\"Code\":\"InternalError\",\"Message\":\"" + json(String.valueOf(e)) + "\"}");
		}
	}

	private static void parse(String raw, Map<String, String> into) {
		if (raw == null || raw.isEmpty()) {
			return;
		}
		for (String pair : raw.split("&")) {
			int i = pair.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
			String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
			into.put(k, v);
		}
	}

	private static String json(String s) {
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	// one log line per message: tabs and line breaks inside values become spaces
	private static String oneLine(String s) {
		return s.replaceAll("[\\t\\r\\n]", " ");
	}

	private static void reply(HttpExchange ex, int status, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
