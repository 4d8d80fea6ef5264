/*
 * Car source service that forwards listing, paging, status and create, update and delete calls to
 * one injected mapper and returns its results unchanged. Only isExistSameCarSourceStatus adds
 * logic, turning a nullable count into a boolean. The paging methods come in pairs,
 * findCarSourceInfoForPage with countCarSourceInfoForPage and findCarSourceMation with
 * getCarSourceCount, and a caller can give each pair the same params map.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CarSourceInfoPo;
import com.xz.rpc.mapper.comdb.CarSourceInfoMapper;
import com.xz.rpc.service.CarSourceInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("carSourceInfoService")
public class CarSourceInfoServiceImpl implements CarSourceInfoService {

	@Resource
	private CarSourceInfoMapper carSourceInfoMapper;
	
	@Override
	public List<CarSourceInfoPo> findCarSourceInfoForPage(
			Map<String, Object> params) {
		return carSourceInfoMapper.findCarSourceInfoForPage(params);
	}
	
	@Override
	public Integer countCarSourceInfoForPage(Map<String, Object> params) {
		return carSourceInfoMapper.countCarSourceInfoForPage(params);
	}

	@Override
	public void addCarSourceInfo(CarSourceInfoPo carSourceInfoPo) {
		carSourceInfoMapper.addCarSourceInfo(carSourceInfoPo);
	}

	@Override
	public boolean isExistSameCarSourceStatus(Map<String, Object> params) {
		// The mapper's result is a boxed Integer that may be null.
		Integer countNum = carSourceInfoMapper.isExistSameCarSourceStatus(params);
		// Checking for null first avoids a NullPointerException when countNum unboxes for the
		// comparison. Null or 0 gives false, and 1 or more gives true, which is the opposite sense
		// to isExistSameCarCode in CarInfoServiceImpl, where true means none were found.
		if (countNum != null && countNum>0) {
			return true;
		}
		return false;
	}

	@Override
	public List<CarSourceInfoPo> findCarSourceInfoByIds(
			List<Integer> carSourceInfoIds) {
		return carSourceInfoMapper.findCarSourceInfoByIds(carSourceInfoIds);
	}

	@Override
	public void updateCarSourceStatus(Map<String, Object> params) {
		carSourceInfoMapper.updateCarSourceStatus(params);
	}

	@Override
	public void deleteCarSourceById(Integer carSourceInfoId) {
		carSourceInfoMapper.deleteCarSourceById(carSourceInfoId);
	}

	@Override
	public CarSourceInfoPo getCarSourceById(Integer carSourceInfoId) {
		return carSourceInfoMapper.getCarSourceById(carSourceInfoId);
	}

	@Override
	public void updateCarSourceInfo(CarSourceInfoPo carSourceInfoPo) {
		carSourceInfoMapper.updateCarSourceInfo(carSourceInfoPo);
	}

	@Override
	public List<CarSourceInfoPo> findCarSourceMation(
			Map<String, Object> params) {
		return  carSourceInfoMapper.findCarSourceMation(params);
	}

	@Override
	public Integer getCarSourceCount(Map<String, Object> params) {
		return  carSourceInfoMapper.getCarSourceCount(params); 
	}

	/**
	 * Looks up a single id, named cids, through a statement separate from the one getCarSourceById
	 * uses.
	 */
	@Override
	public CarSourceInfoPo getCarSourceByCSId(Integer cids) {
		return carSourceInfoMapper.getCarSourceByCSId(cids);
	}

	@Override
	public List<CarSourceInfoPo> findReleaseCarSource() {
		return carSourceInfoMapper.findReleaseCarSource();
	}

	@Override
	public Integer findCarSourseByCarCode(Map<String, Object> params) {
		return carSourceInfoMapper.findCarSourseByCarCode(params);
	}

    @Override
    public List<CarSourceInfoPo> findCarSourceInfoForPageAPP(Map<String, Object> params) {
        return carSourceInfoMapper.findCarSourceInfoForPageAPP(params);
    }

    /**
     * Like findCarSourseByCarCode, this takes a params map and returns the mapper's Integer
     * unchanged, null included.
     */
    @Override
    public Integer getCarSourseIdByCarCode(Map<String, Object> params) {
        return carSourceInfoMapper.getCarSourseIdByCarCode(params);
    }

}
