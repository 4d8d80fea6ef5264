package com.xz.facade.api;

public interface PartnerInfoTempFacade {
}
