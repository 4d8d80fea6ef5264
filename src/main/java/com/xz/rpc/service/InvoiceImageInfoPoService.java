package com.xz.rpc.service;

import com.xz.model.po.InvoiceImageInfoPo;
import com.xz.model.vo.InvoiceImageModel;

import java.util.List;

/**
 * 发票图片Service
 */
public interface InvoiceImageInfoPoService {

	/**
	 * 新增发票图片信息
	 * 
	 * @param model
	 */
	void addInvoiceImage(List<InvoiceImageModel> model);

	/**
	 * 根据发票申请id查询发票图片信息
	 * 
	 * @param id
	 * @return
	 */
	List<InvoiceImageInfoPo> findInvoiceImageByInvoiceId(Integer id);

	/**
	 * 根据发票图片id删除发票图片信息
	 * 
	 * @param id
	 */
	void deleteInvoiceImageById(Integer id);
}
