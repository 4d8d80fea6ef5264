/*
 * Serves the orgDetailInfoService bean, forwarding organization detail records, customer lookups,
 * contract deletions and name queries to OrgDetailInfoMapper. addOrgDetailInfo reads the id back
 * from the passed object after the insert, as the cancel-apply service does. Both updates named
 * for org info id and version hand the whole object to the mapper, which chooses the fields it
 * matches on, so the object must carry them before the call.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.OrgDetailInfoPo;
import com.xz.rpc.mapper.comdb.OrgDetailInfoMapper;
import com.xz.rpc.service.OrgDetailInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("orgDetailInfoService")
public class OrgDetailInfoServiceImpl implements OrgDetailInfoService {
	
	@Resource
	private OrgDetailInfoMapper orgDetailInfoMapper;

	@Override
	public Integer addOrgDetailInfo(OrgDetailInfoPo orgDetailInfoPo) {
		
		orgDetailInfoMapper.addOrgDetailInfo(orgDetailInfoPo);
		
		// Read after the insert so that an id written back by the mapper is what the caller gets;
		// otherwise the object's earlier id, possibly null, is returned.
		return orgDetailInfoPo.getId();
	}

	@Override
	public void updateOrgDetailInfoByOrgInfoIdAndVersion(
			OrgDetailInfoPo orgDetailInfoPo) {
		
		orgDetailInfoMapper.updateOrgDetailInfoByOrgInfoIdAndVersion(orgDetailInfoPo);
	}

	@Override
	public void updateDepartmentByOrgInfoIdAndVersion(
			OrgDetailInfoPo orgDetailInfoPo) {
		
		orgDetailInfoMapper.updateDepartmentByOrgInfoIdAndVersion(orgDetailInfoPo);
	}

	@Override
	public void deleteOrgDetailInfoByOrgInfoId(Integer orgInfoId) {
		
		orgDetailInfoMapper.deleteOrgDetailInfoByOrgInfoId(orgInfoId);
	}

	@Override
	public OrgDetailInfoPo getCurrentOrgDetailInfoByOrgInfoId(
			Integer orgInfoId) {
		
		return orgDetailInfoMapper.getCurrentOrgDetailInfoByOrgInfoId(orgInfoId);
	}

	@Override
	public void addOrgInfoIdAndOrgVersionFromOrgDetailInfo(OrgDetailInfoPo orgDatailInfo) {
		
		orgDetailInfoMapper.addOrgInfoIdAndOrgVersionFromOrgDetailInfo(orgDatailInfo);
	}

	/**
	 * Pairs with getCount, which takes the same params map, to give the rows and the total for a
	 * listing.
	 */
	@Override
	public List<OrgDetailInfoPo> findCustomerAll(Map<String, Object> params) {

		return orgDetailInfoMapper.findCustomerAll(params);
	}

	@Override
	public Integer getCount(Map<String, Object> params) {
		
		return orgDetailInfoMapper.getCount(params);
	}

	/**
	 * Returns the mapper's list as is; nothing here ties its order or size to customerIdList.
	 */
	@Override
	public List<Integer> findOrgRootIdByCId(List<Integer> customerIdList) {
		
		return orgDetailInfoMapper.findOrgRootIdByCId(customerIdList);
	}

	@Override
	public OrgDetailInfoPo findOrgRootIdByCIorgRootId(Integer cIorgRootId) {
		
		return orgDetailInfoMapper.findOrgRootIdByCIorgRootId(cIorgRootId);
	}

	/**
	 * Takes one id, while deleteContractInfoById takes a list; the two reach different mapper
	 * statements.
	 */
	@Override
	public void deleteContractInfo(Integer cIorgRootId) {
		
		orgDetailInfoMapper.deleteContractInfo(cIorgRootId);
	}

	@Override
	public void deleteContractInfoById(List<Integer> customerIdList) {
		
		orgDetailInfoMapper.deleteContractInfoById(customerIdList);
	}

	/**
	 * Returns a list, so a caller checks for a match by its size rather than by a single object.
	 */
	@Override
	public List<OrgDetailInfoPo> findMobilePhoneIsExits(String mobilePhone) {
		
		return orgDetailInfoMapper.findMobilePhoneIsExits(mobilePhone);
	}

	@Override
	public OrgDetailInfoPo findCostOmerMationById(Integer odiId) {
		
		return orgDetailInfoMapper.findCostOmerMationById(odiId);
	}

	@Override
	public void updateCMationById(OrgDetailInfoPo orgDetailInfoPo) {
		
		orgDetailInfoMapper.updateCMationById(orgDetailInfoPo);
		
	}

	@Override
	public OrgDetailInfoPo findOdiNameByOrgInfoId(Map<String, Object> params) {
		
		return orgDetailInfoMapper.findOdiNameByOrgInfoId(params);
	}

	@Override
	public List<OrgDetailInfoPo> findOrgDtailInfoPoByIds(
			List<Integer> orgDetailInfoList) {
		
		return null;
	}

	/**
	 * Pairs with selectOrgNameTotal; both take the same OrgDetailInfoPo filter, so a pager passes
	 * one object to each.
	 */
	@Override
	public List<OrgDetailInfoPo> selectOrgName(OrgDetailInfoPo orgDetailInfoPo) {
		
		return orgDetailInfoMapper.selectOrgName(orgDetailInfoPo);
	}

	@Override
	public int selectOrgNameTotal(OrgDetailInfoPo orgDetailInfoPo) {
		
		return orgDetailInfoMapper.selectOrgNameTotal(orgDetailInfoPo);
	}

	/**
	 * Returns only the name String from the mapper, with a null result passed through unchanged.
	 */
	@Override
	public String selectOrgNameByCarCode(String carCode) {
		
		return orgDetailInfoMapper.selectOrgNameByCarCode(carCode);
	}

	/**
	 * Same name-only lookup as selectOrgNameByCarCode, keyed by org info id instead of a car code.
	 */
	@Override
	public String selectOrgNameByORgInfoId(Integer orgInfoId) {
		
		return orgDetailInfoMapper.selectOrgNameByORgInfoId(orgInfoId);
	}

}
