package com.xz.rpc.mapper.comdb;

import com.xz.model.po.InvoiceDetailInfoPo;

import java.util.List;
import java.util.Map;

/**
 * The two Integer checks return counts: any value above 0 means a match, so test with > 0 rather
 * than == 1. findAccountCheckIdByInvoiceInfoId returns null when no row matches and throws when
 * the statement yields more than one row. A misspelt map key reaches the SQL as null rather than
 * failing.
 */
public interface InvoiceDetailInfoMapper {

	/**
	 * 添加发票详情
	 * @param invoiceDetailInfoPo 发票详情表
	 * @return void
	 */
	public void addInvoiceDetailInfo(InvoiceDetailInfoPo invoiceDetailInfoPo);

	/**
	 * 修改发票详情
	 * @param invoiceDetailInfoPo 发票详情表
	 * @return void
	 */
	public void updateInvoiceDetailInfo(InvoiceDetailInfoPo invoiceDetailInfoPo);

	/**
	 * 根据发票信息id查询发票详情
	 * @param map 发票信息id
	 * @return List<InvoiceDetailInfoPo>
	 */
	public List<InvoiceDetailInfoPo> findInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> map);

	/**
	 * 删除发票详情信息
	 * @param map 发票详情id
	 * @return void
	 */
	public void deleteInvoiceDetailInfo(Map<String, Object> map);

	/**
	 * 根据多个发票详情id查询发票详情信息
	 * @param ids 发票详情ids
	 * @return List<InvoiceDetailInfoPo>
	 */
	public List<InvoiceDetailInfoPo> findInvoiceDetailInfoByIds(List<Integer> ids);

	/**
	 * 判断总项是否存在
	 * @param map 发票信息id
	 * @return Integer(大于0则存在，否则不存在)
	 */
	public Integer isExistSameInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> map);

	/**
	 * 判断此发票对账单是否是主账单
	 * @param map 
	 * @return Integer(大于0则是,否则不是)
	 */
	public Integer countInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> map);

	/**
	 * 删除发票详情信息
	 * @param map 发票信息id
	 * @return void
	 */
	public void deleteInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> map);

	/**
	 * 根据发票信息id获取账单信息id
	 * @param map 发票信息id
	 * @return Integer(账单信息id)
	 */
	public Integer findAccountCheckIdByInvoiceInfoId(Map<String, Object> map);

	
}
