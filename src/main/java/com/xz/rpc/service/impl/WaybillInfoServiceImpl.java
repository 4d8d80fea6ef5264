/*
 * Acts as the waybill service layer by handing nearly every call straight to one injected waybill
 * mapper and returning its result unchanged, so the mapper's statements decide filtering, paging
 * and what gets written. A few methods add small steps of their own: some build a parameter map
 * from separate arguments, some reduce a list result to its first row or to null, one turns a
 * count into a boolean, and one returns the id read back from the object it just inserted.
 * recallWaybillInfo is the only method that chains several mapper calls: it updates a waybill,
 * looks up that waybill's child by parent id, and updates the child as well. Nothing is held
 * between calls apart from the injected mappers.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CarInfoPo;
import com.xz.model.po.ContractDetailInfo;
import com.xz.model.po.ContractInfo;
import com.xz.model.po.DriverInfo;
import com.xz.model.po.LineInfoPo;
import com.xz.model.po.PartnerInfoPo;
import com.xz.model.po.UserDataAuthPo;
import com.xz.model.po.UserInfo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.mapper.comdb.DriverInfoMapper;
import com.xz.rpc.mapper.comdb.WaybillInfoMapper;
import com.xz.rpc.service.WaybillInfoService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Registered under the explicit bean name waybillInfoService, so lookups or injections by that
 * name resolve to this class. Its only fields are container-injected mappers, and no method writes
 * to a field, so nothing in the instance changes from one call to the next.
 */
@Service("waybillInfoService")
public class WaybillInfoServiceImpl implements WaybillInfoService {

    @Resource
    private WaybillInfoMapper waybillInfoMapper;

    @Resource
    private DriverInfoMapper driverInfoMapper;

    @Override
    public List<WaybillInfoPo> findWaybillInfoForPage(Map<String, Object> params) {
        return waybillInfoMapper.findWaybillInfoForPage(params);
    }

    @Override
    public Integer countWaybillInfoForPage(Map<String, Object> params) {
        return waybillInfoMapper.countWaybillInfoForPage(params);
    }

    @Override
    public boolean isExistSameWaybillInfoByOrgRootId(Map<String, Object> params) {
        Integer countNum = waybillInfoMapper.isExistSameWaybillInfoByOrgRootId(params);
        // The null test comes first so that a missing count short-circuits before intValue() is
        // called on it.
        if(countNum != null && countNum.intValue()==0){
            return true;
        }
        return false;
    }

    @Override
    public List<WaybillInfoPo> findMyOfferForPage(Map<String, Object> params) {
        return waybillInfoMapper.findMyOfferForPage(params);
    }

    @Override
    public Integer countMyOfferForPage(Map<String, Object> params) {
        return waybillInfoMapper.countMyOfferForPage(params);
    }

    @Override
    public void addDistributeScatteredGoods(WaybillInfoPo waybillInfoPo) {
        waybillInfoMapper.addDistributeScatteredGoods(waybillInfoPo);
    }

    @Override
    public void updateRootWaybillInfoIdAndParentWaybillInfoIdById(Map<String, Object> params) {
        waybillInfoMapper.updateRootWaybillInfoIdAndParentWaybillInfoIdById(params);
    }

    @Override
    public List<WaybillInfoPo> findDistributeScatteredGoodsAllMation(Map<String, Object> params) {
        return waybillInfoMapper.findDistributeScatteredGoodsAllMation(params);
    }

    @Override
    public List<WaybillInfoPo> findDriverWaybillInfoForPage(Map<String, Object> params) {
        return waybillInfoMapper.findDriverWaybillInfoForPage(params);
    }

    @Override
    public Integer countDriverWaybillInfoForPage(Map<String, Object> params) {
        return waybillInfoMapper.countDriverWaybillInfoForPage(params);
    }

    @Override
    public void updateWaybillStatusById(Map<String, Object> params) {
        waybillInfoMapper.updateWaybillStatusById(params);
    }

