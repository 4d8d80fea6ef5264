package com.xz.rpc.mapper.comdb;

import com.xz.model.po.ProxyInfoPo;

import java.util.List;
import java.util.Map;

/**
 * getProxyInfoPoById takes Map<String, Integer>, unlike the other lookups, so its id and tenant id
 * must be Integers. countProxyInfoPoForPage is the page total for findProxyInfoPoForPage.
 */
public interface ProxyInfoPoMapper {

	/**
	 * 保存代理
	 * @param proxyPo
	 */
	void addProxyInfoPo(ProxyInfoPo proxyPo);

	/**
	 * 根据id和本租户id查询代理
	 * @param params
	 * @return
	 */
	ProxyInfoPo getProxyInfoPoById(Map<String, Integer> params);
	
	/**
	 * 根据身份证号查询代理
	 * @param params
	 * @return
	 */
	ProxyInfoPo getProxyInfoPoByIdCard(Map<String, Object> params);

	/**
	 * 根据id和本租户id删除代理
	 * @param params
	 */
	void deleteProxyInfoPoById(Map<String, Object> params);

	/**
	 * 更新代理信息
	 * @param proxyPo
	 */
	void updateProxyInfoPoById(ProxyInfoPo proxyPo);

	/**
	 * 分页查询代理
	 * @param params(本租户id、当前页、分页条数、查询条件)
	 * @return
	 */
	List<ProxyInfoPo> findProxyInfoPoForPage(Map<String, Object> params);
	
	/**
	 * 代理总数量
	 * @param params
	 * @return
	 */
    Integer countProxyInfoPoForPage(Map<String, Object> params);

    /**
     * 根据代理id批量查询
     * @param params
     * @return
     */
    List<ProxyInfoPo> findProxyInfoPoByIds(Map<String, Object> params);

    /**
     * 启用、禁用代理
     * @param params
     */
    void updateIsAvailableById(Map<String, Object> params);

    /**
     * This status change is separate from updateIsAvailableById, which handles enabling and
     * disabling.
     */
    void updateProxyStatusById(Map<String, Object> params);

	/**
	 * 根据模糊查询条件查询对应的证照ID
	 * @param keyword
	 * @return
	 */
	List<ProxyInfoPo> findProxyIdByFuzzyCondition(String keyword);
}
