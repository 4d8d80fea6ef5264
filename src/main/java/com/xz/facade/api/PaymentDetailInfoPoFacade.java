/*
 * Declares one read of payment detail rows, keyed by an Integer.
 */
package com.xz.facade.api;

import com.xz.model.po.PaymentDetailInfoPo;
import java.util.List;

public interface PaymentDetailInfoPoFacade {

	List<PaymentDetailInfoPo> findPayMentDetailMationByPaymentId(Integer id);
}