    @Override
    public void updateWaybillStatusByRootWaybillInfoId(Map<String, Object> params) {
        waybillInfoMapper.updateWaybillStatusByRootWaybillInfoId(params);
    }


    @Override
    public List<WaybillInfoPo> getDriverWaybillByIds(Map<String, Object> params) {
        return waybillInfoMapper.getDriverWaybillByIds(params);
    }

    @Override
    public WaybillInfoPo getDriverWaybillById(Map<String, Integer> params) {
        return waybillInfoMapper.getDriverWaybillById(params);
    }


    @Override
    public Integer getDistributeScatteredGoodsAllCount(Map<String, Object> params) {
        return waybillInfoMapper.getDistributeScatteredGoodsAllCount(params);
    }

    @Override
    public WaybillInfoPo findDistributeScatteredGoodsWaybillStatus(Integer dGIds) {
        return waybillInfoMapper.findDistributeScatteredGoodsWaybillStatus(dGIds);
    }

    @Override
    public void deleteDistributeScatteredGoodsById(Map<String, Object> params) {
        waybillInfoMapper.deleteDistributeScatteredGoodsById(params);
    }

    @Override
    public Integer findDistributeScatteredGoodsIsMany(Integer dGIds) {
        return waybillInfoMapper.findDistributeScatteredGoodsIsMany(dGIds);
    }


    @Override
    public void withdrawDistributeScatteredGoods(Map<String, Object> params) {
        waybillInfoMapper.withdrawDistributeScatteredGoods(params);
    }

    @Override
    public void updateDistributeScatteredGoods(WaybillInfoPo waybillInfoPo) {
        waybillInfoMapper.updateDistributeScatteredGoods(waybillInfoPo);
    }

    @Override
    public void updateWaybillInfoMationByIdAndOrgRootIdAndCreateUser(Map<String, Object> waybillInfoParams) {
        waybillInfoMapper.updateWaybillInfoMationByIdAndOrgRootIdAndCreateUser(waybillInfoParams);
    }

    @Override
    public List<WaybillInfoPo> findScatteredCargoTrackingAllMation(Map<String, Object> params) {
        return waybillInfoMapper.findScatteredCargoTrackingAllMation(params);
    }

    @Override
    public Integer getScatteredCargoTrackingCount(Map<String, Object> params) {
        return waybillInfoMapper.getScatteredCargoTrackingCount(params);
    }

    @Override
    public List<WaybillInfoPo> findScatteredCargoTrackingData(Map<String, Object> params) {
        return waybillInfoMapper.findScatteredCargoTrackingData(params);
    }

    @Override
    public Integer getFindScatteredCargoTrackingAllCount(Map<String, Object> params) {
        return waybillInfoMapper.getFindScatteredCargoTrackingAllCount(params);
    }


    @Override
    public List<WaybillInfoPo> findWaybillInfoByOrgRootIdAndConditionGroup(Map<String, Object> conditonParams) {
        return waybillInfoMapper.findWaybillInfoByOrgRootIdAndConditionGroup(conditonParams);
    }

    @Override
    public Integer getSelectWaybillInfoAllMationCount(Map<String, Object> idAndOrgRootIdParams) {
        return waybillInfoMapper.getSelectWaybillInfoAllMationCount(idAndOrgRootIdParams);
    }

    @Override
    public List<WaybillInfoPo> selectWaybillForshipper(Integer orgRootId, List<String> uStrList) {
        return waybillInfoMapper.selectWaybillForshipper(orgRootId, uStrList);
    }

    @Override
    public List<WaybillInfoPo> selectWaybillInfoForLosser(WaybillInfoPo waybillInfo, List<Integer> idsList,
                                                          List<String> uStrList) {
        return waybillInfoMapper.selectWaybillInfoForLosser(waybillInfo, idsList, uStrList);
    }

    @Override
    public int selectWaybillInfoForLosserTotal(WaybillInfoPo waybillInfo, List<Integer> idsList, List<String> uStrList) {
        return waybillInfoMapper.selectWaybillInfoForLosserTotal(waybillInfo, idsList, uStrList);
    }


