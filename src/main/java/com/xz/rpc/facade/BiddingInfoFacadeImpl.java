/*
 * Facade over the bidding (招标) records. It runs one status flow by reading each record, checking
 * its biddingStatus, and then writing a new status through BiddingInfoService. Statuses 1 and 3
 * can be edited, deleted or submitted to 2. The audit moves 2 to 4 or 3. Collection moves 4 or 6
 * to 5, and a second listing (二次挂网) moves 5 back to 6. Submitting the winner confirmation moves 5
 * to 7, and its audit moves 7 to 8 or 9 and copies isBid onto offer rows. The write methods return
 * a JSONObject with "success" and "msg"; the batch methods stop at the first id whose state fails
 * a check.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.BiddingInfoFacade;
import com.xz.model.po.BiddingDetailInfoPo;
import com.xz.model.po.BiddingInfoPo;
import com.xz.rpc.service.BiddingDetailInfoService;
import com.xz.rpc.service.BiddingInfoService;
import com.xz.rpc.service.MyOfferDetailedService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/***
 * 招标信息Facade实现
 *
 */
@Service("biddingInfoFacade")
public class BiddingInfoFacadeImpl implements BiddingInfoFacade {

    /**
     * Main store for bidding rows: lookups, the duplicate-code check, inserts, full updates and
     * status-only updates.
     */
    @Resource
    private BiddingInfoService biddingInfoService;

    /**
     * Detail rows of a bidding. Used to require details before submission, to delete details
     * together with their bidding, to check bidder confirmation and to list details during the
     * winner audit.
     */
    @Resource
    private BiddingDetailInfoService biddingDetailInfoService;

    /**
     * Used only by the winner-confirmation audit, which sets isBid on the offer row matching each
     * detail's id, bidder and bidderRole.
     */
    @Resource
    private MyOfferDetailedService myOfferDetailedService;

    /**
     * Passes the map straight through. Elsewhere in this class its keys are "orgRootId" and
     * "biddingInfoId". Unlike operateBiddingInfo type 3, no status check or detail deletion
     * happens here.
     */
    @Override
    public void deleteBiddingInfoById(Map<String, Integer> params) {
        biddingInfoService.deleteBiddingInfoById(params);
    }

    /**
     * Called elsewhere in this class with "orgRootId" and "biddingInfoId", so the lookup is scoped
     * to one root organization.
     */
    @Override
    public BiddingInfoPo getBiddingInfoById(Map<String, Integer> params) {
        return biddingInfoService.getBiddingInfoById(params);
    }

    /**
     * Page query. It pairs with countBiddingInfoForPage, which takes the same kind of filter map.
     */
    @Override
    public List<BiddingInfoPo> findBiddingInfoForPage(Map<String, Object> params) {
        return biddingInfoService.findBiddingInfoForPage(params);
    }

    /**
     * Row count for the same filters as findBiddingInfoForPage, used for paging.
     */
    @Override
    public Integer countBiddingInfoForPage(Map<String, Object> params) {
        return biddingInfoService.countBiddingInfoForPage(params);
    }

    /**
     * Delegates unchanged. What the map is filtered on is decided by the service.
     */
    @Override
    public List<BiddingInfoPo> findBiddingInfoByOrgRootId(Map<String, Object> params) {
        return biddingInfoService.findBiddingInfoByOrgRootId(params);
    }

    /**
     * Delegates the partner's offer count to the service with the given map.
     */
    @Override
    public Integer getMyOfferMationCountByPartner(Map<String, Object> partnerParams) {
        return biddingInfoService.getMyOfferMationCountByPartner(partnerParams);
    }

    /**
     * Finds the parent bidding of one detail row through the service.
     */
    @Override
    public BiddingInfoPo findbiddingInfoMationBybiddingDetailId(Integer biddingDetailId) {
        return biddingInfoService.findbiddingInfoMationBybiddingDetailId(biddingDetailId);
    }

