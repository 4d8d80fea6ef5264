package com.xz.rpc.service;

import com.xz.model.po.DistributeWaybillLogPo;

import java.util.List;
import java.util.Map;

/**
 * 指派货运订单操作日志
 */
public interface DistributeWaybillLogService {
	
	/**
     * 根据传入参数，批量保存指派零担日志
     * @param params 指单id + current_user + contract_info_root_id
     */
	void addDistributeScatteredGoodsLog(Map<String, Object> params);
	
	 /**
     * 根据传入参数，保存一条日志
     * @param info
     * @return
     */
   Integer insertInfo(DistributeWaybillLogPo info);
   
   /**
    * 根据传入参数，批量保存多条日志
    * @param list
    * @return
    */
  int batchInsert(List<DistributeWaybillLogPo> list);
}
