/*
 * Registered under the bean name formulaDetailInfoFacade, this class passes formula reconciliation
 * detail queries to FormulaDetailInfoService. Its query methods forward their arguments unchanged
 * and return the service's lists.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.FormulaDetailInfoFacade;
import com.xz.model.po.SettlementEquationDetailInfoPo;
import com.xz.model.po.SettlementEquationPo;
import com.xz.rpc.service.FormulaDetailInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("formulaDetailInfoFacade")
public class FormulaDetailInfoFacadeImpl implements FormulaDetailInfoFacade {

    /**
     * Injected service that runs the detail queries; the class keeps no other state.
     */
    @Resource
    private FormulaDetailInfoService formulaDetailInfoService;

    /**
     * @param queryMap
     * @return list
     * @Description 根据公式对账id查询公式对账详细信息
     */
    public List<SettlementEquationDetailInfoPo> getFormulaCheckDetailData(Map<String,Integer> queryMap) {

        // The map is passed as it is to findFormulaCheckDetailInfoByCheckIdForPage, and its
        // Integer values are the only input to that query.
        return formulaDetailInfoService.findFormulaCheckDetailInfoByCheckIdForPage(queryMap);
    }

    /**
     * @param params
     * @return java.lang.Integer
     * @Description 公式对账详细信息总条数，未实现，始终返回null
     */
    public Integer getCount(Map<String,Object> params) {
        return null;
    }

    /**
     * @param settlementEquationPo
     * @return java.util.List
     * @Description 根据对账公式id查询明细数据
     */
    public List<SettlementEquationDetailInfoPo> selectFormulaDetailByAccountingId(SettlementEquationPo settlementEquationPo) {
        return formulaDetailInfoService.selectFormulaDetailByAccountingId(settlementEquationPo);
    }
}
