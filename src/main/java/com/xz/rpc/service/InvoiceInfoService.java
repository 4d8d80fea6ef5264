package com.xz.rpc.service;

import com.xz.model.po.InvoiceInfoPo;

import java.util.List;
import java.util.Map;

/**
 * 发票信息Service
 */
public interface InvoiceInfoService {
	/**
	 * 分页查询服务商发票信息列表
	 * @param param
	 * @return
	 */
	List<InvoiceInfoPo> findInvoiceInfoForPage(Map<String, Object> param);
	
	/**
	 * 统计服务商发票信息总数
	 * @param param
	 * @return
	 */
	Integer countInvoiceInfoForPage(Map<String, Object> param);
	
	/**
	 * 新增发票信息
	 * @param invoiceInfo
	 * @return
	 */
	Integer addInvoiceInfo(InvoiceInfoPo invoiceInfo);
	
	/**
	 * 该业务方是否已存在相同的发票信息
	 * @param param
	 * @return
	 */
	boolean isExistSameInvoiceInfoByOrgRootId(Map<String, Object> param);
	
	/**
	 * 根据id查询发票信息
	 * @param id
	 * @return
	 */
	InvoiceInfoPo findInvoiceInfoById(Integer id);
	
	/**
	 * 更新发票信息
	 * @param invoiceInfo
	 */
	void updateInvoiceInfo(InvoiceInfoPo invoiceInfo);
	
	/**
	 * 删除发票信息
	 * @param param
	 */
	void deleteInvoiceInfo(Map<String, Object> param);
	
	/**
	 * 根据ids查询发票信息列表
	 * @param ids 发票ids
	 * @return
	 */
	List<InvoiceInfoPo> findInvoiceInfoByIds(List<Integer> ids);
	
	/**
	 * 根据ids和业务方id修改审核状态
	 * @param param
	 */
	void updateInvoiceInfoByIdsAndOrgRootId(Map<String, Object> param);
	
	/**
	 * 根据对账单id查询发票申请单
	 * @param accountCheckId
	 * @return
	 */
	InvoiceInfoPo findInvoiceInfoByAccountCheckId(Integer accountCheckId);
	
	/**
	 * 获取最大的发票申请单id
	 * @return
	 */
	String getMaxInvoiceId();
}
