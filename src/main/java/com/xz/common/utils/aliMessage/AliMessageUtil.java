/*
 * Sends a six-digit verification code by SMS through the cloud SDK. Each call builds a new profile
 * and client from provider.properties settings and draws the code from a SecureRandom. It sends
 * the code as the template's code parameter over HTTP to the configured endpoint. It then writes
 * the code into the response's BizId, so the caller receives it with the send result.
 */
package com.xz.common.utils.aliMessage;

import java.security.SecureRandom;
import java.util.Random;

import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsRequest;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsResponse;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.http.ProtocolType;
import com.aliyuncs.profile.DefaultProfile;
import com.xz.common.utils.config.ProviderProperties;

/**
 * 阿里云短信工具类：发送验证码短信。
 * 接入地址、AccessKey、签名和模板都取自provider.properties（sms.*）。
 */
public class AliMessageUtil {

	private static final Random RANDOM = new SecureRandom();

	/**
	 * 给手机号发送6位数字验证码，模板参数为 {"code":"123456"}
	 * @param mobilePhone 手机号
	 * @return 阿里云的发送结果(Code为OK时发送成功，BizId为短信中的验证码，调用方将其作为验证码保存)
	 * @throws ClientException 接口调用失败
	 */
	public static SendSmsResponse sendSms(String mobilePhone) throws ClientException {
		// A default is used only when neither a JVM system property nor the file defines the key.
		DefaultProfile profile = DefaultProfile.getProfile(ProviderProperties.get("sms.regionId", "cn-hangzhou"),
				ProviderProperties.get("sms.accessKeyId", "local"),
				ProviderProperties.get("sms.accessKeySecret", "local"));
		IAcsClient client = new DefaultAcsClient(profile);

		// 6位随机验证码
		String code = String.valueOf(100000 + RANDOM.nextInt(900000));

		SendSmsRequest request = new SendSmsRequest();
		// 接入地址(host:port)，按http访问
		request.setSysEndpoint(ProviderProperties.get("sms.endpoint", "127.0.0.1:18081"));
		// The protocol is set to HTTP to match the host:port endpoint above.
		request.setSysProtocol(ProtocolType.HTTP);
		request.setPhoneNumbers(mobilePhone);
		request.setSignName(ProviderProperties.get("sms.signName", "local"));
		request.setTemplateCode(ProviderProperties.get("sms.templateCode", "local"));
		// The template parameter is built by string concatenation, which works because the code
		// contains only digits.
		request.setTemplateParam("{\"code\":\"" + code + "\"}");
		SendSmsResponse response = client.getAcsResponse(request);
		// The service's own BizId is replaced with the code. Since 100000 + nextInt(900000) falls
		// between 100000 and 999999, the code always has exactly six digits. If getAcsResponse
		// throws ClientException, this line is never reached.
		response.setBizId(code);
		return response;
	}
}
