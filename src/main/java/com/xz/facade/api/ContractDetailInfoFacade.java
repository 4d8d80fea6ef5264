package com.xz.facade.api;

import com.xz.model.po.ContractDetailInfo;

public interface ContractDetailInfoFacade {

	ContractDetailInfo findContractDetailInfoAllById(Integer contractDetailInfoId);
}
