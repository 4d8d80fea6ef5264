/*
 * Passes invoice detail lookups to InvoiceDetailInfoService as the invoiceDetailInfoFacade bean.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.InvoiceDetailInfoFacade;
import com.xz.model.po.InvoiceDetailInfoPo;
import com.xz.rpc.service.InvoiceDetailInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("invoiceDetailInfoFacade")
public class InvoiceDetailInfoFacadeImpl implements InvoiceDetailInfoFacade {

	@Resource
	private InvoiceDetailInfoService invoiceDetailInfoService;
	
	/**
	 * The list and count methods take the same params map, so a caller can pass one map to both to
	 * get a page of rows and the matching total.
	 */
	@Override
	public List<InvoiceDetailInfoPo> findInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> params) {
		return invoiceDetailInfoService.findInvoiceDetailInfoByInvoiceInfoId(params);
	}

	@Override
	public Integer countInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> params) {
		return invoiceDetailInfoService.countInvoiceDetailInfoByInvoiceInfoId(params);
	}

}