    /**
     * Validates, stamps and inserts a new bidding. The checks run in a fixed order and the first
     * failure returns its message. The returned "flag" is 0 for every outcome except a duplicate
     * code, where it is 1, so callers can tell that case apart.
     */
    @Override
    public JSONObject addBiddingInfo(BiddingInfoPo biddingInfoPo,Integer orgRootId,Integer userInfoId) {
        // "flag" is put first so every return path, early or not, carries it.
        JSONObject jo = new JSONObject();
        /**保存标识**/
        jo.put("flag",0);
        if(biddingInfoPo == null){
            jo.put("success",false);
            jo.put("msg","保存的招标信息无效！");
            return jo;
        }
        if(StringUtils.isBlank(biddingInfoPo.getBiddingName())){
            jo.put("success",false);
            jo.put("msg","招标名称不能为空！");
            return jo;
        }
        if(biddingInfoPo.getBiddingOrg() == null){
            jo.put("success",false);
            jo.put("msg","招标单位不能为空！");
            return jo;
        }
        if(biddingInfoPo.getTaxRate() == null){
            jo.put("success",false);
            jo.put("msg","税率不能为空！");
            return jo;
        }
        if(biddingInfoPo.getPaymentMethod() == null){
            jo.put("success",false);
            jo.put("msg","付款方式不能为空！");
            return jo;
        }
        if(StringUtils.isBlank(biddingInfoPo.getAttachment())){
            jo.put("success",false);
            jo.put("msg","附件不能为空！");
            return jo;
        }
        // The deadline arrives as text and is parsed into the Date field. A blank value and an
        // unparseable value give different messages.
        String quotationDeadlineStr = null;
        Date quotationDeadline = null;
        if(StringUtils.isBlank(biddingInfoPo.getQuotationDeadlineStr())){
            jo.put("success",false);
            jo.put("msg","报价截止日期不能为空！");
            return jo;
        }else{
            quotationDeadlineStr = biddingInfoPo.getQuotationDeadlineStr();
            try {
                // The pattern needs date and time. A date-only string such as "yyyy-MM-dd" input
                // lacks the time part and throws ParseException. SimpleDateFormat is lenient by
                // default, so out-of-range fields roll over instead of failing.
                quotationDeadline = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(quotationDeadlineStr);
                biddingInfoPo.setQuotationDeadline(quotationDeadline);
            }catch(ParseException e1){
                jo.put("success",false);
                jo.put("msg","报价截止日期无效！");
                return jo;
            }
        }
        // Organization, creation time and creator come from the arguments and the clock,
        // overwriting any values the caller put on the object.
        biddingInfoPo.setOrgRootId(orgRootId);
        biddingInfoPo.setCreateTime(Calendar.getInstance().getTime());
        biddingInfoPo.setCreateUser(userInfoId);
        /****判断招标编号是否存在**/
        String biddingCode = biddingInfoPo.getBiddingCode();
        // The duplicate check runs only after all field checks pass and before the insert. A
        // positive count rejects the save with flag 1.
        if(biddingInfoService.isBiddingCodeExisted(biddingCode) > 0){
            jo.put("success",false);
            jo.put("msg","招标编号已存在，请重新保存！");
            /**招标编号已存在标识**/
            jo.put("flag",1);
            return jo;
        }
        // The Redis write happens only after the insert returns. An exception from either step
        // lands in the same catch and yields the generic failure message.
        try{
            /*****新增招标信息**/
            biddingInfoService.addBiddingInfo(biddingInfoPo);
            /**将新编号存入Redis**/
            this.saveCodeIntoRedis(biddingCode);
            jo.put("success",true);
            jo.put("msg","保存成功！");
        }catch(Exception e){
            e.printStackTrace();
            jo.put("success",false);
            jo.put("msg","保存的招标信息异常！");
        }
        return jo;
    }