    @Override
    public WaybillInfoPo selectPricesForComputer(Integer orgInfoId, Integer parentWaybillInfoId) {
        return waybillInfoMapper.selectPricesForComputer(orgInfoId, parentWaybillInfoId);
    }

    @Override
    public List<WaybillInfoPo> selectWaybillInfoForPage(Map<String, Object> params) {
        return null;
    }

    @Override
    public WaybillInfoPo findwaybillInfoMationByConditionGroupAndParentWaybillInfoId(Map<String, Object> wayParams) {
        return waybillInfoMapper.findwaybillInfoMationByConditionGroupAndParentWaybillInfoId(wayParams);
    }

    @Override
    public List<WaybillInfoPo> findWaybillInfoIsReOrderSettlementForPage(Map<String, Object> params) {
        return waybillInfoMapper.findWaybillInfoIsReOrderSettlementForPage(params);
    }


    @Override
    public List<Integer> findWaybillInfoIsReOrderSettlementByOrgRootId(Integer orgRootId) {
        return waybillInfoMapper.findWaybillInfoIsReOrderSettlementByOrgRootId(orgRootId);
    }

    @Override
    public Integer countWaybillInfoIsReOrderSettlementForPage(
            Map<String, Object> params) {
        return waybillInfoMapper.countWaybillInfoIsReOrderSettlementForPage(params);
    }

    @Override
    public WaybillInfoPo getWaybillInfoById(Integer waybillInfoId) {
        return waybillInfoMapper.getWaybillInfoById(waybillInfoId);
    }

    @Override
    public Integer insertWaybillinfo(WaybillInfoPo waybillInfoPo) {
        waybillInfoMapper.insertWaybillInfo(waybillInfoPo);
        // This line depends on the insert running first, since any generated key can only be on
        // the object once insertWaybillInfo has returned.
        return waybillInfoPo.getId();
    }

    @Override
    public void updateRootWaybillInfoId(Integer waybillInfoId) {
        waybillInfoMapper.updateRootWaybillInfoId(waybillInfoId);
    }
    @Override
    public void updateWaybillInfoStatus(Map<String, Object> params){
        waybillInfoMapper.updateWaybillInfoStatus(params);
    }

    @Override
    public void updateSonByParams(WaybillInfoPo info) {
        waybillInfoMapper.updateSonByParams(info);

    }

    @Override
    public Integer selectSimpleCountByParams(Map<String, Object> params) {
        return waybillInfoMapper.selectSimpleCountByParams(params);
    }

    @Override
    public List<WaybillInfoPo> selectSimpleInfosByParams(Map<String, Object> params) {
        return waybillInfoMapper.selectSimpleInfosByParams(params);
    }

    @Override
    public void deleteWaybillInfoById(Integer id) {
        waybillInfoMapper.deleteWaybillInfoById(id);
    }

    @Override
    public void deleteByIds(List<Integer> list) {
        waybillInfoMapper.deleteByIds(list);

    }

    @Override
    public WaybillInfoPo selectWaybillInfoById(Integer id) {
        return waybillInfoMapper.selectWaybillInfoById(id);
    }


    @Override
    public Integer selectWaybillInfoCountByParams(Map<String, Object> params) {
        return waybillInfoMapper.selectWaybillInfoCountByParams(params);
    }

    @Override
    public List<WaybillInfoPo> selectWaybillInfosByParams(Map<String, Object> params) {
        return waybillInfoMapper.selectWaybillInfosByParams(params);
    }

    @Override
    public WaybillInfoPo selectByParentId(Integer parentId) {
        List<WaybillInfoPo> list=waybillInfoMapper.selectByParentId(parentId);
        // The result is dereferenced directly here, whereas getLosgistisSonWaybill also checks the
        // list for null before reading its size.
        if(list.size()>0){
            return list.get(0);
        }
        return null;
    }

    @Override
    public Integer selectDriverCountByParams(Map<String, Object> params) {
        return waybillInfoMapper.selectDriverCountByParams(params);
    }

