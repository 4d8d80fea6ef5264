package com.xz.rpc.mapper.comdb;

import com.xz.model.po.ReceivablesInfoPo;

import java.util.List;
import java.util.Map;

/**
 * countReceivablesInfoForPage is the page total for findReceivablesInfoForPage.
 * updateReceivableStatusByOrgRootId only touches status, remark and audit number after submit or
 * audit. updateReceivablesInfo is the general edit.
 */
public interface ReceivablesInfoMapper {
    
	/**
     * 分页查询收款单
     * @param params
     * @return
     */
	List<ReceivablesInfoPo> findReceivablesInfoForPage(Map<String, Object> params);
	
	/**
	 * 收款单总数量
	 * @param params
	 * @return
	 */
    Integer countReceivablesInfoForPage(Map<String, Object> params);

    /**
     *新增收款单
     * @param receivablesInfoPo
     */
    void addReceivablesInfo(ReceivablesInfoPo receivablesInfoPo);


    /**
     * 根据 id查询收款单
     * @param id
     * @return
     */
    ReceivablesInfoPo getReceivablesInfoById(Integer id);

    /**
     * 更新收款单
     * @param receivablesInfoPo
     */
    void updateReceivablesInfo(ReceivablesInfoPo receivablesInfoPo);

    /**
     * 根据租户id和收款单id删除收款单(id可能是单个id或者多个id)
     * @param params
     */
    void deleteReceivablesInfoById(Map<String, Object> params);

    /**
     * 根据id集合批量查询收款单信息
     * @param ids
     * @return
     */
    List<ReceivablesInfoPo> findReceivablesInfoByIds(List<Integer> ids);

    /**
     * 根据本租户id提交申请或者审核完成以后，更新当前收款单，状态，备注和审核编号字段
     * @param receivablesInfoPo
     */
    void updateReceivableStatusByOrgRootId(ReceivablesInfoPo receivablesInfoPo);

}
