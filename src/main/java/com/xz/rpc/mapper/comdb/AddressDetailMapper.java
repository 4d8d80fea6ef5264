/*
 * Stores address detail rows one at a time or as a list, and reads them back through map filters
 * or a start/end Integer window.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.AddressDetail;

import java.util.List;
import java.util.Map;

public interface AddressDetailMapper {
    void insertAddressDetail(AddressDetail addressDetail);

    List<AddressDetail> selectAddressDetail(Integer start, Integer end);

    List<AddressDetail> findAddressDetailHistoryTrajectoryByMap(Map<String, Object> map);
    List<AddressDetail> findAddressDetailByMap(Map<String, Object> map);
    void addAddressDetail(List<AddressDetail> addressDetailList);
}
