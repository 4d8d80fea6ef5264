/*
 * Declares the route-line operations: a paged query with a matching count, a full listing, create,
 * read, update and delete by id, a status change, lookup by an id list and a duplicate check.
 */
package com.xz.rpc.service;

import com.xz.model.po.LineInfoPo;

import java.util.List;
import java.util.Map;

/**
 * 线路信息Service
 */
public interface LineInfoService {
	
	/**
	 *分页查询线路信息
	 */
	List<LineInfoPo> findLineInfoForPage(Map<String,Object> param);
	
	/**
	 * 查询线路信息
	 */
	List<LineInfoPo> findLineInfoNameAll();
	/**
	 *线路信息总条数
	 */
	Integer countLineInfoForPage(Map<String,Object> param);
	/**
	 *新增线路信息
	 */
	void addLineInfo(LineInfoPo lineInfo);
	
	/**
	 * 根据id查线路信息
	 */
	LineInfoPo getLineInfoById(Integer id);
	
	/**
	 * 更新线路信息
	 */
	void updateLineInfoById(LineInfoPo lineInfo);
	
	/**
	 *删除线路
	 */
	void deleteLineInfoById(Integer id);
	
	/**
	 * 更新线路状态
	 */
	void updateLineStatus(Map<String,Object> param);
	
	/**
	 *根据ids查线路信息列表
	 */
	List<LineInfoPo> findLineInfoByIds(List<Integer> ids);
	
	/**
	 *判断是否有相同的线路
	 */
	boolean isExistSameLine(Map<String,Object> param);
	
	/**
	 * Filters by the fields of a LineInfoPo rather than a Map; pass the same object to
	 * selectLineInfoByOidTotal so the list and its total agree.
	 */
	List<LineInfoPo> selectLineInfoByOid(LineInfoPo lineInfoPo);
	
	/**
	 * Returns a primitive int, so unlike the Integer counts above it can never be null.
	 */
	int selectLineInfoByOidTotal(LineInfoPo lineInfoPo);
}
