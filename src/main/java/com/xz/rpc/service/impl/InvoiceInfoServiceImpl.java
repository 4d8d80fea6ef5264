/*
 * Handles invoice header records through one injected mapper. Each call is forwarded and the
 * mapper result returned unchanged, except the duplicate check, which turns a count into a
 * boolean. Paging is split into findInvoiceInfoForPage and countInvoiceInfoForPage, which both
 * take a params map, so a caller can pass the same filter to each and keep the total and the page
 * consistent.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.InvoiceInfoPo;
import com.xz.rpc.mapper.comdb.InvoiceInfoMapper;
import com.xz.rpc.service.InvoiceInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("invoiceInfoService")
public class InvoiceInfoServiceImpl implements InvoiceInfoService {
	@Resource
	private InvoiceInfoMapper invoiceInfoMapper;

	@Override
	public List<InvoiceInfoPo> findInvoiceInfoForPage(Map<String, Object> params) {
		return invoiceInfoMapper.findInvoiceInfoForPage(params);
	}

	@Override
	public Integer countInvoiceInfoForPage(Map<String, Object> params) {
		return invoiceInfoMapper.countInvoiceInfoForPage(params);
	}

	@Override
	public Integer addInvoiceInfo(InvoiceInfoPo invoiceInfoPo) {
		return invoiceInfoMapper.addInvoiceInfo(invoiceInfoPo);
	}

	/**
	 *返回true（存在相同的） 否则false
	 */
	@Override
	public boolean isExistSameInvoiceInfoByOrgRootId(Map<String, Object> params) {
		Integer countNum = invoiceInfoMapper.isExistSameInvoiceInfoByOrgRootId(params);
        // A positive count gives true and null or zero gives false; for example, a count of 1
        // returns true. This is the opposite sense of the detail-line check in
        // InvoiceDetailInfoServiceImpl.
        if (countNum != null && countNum > 0) {
            return true;
        }
        return false;
	}

	@Override
	public InvoiceInfoPo findInvoiceInfoById(Integer invoiceInfoId) {
		return invoiceInfoMapper.findInvoiceInfoById(invoiceInfoId);
	}

	@Override
	public void updateInvoiceInfo(InvoiceInfoPo invoiceInfoPo) {
		invoiceInfoMapper.updateInvoiceInfo(invoiceInfoPo);
	}

	@Override
	public void deleteInvoiceInfo(Map<String, Object> params) {
		invoiceInfoMapper.deleteInvoiceInfo(params);
	}

	@Override
	public List<InvoiceInfoPo> findInvoiceInfoByIds(List<Integer> invoiceInfoIds) {
		return invoiceInfoMapper.findInvoiceInfoByIds(invoiceInfoIds);
	}

	/**
	 * All filter values travel inside one params map, and the update is made in a single mapper
	 * call.
	 */
	@Override
	public void updateInvoiceInfoByIdsAndOrgRootId(Map<String, Object> params) {
		invoiceInfoMapper.updateInvoiceInfoByIdsAndOrgRootId(params);
	}

	@Override
	public InvoiceInfoPo findInvoiceInfoByAccountCheckId(Integer accountCheckId) {
		return invoiceInfoMapper.findInvoiceInfoByAccountCheckId(accountCheckId);
	}

	@Override
	public String getMaxInvoiceId() {
		// The maximum comes back as a String, so whatever ordering decides which id is largest
		// happens in the mapper, not here.
		return invoiceInfoMapper.getMaxInvoiceId();
	}
}
