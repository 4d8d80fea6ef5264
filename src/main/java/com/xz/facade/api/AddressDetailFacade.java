package com.xz.facade.api;

import com.xz.model.po.AddressDetail;
import java.util.List;
import java.util.Map;

/**
 * Declares address-detail operations: an insert for a user id, a selection that returns a map,
 * list queries filtered by map including a history trajectory query, and a batch add from a list.
 */
public interface AddressDetailFacade {

	void insertAddressDetail(Integer userInfoId);

	Map<String, Object> selectAddressDetail();

	List<AddressDetail> findAddressDetailByMap( Map<String, Object> queryMap);

	List<AddressDetail> findAddressDetailHistoryTrajectoryByMap( Map<String, Object> queryMap);

	void addAddressDetail(List<AddressDetail> adressDetail);
}