    /**
     * Full update of an existing bidding. The stored copy is loaded by id within orgRootId first,
     * so a record from another organization reads as not existing. Only statuses 1 and 3 may be
     * edited. The field checks match addBiddingInfo, but the bidding code is not re-checked for
     * duplicates.
     */
    @Override
    public JSONObject updateBiddingInfo(BiddingInfoPo biddingInfoPo,Integer orgRootId,Integer userInfoId) {
        JSONObject jo = new JSONObject();
        if(biddingInfoPo == null){
            jo.put("success",false);
            jo.put("msg","保存的招标信息无效！");
            return jo;
        }
        /*****获取当前招标信息状态****/
        Map<String,Integer> params = new HashMap<>();
        params.put("orgRootId",orgRootId);
        params.put("biddingInfoId",biddingInfoPo.getId());
        // The incoming object's own biddingStatus is not trusted. The status gate uses the stored
        // row.
        BiddingInfoPo currentBiddingInfoPo = biddingInfoService.getBiddingInfoById(params);
        if(currentBiddingInfoPo == null){
            jo.put("success",false);
            jo.put("msg","招标信息不存在！");
            return jo;
        }
        /****若当前招标信息状态为已提交审核或已审核则不可编辑****/
        if(currentBiddingInfoPo.getBiddingStatus() != 1 && currentBiddingInfoPo.getBiddingStatus() != 3){
            jo.put("success",false);
            jo.put("msg","招标信息已提交审核或已审核通过！");
            return jo;
        }
        /****判断输入的正确性****/
        if(StringUtils.isBlank(biddingInfoPo.getBiddingName())){
            jo.put("success",false);
            jo.put("msg","招标名称不能为空！");
            return jo;
        }
        if(biddingInfoPo.getBiddingOrg() == null){
            jo.put("success",false);
            jo.put("msg","招标单位不能为空！");
            return jo;
        }
        if(biddingInfoPo.getTaxRate() == null){
            jo.put("success",false);
            jo.put("msg","税率不能为空！");
            return jo;
        }
        if(biddingInfoPo.getPaymentMethod() == null){
            jo.put("success",false);
            jo.put("msg","付款方式不能为空！");
            return jo;
        }
        if(StringUtils.isBlank(biddingInfoPo.getAttachment())){
            jo.put("success",false);
            jo.put("msg","附件不能为空！");
            return jo;
        }
        String quotationDeadlineStr = null;
        Date quotationDeadline = null;
        if(StringUtils.isBlank(biddingInfoPo.getQuotationDeadlineStr())){
            jo.put("success",false);
            jo.put("msg","报价截止日期不能为空！");
            return jo;
        }else{
            quotationDeadlineStr = biddingInfoPo.getQuotationDeadlineStr();
            try {
                quotationDeadline = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(quotationDeadlineStr);
                biddingInfoPo.setQuotationDeadline(quotationDeadline);
            }catch(ParseException e1){
                jo.put("success",false);
                jo.put("msg","报价截止日期无效！");
                return jo;
            }
        }
        // Only update time and user are stamped; orgRootId and creation fields are not set on this
        // path.
        biddingInfoPo.setUpdateTime(Calendar.getInstance().getTime());
        biddingInfoPo.setUpdateUser(userInfoId);
        try{
            /*****修改招标信息**/
            biddingInfoService.updateBiddingInfo(biddingInfoPo);
            jo.put("success",true);
            jo.put("msg","保存成功！");
        }catch(Exception e){
            e.printStackTrace();
            jo.put("success",false);
            jo.put("msg","保存的招标信息异常！");
        }
        return jo;
    }

    /****将新编号存入Redis****/
    private void saveCodeIntoRedis(String code){
        // Stores the code under a key made of the code minus its last four characters. Example:
        // "ZB-X-0007" (9 chars) gives key "ZB-X-" with value "ZB-X-0007", and a later code with
        // the same prefix overwrites it. Codes under 5 characters are skipped, so the key always
        // has at least one character.
        if(code.length() < 5){
            return;
        }
        String key = code.substring(0,code.length() -4);
        RedisUtil.set(key,code);
    }

