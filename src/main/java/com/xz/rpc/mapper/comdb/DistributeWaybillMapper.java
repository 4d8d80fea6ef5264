/*
 * Declares one read: finds a single dispatched-waybill record by driver id.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.DistributeWaybillPo;

public interface DistributeWaybillMapper {

    DistributeWaybillPo findDistributeWaybillByDriverId(Integer drtDriverId);
}
