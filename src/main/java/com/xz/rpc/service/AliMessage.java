/*
 * Sends one SMS through AliMessageUtil and maps the reply into a JSONObject with success and msg.
 * The OK branch and the last two branches test the response code, and the rate-limit branches test
 * the response message text.
 */
package com.xz.rpc.service;

import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsResponse;
import com.aliyuncs.exceptions.ClientException;
import com.xz.common.utils.aliMessage.AliMessageUtil;

import org.springframework.stereotype.Service;

@Service
public class AliMessage {

	public JSONObject sendSms(String mobile_phone) throws ClientException {

		JSONObject jo = new JSONObject();

		//发短信
		SendSmsResponse response= AliMessageUtil.sendSms(mobile_phone);
		//success操作
		if ("OK".equals(response.getCode())) {
			jo.put("success",true);
			jo.put("msg","发送成功!");
			// The code key carries the response BizId and is set only on success.
			jo.put("code",response.getBizId());
		}else if ("触发分钟级流控Permits:1".equals(response.getMessage())) {
			jo.put("success",false);
			jo.put("msg","注册过于频繁，请一分钟以后再试!");

		}else if ("触发小时级流控Permits:5".equals(response.getMessage())) {
			jo.put("success",false);
			jo.put("msg","注册过于频繁，请一小时以后再试!");

			//同一手机号，短信发送达上限
		}else if("触发天级流控Permits:10".equals(response.getMessage())){
			jo.put("success",false);
			jo.put("msg","注册过于频繁，请明天再试!");
		}else if("触发业务级流控限制".equals(response.getMessage())){
			jo.put("success",false);
			jo.put("msg","注册过于频繁，请明天再试!");
			//非法手机号
		}else if ("isv.MOBILE_NUMBER_ILLEGAL".equals(response.getCode())) {
			jo.put("success",false);
			jo.put("msg","非法手机号!");

		}else if("isv.AMOUNT_NOT_ENOUGH".equals(response.getCode())){
			jo.put("success",false);
			jo.put("msg","平台升级中，暂时关闭注册!");
		}
		// A response that matches no branch returns an empty object with no success key.
		return jo;
	}
}
