/*
 * Gives callers one Spring bean for reading, writing, exporting and printing settlement records,
 * and for storing and reading their audit log entries. Apart from handleWaybill, each method hands
 * its arguments unchanged to one of two injected mappers and returns what the mapper returns.
 * There are no checks, defaults or conversions in between. The only state is the two mapper
 * references, which the container sets and every call shares. List queries come with count queries
 * that take the same arguments, so a caller can ask for both the rows and their number with one
 * set of filters.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.SettlementAuditLog;
import com.xz.model.po.SettlementInfo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.mapper.comdb.SettlementAuditLogMapper;
import com.xz.rpc.mapper.comdb.SettlementInfoMapper;
import com.xz.rpc.service.SettlementLossesService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SettlementLossesServiceImpl implements SettlementLossesService {
	@Resource
    private SettlementInfoMapper settlementInfoMapper;

    /**
     * Used only by insertSIAuditLog and viewAuditLog, so audit entries are written and read apart
     * from the settlement rows themselves.
     */
    @Resource
    private SettlementAuditLogMapper settlementAuditLogMapper;

    /**
     * Both the filter object and uStrList go to the mapper untouched; nothing here drops empty or
     * null values, so the mapper alone decides how they shape the result.
     */
    @Override
    public List<SettlementInfo> selectSettleInfoFuzzyQuery(SettlementInfo settlementInfo, List<String> uStrList) {
        return settlementInfoMapper.selectSettleInfoFuzzyQuery(settlementInfo, uStrList);
    }

    /**
     * Takes the same two arguments as selectSettleInfoFuzzyQuery and forwards them the same way,
     * so passing the same values to both keeps the count and the rows in step.
     */
    @Override
    public int selectSettleInfoFuzzyQueryTotal(SettlementInfo settlementInfo, List<String> uStrList) {
        return settlementInfoMapper.selectSettleInfoFuzzyQueryTotal(settlementInfo, uStrList);
    }

    @Override
    public List<SettlementInfo> selectGoodsIdByorgId(Integer orgId) {
        return settlementInfoMapper.selectGoodsIdByorgId(orgId);
    }

    @Override
    public int selectIsBill(SettlementInfo settlementInfo) {
        return settlementInfoMapper.selectIsBill(settlementInfo);
    }

    @Override
    public void insertSettlementInfo(SettlementInfo settlementInfo) {
        settlementInfoMapper.insertSettlementInfo(settlementInfo);
    }

    @Override
    public void updateSettlementInfo(SettlementInfo settlementInfo) {
        settlementInfoMapper.updateSettlementInfo(settlementInfo);
    }

    @Override
    public void deleteSettlementInfo(List<Integer> delList) {
        settlementInfoMapper.deleteSettlementInfo(delList);
    }

    /**
     * queryMap is passed through as given; nothing is added or defaulted here, so every key the
     * mapper reads must already be in it.
     */
    @Override
    public List<SettlementInfo> findSettlementInfoForPage(Map<String, Object> queryMap) {
        return settlementInfoMapper.findSettlementInfoForPage(queryMap);
    }

    /**
     * Returns a boxed Integer exactly as the mapper gives it, so a null reaches the caller
     * unchanged rather than becoming zero.
     */
    @Override
    public Integer countSettlementInfoForPage(Map<String, Object> queryMap) {
        return settlementInfoMapper.countSettlementInfoForPage(queryMap);
    }

    @Override
    public void submitSettlementInfo(SettlementInfo settlementInfo) {
        settlementInfoMapper.submitSettlementInfo(settlementInfo);
    }

    @Override
    public List<SettlementInfo> findSettlementInfoMationAll(Map<String, Object> params) {
        return settlementInfoMapper.findSettlementInfoMationAll(params);
    }

    /**
     * Writes through the audit-log mapper, not the settlement mapper, so a caller that changes a
     * settlement and then logs it makes two separate calls.
     */
    @Override
    public void insertSIAuditLog(SettlementAuditLog settlementAuditLog) {
        settlementAuditLogMapper.insertSIAuditLog(settlementAuditLog);
    }

    @Override
    public SettlementInfo handleWaybill(WaybillInfoPo waybillInfo) {
        return null;
    }

    @Override
    public List<SettlementInfo> findReOrderSettlementInfoForPage(Map<String, Object> params) {
        return settlementInfoMapper.findReOrderSettlementInfoForPage(params);
    }

    @Override
    public Integer countReOrderSettlementInfoForPage(Map<String, Object> params) {
        return settlementInfoMapper.countReOrderSettlementInfoForPage(params);
    }

    @Override
    public void modifyWriteOffSettlementInfoById(Map<String, Object> params) {
        settlementInfoMapper.modifyWriteOffSettlementInfoById(params);
    }

	@Override
	public Integer getSettlementInfoMationAllCount(Map<String, Object> settParams) {
		return settlementInfoMapper.getSettlementInfoMationAllCount(settParams);
	}

	@Override
	public SettlementInfo findSettlementInfoMationById(Integer sSIds) {
		return settlementInfoMapper.findSettlementInfoMationById(sSIds);
	}

	@Override
	public SettlementInfo selectSettlementById(Integer id) {
		return settlementInfoMapper.selectSettlementById(id);
	}

	/**
	 * With a list argument this overload reaches findSettlementInfoByIds; Java picks between it
	 * and the map overload below by the declared argument type.
	 */
	@Override
	public List<SettlementInfo> findSettlementInfoByIds(List<Integer> settlementInfoInfoIds) {
		return settlementInfoMapper.findSettlementInfoByIds(settlementInfoInfoIds);
	}

	/**
	 * Forwards to findSettlementInfoByOrgRootIdAndIds rather than a mapper method of the same
	 * name, so its map is read by that mapper method and not by findSettlementInfoByIds.
	 */
	@Override
	public List<SettlementInfo> findSettlementInfoByIds(Map<String, Object> params){
		return settlementInfoMapper.findSettlementInfoByOrgRootIdAndIds(params);
	}


	@Override
	public List<SettlementInfo> selectSettlementByExport(List<Integer> idsList) {
		return settlementInfoMapper.selectSettlementByExport(idsList);
	}

	/**
	 * Unlike selectSettlementByExport, rows come back as plain maps rather than SettlementInfo
	 * objects.
	 */
	@Override
    public List<Map<String, Object>> selectSettlementByEASExport(List<Integer> idsEASList) {
        return settlementInfoMapper.selectSettlementByEASExport(idsEASList);
    }

	@Override
	public SettlementInfo findReOrderSettlementInfoByOrgRootIdAndSettlementInfoId(Map<String, Object> params) {
		return settlementInfoMapper.findReOrderSettlementInfoByOrgRootIdAndSettlementInfoId(params);
	}

    @Override
    public List<SettlementInfo> findSettlementByList(Map<String, Object> params) {
        return settlementInfoMapper.findSettlementByList(params);
    }

    @Override
    public SettlementInfo selectSettlementForPrint(Integer id) {
        return settlementInfoMapper.selectSettlementForPrint(id);
    }

    @Override
    public SettlementInfo selectSettlementForPrintForScatteredGoods(Integer id) {
        return settlementInfoMapper.selectSettlementForPrintForScatteredGoods(id);
    }

    @Override
    public List<SettlementInfo> findSettMationByShipper(Integer orgInfoId) {
        return settlementInfoMapper.findSettMationByShipper(orgInfoId);
    }

	@Override
	public void updateSettlementForRecive(SettlementInfo settlementInfo) {
		settlementInfoMapper.updateSettlementForRecive(settlementInfo);
	}

	@Override
	public void updateSettlementInfoBySettId(Map<String, Object> params) {
		settlementInfoMapper.updateSettlementInfoBySettId(params);
	}

    @Override
    public void updateSettlementByParams(Map<String, Object> params) {
        settlementInfoMapper.updateSettlementByParams(params);
    }

    @Override
    public void updateIsInvoiceByAccIds(Map<String, Object> params) {
        settlementInfoMapper.updateIsInvoiceByAccIds(params);
    }

	@Override
	public void updatePrintCount(List<Integer> idsList) {
		settlementInfoMapper.updatePrintCount(idsList);
	}

	@Override
	public List<SettlementInfo> selectWayBillIdByPaymentId(Integer id) {
		return settlementInfoMapper.selectWayBillIdByPaymentId(id);
	}

	@Override
	public String getSettlementIdByOrgInfoIdAndYear(Map<String, Object> params) {
		return settlementInfoMapper.getSettlementIdByOrgInfoIdAndYear(params);
	}

	@Override
	public SettlementAuditLog viewAuditLog(Integer settlementId) {
		return this.settlementAuditLogMapper.viewAuditLog(settlementId);
	}

}