    /**
     * Batch operation on biddings of one organization: 1 submit for audit, 2 withdraw, 3 delete, 4
     * collect quotations, 5 submit winner confirmation, 6 check winner-audit state. Ids are
     * processed in list order. Ids not found in the organization are skipped. Once a later id
     * fails a check, the earlier ids have already been written.
     */
    @Override
    public JSONObject operateBiddingInfo(Integer userInfoId, Integer rootOrgInfoId, List<Integer> biddingInfoIdList, Integer operateType) {
        JSONObject jo = new JSONObject();
        if(operateType == null){
            jo.put("success",false);
            jo.put("msg","操作类型不能为空");
            return jo;
        }
        // Types outside 1–6 are rejected before any database access.
        if(operateType != 1 &&
                operateType != 2 &&
                operateType != 3 &&
                operateType != 4 &&
                operateType != 5 &&
                operateType != 6){
            jo.put("success",false);
            jo.put("msg","操作类型不存在");
            return jo;
        }
        // One query loads every requested id within rootOrgInfoId. If none is found the whole call
        // fails, but a partial match goes ahead with the found ones.
        Map<String,Object> params = new HashMap<>();
        params.put("list",biddingInfoIdList);
        params.put("orgRootId",rootOrgInfoId);
        List<BiddingInfoPo> biddingInfoList = biddingInfoService.findBiddingInfoByIds(params);
        if(!CollectionUtils.isNotEmpty(biddingInfoList)){
            jo.put("success",false);
            jo.put("msg","招标信息不存在！");
            return jo;
        }
        // Indexes the loaded rows so each id in the request list can be looked up below. A null
        // result is treated as not found.
        Map<Integer, BiddingInfoPo> biddingMap = CommonUtils.listforMap(biddingInfoList, "id", null);
        BiddingInfoPo biddingInfoPo = null;
        /**更新状态用以下params**/
        Map<String,Object> updateMap = new HashMap<>();
        /**删除用以下params**/
        Map<String,Integer> delMap = new HashMap<>();
        // Deletion and status updates take different parameter maps. The update map carries the
        // operator and one timestamp shared by every id in the batch.
        if(operateType == 3) {
            delMap.put("orgRootId", rootOrgInfoId);
        }else{
            updateMap.put("orgRootId",rootOrgInfoId);
            updateMap.put("updateUser",userInfoId);
            updateMap.put("updateTime",Calendar.getInstance().getTime());
        }
        // Before any submission, every found bidding must have its own detail rows; the detail
        // lookup is given only that bidding's id.
        if(operateType == 1){
            // This pass finishes before any status is changed. One bidding without details
            // therefore blocks the submission of all of them.
            for(Integer biddingInfoId : biddingInfoIdList){
                if(biddingMap.get(biddingInfoId) == null){
                    continue;
                }
                Map<String,Object> paramsMap = new HashMap<>();
                paramsMap.put("biddingIds",Collections.singletonList(biddingInfoId));
                List<BiddingDetailInfoPo> biddingDetailInfoPos = biddingDetailInfoService.findBiddingDetailInfoByBiddingIds(paramsMap);
                if(biddingDetailInfoPos.size()<1){
                    jo.put("success",false);
                    jo.put("msg","请先建立招标明细信息,再提交审核!");
                    return jo;
                }
            }
        }
        // The same updateMap instance is reused for each id. "biddingInfoId" and "biddingStatus"
        // are overwritten on every iteration, so the service sees the current id with the shared
        // audit fields.
        for(Integer biddingInfoId : biddingInfoIdList){
            biddingInfoPo = biddingMap.get(biddingInfoId);
            if(biddingInfoPo == null){
                continue;
            }
            // Each branch checks the stored status before writing. A wrong status returns at once
            // with that branch's message.
            if(operateType == 1){
                /**提交审核**/
                if(biddingInfoPo.getBiddingStatus() != 1 && biddingInfoPo.getBiddingStatus() != 3){
                    jo.put("success",false);
                    jo.put("msg","招标信息已提交审核！");
                    return jo;
                }
                updateMap.put("biddingInfoId",biddingInfoId);
                updateMap.put("biddingStatus",2);//设为已提交审核
                biddingInfoService.updateBiddingInfoById(updateMap);
            }else if(operateType == 2){
                /**撤回**/
                if(biddingInfoPo.getBiddingStatus() != 2){
                    jo.put("success",false);
                    jo.put("msg","招标信息未提交审核或已提交审核！");
                    return jo;
                }
            }else if(operateType == 3){
                /**删除**/
                if(biddingInfoPo.getBiddingStatus() != 1 && biddingInfoPo.getBiddingStatus() != 3){
                    jo.put("success",false);
                    jo.put("msg","招标信息已提交审核！");
                    return jo;
                }
                // The bidding row is deleted first, then its detail rows, both with the same
                // delMap holding orgRootId and the current id.
                delMap.put("biddingInfoId",biddingInfoId);
                biddingInfoService.deleteBiddingInfoById(delMap);
                /******删除招标明细信息***/
                biddingDetailInfoService.deleteBiddingDetailInfoByBiddingInfoId(delMap);
            }else if(operateType == 4){
                /**回收报价**/
                if(biddingInfoPo.getQuotationDeadline().getTime() > System.currentTimeMillis()){
                    // Reached when the stored deadline is still in the future. Collection is
                    // refused no matter what the status is, since this check comes before the
                    // status check.
                    jo.put("success",false);
                    jo.put("msg","未到报价截止日期，不允许回收报价！");
                    return jo;
                }
                if(biddingInfoPo.getBiddingStatus() != 4 && biddingInfoPo.getBiddingStatus() != 6){
                    jo.put("success",false);
                    jo.put("msg","招标信息未发布或已回收报价！");
                    return jo;
                }
                updateMap.put("biddingInfoId",biddingInfoId);
                updateMap.put("biddingStatus",5);//设为已回收报价
                biddingInfoService.updateBiddingInfoById(updateMap);
            }else if(operateType == 5){
                /**提交确认中标单位审核**/
                if(biddingInfoPo.getBiddingStatus() != 5){
                    jo.put("success",false);
                    jo.put("msg","招标信息未回收报价或已提交确认中标单位审核！");
                    return jo;
                }
                // isAllConfirmBidder receives the shared updateMap, which now holds this id plus
                // orgRootId, updateUser, updateTime and any biddingStatus left from an earlier id.
                // A positive count means a detail still lacks a confirmed bidder, and the status
                // stays 5.
                updateMap.put("biddingInfoId",biddingInfoId);
                if(biddingDetailInfoService.isAllConfirmBidder(updateMap) > 0 ){
                    jo.put("success",false);
                    jo.put("msg","存在明细未确认中标单位！");
                    return jo;
                }
                updateMap.put("biddingInfoId",biddingInfoId);
                updateMap.put("biddingStatus",7);//设为提交确认中标单位审核
                biddingInfoService.updateBiddingInfoById(updateMap);
            }else if(operateType == 6){
                /**校验是否处于确认中标单位审核中**/
                if(biddingInfoPo.getBiddingStatus() != 7){
                    jo.put("success",false);
                    jo.put("msg","未提交确认中标单位审核或确认中标单位已审核通过！");
                    return jo;
                }
            }
        }
        jo.put("success",true);
        jo.put("msg","操作成功");
        return jo;
    }

