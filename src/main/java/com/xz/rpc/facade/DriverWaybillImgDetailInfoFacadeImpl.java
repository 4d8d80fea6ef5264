/*
 * A Spring service named driverWaybillImgDetailInfoFacade that passes waybill image detail lists,
 * and id lists to delete, straight to DriverWaybillImgDetailInfoService, with no checks or state
 * of its own.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.DriverWaybillImgDetailInfoFacade;
import com.xz.model.po.DriverWaybillImgDetailInfo;
import com.xz.rpc.service.DriverWaybillImgDetailInfoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("driverWaybillImgDetailInfoFacade")
public class DriverWaybillImgDetailInfoFacadeImpl implements
		DriverWaybillImgDetailInfoFacade {
	
	@Resource
	private DriverWaybillImgDetailInfoService driverWaybillImgDetailInfoService;

	@Override
	public void addReOrderDriverWaybillImgDetailInfo(List<DriverWaybillImgDetailInfo> driverWaybillImgDetailInfoList) {
		// The list goes through as received; this method neither checks nor reorders it.
		driverWaybillImgDetailInfoService.addReOrderDriverWaybillImgDetailInfo(driverWaybillImgDetailInfoList);
	}

	@Override
	public void deleteDriverWaybillImgDetailInfo(List<Integer> driverWaybillImgInfoIdList) {
		// Ids go through unchanged; an empty or null list is not filtered here.
		driverWaybillImgDetailInfoService.deleteDriverWaybillImgDetailInfo(driverWaybillImgInfoIdList);
	}

}
