package com.xz.rpc.mapper.comdb;

import com.xz.model.po.InvoiceInfoPo;

import java.util.List;
import java.util.Map;

/**
 * If mapped as an insert, addInvoiceInfo's Integer is the affected row count MyBatis reports, not
 * the new invoice id. findInvoiceInfoForPage and countInvoiceInfoForPage read the same map and
 * must filter alike, or page totals drift from the rows. The single-Po finders return null on no
 * match and throw on several.
 */
public interface InvoiceInfoMapper {

	/**
	 * 获取发票总信息
	 * @param map
	 * @return List<InvoiceInfoPo>
	 */
	public List<InvoiceInfoPo> findInvoiceInfoForPage(Map<String, Object> map);

	/**
	 * 根据条件查询发票信息个数
	 * @param map
	 * @return Integer
	 */
	public Integer countInvoiceInfoForPage(Map<String, Object> map);

	/**
	 * 添加发票总信息
	 * @param invoiceInfoPo 发票总信息表
	 * @return Integer
	 */
	public Integer addInvoiceInfo(InvoiceInfoPo invoiceInfoPo);

	/**
	 * 判断单号是否已存在
	 * @param map 单号和单号类型
	 * @return 大于0则存在，否则不存在
	 */
	public Integer isExistSameInvoiceInfoByOrgRootId(Map<String, Object> map);

	/**
	 * 根据发票信息id查询
	 * @param invoiceInfoId 发票信息id
	 * @return InvoiceInfoPo
	 */
	public InvoiceInfoPo findInvoiceInfoById(Integer invoiceInfoId);

	/**
	 * 修改发票总信息表
	 * @param invoiceInfoPo 发票信息
	 * @return void
	 */
	public void updateInvoiceInfo(InvoiceInfoPo invoiceInfoPo);

	/**
	 * 删除发票总信息
	 * @param map 发票信息id
	 * @return void
	 */
	public void deleteInvoiceInfo(Map<String, Object> map);

	/**
	 * 根据多个发票信息id查询发票信息
	 * @param ids 发票信息ids
	 * @return List<InvoiceInfoPo>
	 */
	public List<InvoiceInfoPo> findInvoiceInfoByIds(List<Integer> ids);

	/**
	 * 根据ids和机构id修改状态
	 * @param map ids和机构id
	 * @return void
	 */
	public void updateInvoiceInfoByIdsAndOrgRootId(Map<String, Object> map);

	/**
	 * 根据账单ID查询发票信息
	 * @param accountCheckId 账单id
	 * @return InvoiceInfoPo
	 */
	public InvoiceInfoPo findInvoiceInfoByAccountCheckId(Integer accountCheckId);

	/**
	 * 获取当前最大的发票编号
	 */
	public String getMaxInvoiceId();
}
