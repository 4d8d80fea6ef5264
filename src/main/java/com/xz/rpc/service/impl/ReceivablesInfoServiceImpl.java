/*
 * Spring bean named "receivablesInfoService" that hands every receivable-record operation straight
 * to ReceivablesInfoMapper. It does not change any argument or result on the way. Paged listing
 * takes two calls: findReceivablesInfoForPage returns the rows and countReceivablesInfoForPage
 * returns the total. The caller should pass the same params map to both so the page and the total
 * agree. The injected mapper is the only state, so the bean holds nothing between calls.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.ReceivablesInfoPo;
import com.xz.rpc.mapper.comdb.ReceivablesInfoMapper;
import com.xz.rpc.service.ReceivablesInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>Title: ReceivablesInfoServiceImpl</p>
 * <p>Description: 收款信息接口实现</p>
 */
@Service(value = "receivablesInfoService")
public class ReceivablesInfoServiceImpl implements ReceivablesInfoService {
    @Resource
    private ReceivablesInfoMapper receivablesInfoMapper;

    /**
     * @Description: 查询收款信息信息列表并分页
     * @Param: params 查询参数
     * @return: 收款信息列表
     */
    @Override
    public List<ReceivablesInfoPo> findReceivablesInfoForPage(Map<String, Object> params) {
        // Which params keys filter or page the rows is decided by the mapper query, not here.
        return receivablesInfoMapper.findReceivablesInfoForPage(params);
    }

    /**
     * @Description: 查询收款信息信息数量
     * @Param: params 查询参数
     * @return: 收款信息数量
     */
    @Override
    public Integer countReceivablesInfoForPage(Map<String, Object> params) {
        // Pair with findReceivablesInfoForPage using the same params so the count matches the
        // listed rows.
        return receivablesInfoMapper.countReceivablesInfoForPage(params);
    }

    /**
     * @Description: 新增收款信息
     * @Param: receivablesInfoPo 收款信息
     */
    @Override
    public void addReceivablesInfo(ReceivablesInfoPo receivablesInfoPo) {
        // Inserts the given object as-is; no fields are defaulted or checked before the mapper
        // call.
        receivablesInfoMapper.addReceivablesInfo(receivablesInfoPo);
    }

    /**
     * @Description: 根据id查询收款信息
     * @Param: receivablesInfoId 收款信息Id
     * @return: 收款信息
     */
    @Override
    public ReceivablesInfoPo getReceivablesInfoById(Integer receivablesInfoId) {
        return receivablesInfoMapper.getReceivablesInfoById(receivablesInfoId);
    }

    /**
     * @Description: 修改收款信息
     * @Param: receivablesInfoPo 收款信息
     */
    @Override
    public void updateReceivablesInfo(ReceivablesInfoPo receivablesInfoPo) {
        receivablesInfoMapper.updateReceivablesInfo(receivablesInfoPo);
    }

    /**
     * @Description: 根据id删除收款信息
     * @Param: params 收款信息Id
     */
    @Override
    public void deleteReceivablesInfoById(Map<String, Object> params) {
        // The id arrives inside a map, not as an Integer, so the key name must match what the
        // mapper query reads.
        receivablesInfoMapper.deleteReceivablesInfoById(params);
    }

    /**
     * @Description: 根据ids查询收款信息
     * @param receivablesInfoIds：收款信息ids
     */
    @Override
    public List<ReceivablesInfoPo> findReceivablesInfoByIds(List<Integer> receivablesInfoIds) {
        // The id list is passed through unchanged; how an empty list is handled depends on the
        // mapper query.
        return receivablesInfoMapper.findReceivablesInfoByIds(receivablesInfoIds);
    }

    /**
     * @Description: 根据机构根节点修改收款记录状态
     * @param receivablesInfoPo：入参
     */
    @Override
    public void updateReceivableStatusByOrgRootId(ReceivablesInfoPo receivablesInfoPo) {
        // The whole PO is the parameter object; which of its fields select the rows and which are
        // written is defined by the mapper.
        receivablesInfoMapper.updateReceivableStatusByOrgRootId(receivablesInfoPo);
    }
}
