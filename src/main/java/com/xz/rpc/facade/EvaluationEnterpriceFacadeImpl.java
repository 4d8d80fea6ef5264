/*
 * Exposes the enterprise evaluation operations of EvaluationEnterpriceFacade as a Spring bean by
 * handing each call, argument unchanged, to the injected EvaluationEnterpriceService and returning
 * that service's result. The class keeps no state of its own besides that service, so its methods
 * can be called in any order. All filtering and persistence happen in the service. The methods
 * cover single evaluation records (insert, lookup by id or org, update by key) and evaluation
 * detail rows (batch insert and query).
 */
package com.xz.rpc.facade;

import com.xz.facade.api.EvaluationEnterpriceFacade;
import com.xz.model.po.EvaluationEnterprice;
import com.xz.model.po.EvaluationEnterpriceDetail;
import com.xz.rpc.service.EvaluationEnterpriceService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class EvaluationEnterpriceFacadeImpl implements EvaluationEnterpriceFacade {

    /**
     * Injected by the container, and every method dereferences it, so the class works only as a
     * managed bean, not when created with new.
     */
    @Resource
    private EvaluationEnterpriceService evaluationEnterpriceService;

    /**
     * @param EvaluationEnterprice
     * @return void
     * @Description //新增单个EvaluationEnterprice
     */
    public void insertEvaluationEnterprice(EvaluationEnterprice EvaluationEnterprice) {
        evaluationEnterpriceService.insertEvaluationEnterprice(EvaluationEnterprice);
    }

    /**
     * @param params
     * @return java.util.List<com.xz.model.po.EvaluationEnterprice>
     * @Description //根据orgInfoid查询所有数据
     */
    public List<EvaluationEnterprice> findEvaluationEnterpriseByOrgInfoId(Map<String, Object> params) {
        // The map keys are read by the service rather than here, so callers must use the names
        // that the service's query expects.
        return evaluationEnterpriceService.findEvaluationEnterpriseByOrgInfoId(params);
    }

    /**
     * @param orgInfoId
     * @return com.xz.model.po.EvaluationEnterprice
     * @Description //根据enter_evaluation表中的信息来给我的评价中的承运方评价列表查出来的信息进行过滤
     */
    public EvaluationEnterprice findEvaluationByMyIsEntrust(Integer orgInfoId) {
        return evaluationEnterpriceService.findEvaluationByMyIsEntrust(orgInfoId);
    }

    /**
     * @param orgInfoId
     * @return com.xz.model.po.EvaluationEnterprice
     * @Description //根据enter_evaluation表中的信息来给我的评价中的货主列表查出来的信息进行过滤
     */
    public EvaluationEnterprice findEvaluationByMyIsShipper(Integer orgInfoId) {
        return evaluationEnterpriceService.findEvaluationByMyIsShipper(orgInfoId);
    }

    /**
     * @param id
     * @return com.xz.model.po.EvaluationEnterprice
     * @Description //根据id查询
     */
    public EvaluationEnterprice findEvaluationEnterpriceById(Integer id) {
        return evaluationEnterpriceService.findEvaluationEnterpriceById(id);
    }

    /**
     * @param params
     * @return void
     * @Description //根据表主键进行修改数据信息
     */
    public void updateEvaluationEnterpriceById(Map<String, Object> params) {
        // Both the key and the changed columns travel in this map, and nothing in this method
        // checks that the key is present.
        evaluationEnterpriceService.updateEvaluationEnterpriceById(params);
    }

    /**
     * @param evaluationEnterpriceDetailList
     * @return void
     * @Description //新增评价详情
     */
    public void addEvaluationEnterpriceMation(List<EvaluationEnterpriceDetail> evaluationEnterpriceDetailList) {
        evaluationEnterpriceService.addEvaluationEnterpriceMation(evaluationEnterpriceDetailList);
    }

    /**
     * @param params
     * @return java.util.List<com.xz.model.po.EvaluationEnterpriceDetail>
     * @Description //根据evaluation_enterprice_detail表查询详细的信息
     */
    public List<EvaluationEnterpriceDetail> findEvaluationEnterpriceDetailById(Map<String, Object> params) {

        return evaluationEnterpriceService.findEvaluationEnterpriceDetailById(params);
    }
}
