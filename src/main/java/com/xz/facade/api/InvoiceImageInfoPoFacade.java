/*
 * Declares invoice image operations: a batch insert from models, a lookup by an Integer, and a
 * delete by invoice info id.
 */
package com.xz.facade.api;

import com.xz.model.po.InvoiceImageInfoPo;
import com.xz.model.vo.InvoiceImageModel;
import java.util.List;

public interface InvoiceImageInfoPoFacade {

	void addInvoiceImage(List<InvoiceImageModel> invoiceImageList);

	List<InvoiceImageInfoPo> findInvoiceImageByInvoiceId(Integer id);

	void deleteInvoiceImageById(Integer invoiceInfoId);
}
