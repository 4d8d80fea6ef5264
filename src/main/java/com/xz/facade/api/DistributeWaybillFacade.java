/*
 * Declares one lookup that returns a DistributeWaybillPo for an Integer key.
 */
package com.xz.facade.api;

import com.xz.model.po.DistributeWaybillPo;

public interface DistributeWaybillFacade {

	DistributeWaybillPo findDistributeWaybillByDriverId(Integer id);
}
