package com.xz.facade.api;

import com.xz.model.po.OrgInfoPo;
import java.util.List;

public interface OrgInfoFacade {

	List<OrgInfoPo> findOrgNameByIds(List<Integer> orgInfoIds);

	OrgInfoPo findOrgInfoByIdId(Integer id);
}
