package com.xz.rpc.mapper.comdb;

import com.xz.model.po.OrgDetailInfoPo;

import java.util.List;
import java.util.Map;

/**
 * deleteContractInfo and deleteContractInfoById share names with OrgInfoMapper methods. They do
 * not clash, because each interface is its own statement namespace, but they are separate
 * statements with separate SQL.
 */
public interface OrgDetailInfoMapper {

	/**
	 * 新增公司详细信息表
	 * @param orgDetailInfoPo 公司详细信息表实体
	 * @return void
	 */
	public void addOrgDetailInfo(OrgDetailInfoPo orgDetailInfoPo);

	/**
	 * 根据公司信息id和公司信息版本修改公司详细信息
	 * @param orgDetailInfoPo 公司详细信息实体
	 * @return void
	 */
	public void updateOrgDetailInfoByOrgInfoIdAndVersion(OrgDetailInfoPo orgDetailInfoPo);

	/**
	 * 根据公司信息id和公司信息版本修改事业部和小类
	 * @param orgDetailInfoPo 公司详细信息实体(事业部id和小类id)
	 * @return void
	 */
	public void updateDepartmentByOrgInfoIdAndVersion(OrgDetailInfoPo orgDetailInfoPo);

	/**
	 * 根据公司信息id删除公司详细信息     
	 * @param orgInfoId 机构信息id
	 * @return void
	 */
	public void deleteOrgDetailInfoByOrgInfoId(Integer orgInfoId);

	/**
	 * 根据公司信息id获取公司详细信息
	 * @param orgInfoId 机构信息id
	 * @return OrgDetailInfoPo
	 */
	public OrgDetailInfoPo getCurrentOrgDetailInfoByOrgInfoId(Integer orgInfoId);

	/**
	 * 添加公司详细信息表创建人等信息     
	 * @param orgDetailInfoPo 公司详细信息表实体
	 * @return void
	 */
	public void addOrgInfoIdAndOrgVersionFromOrgDetailInfo(OrgDetailInfoPo orgDetailInfoPo);

	/**
	 * 查询所有客户记录      
	 * @param map 页数
	 * @return List<OrgDetailInfoPo>
	 */
	public List<OrgDetailInfoPo> findCustomerAll(Map<String, Object> map);

	/**
	 * 查询所有客户总数     
	 * @param map 
	 * @return Integer
	 */
	public Integer getCount(Map<String, Object> map);
	
	/**
	 * 根据合同条款id查询机构信息id      
	 * @param integers 合同条款ids
	 * @return List<Integer>
	 */
	public List<Integer> findOrgRootIdByCId(List<Integer> integers);

	/**
	 * 根据机构信息id  查询合同主体     
	 * @param orgRootId 机构信息id
	 * @return OrgDetailInfoPo
	 */
	public OrgDetailInfoPo findOrgRootIdByCIorgRootId(Integer orgRootId);

	/**
	 * 根据合同条款id  删除合同主体     
	 * @param id 合同主体id
	 * @return void
	 */
	public void deleteContractInfo(Integer id);

	/**
	 * 根据合同条款id  删除合同主体     
	 * @param ids 合同主体ids
	 * @return void
	 */
	public void deleteContractInfoById(List<Integer> ids);

	/**
	 * 根据手机号查找账户是否存在     
	 * @param mobliePhone 手机号
	 * @return List<OrgDetailInfoPo>
	 */
	public List<OrgDetailInfoPo> findMobilePhoneIsExits(String mobliePhone);

	/**
	 * 根据Id查询客户信息    
	 * @param id 客户id
	 * @return OrgDetailInfoPo
	 */
	public OrgDetailInfoPo findCostOmerMationById(Integer id);

	/**
	 * 根据Id修改客户信息    
	 * @param orgDetailInfoPo 客户信息
	 * @return void
	 */
	public void updateCMationById(OrgDetailInfoPo orgDetailInfoPo);

	/**
	 * 根据orginfoid,orgversion查询    
	 * @param map OrgInfoId和OrgVersion
	 * @return OrgDetailInfoPo
	 */
	public OrgDetailInfoPo findOdiNameByOrgInfoId(Map<String, Object> map);

	/**
	 * 根据多个orgRootId查询名字    
	 * @param ids orgRootId
	 * @return List<OrgDetailInfoPo>
	 */
	public List<OrgDetailInfoPo> findOrgDtailInfoPoByIds(List<Integer> ids);

	/**
	 * 查询公司名字    
	 * @param orgDetailInfoPo 查询条件
	 * @return List<OrgDetailInfoPo>
	 */
	public  List<OrgDetailInfoPo> selectOrgName(OrgDetailInfoPo orgDetailInfoPo);

	/**
	 * 查询公司名字总数    
	 * @param orgDetailInfoPo 查询条件
	 * @return int
	 */
	public  int selectOrgNameTotal(OrgDetailInfoPo orgDetailInfoPo);

	/**
	 * 根据 车辆编号或车牌获取公司名字    
	 * @param carCodeOrCarNum 车辆编号或车牌
	 * @return String
	 */
	public String selectOrgNameByCarCode(String carCodeOrCarNum);

	/**
	 * 根据公司id获取公司名字    
	 * @param orgInfoId 公司id
	 * @return String
	 */
	public String selectOrgNameByORgInfoId(Integer orgInfoId);
}
