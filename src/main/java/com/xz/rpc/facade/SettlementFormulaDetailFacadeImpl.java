/*
 * Manages settlement formula detail rows, which the messages describe as assigning a formula to an
 * accounting entity, by delegating to SettlementFormulaDetailService. It wraps writes in JSON
 * results with success and msg. The add and update methods catch any exception, log it and report
 * failure instead of throwing. findSettlementFormulaDetailById also reads the parent formula
 * through SettlementFormulaService and copies its tax rates onto the detail row before returning
 * it.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.SettlementFormulaDetailFacade;
import com.xz.model.po.SettlementFormulaDetailPo;
import com.xz.model.po.SettlementFormulaPo;
import com.xz.rpc.service.SettlementFormulaDetailService;
import com.xz.rpc.service.SettlementFormulaService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("settlementFormulaDetailFacade")
public class SettlementFormulaDetailFacadeImpl implements SettlementFormulaDetailFacade {
        /**
         * Used only by the add and update methods, to record the caught exception before they
         * return failure JSON.
         */
        private Logger log=LoggerFactory.getLogger(getClass());
	@Resource
	private SettlementFormulaDetailService settlementFormulaDetailService;
	@Resource
	private SettlementFormulaService settlementFormulaService;

	@Override
	public JSONObject findMationIsExits(Map<String, Object> params) {
		JSONObject jo = new JSONObject();
		List<SettlementFormulaDetailPo> settlementFormulaDetailPo = settlementFormulaDetailService
				.findMationIsExits(params);
		// Here success true means matching rows exist and false means none were found. The else-if
		// condition always holds when the first one fails, so msg is always set.
		if (settlementFormulaDetailPo.size() >= 1) {
			jo.put("success", true);
			jo.put("msg", "结算公式已分配核算主体！");
		} else if (settlementFormulaDetailPo.size() < 1) {
			jo.put("success", false);
			jo.put("msg", "数据不存在,可以修改!");
		}
		return jo;
	}

	@Override
	public List<SettlementFormulaDetailPo> findSettlementFormulaDetailIsExist(Map<String, Object> params) {

		// Returns the same query as findMationIsExits, but as the raw list;
		// findSettlementFormulaMation below does the same.
		return settlementFormulaDetailService.findMationIsExits(params);
	}

	@Override
	public JSONObject updateSettlementFormulaDetailMation(Map<String, Object> params) {

		JSONObject jo = new JSONObject();
		try {

			settlementFormulaDetailService.updateSettlementFormulaDetailMation(params);
			jo.put("success", true);
			jo.put("msg", "分配核算主体成功!");
		} catch (Exception e) {
			log.error("分配核算主体异常!",e);
			jo.put("success", false);
			jo.put("msg", "分配核算主体失败!");
		}
		return jo;
	}

	@Override
	public JSONObject addSettlementFormulaDetailMation(Map<String, Object> params) {

		JSONObject jo = new JSONObject();

		try {
			settlementFormulaDetailService.addSettlementFormulaDetailMation(params);
			jo.put("success", true);
			jo.put("msg", "分配核算主体成功!");
		} catch (Exception e) {
			log.error("分配核算主体异常!",e);
			jo.put("success", false);
			jo.put("msg", "分配核算主体失败!");
		}

		return jo;
	}

	@Override
	public List<SettlementFormulaDetailPo> findSettlementFormulaMation(Map<String, Object> params) {

		return settlementFormulaDetailService.findMationIsExits(params);
	}
	
	@Override
	public Integer getSettlementFormulaDetailMaxCount(Map<String, Object> params) {
		return settlementFormulaDetailService.getSettlementFormulaDetailMaxCount(params);
	}

	@Override
	public SettlementFormulaDetailPo findSettlementFormulaDetailByOrgRootIdAndOrgInfoID(Map<String, Object> params){
		return settlementFormulaDetailService.findSettlementFormulaDetailByOrgRootIdAndOrgInfoID(params); 
	}

    /**
     * 根据结算公式明细表id查询记录
     *
     * @param id
     * @return SettlementFormulaDetailPo
     */
    @Override
    public SettlementFormulaDetailPo findSettlementFormulaDetailById(Integer id) {
        //根据结算公式明细表id查询记录
        SettlementFormulaDetailPo settlementFormulaDetailPo = settlementFormulaDetailService.findSettlementFormulaDetailById(id);
        // A missing detail row returns null, and a row without a formula id is returned unchanged;
        // in both cases the formula's tax rates are not copied.
        if (settlementFormulaDetailPo == null || settlementFormulaDetailPo.getSettlementFormulaId() == null) {
            return settlementFormulaDetailPo;
        }

        //根据结算公式表id查询记录
        SettlementFormulaPo settlementFormulaPo = settlementFormulaService.findSettlementFormulaData(settlementFormulaDetailPo.getSettlementFormulaId());
        // If the referenced formula is not found, the detail is returned without any rates from
        // it.
        if (settlementFormulaPo == null) {
        	return settlementFormulaDetailPo;
		}

        //为以下4个税率属性赋值
        /*
        总税费汇率
        */
        if(settlementFormulaPo.getOverallTaxRate()!=null){
        	// Each of the four rates is copied only when the formula has a value, so a null rate
        	// leaves the detail's own value in place. For example, a formula with only
        	// overallTaxRate set changes just that one field.
        	settlementFormulaDetailPo.setOverallTaxRate(settlementFormulaPo.getOverallTaxRate());
        }
        /*
        代付所得税
        */
        if(settlementFormulaPo.getWithholdingTaxRate()!=null){
        	settlementFormulaDetailPo.setWithholdingTaxRate(settlementFormulaPo.getWithholdingTaxRate());
        }
        /*
        企业所得税率
        */
        if(settlementFormulaPo.getIncomeTaxRate()!=null){
        	settlementFormulaDetailPo.setIncomeTaxRate(settlementFormulaPo.getIncomeTaxRate());
        }
        /*
           自然人个人所得税
         */
        if(settlementFormulaPo.getIndividualIncomeTax()!=null){
        	settlementFormulaDetailPo.setIndividualIncomeTax(settlementFormulaPo.getIndividualIncomeTax());
        }


        return settlementFormulaDetailPo;
    }

	/**
	 * 删除分配记录
	 * @param params
	 */
	@Override
	public void deleteSettlementFormulaDetailMation(Map<String, Object> params) {
		 // Unlike the add and update methods, deletion has no try/catch, so any exception from the
		 // service reaches the caller.
		 settlementFormulaDetailService.deleteSettlementFormulaDetailMation(params);
	}

	@Override
	public SettlementFormulaDetailPo findIsDistribution(Integer orgInfoId) {
		 return settlementFormulaDetailService.findIsDistribution(orgInfoId);
	}

}
