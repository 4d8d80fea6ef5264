package com.xz.rpc.mapper.comdb;

import com.xz.model.po.InvoiceImageInfoPo;

import java.util.List;
import java.util.Map;

/**
 * addInvoiceImage takes a raw map, so the map's keys, not a Po's properties, must match the
 * parameter names the insert reads.
 */
public interface InvoiceImageInfoPoMapper {

	/**
	 * 添加发票图片
	 * @param map 发票图片信息
	 */
	public void addInvoiceImage(Map<String,Object> map);

	/**
	 * 根据发票信息ID查询所有的发票图片 
	 * @param invoiceInfoId 发票信息id 
	 * @return List<InvoiceImageInfoPo>
	 */
	public List<InvoiceImageInfoPo> findInvoiceImageByInvoiceId(Integer invoiceInfoId);

	/**
	 * 根据发票图片ID删除发票图片 
	 * @param id 发票图片id 
	 * @return void
	 */
	public void deleteInvoiceImageById(Integer id);
}
