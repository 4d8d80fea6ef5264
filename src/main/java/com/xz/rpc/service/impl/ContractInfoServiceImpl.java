/*
 * Serves contract records for ContractInfoService, mostly by passing each call straight to
 * ContractInfoMapper and returning its result. The list-based getContractInfos is the one method
 * with logic of its own. It loads contracts by id and gathers their distinct shipper, shipper
 * root-org and shipper project ids. It then fetches organisation names and project names in at
 * most one batch query each and copies the names back onto the same ContractInfo objects. Paged
 * queries come as find/count pairs taking the same kind of map. The delegating methods add no
 * checks, so nulls, empty results and mapper exceptions pass through unchanged.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.ContractInfo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.ProjectInfoPo;
import com.xz.rpc.mapper.comdb.ContractInfoMapper;
import com.xz.rpc.mapper.comdb.OrgInfoMapper;
import com.xz.rpc.mapper.comdb.ProjectInfoMapper;
import com.xz.rpc.service.ContractInfoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("contractInfoService")
public class ContractInfoServiceImpl implements ContractInfoService{
	
	/**
	 * Used by every method; the two mappers below are used only when names are filled in.
	 */
	@Resource
	private ContractInfoMapper contractInfoMapper;
	/**
	 * Supplies names for both the shipper and the shipper root-org ids.
	 */
	@Resource
	private OrgInfoMapper orgInfoMapper;
	/**
	 * Supplies names for the shipper project ids.
	 */
	@Resource
	private ProjectInfoMapper projectInfoMapper;
	
	@Override
	public void addContractInfo(ContractInfo contractInfo) {
		contractInfoMapper.addContractInfo(contractInfo);
	}
	
	@Override
	public void deleteContractInfo(Map<String,Integer> params) {
		contractInfoMapper.deleteContractInfo(params);
	}
	
	@Override
	public ContractInfo getContractInfoById(Map<String, Integer> params) {
		return contractInfoMapper.getContractInfoById(params);
	}
	
	@Override
	public List<ContractInfo> findContractInfoForPage(Map<String,Object> queryMap) {
		return contractInfoMapper.findContractInfoForPage(queryMap);
	}
	
	@Override
	public Integer countContractInfoForPage(Map<String,Object> queryMap) {
		return contractInfoMapper.countContractInfoForPage(queryMap);
	}
	
	@Override
	public void updateContractInfo(ContractInfo contractInfo){
		contractInfoMapper.updateContractInfo(contractInfo);
	}

	@Override
	public List<ContractInfo> findContractInfoByOrgRootId(List<Integer> orgRootId) {
		return contractInfoMapper.findContractInfoByOrgRootId(orgRootId);
	}

	@Override
	public ContractInfo findContractInfoByCustomerOrgRootId(Integer odiId) {
		return contractInfoMapper.findContractInfoByCustomerOrgRootId(odiId);
	}

	@Override
	public Integer findCooperateStatusByContractInfoId(Integer contractInfoId) {
		return contractInfoMapper.findCooperateStatusByContractInfoId(contractInfoId);
	}

	@Override
	public ContractInfo findConInfoIdByConDInfoId(Integer contractDetailInfoId) {
		return contractInfoMapper.findConInfoIdByConDInfoId(contractDetailInfoId);
	}

	@Override
	public List<ContractInfo> findReceiveContractInfoForPage(Map<String, Object> queryMap) {
		return contractInfoMapper.findReceiveContractInfoForPage(queryMap);
	}

	@Override
	public Integer countReceiveContractInfoForPage(Map<String, Object> queryMap) {
		return contractInfoMapper.countReceiveContractInfoForPage(queryMap);
	}
	
	/**
	 * Returns the mapper's Integer as is rather than a boolean, so the caller decides what count
	 * means the code exists.
	 */
	@Override
	public Integer isContractCodeExists(Map<String, Object> params) {
		return contractInfoMapper.isContractCodeExists(params);
	}
	
	@Override
	public List<ContractInfo> findContractInfoByIds(Map<String, Object> params) {
		return contractInfoMapper.findContractInfoByIds(params);
	}
	
	@Override
	public void updateContractStatus(Map<String, Object> params) {
		contractInfoMapper.updateContractStatus(params);
	}
	
	@Override
	public ContractInfo getReceiveContractInfoById(Map<String,Integer> params) {
		return contractInfoMapper.getReceiveContractInfoById(params);
	}
	
	@Override
	public void updateContractMoneyById(Map<String,Integer> params) {
		contractInfoMapper.updateContractMoneyById(params);
	}
	
	/**
	 * Returns one raw map per row instead of an entity type; the keys are whatever the mapper's
	 * query yields.
	 */
	@Override
	public List<Map<String, Object>> findContractLogForPage(Map<String,Integer> params) {
		return contractInfoMapper.findContractLogForPage(params);
	}
	
	@Override
	public Integer countContractLogForPage(Map<String,Integer> params) {
		return contractInfoMapper.countContractLogForPage(params);
	}
	
	/**
	 * Like isContractCodeExists, this hands back the raw Integer for the caller to interpret.
	 */
	@Override
	public Integer isSubContractCodeExists(Map<String, Object> params){
		return contractInfoMapper.isSubContractCodeExists(params);
	}
	
	@Override
	public ContractInfo getReceiveContractInfoByContractCode(Map<String, Object> params) {
		return contractInfoMapper.getReceiveContractInfoByContractCode(params);
	}

	@Override
	public List<ContractInfo> findContractInfoReOrderSettlementForPage(Map<String, Object> params) {
		return contractInfoMapper.findContractInfoReOrderSettlementForPage(params);
	}

	@Override
	public Integer countContractInfoReOrderSettlementForPage(Map<String, Object> params) {
		return contractInfoMapper.countContractInfoReOrderSettlementForPage(params);
	}
	
	/**
	 * 查询承托合同信息
	 */
	@Override
	public List<ContractInfo> findSubcontractedContractInfoForPage(Map<String, Object> queryMap) {
		return contractInfoMapper.findSubcontractedContractInfoForPage(queryMap);
	}
	
	/**
	 * 查询承托合同信息 总条数
	 */
	@Override
	public Integer countSubcontractedContractInfoForPage(Map<String, Object> queryMap){
		return contractInfoMapper.countSubcontractedContractInfoForPage(queryMap);
	}

	@Override
	public List<ContractInfo> findContractPerformanceInfo(Map<String, Object> params) {
		return contractInfoMapper.findContractPerformanceInfo(params);
	}
	
	@Override
	/**
	 * 根据合同信息id查询合同信息
	 */
	public ContractInfo getContractById(Integer id) {
		return contractInfoMapper.getContractById(id);
	}
	
	@Override
	/**
	 * 根据合同信息id修改合同状态
	 */
    public void updateContractStatusByConIds(Map<String, Object> params) {
		contractInfoMapper.updateContractStatusByConIds(params);
	}

	@Override
	public List<Integer> getSubcontract(List<Integer> contractInfoIds) {
		return contractInfoMapper.getSubcontract(contractInfoIds);
	}

	/**
	 * Both dates come back in a single map whose keys are set by the mapper's query.
	 */
	@Override
	public Map<String, Object> getContractDetailInfoMinEffectiveDateAndMaxEndDate(Map<String, Object> params){
		return contractInfoMapper.getContractDetailInfoMinEffectiveDateAndMaxEndDate(params);
	}

	@Override
	public List<Integer> getContractInfoIdsFromContractDetail(Map<String, Object> params) {
		return contractInfoMapper.getContractInfoIdsFromContractDetail(params);
	}

	@Override
	public List<Integer> getContractInfoShippers(List<Integer> contractInfoIds) {
		return contractInfoMapper.getContractInfoShippers(contractInfoIds);
	}

	/**
	 * Overloaded: this map form is a plain query, while the list form below also fills in shipper
	 * and project names.
	 */
	@Override
	public List<ContractInfo> getContractInfos(Map<String, Object> params) {
		return contractInfoMapper.getContractInfos(params);
	}

	@Override
	public Integer getContractInfoCount(Map<String, Object> params) {
		return contractInfoMapper.getContractInfoCount(params);
	}

	@Override
	public List<Integer> getContractDetailInfoIds(Map<String, Object> params) {
		return contractInfoMapper.getContractDetailInfoIds(params);
	}

	/**
	 * The returned contracts are the mapper's own objects, changed in place, not copies.
	 */
	@Override
	public List<ContractInfo> getContractInfos(List<Integer> contractInfoIds) {

		// Loaded first because the id sets below are collected from these rows.
		List<ContractInfo> contractInfos = contractInfoMapper.getContractInfosByIds(contractInfoIds);

		// A List guarded by contains() acts as an ordered set, so each id goes into the lookup
		// once; shipper and shipperOrgRoot share this list because both resolve through
		// OrgInfoMapper.
		List<Integer> orgInfoIdList = new ArrayList<>();
		List<Integer> projectInfoIdList = new ArrayList<>();
		for( ContractInfo contract : contractInfos ){
			if(contract.getShipper()!=null && !orgInfoIdList.contains(contract.getShipper())){
				orgInfoIdList.add(contract.getShipper());
			}
			// Example: shipper 5 and shipperOrgRoot 5 leave the list as [5], and the single
			// returned row later names both fields.
			if(contract.getShipperOrgRoot()!=null && !orgInfoIdList.contains(contract.getShipperOrgRoot())){
				orgInfoIdList.add(contract.getShipperOrgRoot());
			}
			if(contract.getShipperProject()!=null && !projectInfoIdList.contains(contract.getShipperProject())){
				projectInfoIdList.add(contract.getShipperProject());
			}
		}
		//查询公司名称 ，将结果存入Map集合中
		Map<String,Object> orgInfoMap = new HashMap<>();
		// The lookup is skipped when no contract carries an organisation id, so an empty list is
		// never sent to the mapper.
		if(orgInfoIdList!=null && orgInfoIdList.size()>0 ){
			List<OrgInfoPo> orgInfoList = orgInfoMapper.findOrgNameByIds(orgInfoIdList);
			for(OrgInfoPo orgInfoPo : orgInfoList){
				// The key is the id's toString, matching the toString lookups in the second pass;
				// rows with a null id are dropped because they cannot be keyed.
				if(orgInfoPo.getId()!=null){
					orgInfoMap.put(orgInfoPo.getId().toString(),orgInfoPo.getOrgName());
				}
			}
		}
		//查询项目名称，将结果存入Map集合中
		Map<String,Object> projectInfoMap = new HashMap<>();
		// Same pattern for projects: skipped when no contract has a project id.
		if(projectInfoIdList!=null && projectInfoIdList.size()>0 ){
			List<ProjectInfoPo> projectInfoList = projectInfoMapper.getProjectInfosByIds(projectInfoIdList);
			for(ProjectInfoPo projectInfoPo : projectInfoList){
				if(projectInfoPo.getId()!=null){
					projectInfoMap.put(projectInfoPo.getId().toString(),projectInfoPo.getProjectName());
				}
			}
		}
		//给合同设置名称
		for(ContractInfo contract : contractInfos){
			if(contract.getShipper()!=null){
				Object o = orgInfoMap.get(contract.getShipper().toString());
				if(o!=null){
					contract.setShipperName(o.toString());
				}
			}
			if(contract.getShipperOrgRoot()!=null){
				Object o = orgInfoMap.get(contract.getShipperOrgRoot().toString());
				if(o!=null){
					contract.setShipperOrgRootName(o.toString());
				}
			}
			if(contract.getShipperProject()!=null){
				Object o = projectInfoMap.get(contract.getShipperProject().toString());
				if(o!=null){
					contract.setShipperProjectName(o.toString());
				}
			}
		}

		// The same list the mapper returned, now carrying whichever names were found.
		return contractInfos;
	}

	@Override
	public List<ContractInfo> getContractInfoListForReceive(Map<String, Object> params){
		return contractInfoMapper.getContractInfoListForReceive(params);
	}

	@Override
	public Integer getContractInfoCountForReceive(Map<String, Object> params) {
		return contractInfoMapper.getContractInfoCountForReceive(params);
	}

	@Override
	public List<ContractInfo> getBaseContractInfoByIds(List<Integer> list) {
		return contractInfoMapper.getBaseContractInfoByIds(list);
	}


}
