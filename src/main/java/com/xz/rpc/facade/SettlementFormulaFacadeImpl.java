/*
 * Exposes settlement formulas over RPC through SettlementFormulaService. The add, update and
 * delete methods each run one service call inside try/catch, log any exception and return JSON
 * with success and a Chinese msg instead of throwing. The read methods return service results
 * directly. selectSettlementforBill converts two string ids to integers before its lookup.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.SettlementFormulaFacade;
import com.xz.model.po.SettlementFormulaPo;
import com.xz.rpc.service.SettlementFormulaService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("settlementFormulaFacade")
public class SettlementFormulaFacadeImpl implements SettlementFormulaFacade {
    /**
     * Shared by the three write methods to log the caught exception together with its stack trace.
     */
    private final Logger log = LoggerFactory.getLogger(getClass());
    @Resource
    private SettlementFormulaService settlementFormulaService;

    @Override
    public JSONObject addSettlementFormulaFacadeMation(Map<String, Object> params) {
        JSONObject jo = new JSONObject();
        try {
            settlementFormulaService.addSettlementFormulaFacadeMation(params);
            jo.put("success", true);
            jo.put("msg", "添加结算公式成功!");
        } catch (Exception e) {
            log.error("添加结算公式异常!",e);
            jo.put("success", false);
            jo.put("msg", "添加结算公式异常!");
        }
        return jo;
    }

    /**
     * findSettlementFormulaAll and getSettlementFormulaMaxCount both pass their params map through
     * unchanged.
     */
    @Override
    public List<SettlementFormulaPo> findSettlementFormulaAll(Map<String, Object> params) {
        return settlementFormulaService.findSettlementFormulaAll(params);
    }

    @Override
    public Integer getSettlementFormulaMaxCount(Map<String, Object> params) {
        return settlementFormulaService.getSettlementFormulaMaxCount(params);
    }

    @Override
    public SettlementFormulaPo findSettlementFormulaData(Integer sIds) {
        return settlementFormulaService.findSettlementFormulaData(sIds);
    }

    @Override
    public JSONObject updateSettlementFormulaFacadeMation(Map<String, Object> params) {
        JSONObject jo = new JSONObject();
        try {
            settlementFormulaService.updateSettlementFormulaFacadeMation(params);
            jo.put("success", true);
            jo.put("msg", "修改结算公式成功!");
        } catch (Exception e) {
            log.error("修改结算公式异常!",e);
            jo.put("success", false);
            jo.put("msg", "修改结算公式失败!");
        }
        return jo;
    }

    @Override
    public JSONObject delSettlementFormulaData(Map<String, Object> params) {
        JSONObject jo = new JSONObject();
        try {
            settlementFormulaService.delSettlementFormulaData(params);
            jo.put("success", true);
            jo.put("msg", "删除结算公式成功!");
        } catch (Exception e) {
            log.error("删除结算公式异常!",e);
            jo.put("success", false);
            jo.put("msg", "删除结算公式失败!");
        }
        return jo;
    }

    @Override
    public SettlementFormulaPo selectSettlementforBill(String entrustOrgId, String entrust) {
        // Starts from an empty SettlementFormulaPo, so a null or empty id skips the service and
        // returns that blank object rather than null.
        SettlementFormulaPo settlementFormulaPo = new SettlementFormulaPo();
        if (entrustOrgId != null && !"".equals(entrustOrgId) && entrust != null && !"".equals(entrust)) {
            // Integer.valueOf runs outside any try, so a non-numeric id such as abc throws
            // NumberFormatException to the caller. Inputs such as 12 and 7 become the Integers 12
            // and 7.
            settlementFormulaPo = settlementFormulaService.selectSettlementforBill(Integer.valueOf(entrustOrgId), Integer.valueOf(entrust));
        }
        return settlementFormulaPo;
    }

}