    /**
     * 根据id 批量查询信息
     * @param biddingInfoIds
     * @return
     */
    @Override
    public List<BiddingInfoPo> findbiddingInfoMationByIds(List<Integer> biddingInfoIds){
        // Only the "list" key is put here; no "orgRootId" is added, unlike the other id lookups in
        // this class.
        Map<String,Object> params = new HashMap<>();
        params.put("list",biddingInfoIds);
        return biddingInfoService.findBiddingInfoByIds(params);
    }

    /**
     * 回收报价
     * @param userInfoId
     * @param rootOrgInfoId
     * @param biddingInfoIdList
     * @return
     */
    @Override
    public JSONObject collectQuotation(Integer userInfoId, Integer rootOrgInfoId, List<Integer> biddingInfoIdList) {
        // Batch move to status 5 for biddings in status 4 (audit passed) or 6 (second listing).
        // Ids missing from the organization are skipped. The first id in any other status ends the
        // call, and ids before it stay collected.
        JSONObject jo = new JSONObject();
        Map<String,Object> params = new HashMap<>();
        params.put("list",biddingInfoIdList);
        params.put("orgRootId",rootOrgInfoId);
        List<BiddingInfoPo> biddingInfoList = biddingInfoService.findBiddingInfoByIds(params);
        if(!CollectionUtils.isNotEmpty(biddingInfoList)){
            jo.put("success",false);
            jo.put("msg","招标信息不存在！");
            return jo;
        }

        // Rows are indexed for per-id lookup in request order, as in operateBiddingInfo.
        Map<Integer, BiddingInfoPo> biddingMap = CommonUtils.listforMap(biddingInfoList, "id", null);
        BiddingInfoPo biddingInfoPo = null;
        /**回收报价用以下params**/
        Map<String,Object> updateMap = new HashMap<>();
        updateMap.put("orgRootId",rootOrgInfoId);
        updateMap.put("updateUser",userInfoId);
        updateMap.put("updateTime",Calendar.getInstance().getTime());

        // Only status 4 or 6 can be collected, and both become 5 (quotations collected), as with
        // operateBiddingInfo type 4.
        for(Integer biddingInfoId : biddingInfoIdList){
            biddingInfoPo = biddingMap.get(biddingInfoId);
            if(biddingInfoPo == null){
                continue;
            }
            // Example: ids [10, 11] with statuses 4 and 2. Id 10 is set to 5, then id 11 returns
            // "当前状态无法回收报价！".
            if(biddingInfoPo.getBiddingStatus() == 4 ||
                    biddingInfoPo.getBiddingStatus() == 6 ){
                updateMap.put("biddingInfoId",biddingInfoId);
                updateMap.put("biddingStatus",5);
                biddingInfoService.updateBiddingInfoById(updateMap);
            }else{
                jo.put("success",false);
                jo.put("msg","当前状态无法回收报价！");
                return jo;
            }

        }
        jo.put("success",true);
        jo.put("msg","报价已回收！");
        return jo;
    }

