/*
 * Validates and saves an individual owner's profile and passes owner lookups to
 * IndividualOwnerService, as the bean individualOwnerFacade. The update checks the fields in a
 * fixed order and returns the first failure as a JSONObject with "success" false and a "msg". The
 * service is called only after every check passes.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.IndividualOwnerFacade;
import com.xz.model.po.IndividualOwnerPo;
import com.xz.model.vo.IndividualOwnerModel;
import com.xz.rpc.service.IndividualOwnerService;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 个人实现类
 */
@Service("individualOwnerFacade")
public class IndividualOwnerFacadeImpl implements IndividualOwnerFacade {

	@Resource
	private IndividualOwnerService individualOwnerService;

	@Override
	public IndividualOwnerPo findIndividualOwnerByUserInfoId(Integer userInfoId) {
		IndividualOwnerPo IndividualOwnerPo = individualOwnerService.findIndividualOwnerByUserInfoId(userInfoId);
		return IndividualOwnerPo;
	}

	@Override
	public JSONObject updateIndividualOwnerByUserInfoId(IndividualOwnerModel individualOwnerModel) {
		JSONObject jo = new JSONObject();
		// Only the inner record is checked for null. individualOwnerModel itself must not be null,
		// or this line throws.
		IndividualOwnerPo individualOwnerPo = individualOwnerModel.getIndividualOwnerPo();
		if (individualOwnerPo != null) {
			// The real name is required and may be at most 100 characters.
			if (individualOwnerPo.getRealName() == null || StringUtils.isBlank(individualOwnerPo.getRealName())) {
				jo.put("success", false);
				jo.put("msg", "真实姓名不能为空!");
				return jo;
			} else if(individualOwnerPo.getRealName().length() > 100){
				jo.put("success", false);
				jo.put("msg", "真实姓名的长度不能超过50个字符!");
				return jo;
			}
			if (individualOwnerPo.getIdCard() == null || StringUtils.isBlank(individualOwnerPo.getIdCard())) {
				jo.put("success", false);
				jo.put("msg", "身份证号码不能为空!");
				return jo;
			} else {
				// matches() tests the whole string, so the ID number must be exactly 15 digits, or
				// 17 digits followed by a digit, X or x. For example, 17 digits and then "X"
				// passes, while 16 digits fails.
				String rgx = "\\d{15}|^\\d{17}([0-9]|X|x)$";
				Pattern p1 = Pattern.compile(rgx);
				Matcher m1 = p1.matcher(individualOwnerPo.getIdCard());
				if (!m1.matches()) {
					jo.put("success", false);
					jo.put("msg", "请输入正确的身份证号码!");
					return jo;
				}
			}
			if (individualOwnerPo.getAddress() == null || StringUtils.isBlank(individualOwnerPo.getAddress())) {
				jo.put("success", false);
				jo.put("msg", "居住地址不能为空!");
				return jo;
			}
			// The opening bank, account name and bank account are each required and limited to 40
			// characters.
			if (individualOwnerPo.getOpeningBank() == null || StringUtils.isBlank(individualOwnerPo.getOpeningBank())) {
				jo.put("success", false);
				jo.put("msg", "开户行不能为空!");
				return jo;
			}else if(individualOwnerPo.getOpeningBank().length() > 40){
				jo.put("success", false);
				jo.put("msg", "开户行的长度不能超过20个字符!");
				return jo;
			}
			if (individualOwnerPo.getAccountName() == null || StringUtils.isBlank(individualOwnerPo.getAccountName())) {
				jo.put("success", false);
				jo.put("msg", "开户名不能为空!");
				return jo;
			}else if(individualOwnerPo.getAccountName().length() > 40){
				jo.put("success", false);
				jo.put("msg", "开户名的长度不能超过20个字符!");
				return jo;
			}
			if (individualOwnerPo.getBankAccount() == null || StringUtils.isBlank(individualOwnerPo.getBankAccount())) {
				jo.put("success", false);
				jo.put("msg", "银行账号不能为空!");
				return jo;
			}else if(individualOwnerPo.getBankAccount().length() > 40){
				jo.put("success", false);
				jo.put("msg", "银行账号的长度不能超过40个字符!");
				return jo;
			}
			// Both ID card images, front and back, must be present before saving.
			if (individualOwnerPo.getIdCardImage() == null || StringUtils.isBlank(individualOwnerPo.getIdCardImage())) {
				jo.put("success", false);
				jo.put("msg", "身份证正面附件不能为空!");
				return jo;
			}
			if (individualOwnerPo.getIdCardImageCopy() == null || StringUtils.isBlank(individualOwnerPo.getIdCardImageCopy())) {
				jo.put("success", false);
				jo.put("msg", "身份证反面附件不能为空!");
				return jo;
			}
			individualOwnerService.updateIndividualOwner(individualOwnerPo);
			jo.put("success", true);
			jo.put("msg", "修改成功!");
		} else {
			jo.put("success", false);
			jo.put("msg", "个体货主信息不能为空");
		}
		return jo;
	}
	
	/**
	 * 根据指定的条件查找个人信息
	 * @param params
	 * @return
	 */
	@Override
	public List<IndividualOwnerPo> findIndividualOwnerByName(Map<String, Object> params) {
		
		return individualOwnerService.findIndividualOwnerByName(params);
	}

	@Override
	public String getIndividualOwnerNameByUserInfoId(Integer userInfoId) {
		return individualOwnerService.getIndividualOwnerNameByUserInfoId(userInfoId);
	}

	@Override
	public List<IndividualOwnerPo> findIndividualOwnerByUserInfoIds(List<Integer> userInfoIds) {
		return individualOwnerService.findIndividualOwnerByUserInfoIds(userInfoIds);
	}

	@Override
	public IndividualOwnerPo findIndividualOwnerById(Integer entrust) {
		return individualOwnerService.findIndividualOwnerById(entrust);
	}
}
