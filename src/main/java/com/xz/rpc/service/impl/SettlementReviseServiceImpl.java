/*
 * Stores settlement revision records: addSettlementRevise passes its object unchanged to the
 * injected mapper, and the class holds no other work or state.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.SettlementRevisePo;
import com.xz.rpc.mapper.comdb.SettlementReviseMapper;
import com.xz.rpc.service.SettlementReviseService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SettlementReviseServiceImpl implements SettlementReviseService {

    @Resource
    private SettlementReviseMapper settlementReviseMapper;

    @Override
    public void addSettlementRevise(SettlementRevisePo settlementRevisePo) {
        settlementReviseMapper.addSettlementRevise(settlementRevisePo);
    }
}
