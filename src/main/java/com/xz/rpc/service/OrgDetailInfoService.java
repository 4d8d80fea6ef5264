package com.xz.rpc.service;

import com.xz.model.po.OrgDetailInfoPo;

import java.util.List;
import java.util.Map;

/**
 * 组织机构明细Service
 */
public interface OrgDetailInfoService {

	/**
	 * 新增组织机构明细信息
	 * @param orgDetailInfo
	 * @return
	 */
	Integer addOrgDetailInfo(OrgDetailInfoPo orgDetailInfo);
	
	/**
	 * 根据组织机构id更新组织机构明细
	 * @param orgDetailInfo
	 */
	void updateOrgDetailInfoByOrgInfoIdAndVersion(OrgDetailInfoPo orgDetailInfo);
	
	/**
	 * 根据组织机构id和组织机构版本号更新组织机构明细
	 * @param orgDetailInfo
	 */
	void updateDepartmentByOrgInfoIdAndVersion(OrgDetailInfoPo orgDetailInfo);
	
	/**
	 * 根据组织机构id删除组织机构明细
	 * @param orgInfoId
	 */
	void deleteOrgDetailInfoByOrgInfoId(Integer orgInfoId);
	
	/**
	 * 根据组织机构id查询组织机构明细
	 * @param orgInfoId
	 */
	OrgDetailInfoPo getCurrentOrgDetailInfoByOrgInfoId(Integer orgInfoId);
	
	/**
	 * 新增组织机构信息
	 * @param orgDetailInfo
	 */
	void addOrgInfoIdAndOrgVersionFromOrgDetailInfo(OrgDetailInfoPo orgDetailInfo);
	
	/**
	 * 查询所有业务方
	 * @param param
	 * @return 业务方列表
	 */
	List<OrgDetailInfoPo> findCustomerAll(Map<String,Object> param);
	
	/**
	 * 统计供应方的总数
	 * @param param
	 * @return 总数
	 */
	Integer getCount(Map<String,Object> param);
	
	/**
	 * 根据供应商审核信息表id集合查询协议的业务方id集合
	 * @param ids
	 * @return
	 */
	List<Integer> findOrgRootIdByCId(List<Integer> ids);
	
	/**
	 * 根据供应商审核信息表id查询业务方id
	 * @param param
	 * @return
	 */
	OrgDetailInfoPo findOrgRootIdByCIorgRootId(Integer param);
	
	/**
	 * 删除供应商
	 * @param id
	 */
	void deleteContractInfo(Integer id);
	
	/**
	 * 批量删除供应商
	 * @param ids
	 */
	void deleteContractInfoById(List<Integer> ids);
	
	/**
	 * 验证手机号是否重复
	 * @param mobilePhone
	 * @return
	 */
	List<OrgDetailInfoPo> findMobilePhoneIsExits(String mobilePhone);
	
	/**
	 * 根据id查询供应商信息
	 * @param id
	 * @return
	 */
	OrgDetailInfoPo findCostOmerMationById(Integer id);
	
	/**
	 * 根据id更新供应商信息
	 * @param odi
	 */
	void updateCMationById(OrgDetailInfoPo odi);
	
	/**
	 * 根据组织id和用户信息id查询名称
	 * @param param
	 * @return
	 */
	OrgDetailInfoPo findOdiNameByOrgInfoId (Map<String,Object> param);
	
	/**
	 * 根据组织id批量查询
	 * @param ids
	 * @return
	 */
	List<OrgDetailInfoPo> findOrgDtailInfoPoByIds(List<Integer> ids);
	
    /**
     * Looks up organization names using the fields set on po. selectOrgNameTotal takes the same
     * object and gives the count, so pass the same filter to both.
     */
    List<OrgDetailInfoPo> selectOrgName(OrgDetailInfoPo po);
    
    /**
     * Count for selectOrgName. Call it with the same po.
     */
    int selectOrgNameTotal(OrgDetailInfoPo po);
    
    /**
     * Returns a single name for the car code, not a list.
     */
    String selectOrgNameByCarCode(String carCode);
    
    /**
     * Returns a single name for the given org info id.
     */
    String selectOrgNameByORgInfoId(Integer id);
}
