package com.xz.rpc.service;

import com.xz.model.po.AddressDetail;

import java.util.List;
import java.util.Map;

/**
 * insertAddressDetail writes one record, and addAddressDetail writes a whole list in one call.
 */
public interface AddressDetailService {
    /**
    * @method  向详细地址表中插入
    * @param   addressDetail 详细地址：userId 用户Id  ;address 用户地址 ； latitude 用户所在纬度； longitude 用户所在经度；
    * @return  没有返回参数
    **/
    void insertAddressDetail( AddressDetail addressDetail);
    /**
    * @method  查询用户的实时位置
    * @param  type 类型
    * @param  userId 用户ID
    * @return  实时位置地址
    **/
    List<AddressDetail> selectAddressDetail(Integer type, Integer userId);
    /**
    * @method 根据条件查询历史轨迹
    * @param userId 用户ID，权限类型
     *           userId,permissionTypeId
    * @return  历史轨迹
    **/
     List<AddressDetail> findAddressDetailHistoryTrajectoryByMap(Map<String, Object> userId);
    /**
    * @method    查询最后上传的位置
    * @param     userId 用户ID，权限类型
     *           userId,permissionTypeId
    * @return    实时位置
    **/
    List<AddressDetail> findAddressDetailByMap(Map<String, Object> userId);

    /**
     * Takes the whole list at once. Use insertAddressDetail for a single record.
     */
    void addAddressDetail(List<AddressDetail> addressDetailList);
}
