/*
 * Declares batch insert and batch delete of driver waybill image detail rows; the delete takes a
 * list of image info ids.
 */
package com.xz.facade.api;

import com.xz.model.po.DriverWaybillImgDetailInfo;
import java.util.List;

public interface DriverWaybillImgDetailInfoFacade {

	void addReOrderDriverWaybillImgDetailInfo(List<DriverWaybillImgDetailInfo> driverWaybillImgDetailInfoList);

	void deleteDriverWaybillImgDetailInfo(List<Integer> driverWaybillImgInfoIdList);
}
