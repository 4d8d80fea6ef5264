/*
 * Forwards operations on driver waybill image detail rows to the injected mapper, one call per
 * method and with arguments unchanged. The insert, update and delete methods each hand the mapper
 * a whole list in a single call, so a batch succeeds or fails as that one mapper call does. The
 * two reads return the mapper's list for one maintain id or one root waybill id.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.DriverWaybillImgDetailInfo;
import com.xz.rpc.mapper.comdb.DriverWaybillImgDetailInfoMapper;
import com.xz.rpc.service.DriverWaybillImgDetailInfoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("driverWaybillImgDetailInfoService")
public class DriverWaybillImgDetailInfoServiceImpl implements DriverWaybillImgDetailInfoService {

    @Resource
    private DriverWaybillImgDetailInfoMapper driverWaybillImgDetailInfoMapper;

    @Override
    public void addDriverWaybillImgDetailInfo(List<DriverWaybillImgDetailInfo> driverWaybillImgDetailInfoList) {
        driverWaybillImgDetailInfoMapper.addDriverWaybillImgDetailInfo(driverWaybillImgDetailInfoList);
    }

    @Override
    public List<DriverWaybillImgDetailInfo> findImgInfoByWaybillMaintainId(Integer driverWaybillMaintainId) {
        return driverWaybillImgDetailInfoMapper.findImgInfoByWaybillMaintainId(driverWaybillMaintainId);
    }

    @Override
    public void updateUnloadingImgInfo(List<DriverWaybillImgDetailInfo> driverWaybillImgDetailInfoList) {
        driverWaybillImgDetailInfoMapper.updateUnloadingImgInfo(driverWaybillImgDetailInfoList);
    }

    @Override
    public void updateOnpassageImgInfo(List<DriverWaybillImgDetailInfo> driverWaybillImgDetailInfoList) {
        driverWaybillImgDetailInfoMapper.updateOnpassageImgInfo(driverWaybillImgDetailInfoList);
    }

    @Override
    public List<DriverWaybillImgDetailInfo> selectEnclosureByWaybillInfoId(Integer rootWaybillInfoId) {
        return driverWaybillImgDetailInfoMapper.selectEnclosureByWaybillInfoId(rootWaybillInfoId);
    }

    @Override
    public void addReOrderDriverWaybillImgDetailInfo(List<DriverWaybillImgDetailInfo> driverWaybillImgDetailInfoList) {
        driverWaybillImgDetailInfoMapper.addReOrderDriverWaybillImgDetailInfo(driverWaybillImgDetailInfoList);
    }

    @Override
    public void deleteDriverWaybillImgDetailInfo(List<Integer> driverWaybillImgDetailInfoList) {
        driverWaybillImgDetailInfoMapper.deleteDriverWaybillImgDetailInfo(driverWaybillImgDetailInfoList);
    }
}
