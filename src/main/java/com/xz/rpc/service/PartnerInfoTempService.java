package com.xz.rpc.service;

import com.xz.model.po.PartnerInfoTempPo;

import java.util.List;
import java.util.Map;

/**
 * 合作伙伴审核Service
 */
public interface PartnerInfoTempService {
	/**
	 * 查询被发送的合作伙伴审核信息总条数
	 * @param param 查询参数
	 * @return 合作伙伴审核信息总条数
	 */
	Integer countApplyPartnerInfoForPagePartner(Map<String, Object> param);

	/**
	 * 条件分页查询被发送的合作伙伴审核信息列表
	 * @param param
	 * @return
	 */
	List<PartnerInfoTempPo> findApplyPartnerInfoForPagePartner(
			Map<String, Object> param);

	/**
	 * 查询由合作伙伴提交的合作伙伴审核信息总条数
	 * @param param 查询参数
	 * @return 合作伙伴审核信息总条数
	 */
	Integer countApplyPartnerInfoForPageOrigin(Map<String, Object> param);

	/**
	 * 分页查询由合作伙伴提交的合作伙伴审核信息列表
	 * @param param
	 * @return
	 */
	List<PartnerInfoTempPo> findApplyPartnerInfoForPageOrigin(
			Map<String, Object> param);

	/**
	 * 提交合作伙伴提供查询判断是否是否存在相同申请
	 * @param param
	 * @return
	 */
	boolean isExistsSameApply(
			Map<String, Object> param);

	/**
	 * 提交合作伙伴审核信息
	 * @param applyPartnerInfo
	 */
	Integer addApplyPartnerInfo(PartnerInfoTempPo applyPartnerInfo);
	
	/**
	 * 查询合作伙伴申请信息
	 * @param param
	 * @return
	 */
	List<PartnerInfoTempPo> findApplyPartnerInfoByIdAndTeamCode(Map<String,Object> param);
	
	/**
	 * 根据id修改是否清除状态
	 * @param param
	 */
	void modifyApplyPartnerInfoStatus(Map<String,Object> param);

    /**
     * 获取申请合作信息
     * @param id
     * @return
     */
    PartnerInfoTempPo selectpartnerName(Integer id);
    
    //查询物流合作申请
	List<PartnerInfoTempPo> findApplyPartnerInfoForPagePartnerAPP(Map<String, Object> param);
	
	/**
	 * Count for findApplyPartnerInfoForPagePartnerAPP. Call it with the same parameter map so the
	 * total covers the same filter. It is separate from countApplyPartnerInfoForPagePartner, so
	 * keep each count paired with its own list query.
	 */
	Integer countApplyPartnerInfoForPagePartnerAPP(Map<String, Object> param);

}
