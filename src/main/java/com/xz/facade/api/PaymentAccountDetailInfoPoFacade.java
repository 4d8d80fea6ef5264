/*
 * Declares one read of payment account detail rows, keyed by an Integer.
 */
package com.xz.facade.api;

import com.xz.model.po.PaymentAccountDetailInfoPo;
import java.util.List;

public interface PaymentAccountDetailInfoPoFacade {

	List<PaymentAccountDetailInfoPo> findPaymentAccDetailMationByPaymentId(Integer id);
}
