package com.xz.rpc.mapper.comdb;

import com.xz.model.po.PartnerInfoTempPo;

import java.util.List;
import java.util.Map;

/**
 * The Partner and Origin variants are separate list and count pairs, and each pair must read the
 * same map. isExistsSameApply returns a count where above 0 means an application exists.
 * selectpartnerName returns one Po, null if absent, and throws if several rows match.
 */
public interface PartnerInfoTempMapper {

	/**
	 * 根据Id和自定义新行查询合作商申请总数
	 * @param Map< idkey  >
	 * @return Integer 合作商申请个数
	 */
	public Integer countApplyPartnerInfoForPagePartner(Map<String, Object> map);

	/**
	 * 根据Id和自定义新行查询合作商申请
	 * @param Map< idkey  >
	 * @return List<PartnerInfoTempPo> 合作商申请集合
	 */
	public List<PartnerInfoTempPo> findApplyPartnerInfoForPagePartner(Map<String, Object> map);

	/**
	 * 根据Id和自定义新行查询合作商申请总数
	 * @param Map< idkey  > forPartner（状态）
	 * @return Integer 合作商申请个数
	 */
	public Integer countApplyPartnerInfoForPageOrigin(Map<String, Object> map);

	/**
	 * 根据Id和自定义新行查询合作商申请
	 * @param Map< idkey  > forPartner（状态）
	 * @return List<PartnerInfoTempPo> 合作商申请集合
	 */
	public List<PartnerInfoTempPo> findApplyPartnerInfoForPageOrigin(Map<String, Object> map);

	/**
	 * 判断在对方通过之前该记录是否存在
	 * @param id( 起始公司id)，organizationId （目标公司id）,teamCode (合作商团队代码)
	 * @return Integer
	 */
	public Integer isExistsSameApply(Map<String, Object> map);

	/**
	 * 添加合作商申请
	 * @param partnerInfoTempPo 合作商申请信息
	 * @return void
	 */
	public void addApplyPartnerInfo(PartnerInfoTempPo partnerInfoTempPo);

	/**
	 * 根据合作商id查询合作商申请
	 * @param id( 起始公司id)
	 * @return List<PartnerInfoTempPo>
	 */
	public List<PartnerInfoTempPo> findApplyPartnerInfoByIdAndTeamCode(Map<String, Object> map);

	/**
	 * 核准申请
	 * @param ids
	 *            flag
	 * @return void
	 */
	public void modifyApplyPartnerInfoStatus(Map<String, Object> map);

	/**
	 * 查询合作商
	 * @param id
	 * @return PartnerInfoTempPo
	 */
	public PartnerInfoTempPo selectpartnerName(Integer id);

	/**
	 * 根据公司Id, 申请合作商分类, 查询出等待审核的供应商
	 * @param map
	 * @return List<PartnerInfoTempPo>
	 */
	public List<PartnerInfoTempPo> findApplyPartnerInfoForPagePartnerAPP(Map<String, Object> map);

	/**
	 * Total for findApplyPartnerInfoForPagePartnerAPP; pass it the same map so the count matches
	 * the rows returned.
	 */
	public Integer countApplyPartnerInfoForPagePartnerAPP(Map<String, Object> map);

	
}
