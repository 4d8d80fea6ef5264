/*
 * Declares one remote lookup of a waybill assignment by driver id.
 */
package com.xz.rpc.service;

import com.xz.model.po.DistributeWaybillPo;

public interface DistributeWaybillService {

    DistributeWaybillPo findDistributeWaybillByDriverId(Integer driverId);

}
