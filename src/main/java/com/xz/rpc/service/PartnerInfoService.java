package com.xz.rpc.service;

import com.xz.model.po.PartnerInfoPo;

import java.util.List;
import java.util.Map;

/**
 * 合作伙伴Service
 */
public interface PartnerInfoService {
	
	/**
	 * 新增合作伙伴
	 * @param partnerInfo
	 */
	void addPartnerInfo(PartnerInfoPo partnerInfo);

    /**
     * 统计合作伙伴条数
     * @param param
     * @return
     */
	Integer countPartnerInfoForPage(Map<String, Object> param);

    /**
     * 分页查询合作伙伴列表
     * @param param
     * @return
     */
	List<PartnerInfoPo> findPartnerInfoForPage(Map<String, Object> param);
	
	/**
	 * 根据id和teamCode判断是否已存在
	 * @param param
	 * @return
	 */
	List<PartnerInfoPo> findPartnerInfoByIdAndTeamCode(Map<String,Object> param);
	
	/**
	 * 根据id更新开启关闭状态
	 * @param param
	 */
	void modifyPartnerAvailableById(Map<String,Object> param);
	
	/**
	 * 根据 teamCode更新开启关闭状态
	 * @param param
	 */
	void modifyPartnerAvailableByCode(Map<String,Object> param);
	
	/**
	 * 查询合作伙伴信息
	 * @param param
	 * @return
	 */
	List<PartnerInfoPo> findPartnerInfoTempMation(Map<String,Object> param);
	
	/**
	 * 查询合作伙伴信息总条数
	 * @param param
	 * @return
	 */
	Integer getPartnerInfoTempCount(Map<String,Object> param);
	
	/**
	 * 根据id查询
	 * @param param
	 * @return
	 */
	PartnerInfoPo findPartnerInfoTempById(Map<String,Object> param);
	
	/**
	 * 根据业务方id查询物流合作商
	 * @param param
	 * @return
	 */
	List<PartnerInfoPo> findPartnerInfoForPageByOrgRootId(Map<String,Object> param);
	
	/**
	 * 查询所有合作
	 * @param param
	 * @return
	 */
	Integer countPartnerInfoForPageByOrgRootId(Map<String,Object> param);

    /**
     * 搜索合作商列表
     * @param param
     * @return
     */
    List<PartnerInfoPo> searchPartnerInfoList(Map<String, Object> param);

    /**
     * 搜索合作商列表数量
     * @param param
     * @return
     */
    Integer searchPartnerInfoCount(Map<String, Object> param);
    
  //获取物流合作
	List<PartnerInfoPo> findPartnerInfoForPageAPP(Map<String, Object> param);
}
