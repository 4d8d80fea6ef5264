/*
 * Passes invoice image storage, lookup and deletion to InvoiceImageInfoPoService as the
 * invoiceImageInfoPoFacade bean, without checking anything itself.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.InvoiceImageInfoPoFacade;
import com.xz.model.po.InvoiceImageInfoPo;
import com.xz.model.vo.InvoiceImageModel;
import com.xz.rpc.service.InvoiceImageInfoPoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("invoiceImageInfoPoFacade")
public class InvoiceImageInfoPoFacadeImpl implements InvoiceImageInfoPoFacade {

	@Resource
	private InvoiceImageInfoPoService invoiceImageInfoPoService; 

	/**
	 * The whole list is handed to the service in a single call, and any handling of each image is
	 * left to the service.
	 */
	@Override
	public void addInvoiceImage(List<InvoiceImageModel> invoiceImageList) {
		invoiceImageInfoPoService.addInvoiceImage(invoiceImageList);
	}

	@Override
	public List<InvoiceImageInfoPo> findInvoiceImageByInvoiceId(Integer id) {
		return invoiceImageInfoPoService.findInvoiceImageByInvoiceId(id);
	}

	/**
	 * The argument is passed on unchanged as the only key for the deletion.
	 */
	@Override
	public void deleteInvoiceImageById(Integer invoiceInfoId) {
		invoiceImageInfoPoService.deleteInvoiceImageById(invoiceInfoId);
		
	}
}
