package com.xz.rpc.mapper.comdb;

import com.xz.model.po.PartnerInfoPo;

import java.util.List;
import java.util.Map;

/**
 * Map keys such as ids, teamCode and flag are named only in the javadoc. A misspelt key reaches
 * the SQL as null rather than failing. findPartnerInfoForPage, findPartnerInfoForPageByOrgRootId
 * and searchPartnerInfoList each pair with a count that must apply the same filter.
 * findPartnerInfoByIdAndTeamCode returns an empty list when nothing exists.
 */
public interface PartnerInfoMapper {

	/**
	 * 保存已通过审核的合作商
	 * @param partnerInfoPo 合作商信息
	 * @return void
	 */
	public void addPartnerInfo(PartnerInfoPo partnerInfoPo);

	/**
	 * 根据合作商名称或状态获取页码
	 * @param Map
	 * @return Integer
	 */
	public Integer countPartnerInfoForPage(Map<String, Object> map);

	/**
	 * 根据合作商名称或状态获取合作商名字
	 * @param Map
	 * @return List<PartnerInfoPo>
	 */
	public List<PartnerInfoPo> findPartnerInfoForPage(Map<String, Object> map);

	/**
	 * 根据id 和团队代码查询是否已存在
	 * @param id（公司id）,
	 * @return List<PartnerInfoPo>
	 */
	public List<PartnerInfoPo> findPartnerInfoByIdAndTeamCode(Map<String, Object> map);

	/**
	 * 根据合作商ID修改合作商可用状态
	 * @param ids String
	 *            flag Byte
	 * @return void
	 */
	public void modifyPartnerAvailableById(Map<String, Object> map);

	/**
	 * 根据合作商团队代码修改合作商可用状态
	 * @param teamCode String
	 *            flag Byte
	 * @return void
	 */
	public void modifyPartnerAvailableByCode(Map<String, Object> map);

	/**
	 * 获取合作商详情
	 * @param Map
	 * @return List<PartnerInfoPo>
	 */
	public List<PartnerInfoPo> findPartnerInfoTempMation(Map<String, Object> map);

	/**
	 * 获取合作商详情个数
	 * @param Map
	 * @return Integer
	 */
	public Integer getPartnerInfoTempCount(Map<String, Object> map);

	/**
	 * 根据通过审核的合作商信息id查询合作商详情
	 * @param map 合作商信息id（通过审核的合作商）
	 * @return PartnerInfoPo
	 */
	public PartnerInfoPo findPartnerInfoTempById(Map<String, Object> map);

	/**
	 * 根据公司id按页码查询合作商
	 * @param Map
	 * @return List<PartnerInfoPo>
	 */
	public List<PartnerInfoPo> findPartnerInfoForPageByOrgRootId(Map<String, Object> map);

	/**
	 * 根据公司获取合作商个数
	 * @param orgRootId
	 * @return Integer
	 */
	public Integer countPartnerInfoForPageByOrgRootId(Map<String, Object> map);

	/**
	 * 根据机构id和合作商分类搜索合作商
	 * @param searching_conditions 
	 * @return List<PartnerInfoPo>
	 */
	public List< PartnerInfoPo > searchPartnerInfoList(Map<String, Object> map);

	/**
	 * 根据机构id和合作商分类搜索合作商个数
	 * @param searching_conditions
	 * @return Integer
	 */
	public Integer searchPartnerInfoCount(Map<String, Object> map);

	/**
	 * 根据公司Id、供应商类型获取供应商并按关键字查询
	 * @param orgRootId
	 * @return List<PartnerInfoPo>
	 */
	public List<PartnerInfoPo> findPartnerInfoForPageAPP(Map<String, Object> map);
	
}
