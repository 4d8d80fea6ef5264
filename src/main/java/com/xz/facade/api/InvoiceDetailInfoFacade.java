/*
 * Declares a list and count pair of invoice detail rows that take the same params map.
 */
package com.xz.facade.api;

import com.xz.model.po.InvoiceDetailInfoPo;
import java.util.List;
import java.util.Map;

public interface InvoiceDetailInfoFacade {

	List<InvoiceDetailInfoPo> findInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> params);

	Integer countInvoiceDetailInfoByInvoiceInfoId(Map<String, Object> params);
}
