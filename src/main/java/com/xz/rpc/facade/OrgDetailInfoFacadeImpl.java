/*
 * Serves organization detail queries and deletions by passing them to OrgDetailInfoService. It
 * also implements one substantial operation: editing a customer organization's details. That edit
 * checks that the mobile phone is unique, then runs an ordered chain of required-field and length
 * checks, returning JSON with success false and a message at the first failure. If every check
 * passes, it raises the organization's version through OrgInfoService, then saves the detail row
 * stamped with that same new version.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.OrgDetailInfoFacade;
import com.xz.model.po.OrgDetailInfoPo;
import com.xz.model.vo.OrgModel;
import com.xz.rpc.service.OrgDetailInfoService;
import com.xz.rpc.service.OrgInfoService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service("orgDetailInfoFacade")
public class OrgDetailInfoFacadeImpl implements OrgDetailInfoFacade {

    @Resource
    private OrgDetailInfoService orgDetailInfoService;

    @Resource
    private OrgInfoService orgInfoService;

    @Override
    public OrgDetailInfoPo getCurrentOrgDetailInfoByOrgInfoId(Integer orgInfoId) {
        return orgDetailInfoService.getCurrentOrgDetailInfoByOrgInfoId(orgInfoId);
    }

    @Override
    public List<OrgDetailInfoPo> findCustomerAll(Map<String, Object> params) {
        return orgDetailInfoService.findCustomerAll(params);
    }

    @Override
    public Integer getCount(Map<String, Object> params) {
        return orgDetailInfoService.getCount(params);
    }

    @Override
    public List<Integer> findOrgRootIdByCId(List<Integer> customerIdList) {
        return orgDetailInfoService.findOrgRootIdByCId(customerIdList);
    }

    @Override
    public OrgDetailInfoPo findOrgRootIdByCIorgRootId(Integer cIorgRootId) {
        return orgDetailInfoService.findOrgRootIdByCIorgRootId(cIorgRootId);
    }

    @Override
    public void deleteContractInfo(Integer cIorgRootId) {
        orgDetailInfoService.deleteContractInfo(cIorgRootId);
    }

    @Override
    public void deleteContractInfoById(List<Integer> customerIdList) {
        orgDetailInfoService.deleteContractInfoById(customerIdList);
    }

    @Override
    public OrgDetailInfoPo findCostOmerMationById(Integer odiId) {
        return orgDetailInfoService.findCostOmerMationById(odiId);
    }

    @Override
    public JSONObject updateCMationById(OrgModel orgModel, Integer uId) {
        // Every path returns this object with the keys success and msg; callers can tell the
        // outcome apart only by the success flag.
        JSONObject jo = new JSONObject();
        if (orgModel != null) {
            // The submitted detail must carry an id. The stored row fetched by that id supplies
            // the previous phone and the org id used later for the version bump.
            OrgDetailInfoPo orgDetailInfoPo = orgModel.getOrgDetailInfoPo();
            //判断手机号是否被注册
            OrgDetailInfoPo orgDetailInfoPo2 = orgDetailInfoService.findCostOmerMationById(orgDetailInfoPo.getId());
            String orgMobilePhone = orgDetailInfoPo2.getMobilePhone();
            String mobilePhone = orgDetailInfoPo.getMobilePhone();
            // The uniqueness lookup runs only when the phone changes, so keeping the number
            // already on this row never clashes with itself. Any other row holding the new number
            // rejects the edit.
            if (!orgMobilePhone.equals(mobilePhone)) {
                List<OrgDetailInfoPo> orgDetailInfoPo1 = orgDetailInfoService.findMobilePhoneIsExits(mobilePhone);
                if (orgDetailInfoPo1.size() >= 1) {
                    jo.put("success", false);
                    jo.put("msg", "该手机号已被注册,请重新输入!");
                    return jo;
                }
            }
            //——————对注册资料进行验证
            if (orgDetailInfoPo.getOrgName() == null || StringUtils.isBlank(orgDetailInfoPo.getOrgName())) {
                jo.put("success", false);
                jo.put("msg", "组织机构名称不能为空!");
                return jo;
            } else if (orgDetailInfoPo.getOrgName().length() > 70) {
                jo.put("success", false);
                jo.put("msg", "组织机构名称的长度不能超过35个字符!");
                return jo;
            } else if (orgDetailInfoPo.getLicenseNum().length() > 30) {
                jo.put("success", false);
                jo.put("msg", "营业执照号的长度不能超过15个字符!");
                return jo;
            } else if (orgDetailInfoPo.getContactAddress().length() > 200) {
                jo.put("success", false);
                jo.put("msg", "通讯地址的长度不能超过100个字符!");
                return jo;
            } else if (orgDetailInfoPo.getRegisterAddress() == null || StringUtils.isBlank(orgDetailInfoPo.getRegisterAddress())) {
                jo.put("success", false);
                jo.put("msg", "注册地址不能为空!");
                return jo;
            } else if (orgDetailInfoPo.getRegisterAddress().length() > 200) {
                jo.put("success", false);
                jo.put("msg", "注册地址的长度不能超过100个字符!");
                return jo;
            } else if (orgDetailInfoPo.getContactName() == null || StringUtils.isBlank(orgDetailInfoPo.getContactName())) {
                jo.put("success", false);
                jo.put("msg", "联系人姓名不能为空!");
                return jo;
            } else if (orgDetailInfoPo.getContactName().length() > 100) {
                jo.put("success", false);
                jo.put("msg", "联系人姓名的长度不能超过50个字符!");
                return jo;
            } else if (orgDetailInfoPo.getMobilePhone() == null || StringUtils.isBlank(orgDetailInfoPo.getMobilePhone())) {
                jo.put("success", false);
                jo.put("msg", "移动电话不能为空!");
                return jo;
            } else if (orgDetailInfoPo.getLegalPersonName() == null || StringUtils.isBlank(orgDetailInfoPo.getLegalPersonName())) {
                jo.put("success", false);
                jo.put("msg", "法定代表人不能为空!");
                return jo;
            } else if (orgDetailInfoPo.getLegalPersonName().length() > 100) {
                jo.put("success", false);
                jo.put("msg", "法定代表人的长度不能超过50个字符!");
                return jo;
            } else if (orgDetailInfoPo.getTelephone() == null || StringUtils.isBlank(orgDetailInfoPo.getTelephone())) {
                jo.put("success", false);
                jo.put("msg", "固定电话不能为空!");
                return jo;
            } else if (orgDetailInfoPo.getCreditCode().length() > 100) {
                jo.put("success", false);
                jo.put("msg", "统一社会信用代码的长度不能超过50个字符!");
                return jo;
            } else if (orgDetailInfoPo.getCreditImg() == null || StringUtils.isBlank(orgDetailInfoPo.getCreditImg())) {
                jo.put("success", false);
                jo.put("msg", "统一社会信用代码证附件不能为空!");
                return jo;
            } else if (orgDetailInfoPo.getPostcode().length() > 10) {
                jo.put("success", false);
                jo.put("msg", "邮编的长度不能超过5个字符!");
                return jo;
            } else if (orgDetailInfoPo.getFax().length() > 20) {
                jo.put("success", false);
                jo.put("msg", "传真的长度不能超过10个字符!");
                return jo;
            } else if (orgDetailInfoPo.getBankName().length() > 100) {
                jo.put("success", false);
                jo.put("msg", "开户行的长度不能超过50个字符!");
                return jo;
            } else if (orgDetailInfoPo.getAccountName().length() > 100) {
                jo.put("success", false);
                jo.put("msg", "开户名的长度不能超过50个字符!");
                return jo;
            } else if (orgDetailInfoPo.getBankAccount().length() > 40) {
                jo.put("success", false);
                jo.put("msg", "银行账号的长度不能超过40个字符!");
                return jo;
            } else if (orgDetailInfoPo.getRoadTransportPermitNum().length() > 30) {
                jo.put("success", false);
                jo.put("msg", "道路运输许可证号的长度不能超过15个字符!");
                return jo;
            } else if (orgDetailInfoPo.getRemarks().length() > 200) {
                jo.put("success", false);
                jo.put("msg", "备注的长度不能超过100个字符!");
                return jo;
            } else if (orgDetailInfoPo.getIsCombine() == null) {
                jo.put("success", false);
                jo.put("msg", "三证信息不能为空!");
                return jo;
            } else if (orgDetailInfoPo.getIsCombine() == 1) {
                // When the license image is present, this branch falls through to the update
                // below.
                if (orgDetailInfoPo.getLicenseImg() == null || StringUtils.isBlank(orgDetailInfoPo.getLicenseImg())) {
                    jo.put("success", false);
                    jo.put("msg", "请上传三证相关信息!");
                    return jo;
                }
            } else if (orgDetailInfoPo.getIsCombine() == 0) {
                if (orgDetailInfoPo.getOrgNum() == null || StringUtils.isBlank(orgDetailInfoPo.getOrgNum())) {
                    jo.put("success", false);
                    jo.put("msg", "组织机构代码证不能为空!");
                    return jo;
                } else if (orgDetailInfoPo.getOrgNum().length() > 30) {
                    jo.put("success", false);
                    jo.put("msg", "组织机构代码证的长度不能超过15个字符!");
                    return jo;
                } else if (orgDetailInfoPo.getTaxNum() == null || StringUtils.isBlank(orgDetailInfoPo.getTaxNum())) {
                    jo.put("success", false);
                    jo.put("msg", "税务登记号不能为空!");
                    return jo;
                } else if (orgDetailInfoPo.getTaxNum().length() > 30) {
                    jo.put("success", false);
                    jo.put("msg", "税务登记号的长度不能超过15个字符!");
                    return jo;
                } else if (orgDetailInfoPo.getLicenseImg() == null || StringUtils.isBlank(orgDetailInfoPo.getLicenseImg())) {
                    jo.put("success", false);
                    jo.put("msg", "请上传营业执照附件!");
                    return jo;
                } else if (orgDetailInfoPo.getTaxImg() == null || StringUtils.isBlank(orgDetailInfoPo.getTaxImg())) {
                    jo.put("success", false);
                    jo.put("msg", "请上传税务登记证附件!");
                    return jo;
                } else if (orgDetailInfoPo.getOrgImg() == null || StringUtils.isBlank(orgDetailInfoPo.getOrgImg())) {
                    jo.put("success", false);
                    jo.put("msg", "请上传组织机构代码证附件!");
                    return jo;
                }
            }
            // Only the version bump and the save are inside the try. Any exception there,
            // including a null updateTimes failing on the +1, becomes the generic failure message.
            // Exceptions from the checks above are not caught here.
            try {
                //修改之前将机构的版本号加1
                //查找机构对应的版本号
                Integer updateTimes = orgInfoService.findUpdateTimesByOrgInfoId(orgDetailInfoPo2.getOrgInfoId());
                //组装参数，将机构版本号修改
                Map<String, Object> params = new HashMap<>();
                // The new version is updateTimes + 1 and is written as both updateTimes and
                // currentVersion; for example, a stored 3 becomes 4 in both.
                params.put("updateTimes", updateTimes + 1);
                params.put("updateUser", uId);
                params.put("updateTime", Calendar.getInstance().getTime());
                params.put("orgId", orgDetailInfoPo2.getOrgInfoId());
                params.put("currentVersion", updateTimes + 1);
                // orgModel must also carry an OrgInfoPo, whose userRole is sent along with the org
                // update.
                params.put("userRole", orgModel.getOrgInfoPo().getUserRole());
                // The org record is updated before the detail row, so the orgVersion set below
                // equals the version just written.
                orgInfoService.updateOrginfo(params);
                //修改机构详情表
                orgDetailInfoPo.setUpdateUser(uId);
                orgDetailInfoPo.setUpdateTime(Calendar.getInstance().getTime());
                // The detail row takes the same incremented value, which keeps it in step with the
                // org's currentVersion.
                orgDetailInfoPo.setOrgVersion(updateTimes + 1);
                orgDetailInfoService.updateCMationById(orgDetailInfoPo);
                jo.put("success", true);
                jo.put("msg", "客户信息修改成功!");
            } catch (Exception e) {
                jo.put("success", false);
                jo.put("msg", "客户信息修改失败!");
            }
        } else {
            // A null model is rejected before any lookup or update.
            jo.put("success", false);
            jo.put("msg", "客户信息不能为空!");
        }
        return jo;
    }

    @Override
    public OrgDetailInfoPo findOdiNameByOrgInfoId(Map<String, Object> params) {
        return orgDetailInfoService.findOdiNameByOrgInfoId(params);
    }

    @Override
    public List<OrgDetailInfoPo> selectOrgName(OrgDetailInfoPo orgDetailInfoPo) {
        return orgDetailInfoService.selectOrgName(orgDetailInfoPo);
    }

    @Override
    public int selectOrgNameTotal(OrgDetailInfoPo orgDetailInfoPo) {
        return orgDetailInfoService.selectOrgNameTotal(orgDetailInfoPo);
    }

    @Override
    public String selectOrgNameByCarCode(String carCode) {
        return  orgDetailInfoService.selectOrgNameByCarCode(carCode);
    }

    /**
     * 根据组织机构id查询机构名称
     * @param orgInfoId
     * @return
     */
    @Override
    public String selectOrgNameByORgInfoId(Integer orgInfoId) {
        return orgDetailInfoService.selectOrgNameByORgInfoId(orgInfoId);
    }
}
