/*
 * Stores and looks up invoice images through one injected mapper. Adding takes InvoiceImageModel
 * view objects, while the lookup returns InvoiceImageInfoPo records.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.InvoiceImageInfoPo;
import com.xz.model.vo.InvoiceImageModel;
import com.xz.rpc.mapper.comdb.InvoiceImageInfoPoMapper;
import com.xz.rpc.service.InvoiceImageInfoPoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("invoiceImageInfoPoService")
public class InvoiceImageInfoPoServiceImpl implements InvoiceImageInfoPoService {
	@Resource
	private InvoiceImageInfoPoMapper invoiceImageInfoPoMapper;


	@Override
	public void addInvoiceImage(List<InvoiceImageModel> invoiceImageList) {
		Map<String, Object> params = new HashMap<String, Object>();
        // The mapper takes a map, so the list goes in under the key list. The mapper statement
        // reads it by that name, so the key must not change.
        params.put("list", invoiceImageList);
		invoiceImageInfoPoMapper.addInvoiceImage(params);
	}

	@Override
	public List<InvoiceImageInfoPo> findInvoiceImageByInvoiceId(Integer id) {
		return invoiceImageInfoPoMapper.findInvoiceImageByInvoiceId(id);
	}

	/**
	 * The argument is named invoiceInfoId even though the method name ends in ById.
	 */
	@Override
	public void deleteInvoiceImageById(Integer invoiceInfoId) {
		invoiceImageInfoPoMapper.deleteInvoiceImageById(invoiceInfoId);
	}
}
