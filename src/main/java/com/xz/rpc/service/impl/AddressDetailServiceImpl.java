/*
 * Spring service, registered under Spring's default bean name because its @Service gives none,
 * that passes address detail inserts and queries straight to the injected mapper.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.AddressDetail;
import com.xz.rpc.mapper.comdb.AddressDetailMapper;
import com.xz.rpc.service.AddressDetailService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AddressDetailServiceImpl implements AddressDetailService {

    @Resource
    private AddressDetailMapper addressDetailMapper;

    @Override
    public void insertAddressDetail(AddressDetail addressDetail) {
        addressDetailMapper.insertAddressDetail(addressDetail);
    }

    /**
     * Forwards start and end as two separate arguments rather than a map; nothing here checks
     * their order or nulls.
     */
    @Override
    public List<AddressDetail> selectAddressDetail(Integer start, Integer end) {
        return addressDetailMapper.selectAddressDetail(start,end);
    }

    @Override
    public List<AddressDetail> findAddressDetailByMap(Map<String, Object> queryMap) {
        return addressDetailMapper.findAddressDetailByMap(queryMap);
    }

    @Override
    public List<AddressDetail> findAddressDetailHistoryTrajectoryByMap(Map<String, Object> queryMap) {
        return addressDetailMapper.findAddressDetailHistoryTrajectoryByMap(queryMap);
    }

    /**
     * Inserts a whole list in one mapper call, unlike insertAddressDetail, which takes one record.
     */
    @Override
    public void addAddressDetail(List<AddressDetail> adressDetail) {
        addressDetailMapper.addAddressDetail(adressDetail);
    }

}