    @Override
    public List<DriverInfo> selectDriverInfosByParams(Map<String, Object> params) {
        return waybillInfoMapper.selectDriverInfosByParams(params);
    }

    @Override
    public Integer selectPartnerCountByParams(Map<String, Object> params) {
        return waybillInfoMapper.selectPartnerCountByParams(params);
    }

    @Override
    public List<PartnerInfoPo> selectPartnerInfosByParams(Map<String, Object> params) {
        return waybillInfoMapper.selectPartnerInfosByParams(params);
    }

    @Override
    public PartnerInfoPo selectPartnerInfoById(Integer id) {
        return waybillInfoMapper.selectPartnerInfoById(id);
    }

    @Override
    public String selectCarInfoByRootOrgInfoId(Integer rootOrgInfoId) {
        List<CarInfoPo> list=waybillInfoMapper.selectCarInfoByRootOrgInfoId(rootOrgInfoId);
        if(list.size()>0){
            return list.get(0).getCarCode();
        }
        return null;
    }

    @Override
    public UserInfo selectUserInfobyId(Integer id) {
        return waybillInfoMapper.selectUserInfobyId(id);
    }

    @Override
    public List<UserDataAuthPo> getUserDataAuthPoList(Map<String, Object> params) {
        return waybillInfoMapper.getUserDataAuthPoList(params);
    }

    @Override
    public Integer getContractCountByParams(Map<String, Object> params) {
        return waybillInfoMapper.getContractCountByParams(params);
    }

    @Override
    public List<ContractInfo> getContractListByParams(Map<String, Object> params) {
        return waybillInfoMapper.getContractListByParams(params);
    }

    @Override
    public List<ContractDetailInfo> getContractDetailInfoByParams(Map<String, Object> params) {
        return waybillInfoMapper.getContractDetailInfoByParams(params);
    }

    @Override
    public ContractInfo getContractInfo(Integer id) {
        return waybillInfoMapper.getContractInfo(id);
    }

    @Override
    public List<WaybillInfoPo> findAllWaybillInfo(Map<String, Object> params) {
        return waybillInfoMapper.findAllWaybillInfo(params);
    }

    @Override
    public WaybillInfoPo findWaybillById(Integer id) {
        return waybillInfoMapper.selectByPrimaryKey(id);
    }

    @Override
    public void addWaybillInfo(WaybillInfoPo waybillInfo) {
        waybillInfoMapper.insert(waybillInfo);
    }

    /**
     * Recalls a waybill and its direct child in two selective updates. The
     * passed record is first marked status 1 and written under its own id. Then the child, found
     * by parent key, is written with status 3. The caller's record is changed in place: after
     * return it carries status 1, not the status it came in with.
     */
    @Override
    public void recallWaybillInfo(WaybillInfoPo record) {
        record.setWaybillStatus(1);
        waybillInfoMapper.updateByPrimaryKeySelective(record);
        // The child is looked up by the parent's id. If no child row comes back, only the
        // parent's update is issued.
        WaybillInfoPo waybillInfo = waybillInfoMapper.selectByParentPrimaryKey(record.getId());
        // Only the child's id and the status are written for the child.
        if (waybillInfo != null) {
            WaybillInfoPo son = new WaybillInfoPo();
            son.setWaybillStatus(3);
            son.setId(waybillInfo.getId());
            waybillInfoMapper.updateByPrimaryKeySelective(son);
        }
    }

    @Override
    public void updateWaybillInfo(WaybillInfoPo record) {
        waybillInfoMapper.updateByPrimaryKeySelective(record);
    }

    @Override
    public int findAllWaybillInfoCount(Map<String, Object> params) {
        return waybillInfoMapper.findAllWaybillInfoCount(params);
    }

    @Override
    public WaybillInfoPo findSonWaybillById(Integer id) {
        return waybillInfoMapper.selectByParentPrimaryKey(id);
    }

