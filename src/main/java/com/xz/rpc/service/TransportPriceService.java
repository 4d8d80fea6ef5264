package com.xz.rpc.service;

import com.xz.model.po.SettlementInfo;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.WaybillInfoPo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 运输价格接口
 */
public interface TransportPriceService {
	/**
	 * 根据运单信息获取对应的运输价格信息
	 * @param waybillInfo 运单信息
	 * @return 运输价格信息
	 */
	TransportPrice selectTPIngoForBill(WaybillInfoPo waybillInfo);
	
	TransportPrice selectTPIngoForBillNotProxy(@Param("waybillInfo")WaybillInfoPo waybillInfo, @Param("uStrList")List<String> uStrList);
	
	TransportPrice selectTPIngoForBillNotProxyForwlNoDriver(@Param("waybillInfo")WaybillInfoPo waybillInfo, @Param("uStrList")List<String> uStrList);
	
	TransportPrice selectTPIngoForBillNotProxyForzbNoDriver(@Param("waybillInfo")WaybillInfoPo waybillInfo, @Param("uStrList")List<String> uStrList);
	
	/**
	 * 根据货物的运单信息查询客户的运输价格
	 * @param waybillInfo 运单
	 * @return 运价（单价、保价、保价费率）
	 */
	TransportPrice selectTPIngoForCustomerCost(WaybillInfoPo waybillInfo);
	
	/**
	 * 物流公司结算中根据参数加载运价数据集合
	 * @param params 要加载运价的条件
	 * @return 运价数据集合
	 */
	List<TransportPrice> selectTransportPricePosByParams(Map<String, Object> params);
	
	/**
	 * 根据查询参数 获取运价总数
	 * @param params
	 * @return
	 */
	Integer getCountByParams(Map<String, Object> params);
	
	/**
	 * 根据查询参数 获取运价集合
	 * @param params
	 * @return
	 */
	List<TransportPrice> getListByParams(Map<String, Object> params);
	
	/**
	 * 获取正式结算总的运费金额
	 * @return
	 */
	TransportPrice getTransportPrice(SettlementInfo formal);
	
	/**
	 * 根据ID获取运价信息
	 * @param transportPriceId
	 * @return
	 */
	TransportPrice getInfoById(Integer transportPriceId);
	
	/**
	 * 根据车型查询运价
	 * @param params
	 * @return
	 */
	List<TransportPrice> getTransportPriceByParams(Map<String, Object> params);

	/**
	 * 导出运价
	 * @param ids
	 * @return
	 */
	List<TransportPrice> selectTrafficForExport(List<Integer> ids);
	
	/**
	 * Overloads getTransportPrice(SettlementInfo). A bare null argument does not compile until it
	 * is cast to one of the two types.
	 */
	List<TransportPrice> getTransportPrice(Map<String, Object> params);
}
