/*
 * Pairs a ContractDetailInfo with a ContractInfo in one Serializable holder, each set through its
 * own setter and null until then.
 */
package com.xz.model.vo;

import com.xz.model.po.ContractDetailInfo;
import com.xz.model.po.ContractInfo;
import java.io.Serializable;

public class ContractInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The two fields are independent, so nothing here ensures the detail belongs to the contract;
	 * callers reading both must check each for null.
	 */
	private ContractDetailInfo contractDetailInfo;
	private ContractInfo contractInfo;

	public ContractDetailInfo getContractDetailInfo() {
		return contractDetailInfo;
	}

	public void setContractDetailInfo(ContractDetailInfo contractDetailInfo) {
		this.contractDetailInfo = contractDetailInfo;
	}

	public ContractInfo getContractInfo() {
		return contractInfo;
	}

	public void setContractInfo(ContractInfo contractInfo) {
		this.contractInfo = contractInfo;
	}
}