    @Override
    public List<Map<String, Object>> selectAllLineInfo(Map<String, Object> params) {
        return waybillInfoMapper.selectAllLineInfo(params);
    }

    @Override
    public int selectAllLineInfoCount(Map<String, Object> params) {
        return waybillInfoMapper.selectAllLineInfoCount(params);
    }

    @Override
    public List<Map<String, Object>> selectAllDriverInfo(Map<String, Object> params) {
        return waybillInfoMapper.selectAllDriverInfo(params);
    }

    @Override
    public int selectAllDriverInfoCount(Map<String, Object> params) {
        return waybillInfoMapper.selectAllDriverInfoCount(params);
    }

    @Override
    public List<WaybillInfoPo> findReleaseWaybill() {
        return waybillInfoMapper.findReleaseWaybill();
    }

    @Override
    public List<WaybillInfoPo> getBulkCargoWaybillByParams(Map<String, Object> params) {
        return waybillInfoMapper.getBulkCargoWaybillByParams(params);
    }

    @Override
    public Integer getBulkCargoWaybillCountByParams(Map<String, Object> params) {
        return waybillInfoMapper.getBulkCargoWaybillCountByParams(params);
    }

    @Override
    public List<WaybillInfoPo> getLogisticsWaybillByParams(Map<String, Object> params) {
        return waybillInfoMapper.getLogisticsWaybillByParams(params);
    }

    @Override
    public Integer getLogisticsWaybillCountByParams(Map<String, Object> params) {
        return waybillInfoMapper.getLogisticsWaybillCountByParams(params);
    }

    @Override
    public WaybillInfoPo getLosgistisSonWaybill(Integer orgRootId, Integer id) {
        Map<String, Object> params = new HashMap<>();
        // The key strings orgRootId and id must match the names the mapper's statement reads.
        // Renaming either key here silently drops that filter value.
        params.put("orgRootId", orgRootId);
        params.put("id", id);
        List<WaybillInfoPo> list = this.waybillInfoMapper.getLosgistisSonWaybill(params);
        // Both a null list and an empty list lead to null. When several rows come back, all but
        // the first are discarded.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public List<WaybillInfoPo> getLogisticsReceiveWaybillByParams(Map<String, Object> params) {
        return waybillInfoMapper.getLogisticsReceiveWaybillByParams(params);
    }

    @Override
    public Integer getLogisticsReceiveWaybillCountByParams(Map<String, Object> params) {
        return waybillInfoMapper.getLogisticsReceiveWaybillCountByParams(params);
    }

