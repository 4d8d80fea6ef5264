/*
 * Exposes line records through a Spring bean named lineInfoService, handing each call to the
 * injected LineInfoMapper. Paged listings use two calls over the same params map,
 * findLineInfoForPage for the rows and countLineInfoForPage for the total, so a caller should
 * build the map once and pass it to both. Only isExistSameLine adds logic, turning the mapper's
 * count into a boolean.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.LineInfoPo;
import com.xz.rpc.mapper.comdb.LineInfoMapper;
import com.xz.rpc.service.LineInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("lineInfoService")
public class LineInfoServiceImpl implements LineInfoService {
	
	@Resource
	private LineInfoMapper lineInfoMapper;

	@Override
	public List<LineInfoPo> findLineInfoForPage(Map<String, Object> params) {
		return lineInfoMapper.findLineInfoForPage(params);
	}

	@Override
	public List<LineInfoPo> findLineInfoNameAll() {
		return lineInfoMapper.findLineInfoNameAll();
	}

	@Override
	public Integer countLineInfoForPage(Map<String, Object> params) {
		
		return lineInfoMapper.countLineInfoForPage(params);
	}

	@Override
	public void addLineInfo(LineInfoPo lineInfoPo) {
		
		lineInfoMapper.addLineInfo(lineInfoPo);
	}

	@Override
	public LineInfoPo getLineInfoById(Integer lineInfoId) {
		
		return lineInfoMapper.getLineInfoById(lineInfoId);
	}

	@Override
	public void updateLineInfoById(LineInfoPo lineInfoPo) {
		
		lineInfoMapper.updateLineInfoById(lineInfoPo);
	}

	@Override
	public void deleteLineInfoById(Integer lineInfoId) {
		
		lineInfoMapper.deleteLineInfoById(lineInfoId);
		
	}

	@Override
	public void updateLineStatus(Map<String, Object> params) {
		
		lineInfoMapper.updateLineStatus(params);
		
	}
	
	@Override
	public List<LineInfoPo> findLineInfoByIds(List<Integer> lineInfoIds) {
		
		return lineInfoMapper.findLineInfoByIds(lineInfoIds);
	}

	@Override
	public boolean isExistSameLine(Map<String, Object> params) {

		// Starts false so that both a missing count and a zero count report no duplicate.
		boolean flag = false;
		Integer countNum = lineInfoMapper.isExistSameLine(params);
		
		// A null count counts as zero: null or 0 returns false, while 1 or 3 returns true.
		if( countNum != null && countNum > 0 ){
			
			flag = true ;
			
		}
		
		return flag;
	}

	@Override
	public List<LineInfoPo> selectLineInfoByOid(LineInfoPo lineInfoPo) {
		
		return lineInfoMapper.selectLineInfoByOid(lineInfoPo);
	}

	@Override
	public int selectLineInfoByOidTotal(LineInfoPo lineInfoPo) {
		
		return lineInfoMapper.selectLineInfoByOidTotal(lineInfoPo);
	}

}
