/*
 * Manages coupon supplier records scoped to an org root: paged search and count, add or edit with
 * validation, batch delete, and enable or disable with an operation log, plus lookups passed
 * straight to the supplier service. Write methods report validation failures in a JSONObject
 * carrying success and msg. Before any write, the supplier service's isExistSameOrgInfoRootId
 * check runs for the org root and supplier id, and a true result rejects the request as an illegal
 * operation. Deletion also asks the coupon service whether any coupon still uses the supplier id
 * as its supplier code.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.CouponSupplierInfoFacade;
import com.xz.model.po.CouponSupplierInfoPo;
import com.xz.model.po.CouponSupplierOperateLogPo;
import com.xz.model.vo.CouponSupplierInfoModel;
import com.xz.rpc.service.CouponInfoService;
import com.xz.rpc.service.CouponSupplierInfoService;
import com.xz.rpc.service.CouponSupplierOperateLogService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service("couponSupplierInfoFacade")
public class CouponSupplierInfoFacadeImpl implements CouponSupplierInfoFacade {

    @Resource
    private CouponSupplierInfoService couponSupplierInfoService;

    @Resource
    private CouponSupplierOperateLogService couponSupplierOperateLogService;

    @Resource
    private CouponInfoService couponInfoService;

    /**
     * @param supplierName  供应商名称
     * @param isAvailable   是否可用
     * @param orgInfoRootId
     * @param page
     * @param rows
     * @return List<CouponSupplierInfoPo>    返回类型
     * @Description: 根据条件查询有价券供应商信息
     */
    @Override
    public List<CouponSupplierInfoPo> getCouponSupplierInfoById(String supplierName, Integer isAvailable,
                                                                Integer orgInfoRootId, Integer page, Integer rows) {

        // Every filter key is put even when its value is null, and page and rows are handed on for
        // the service to page with.
        Map<String, Object> params = new HashMap<>();

        params.put("supplierName", supplierName);
        params.put("isAvailable", isAvailable);
        params.put("orgInfoRootId", orgInfoRootId);
        params.put("page", page);
        params.put("rows", rows);

        return couponSupplierInfoService.getCouponSupplierInfoById(params);
    }

    /**
     * @param supplierName  供应商名称
     * @param isAvailable   是否可用
     * @param orgInfoRootId
     * @return Integer    返回类型
     * @Description: 查询总条数
     */
    public Integer countCouponSupplierInfoForPage(String supplierName, Integer isAvailable, Integer orgInfoRootId) {
        // Same filter keys as the paged query but without page and rows, so the total matches the
        // list being paged.
        Map<String, Object> params = new HashMap<>();
        params.put("supplierName", supplierName);
        params.put("isAvailable", isAvailable);
        params.put("orgInfoRootId", orgInfoRootId);
        return couponSupplierInfoService.countCouponSupplierInfoForPage(params);
    }

    /**
     * @Description: 有价券供应商信息添加或者修改
     * @param couponSupplierInfoModel    有价券供应商信息
     * @param orgInfoRootId
     * @param userInfoId
     * @return JSONObject    返回类型
     */
    @Override
    public JSONObject addCouponSupplier(CouponSupplierInfoModel couponSupplierInfoModel, Integer orgInfoRootId, Integer userInfoId) {

        JSONObject jo = new JSONObject();
        // The model itself is dereferenced without a check, so callers must pass a non-null model;
        // only its supplier object may be missing.
        CouponSupplierInfoPo couponSupplierInfoPo = couponSupplierInfoModel.getCouponSupplierInfoPo();
        if (couponSupplierInfoPo == null) {
            jo.put("success", false);
            jo.put("msg", "有价券供应商信息必须填写");
            return jo;
        }
        if (StringUtils.isBlank(couponSupplierInfoPo.getSupplierName())) {
            jo.put("success", false);
            jo.put("msg", "有价券供应商名称不能为空");
            return jo;
        }
        if (couponSupplierInfoPo.getIsCombine() == null) {
            jo.put("success", false);
            jo.put("msg", "请选择是否三证合一");
            return jo;
        }
        // isCombine was checked for null above, so unboxing is safe here; the value 1 clears the
        // separate tax and org numbers and images, and any other value keeps them.
        if (couponSupplierInfoPo.getIsCombine() == 1) {
            couponSupplierInfoPo.setTaxNum(null);
            couponSupplierInfoPo.setTaxImg(null);
            couponSupplierInfoPo.setOrgNum(null);
            couponSupplierInfoPo.setOrgImg(null);
        }
        Map<String, Object> orgInfoRootParams = new HashMap<>();
        orgInfoRootParams.put("orgInfoRootId", orgInfoRootId);

        // For a new supplier the id is null, so the check runs with a null couponSupplierId.
        orgInfoRootParams.put("couponSupplierId", couponSupplierInfoPo.getId());
        boolean isExistSameOrgInfoRootId = couponSupplierInfoService.isExistSameOrgInfoRootId(orgInfoRootParams);
        if (isExistSameOrgInfoRootId) {
            jo.put("success", false);
            jo.put("msg", "非法操作");
            return jo;
        }

        /*
         * 修改和新增为各自有同一个供应商名称时，情况
         */
        Map<String, Object> params = new HashMap<>();
        params.put("orgInfoRootId", orgInfoRootId);
        params.put("supplierName", couponSupplierInfoPo.getSupplierName());
        // On edit, a name clash counts only when another id owns the name in this org root:
        // editing id 7 whose name lookup returns 7 passes, while a lookup returning 9 is rejected.
        if (couponSupplierInfoPo.getId() != null) {
            Integer couponSupplierId = couponSupplierInfoService.getCouponSupplierIdBySupplierName(params);
            if (couponSupplierId != null && !couponSupplierInfoPo.getId().equals(couponSupplierId)) {
                jo.put("success", false);
                jo.put("msg", "供应商名称重复");
                return jo;
            }
        } else {
            // On add, any existing supplier with the same name in this org root blocks the insert.
            boolean isExistSamesupplierName = couponSupplierInfoService.isExistSamesupplierName(params);
            if (isExistSamesupplierName) {
                jo.put("success", false);
                jo.put("msg", "供应商名称重复");
                return jo;
            }
        }

        // Both paths get the same stamps: the caller's org root, isAvailable 1, and the current
        // user and time as creator and updater.
        couponSupplierInfoPo.setOrgInfoRootId(orgInfoRootId);
        couponSupplierInfoPo.setIsAvailable(1);
        couponSupplierInfoPo.setCreateUser(userInfoId);
        couponSupplierInfoPo.setCreateTime(Calendar.getInstance().getTime());
        couponSupplierInfoPo.setUpdateUser(userInfoId);
        couponSupplierInfoPo.setUpdateTime(Calendar.getInstance().getTime());
        if (couponSupplierInfoPo.getId() != null) {
            // Service exceptions are caught and turned into a failure message, so this method
            // reports rather than throws on save errors.
            try {
                couponSupplierInfoService.updateCouponSupplierById(couponSupplierInfoPo);
                jo.put("success", true);
                jo.put("msg", "有价券供应商信息修改成功");
            } catch (Exception e) {
                jo.put("success", false);
                jo.put("msg", "有价券供应商信息修改失败");
            }
        } else {
            try {
                couponSupplierInfoService.addCouponSupplier(couponSupplierInfoPo);
                jo.put("success", true);
                jo.put("msg", "有价券供应商信息添加成功");
            } catch (Exception e) {
                jo.put("success", false);
                jo.put("msg", "有价券供应商信息添加失败");
            }
        }

        return jo;
    }

    /**
     * 根据id查询有价券供应商信息
     */
    @Override
    public CouponSupplierInfoPo findCouponSupplierById(Integer couponSupplierInfoId) {
        return couponSupplierInfoService.findCouponSupplierById(couponSupplierInfoId);
    }

    /**
     * @param orgInfoRootId
     * @param couponSupplierInfoIdList 有价券供应商Id集合
     * @param userInfoId
     * @return JSONObject    返回类型
     * @Description: 批量删除有价券供应商信息
     */
    @Override
    public JSONObject deleteCouponSupplierByIdAndOrgInfoRootId(Integer orgInfoRootId,
                                                               List<Integer> couponSupplierInfoIdList,
                                                               Integer userInfoId) {
        // If any argument is null or the id list is empty, the result is an empty JSONObject with
        // no success or msg key.
        JSONObject jo = new JSONObject();
        if (orgInfoRootId != null && couponSupplierInfoIdList != null && userInfoId != null) {

            if (CollectionUtils.isNotEmpty(couponSupplierInfoIdList)) {
                // First pass checks every id before any delete, so one rejected id stops the batch
                // before deletion begins.
                for (Integer couponSupplierInfoId : couponSupplierInfoIdList) {
                    Map<String, Object> usedParams = new HashMap<>();
                    usedParams.put("orgInfoRootId", orgInfoRootId);
                    usedParams.put("couponSupplierId", couponSupplierInfoId);
                    if (couponSupplierInfoService.isExistSameOrgInfoRootId(usedParams)) {
                        jo.put("success", false);
                        jo.put("msg", "非法操作");
                        return jo;
                    }
                    // The same map gains supplierCode set to the supplier id; any coupon using
                    // that supplier code blocks deletion.
                    usedParams.put("supplierCode", couponSupplierInfoId);
                    if (couponInfoService.isExistSameSupplierCode(usedParams)) {
                        jo.put("success", false);
                        jo.put("msg", "供应商名称已被占用，不能删除");
                        return jo;
                    }
                }
                // Second pass repeats both checks per id and then deletes it; a failed delete
                // returns at once, so later ids are not attempted, and success stays set only if
                // the last delete succeeds.
                for (Integer couponSupplierInfoId : couponSupplierInfoIdList) {

                    Map<String, Object> orgInfoRootParams = new HashMap<>();
                    orgInfoRootParams.put("orgInfoRootId", orgInfoRootId);
                    orgInfoRootParams.put("couponSupplierId", couponSupplierInfoId);
                    boolean isExistSameOrgInfoRootId = couponSupplierInfoService.isExistSameOrgInfoRootId(orgInfoRootParams);
                    if (isExistSameOrgInfoRootId) {
                        jo.put("success", false);
                        jo.put("msg", "非法操作");
                        return jo;
                    }

                    Map<String, Object> supplierCodeParams = new HashMap<>();
                    supplierCodeParams.put("supplierCode", couponSupplierInfoId);
                    boolean isExistSameSupplierCode = couponInfoService.isExistSameSupplierCode(supplierCodeParams);
                    if (isExistSameSupplierCode) {
                        jo.put("success", false);
                        jo.put("msg", "供应商名称已被占用，不能删除");
                        return jo;
                    }
                    try {
                        couponSupplierInfoService.deleteCouponSupplierByIdAndOrgInfoRootId(orgInfoRootParams);
                        jo.put("success", true);
                        jo.put("msg", "有价券供应商信息删除成功");
                    } catch (Exception e) {
                        jo.put("success", false);
                        jo.put("msg", "有价券供应商信息删除失败");
                        return jo;
                    }
                }
            }
        }

        return jo;
    }

    /**
     * @param couponSupplierOperateLogPo 操作记录（有价券供应商Id、操作类型、操作原因、操作人员）
     * @param orgInfoRootId
     * @return JSONObject    返回类型
     * @Description: 操作有价券供应商状态
     */
    @Override
    public JSONObject operateCouponSupplierStatus(CouponSupplierOperateLogPo couponSupplierOperateLogPo,
                                                  Integer orgInfoRootId) {

        JSONObject jo = new JSONObject();
        // The log object, the org root and the supplier id must all be present before the status
        // can change.
        if (couponSupplierOperateLogPo == null || orgInfoRootId == null || couponSupplierOperateLogPo.getCouponSupplierInfoId() == null) {
            jo.put("success", false);
            jo.put("msg", "所选有价券供应商、操作状态不能为空");
            return jo;
        }

        Map<String, Object> orgInfoRootParams = new HashMap<>();
        orgInfoRootParams.put("orgInfoRootId", orgInfoRootId);
        orgInfoRootParams.put("couponSupplierId", couponSupplierOperateLogPo.getCouponSupplierInfoId());
        boolean isExistSameOrgInfoRootId = couponSupplierInfoService.isExistSameOrgInfoRootId(orgInfoRootParams);
        if (isExistSameOrgInfoRootId) {
            jo.put("success", false);
            jo.put("msg", "非法操作");
            return jo;
        }
        // A reason is required, and it is checked only after the org-root check has passed.
        if (StringUtils.isBlank(couponSupplierOperateLogPo.getRemarks())) {
            jo.put("success", false);
            jo.put("msg", "操作原因不能为空");
            return jo;
        }
        Map<String, Object> updateMap = new HashMap<>();
        updateMap.put("couponSupplierInfoId", couponSupplierOperateLogPo.getCouponSupplierInfoId());
        updateMap.put("orgInfoRootId", orgInfoRootId);
        // The updater recorded on the supplier is the log's operateUser.
        updateMap.put("updateUser", couponSupplierOperateLogPo.getOperateUser());
        updateMap.put("updateTime", Calendar.getInstance().getTime());

        // operateType is unboxed, so it must be non-null; 1 sets isAvailable to 1 and every other
        // value sets it to 0.
        if (couponSupplierOperateLogPo.getOperateType() == 1) {//启用
            updateMap.put("isAvailable", 1);
            couponSupplierInfoService.updateCouponSupplierAvailableStatus(updateMap);
        } else {//停用
            updateMap.put("isAvailable", 0);
            couponSupplierInfoService.updateCouponSupplierAvailableStatus(updateMap);
        }

        // The log is written after the status update, using the passed object as given.
        couponSupplierOperateLogService.addCouponSupplierOperateLog(couponSupplierOperateLogPo);

        jo.put("success", true);
        jo.put("msg", "操作成功");
        return jo;
    }

    /**
     * 根据供应商编码,查询供应商名称
     *
     * @param couponSupplierId 供应商编码
     */
    @Override
    public CouponSupplierInfoPo getSupplierNameBySupplierCode(Integer couponSupplierId) {
        // Plain delegate; this and the lookups below add no checks of their own.
        return couponSupplierInfoService.getSupplierNameBySupplierCode(couponSupplierId);
    }

    @Override
    public List<CouponSupplierInfoPo> getCouponSupplierInfoByOrgInfoRootId(Integer orgInfoRootId) {

        return couponSupplierInfoService.getCouponSupplierInfoByOrgInfoRootId(orgInfoRootId);

    }

    @Override
    public List<CouponSupplierInfoPo> findCouponSupplierBySupplierNames(List<String> supplierNames) {
        return couponSupplierInfoService.findCouponSupplierBySupplierNames(supplierNames);
    }

    @Override
    public List<CouponSupplierInfoPo> findCouponSupplierByIds(List<Integer> couponSupplierIds) {
        return couponSupplierInfoService.findCouponSupplierByIds(couponSupplierIds);
    }
}
