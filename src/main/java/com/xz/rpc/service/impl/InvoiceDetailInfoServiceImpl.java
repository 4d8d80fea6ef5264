/*
 * Manages invoice detail lines through one injected mapper. Most methods forward a params map or
 * an id list and return the mapper's result unchanged. The exception is
 * isExistSameInvoiceDetailInfoByInvoiceInfoId, which turns a count into a boolean. Its sense is
 * the opposite of the same-named check in the invoice header service.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.InvoiceDetailInfoPo;
import com.xz.rpc.mapper.comdb.InvoiceDetailInfoMapper;
import com.xz.rpc.service.InvoiceDetailInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("invoiceDetailInfoService")
public class InvoiceDetailInfoServiceImpl implements InvoiceDetailInfoService {
	@Resource
	private InvoiceDetailInfoMapper invoiceDetailInfoMapper;

	@Override
	public void addInvoiceDetailInfo(InvoiceDetailInfoPo invoiceDetailInfoPo) {
		invoiceDetailInfoMapper.addInvoiceDetailInfo(invoiceDetailInfoPo);
	}

	@Override
	public void updateInvoiceDetailInfo(InvoiceDetailInfoPo invoiceDetailInfoPo) {
		invoiceDetailInfoMapper.updateInvoiceDetailInfo(invoiceDetailInfoPo);
	}

	@Override
	public List<InvoiceDetailInfoPo> findInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> params) {
		return invoiceDetailInfoMapper.findInvoiceDetailInfoByInvoiceInfoId(params);
	}

	/**
	 * Two delete paths exist here. This one passes the params map to deleteInvoiceDetailInfo,
	 * while deleteInvoiceDetailInfoByInvoiceInfoId calls a separate mapper statement.
	 */
	@Override
	public void deleteInvoiceDetailInfo(Map<String, Object> params) {
		invoiceDetailInfoMapper.deleteInvoiceDetailInfo(params);
	}

	@Override
	public List<InvoiceDetailInfoPo> findInvoiceDetailInfoByIds(List<Integer> invoiceDetailIds) {
		return invoiceDetailInfoMapper.findInvoiceDetailInfoByIds(invoiceDetailIds);
	}

	/**
	 *返回true（不存在相同的） 否则false
	 */
	@Override
	public boolean isExistSameInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> params) {
		Integer countNum = invoiceDetailInfoMapper.isExistSameInvoiceDetailInfoByInvoiceInfoId(params);
		// Null or zero yields true and any positive count yields false; for example, a count of 2
		// returns false. Callers must not swap this with isExistSameInvoiceInfoByOrgRootId, which
		// returns true for a positive count.
		if (countNum != null && countNum > 0) {
			return false;
		}
		return true;
	}

	@Override
	public Integer countInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> params) {
		return invoiceDetailInfoMapper.countInvoiceDetailInfoByInvoiceInfoId(params);
	}

	@Override
	public void deleteInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> params) {
		invoiceDetailInfoMapper.deleteInvoiceDetailInfoByInvoiceInfoId(params);
	}

	/**
	 * The account check id comes from the detail mapper, not from the invoice header mapper, and
	 * is returned unchanged.
	 */
	@Override
	public Integer findAccountCheckIdByInvoiceInfoId(Map<String, Object> params) {
		return invoiceDetailInfoMapper.findAccountCheckIdByInvoiceInfoId(params);
	}
	
}
