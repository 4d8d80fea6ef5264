package com.xz.facade.api;

public interface PrePaymentInfoFacade {
}
