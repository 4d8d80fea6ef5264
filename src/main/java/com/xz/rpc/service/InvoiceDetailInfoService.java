package com.xz.rpc.service;

import com.xz.model.po.InvoiceDetailInfoPo;

import java.util.List;
import java.util.Map;

/**
 * 发票明细信息Service
 */
public interface InvoiceDetailInfoService {
	
	/**
	 * 新增发票明细信息
	 * @param invoiceDetailInfo
	 */
	void addInvoiceDetailInfo(InvoiceDetailInfoPo invoiceDetailInfo);
	
	/**
	 * 更新发票明细信息
	 */
	void updateInvoiceDetailInfo(InvoiceDetailInfoPo invoiceDetailInfo);
	
	/**
	 * 根据发票id查询发票明细信息
	 * @param param
	 * @return
	 */
	List<InvoiceDetailInfoPo> findInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> param);
	
	/**
	 * 删除发票明细信息
	 * @param param
	 */
	void deleteInvoiceDetailInfo(Map<String, Object> param);
	
	/**
	 * 根据ids查询发票明细信息
	 * @param ids
	 * @return
	 */
	List<InvoiceDetailInfoPo> findInvoiceDetailInfoByIds(List<Integer> ids);
	
	/**
	 * 根据ids和运单id判断是否已存在发票明细信息
	 * @param param
	 * @return
	 */
	boolean isExistSameInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> param);
	
	/**
	 * 根据id查询发票明细信息条数
	 * @param param
	 * @return
	 */
	Integer countInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> param);
	
	/**
	 * 根据发票id删除明细信息
	 * @param param
	 */
	void deleteInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> param);
	
	/**
	 * 根据发票id和发票申请单id查询对账单id
	 * @param param
	 * @return
	 */
	Integer findAccountCheckIdByInvoiceInfoId(Map<String, Object> param);
}
