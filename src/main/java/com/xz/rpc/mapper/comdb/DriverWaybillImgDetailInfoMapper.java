/*
 * Stores image detail rows attached to driver waybills. Every write takes a list, so inserts,
 * updates for unloading and in-transit images, and deletions each touch many rows in one call.
 * After a deletion, the remaining rows are inserted again through the re-order method so they are
 * numbered afresh.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.DriverWaybillImgDetailInfo;

import java.util.List;

public interface DriverWaybillImgDetailInfoMapper {
    /**
     * Inserts the whole list in one call.
     */
    void addDriverWaybillImgDetailInfo(List<DriverWaybillImgDetailInfo> driverWaybillImgDetailInfos);

    /**
     * Takes the waybill info id, as selectEnclosureByWaybillInfoId does; both return lists of
     * image rows.
     */
    List<DriverWaybillImgDetailInfo> findImgInfoByWaybillMaintainId(Integer waybillInfoId);

    List<DriverWaybillImgDetailInfo> selectEnclosureByWaybillInfoId(Integer waybillInfoId);

    /**
     * 批量更新卸货信息
     * @param updateImgDetailInfos
     */
    void updateUnloadingImgInfo(List<DriverWaybillImgDetailInfo> updateImgDetailInfos);

    /**
     * 批量更新在途信息
     * @param onpassageImgInfo
     */
    void updateOnpassageImgInfo(List<DriverWaybillImgDetailInfo> onpassageImgInfo);

    /**
     * 当删除司机签收信息时，重新对司机签收信息进行排序
     * @param driverWaybillImgDetailInfos
     */
    void addReOrderDriverWaybillImgDetailInfo(List<DriverWaybillImgDetailInfo> driverWaybillImgDetailInfos);

    /**
     * 删除司机签收信息
     * @param ids
     */
    void deleteDriverWaybillImgDetailInfo(List<Integer> ids);
}