    /**
     * 招标审核及确认中标单位审核
     * @param userInfoId
     * @param rootOrgInfoId
     * @param biddingInfoIdList
     * @param result
     * @param auditOpinion
     * @param operateType
     * @return
     */
    @Override
    public JSONObject auditBiddingInfo(Integer userInfoId, Integer rootOrgInfoId, List<Integer> biddingInfoIdList, Integer result, String auditOpinion, Integer operateType) {
        // Two audits share this method. operateType 2 decides a submitted bidding (2 → 4 pass, 3
        // reject). operateType 6 decides a winner confirmation (7 → 8 pass, 9 reject) and copies
        // isBid onto matching offer rows. result 1 means pass and 2 means reject.
        JSONObject jo = new JSONObject();
        // Both codes are checked before any lookup, so an unknown code writes nothing.
        if(result != 1 && result != 2){
            jo.put("success",false);
            jo.put("msg","无效操作！");
            return jo;
        }
        if(operateType != 6 && operateType != 2){
            jo.put("success",false);
            jo.put("msg","无效操作！");
            return jo;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("list",biddingInfoIdList);
        params.put("orgRootId",rootOrgInfoId);
        List<BiddingInfoPo> biddingInfoList = biddingInfoService.findBiddingInfoByIds(params);
        if(!CollectionUtils.isNotEmpty(biddingInfoList)){
            jo.put("success",false);
            jo.put("msg","招标信息不存在！");
            return jo;
        }
        Map<Integer, BiddingInfoPo> biddingMap = CommonUtils.listforMap(biddingInfoList, "id", null);
        BiddingInfoPo biddingInfoPo = null;
        /**审核用以下params**/
        Map<String,Object> updateMap = new HashMap<>();
        updateMap.put("orgRootId",rootOrgInfoId);
        updateMap.put("updateUser",userInfoId);
        updateMap.put("updateTime",Calendar.getInstance().getTime());
        // updateMap is shared across ids. After a type-6 audit it keeps "isBid" along with the new
        // status for every later id.
        for(Integer biddingInfoId : biddingInfoIdList){
            biddingInfoPo = biddingMap.get(biddingInfoId);
            if(biddingInfoPo == null){
                continue;
            }
            // The id is put before the branch checks so the map is keyed to the current row even
            // when the branch adds nothing else.
            updateMap.put("biddingInfoId",biddingInfoId);
            if(operateType == 2) {
                /**招标审核**/
                if (biddingInfoPo.getBiddingStatus() != 2) {
                    jo.put("success", false);
                    jo.put("msg", "招标信息未提交审核或已审核！");
                    return jo;
                }
                /**审核通过情况**/
                if (result == 1) {
                    updateMap.put("biddingStatus", 4);//设为已通过
                    /**不通过**/
                } else if (result == 2) {
                    updateMap.put("biddingStatus", 3);//设为未通过
                }
            }else if(operateType == 6){
                /***确认中标单位审核**/
                if (biddingInfoPo.getBiddingStatus() != 7) {
                    jo.put("success", false);
                    jo.put("msg", "招标信息未提交审核或已审核！");
                    return jo;
                }
                /**审核通过情况**/
                Map<String,Object> map = new HashMap<>();
                // map holds the isBid value for offer rows of this bidding only. It is rebuilt for
                // each bidding, so values do not leak across ids.
                if (result == 1) {
                    updateMap.put("biddingStatus", 8);//设为已通过
                    /**审核通过，明细报价同步标记为中标**/
                    updateMap.put("isBid",1);
                    map.put("isBid",1);
                } else if (result == 2) {
                    updateMap.put("biddingStatus", 9);//设为未通过
                    updateMap.put("isBid",0);
                    map.put("isBid",0);
                }

                // The detail lookup takes a list of ids, so the single id is wrapped in a
                // one-element list.
                List<Integer> biddingIds = new ArrayList<>();
                biddingIds.add(biddingInfoId);
                Map<String,Object> biddingDetailMap = new HashMap<>();
                biddingDetailMap.put("biddingIds",biddingIds);

                // An empty detail list is allowed: no offer rows are touched, and the bidding
                // status is still updated below.
                List<BiddingDetailInfoPo> biddingDetailInfoPos = biddingDetailInfoService.findBiddingDetailInfoByBiddingIds(biddingDetailMap);
                if(CollectionUtils.isNotEmpty(biddingDetailInfoPos)){
                    // One updateMyOfferIsBid call per detail row, reusing map with that row's id,
                    // bidder and bidderRole. Example: pass with three details gives three calls
                    // with isBid 1. Offer rows are written before the bidding's own status.
                    for(BiddingDetailInfoPo biddingDetailInfoPo :biddingDetailInfoPos){
                        map.put("biddingDetailedInfoId",biddingDetailInfoPo.getId());
                        map.put("bidder",biddingDetailInfoPo.getBidder());
                        map.put("bidderRole",biddingDetailInfoPo.getBidderRole());
                        myOfferDetailedService.updateMyOfferIsBid(map);
                    }
                }
            }
            // The status write comes last for each id and uses whatever biddingStatus the branch
            // set.
            updateMap.put("biddingInfoId",biddingInfoId);
            biddingInfoService.updateBiddingInfoById(updateMap);
        }
        jo.put("success",true);
        jo.put("msg","已审核！");
        return jo;
    }

    /**
     * 二次挂网
     * @param biddingInfoPo
     * @param orgRootId
     * @param userInfoId
     * @return
     */
    @Override
    public JSONObject secondHangingNetwork(BiddingInfoPo biddingInfoPo,Integer orgRootId,Integer userInfoId) {
        // Second listing (二次挂网): allowed only from status 5. The checks and the deadline parsing
        // match updateBiddingInfo, and the full update sets status 6. Status 6 is accepted again
        // by both collection paths, so the record can cycle 5 → 6 → 5.
        JSONObject jo = new JSONObject();
        if(biddingInfoPo == null){
            jo.put("success",false);
            jo.put("msg","保存的招标信息无效！");
            return jo;
        }
        /*****获取当前招标信息状态****/
        Map<String,Integer> params = new HashMap<>();
        params.put("orgRootId",orgRootId);
        params.put("biddingInfoId",biddingInfoPo.getId());
        BiddingInfoPo currentBiddingInfoPo = biddingInfoService.getBiddingInfoById(params);
        if(currentBiddingInfoPo == null){
            jo.put("success",false);
            jo.put("msg","招标信息不存在！");
            return jo;
        }
        /****若当前招标信息未回收报价则不可二次挂网****/
        if(currentBiddingInfoPo.getBiddingStatus() != 5){
            // Any stored status other than 5 is refused, even though the submitted object is
            // otherwise valid.
            jo.put("success",false);
            jo.put("msg","招标信息未回收报价！");
            return jo;
        }
        /****判断输入的正确性****/
        if(StringUtils.isBlank(biddingInfoPo.getBiddingName())){
            jo.put("success",false);
            jo.put("msg","招标名称不能为空！");
            return jo;
        }
        if(biddingInfoPo.getBiddingOrg() == null){
            jo.put("success",false);
            jo.put("msg","招标单位不能为空！");
            return jo;
        }
        if(biddingInfoPo.getTaxRate() == null){
            jo.put("success",false);
            jo.put("msg","税率不能为空！");
            return jo;
        }
        if(biddingInfoPo.getPaymentMethod() == null){
            jo.put("success",false);
            jo.put("msg","付款方式不能为空！");
            return jo;
        }
        if(StringUtils.isBlank(biddingInfoPo.getAttachment())){
            jo.put("success",false);
            jo.put("msg","附件不能为空！");
            return jo;
        }
        String quotationDeadlineStr = null;
        Date quotationDeadline = null;
        if(StringUtils.isBlank(biddingInfoPo.getQuotationDeadlineStr())){
            jo.put("success",false);
            jo.put("msg","报价截止日期不能为空！");
            return jo;
        }else{
            quotationDeadlineStr = biddingInfoPo.getQuotationDeadlineStr();
            try {
                quotationDeadline = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(quotationDeadlineStr);
                biddingInfoPo.setQuotationDeadline(quotationDeadline);
            }catch(ParseException e1){
                jo.put("success",false);
                jo.put("msg","报价截止日期无效！");
                return jo;
            }
        }

        biddingInfoPo.setUpdateTime(Calendar.getInstance().getTime());
        biddingInfoPo.setUpdateUser(userInfoId);
        // The status is set on the incoming object, so the full update writes status 6 along with
        // the edited fields.
        biddingInfoPo.setBiddingStatus(6);
        try{
            /*****修改招标信息**/
            biddingInfoService.updateBiddingInfo(biddingInfoPo);
            jo.put("success",true);
            jo.put("msg","保存成功！");
        }catch(Exception e){
            e.printStackTrace();
            jo.put("success",false);
            jo.put("msg","招标信息二次挂网异常！");
        }
        return jo;
    }

    /**
     * Result page query. It pairs with countBiddingResultInfoForPage, which takes the same map.
     */
    @Override
    public List<BiddingInfoPo> findBiddingResultInfoForPage(Map<String, Object> queryMap) {
        return biddingInfoService.findBiddingResultInfoForPage(queryMap);
    }

    /**
     * Total rows for the result page query, given the same map.
     */
    @Override
    public Integer countBiddingResultInfoForPage(Map<String, Object> queryMap) {
        return biddingInfoService.countBiddingResultInfoForPage(queryMap);
    }

    /**
     * Returns the highest stored bidding code as the service computes it.
     */
    @Override
    public String findMaxBiddingCode() {
        return biddingInfoService.findMaxBiddingCode();
    }

}
