package com.xz.facade.api;

import com.xz.model.po.PartnerInfoPo;
import java.util.List;
import java.util.Map;

public interface PartnerInfoFacade {

	List<PartnerInfoPo> searchPartnerInfoList(Map<String, Object> params);
}
