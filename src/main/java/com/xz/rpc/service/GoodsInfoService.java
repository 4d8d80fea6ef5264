package com.xz.rpc.service;

import com.xz.model.po.GoodsInfo;

import java.util.List;
import java.util.Map;

/**
 * 货物信息Service
 */
public interface GoodsInfoService {
	/**
	 * 分页查询货物信息列表
	 * @param param 查询参数
	 * @return 货物信息列表
	 */
	List<GoodsInfo> selectGoodsInfoAll(Map<String, Object> param);

	/**
	 * 统计货物信息总数
	 * @param param 查询参数
	 * @return 货物信息总数
	 */
	Integer getCountGoods(Map<String, Object> param);

	/**
	 * 查询货物信息的所有计量单位
	 * @return 计量单位列表
	 */
	List<String> findUnitsAll();

	/**
	 * 新增货物信息
	 * @param goodsInfo
	 */
	void addGoodsInfoMation(GoodsInfo goodsInfo);

	/**
	 * 根据货物名称查询货物信息
	 * @param goodsName 货物名称
	 * @return 货物信息
	 */
	GoodsInfo findGoodsInfoByGoodsName(String goodsName);

	/**
	 * 根据id查询货物信息的审核状态
	 * @param id 货物id
	 * @return 审核状态
	 */
	Integer findAuditStatusById(Integer id);

	/**
	 * 根据货物id获取货物信息
	 * @param id 货物id
	 * @return 货物信息
	 */
	GoodsInfo getGoodsInfoById(Integer id);

	/**
	 * 修改货物信息
	 * @param goodsInfo 货物信息
	 */
	void updateGoodsInfoMation(GoodsInfo goodsInfo);

	/**
	 * 根据物料id删除货物信息
	 * @param ids 货物id列表
	 */
	void deleteGoodsInfoById(List<Integer> ids);

	/**
	 * 修改货物信息的审核状态
	 */
	void updateAuditStatus(Map<String, Object> param);

	/**
	 * 根据物料id查询货物信息的状态
	 * @param id 物料id
	 * @return 货物状态
	 */
	Integer findGoodsInfoStatus(Integer id);

	/**
	 * 根据id修改货物信息
	 * @param id 货物id
	 * @param status 货物状态
	 */
	void updateGoodsInfoStatus(Integer id, Integer status);

	/**
	 * 根据物料ids状态批量修改物料的状态
	 * @param param
	 */
	void updateGoodsInfoStatusById(Map<String, Object> param);

	/**
	 * 根据物料ids查询物料信息
	 * @param ids
	 * @return
	 */
	List<GoodsInfo> findGoodsInfoByIds(List<Integer> ids);

	/**
	 * 根据名称和分类id判断是否已存在相同货物
	 * @param param
	 * @return
	 */
	boolean isExistSameGoodsInfoByMaterialType(Map<String, Object> param);

	/**
	 * 批量更新货物类型
	 * @param param
	 */
	void updateMaterialTypeById(Map<String, Object> param);

	/**
	 * 物料管理分页
	 * @param param
	 * @return
	 */
	List<GoodsInfo> findGoodsInfoForPage(Map<String, Object> param);

	/**
	 * 物料管理总条数
	 * @param param
	 * @return
	 */
	Integer countGoodsInfoForPage(Map<String, Object> param);

	/**
	 * 根据货物名称查询
	 * @param goodsName
	 * @return
	 */
	Integer getGoodsInfoByGoodsName(String goodsName);
}
