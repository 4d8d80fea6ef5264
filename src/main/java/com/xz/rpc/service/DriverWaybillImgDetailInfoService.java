/*
 * Declares waybill image detail records: batch inserts, lookups by maintain record or by waybill
 * id, batch updates for unloading and on-passage images, and deletion by id list.
 */
package com.xz.rpc.service;

import com.xz.model.po.DriverWaybillImgDetailInfo;

import java.util.List;

public interface DriverWaybillImgDetailInfoService {

	void addDriverWaybillImgDetailInfo(List<DriverWaybillImgDetailInfo> list);
	
	List<DriverWaybillImgDetailInfo> findImgInfoByWaybillMaintainId(Integer id);
	
	List<DriverWaybillImgDetailInfo> selectEnclosureByWaybillInfoId(Integer id);
	
	void updateUnloadingImgInfo(List<DriverWaybillImgDetailInfo> list);
	
	void updateOnpassageImgInfo(List<DriverWaybillImgDetailInfo> list);
	
	void addReOrderDriverWaybillImgDetailInfo(List<DriverWaybillImgDetailInfo> list);
	
	/**
	 * Deletes by a list of Integer ids in one call.
	 */
	void deleteDriverWaybillImgDetailInfo(List<Integer> list);
}