    @Override
    public WaybillInfoPo getBulkCargoSonWaybill(Integer orgRootId, Integer userInfoId, Integer id) {
        Map<String, Object> params = new HashMap<>();
        params.put("orgRootId", orgRootId);
        params.put("userInfoId", userInfoId);
        params.put("id", id);
        // A null or empty result gives null, and otherwise only the first row is returned.
        List<WaybillInfoPo> list = this.waybillInfoMapper.getBulkCargoSonWaybill(params);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public Integer findWaybillCountOfTransportDayPlan(Map<String, Object> params) {
        return waybillInfoMapper.findWaybillCountOfTransportDayPlan(params);
    }

    @Override
    public List<LineInfoPo> getLineList(Map<String, Object> params) {
        return waybillInfoMapper.getLineList(params);
    }

    @Override
    public Integer getLineListCount(Map<String, Object> params) {
        return waybillInfoMapper.getLineListCount(params);
    }

    @Override
    public List<WaybillInfoPo> findDriverWaybillInfo(Map<String, Object> params) {
        return waybillInfoMapper.findDriverWaybillInfo(params);
    }


    @Override
    public BigDecimal getPlanTransportAmountCountByTransportDayPlanId(Map<String, Object> params) {
        return waybillInfoMapper.getPlanTransportAmountCountByTransportDayPlanId(params);
    }

    @Override
    public Integer updateWaybillInfoForProprietary(WaybillInfoPo info) {
        return waybillInfoMapper.updateWaybillInfoForProprietary(info);
    }

    @Override
    public List<WaybillInfoPo> findWaybillInfoStatisticsReportFormForPage(
            Map<String, Object> params) {
        return waybillInfoMapper.findWaybillInfoStatisticsReportFormForPage(params);
    }

    @Override
    public List<WaybillInfoPo> findWaybillByPlanInfoId(Map<String, Object> params) {
        return waybillInfoMapper.findWaybillByPlanInfoId(params);
    }

    @Override
    public Integer getPlanWaybillMationCount(Map<String, Object> params) {
        return waybillInfoMapper.getPlanWaybillMationCount(params);
    }

    @Override
    public void updateInfoForLogisticRetract(Integer id) {
        waybillInfoMapper.updateInfoForLogisticRetract(id);
    }

    @Override
    public Integer getWaybillQueryCount1(Map<String, Object> params) {
        return waybillInfoMapper.getWaybillQueryCount1(params);
    }

    @Override
    public List<WaybillInfoPo> getWaybillQueryList1(Map<String, Object> params) {
        return waybillInfoMapper.getWaybillQueryList1(params);
    }

    @Override
    public Integer getWaybillQueryCount2(Map<String, Object> params) {
        return waybillInfoMapper.getWaybillQueryCount2(params);
    }

    @Override
    public List<WaybillInfoPo> getWaybillQueryList2(Map<String, Object> params) {
        return waybillInfoMapper.getWaybillQueryList2(params);
    }

    @Override
    public Integer getWaybillQueryCount3(Map<String, Object> params) {
        return waybillInfoMapper.getWaybillQueryCount3(params);
    }

    @Override
    public List<WaybillInfoPo> getWaybillQueryList3(Map<String, Object> params) {
        return waybillInfoMapper.getWaybillQueryList3(params);
    }

    @Override
    public WaybillInfoPo findSunWaybillMation(Integer dGIds) {
        return waybillInfoMapper.findSunWaybillMation(dGIds);
    }

    @Override
    public void updateSunWaybillStatus(Map<String, Object> params) {
        waybillInfoMapper.updateSunWaybillStatus(params);
    }

    @Override
    public void deleteSunWaybillByParentId(Integer dGIds) {
        waybillInfoMapper.deleteSunWaybillByParentId(dGIds);
    }

    @Override
    public List<Integer> getWaybillInfoIdByParams(Map<String, Object> params) {
        return waybillInfoMapper.getWaybillInfoIdByParams(params);
    }

    @Override
    public WaybillInfoPo selectWayStatusByRootWayId(Integer waybillInfoId) {
        return waybillInfoMapper.selectWayStatusByRootWayId(waybillInfoId);
    }

    @Override
    public void updateWayStatusById(WaybillInfoPo waybillInfoPo) {
        waybillInfoMapper.updateWayStatusById(waybillInfoPo);
    }

    @Override
    public void updateWaybillInfoByParams(Map<String, Object> params) {
        waybillInfoMapper.updateWaybillInfoByParams(params);

    }

    @Override
    public Integer getDataCountForWaybillQuery(Map<String, Object> params) {
        return waybillInfoMapper.getDataCountForWaybillQuery(params);
    }

    @Override
    public Integer getDataCountForWaybillQuery_scroll(Map<String, Object> params) {
        return waybillInfoMapper.getDataCountForWaybillQuery_scroll(params);
    }

    @Override
    public List<WaybillInfoPo> getDataListForWaybillQuery(Map<String, Object> params) {
        return waybillInfoMapper.getDataListForWaybillQuery(params);
    }

    @Override
    public Integer findWaybillCount(Map<String, Object> params) {
        return waybillInfoMapper.findWaybillCount(params);
    }

    @Override
    public List<Map<String, Object>> getDataForWaybillReportByCurrentYear(Map<String, Object> params) {
        return waybillInfoMapper.getDataForWaybillReportByCurrentYear(params);
    }

    @Override
    public List<Map<String, Object>> getDataForWaybillReportByDate(Map<String, Object> params) {
        return waybillInfoMapper.getDataForWaybillReportByDate(params);
    }

    @Override
    public List<WaybillInfoPo> findWaybillInfoForPageAPP(Map<String, Object> params) {
        return waybillInfoMapper.findWaybillInfoForPageAPP(params);
    }

    @Override
    public List<Map<String, Object>> getDataForStartEndMap(Map<String, Object> params) {
        return waybillInfoMapper.getDataForStartEndMap(params);
    }

    @Override
    public List<Map<String, Object>> getLinesForStartEndMap(Map<String, Object> params) {
        return waybillInfoMapper.getLinesForStartEndMap(params);
    }

    @Override
    public Integer countDriverWaybillInfo(Map<String, Object> params) {
        return waybillInfoMapper.countDriverWaybillInfo(params);
    }

    @Override
    public Integer validateWaybillId(String waybillId) {
        return waybillInfoMapper.validateWaybillId(waybillId);
    }

    @Override
    public List<WaybillInfoPo> findSettAndWayMationByAccId(Integer accId) {
        return waybillInfoMapper.findSettAndWayMationByAccId(accId);
    }

    @Override
    public void updateWaybillPlanTransportAmount(Map<String, Object> params) {
        waybillInfoMapper.updateWaybillPlanTransportAmount(params);
    }

    @Override
    public BigDecimal sumWaybillPlanTransportAmount(Integer transportDayPlanId) {
        return this.waybillInfoMapper.sumWaybillPlanTransportAmount(transportDayPlanId);
    }

    @Override
    public List<Integer> getRelatedTransportDayPlanIdByWaybillInfoIds(List<Integer> idList) {
        return this.waybillInfoMapper.getRelatedTransportDayPlanIdByWaybillInfoIds(idList);
    }

    @Override
    public List<Integer> getCanDelWaybillInfoByIdList(List<Integer> idList) {
        return this.waybillInfoMapper.getCanDelWaybillInfoByIdList(idList);
    }

    @Override
    public List<Integer> getParentIdByIdList(List<Integer> idList) {
        return this.waybillInfoMapper.getParentIdByIdList(idList);
    }

    @Override
    public Integer countWaybillByTransportDayPlanId(Integer transportDayPlanId) {
        return this.waybillInfoMapper.countWaybillByTransportDayPlanId(transportDayPlanId);
    }

    @Override
    public void updateByPrimaryKey(WaybillInfoPo waybillInfo) {
        this.waybillInfoMapper.updateByPrimaryKey(waybillInfo);
    }

    @Override
    public List<WaybillInfoPo> getBaseSonWaybillByParentId(Integer parentWaybillInfoId) {
        return this.waybillInfoMapper.getBaseSonWaybillByParentId(parentWaybillInfoId);
    }

    @Override
    public void updateWaybillInfoByRootWaybillInfoId(List<WaybillInfoPo> waybillInfoPoList) {
        this.waybillInfoMapper.updateWaybillInfoByRootWaybillInfoId(waybillInfoPoList);
    }

    @Override
    public List<WaybillInfoPo> getWaybillInfoByRootWaybillInfoIds(List<WaybillInfoPo> waybillInfoPoList) {
        return this.waybillInfoMapper.getWaybillInfoByRootWaybillInfoIds(waybillInfoPoList);
    }

    @Override
    public void updateWaybillInfoById(List<WaybillInfoPo> waybillInfoPoList) {
        this.waybillInfoMapper.updateWaybillInfoById(waybillInfoPoList);
    }

    @Override
    public List<WaybillInfoPo> getWaybillInfoListByRootWaybillInfoId(Integer rootWaybillInfoId) {
        return this.waybillInfoMapper.getWaybillInfoListByRootWaybillInfoId(rootWaybillInfoId);
    }

    @Override
    public List<WaybillInfoPo> findLogisticsWaybillByParams(Map<String, Object> params) {
        return this.waybillInfoMapper.findLogisticsWaybillByParams(params);
    }

    @Override
    public Integer findLogisticsWaybillCountByParams(Map<String, Object> params) {
        return this.waybillInfoMapper.findLogisticsWaybillCountByParams(params);
    }

    @Override
    public List<WaybillInfoPo> findBulkCargoWaybillByParams(Map<String, Object> params) {
        return this.waybillInfoMapper.findBulkCargoWaybillByParams(params);
    }

    @Override
    public Integer findBulkCargoWaybillCountByParams(Map<String, Object> params) {
        return this.waybillInfoMapper.findBulkCargoWaybillCountByParams(params);
    }

    @Override
    public List<WaybillInfoPo> getWaybillInfoList(List<Integer> waybillInfoIdList) {
        return this.waybillInfoMapper.getWaybillInfoList(waybillInfoIdList);
    }

    @Override
    public void updateWaybillIsAccount(List<Integer> waybillInfoIdList, Integer isAccount) {
        Map<String, Object> params = new HashMap<>();
        // The list is stored by reference, so the mapper sees the caller's list exactly as it is
        // when the update runs.
        params.put("waybillInfoIdList", waybillInfoIdList);
        params.put("isAccount", isAccount);
        this.waybillInfoMapper.updateWaybillIsAccount(params);
    }

    @Override
    public List<WaybillInfoPo> findWaybillInfosByParams(Map<String, Object> params) {
        return waybillInfoMapper.findWaybillInfosByParams(params);
    }

    @Override
    public Integer findWaybillInfoCountByParams(Map<String, Object> params) {
        return waybillInfoMapper.findWaybillInfoCountByParams(params);
    }

    @Override
    public List<WaybillInfoPo> getWaybillStatus(List<Integer> waybillInfoIds) {
        return waybillInfoMapper.getWaybillStatus(waybillInfoIds);
    }

    @Override
    public List<WaybillInfoPo> getDataListForWaybillQuery_scroll(Map<String, Object> params) {
        return this.waybillInfoMapper.getDataListForWaybillQuery_scroll(params);
    }

    @Override
    public List<Map<String, Object>> getGoodsLineForwrdingConsigee(List<Integer> waybillInfoIds) {
        return waybillInfoMapper.getGoodsLineForwrdingConsigee(waybillInfoIds);
    }

    @Override
    public List<Integer> getContractInfoIds(List<Integer> waybillInfoIds) {
        return waybillInfoMapper.getContractInfoIds(waybillInfoIds);
    }

    @Override
    public Date getWaybillMinTransportDate(List<Integer> waybillInfoIds) {
        return waybillInfoMapper.getWaybillMinTransportDate(waybillInfoIds);
    }

    @Override
    public Date getWaybillMaxTransportDate(List<Integer> waybillInfoIds) {
        return waybillInfoMapper.getWaybillMaxTransportDate(waybillInfoIds);
    }

    @Override
    public List<WaybillInfoPo> getSonWaybills(List<Integer> parentWaybillInfoIdList) {
        return waybillInfoMapper.getSonWaybills(parentWaybillInfoIdList);
    }

    @Override
    public List<Integer> getUpdateWaybills(List<Integer> waybillInfoIdList) {
        return waybillInfoMapper.getUpdateWaybills(waybillInfoIdList);
    }

    @Override
    public int batchInsertWaybill(List<WaybillInfoPo> waybillList) {
        return waybillInfoMapper.batchInsertWaybill(waybillList);
    }

    @Override
    public int batchUpdateWaybill(List<WaybillInfoPo> waybillList) {
        return waybillInfoMapper.batchUpdateWaybill(waybillList);
    }

    @Override
    public int batchUpdateWaybillByParams(Map<String, Object> params) {
        return waybillInfoMapper.batchUpdateWaybillByParams(params);
    }

    @Override
    public String getMaxWaybillId() {
        return waybillInfoMapper.getMaxWaybillId();
    }

    @Override
    public String findMaxWaybillId() {
        return waybillInfoMapper.findMaxWaybillId();
    }
}
