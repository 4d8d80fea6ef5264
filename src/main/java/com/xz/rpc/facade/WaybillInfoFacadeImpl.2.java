package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.DistributeWaybillLogFacade;
import com.xz.facade.api.OrgInfoFacade;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.enums.GoodsUnitsEnum;
import com.xz.model.po.CarInfoPo;
import com.xz.model.po.DriverInfo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.model.vo.WaybillInfoModel;
import com.xz.rpc.service.CarInfoService;
import com.xz.rpc.service.DriverInfoService;
import com.xz.rpc.service.WaybillInfoService;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("waybillInfoFacade")
public class WaybillInfoFacadeImpl implements WaybillInfoFacade{

	/**
	 * 日志对象
	 */
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	@Resource
	private WaybillInfoService waybillInfoService;
	@Resource
	private DriverInfoService driverInfoService;
	@Resource
	private OrgInfoFacade orgInfoFacade;
	@Resource
	private DistributeWaybillLogFacade distributeWaybillLogFacade;
	@Resource
	private CarInfoService carInfoService;

	@SuppressWarnings({ "unused", "deprecation" })
	@Override
	public JSONObject addOrUpdateDistributeScatteredGoods(WaybillInfoModel waybillInfoModel,Integer uId, Integer uOrgRootId,Integer uUserRole) {
		JSONObject jo = new JSONObject();
		if(null != waybillInfoModel){
			WaybillInfoPo waybillInfoPo = waybillInfoModel.getWaybillInfoPo();
			if(null != waybillInfoPo){
				if(waybillInfoPo.getScatteredGoods() == null || StringUtils.isBlank(waybillInfoPo.getScatteredGoods())){
					jo.put("success", false);
					jo.put("msg", "零散货物名称不能为空!");
					return jo;
				}
				if(waybillInfoPo.getScatteredGoods().length() > 100){
					jo.put("success", false);
					jo.put("msg", "零散货物名称的长度不能超过50个字符!");
					return jo;
				}
				if(waybillInfoPo.getDistance() == null || StringUtils.isBlank(waybillInfoPo.getDistance())){
					jo.put("success", false);
					jo.put("msg", "运距不能为空!");
					return jo;
				}
				if(waybillInfoPo.getPlanTransportAmount() == null){
					jo.put("success", false);
					jo.put("msg", "计划拉运量不能为空!");
					return jo;
				}
				if(waybillInfoPo.getCurrentTransportPrice() == null){
					jo.put("success", false);
					jo.put("msg", "当前运价不能为空!");
					return jo;
				}
				if(waybillInfoPo.getReasonableLossRatio() == null){
					jo.put("success", false);
					jo.put("msg", "合理损耗比例(%)不能为空!");
					return jo;
				}
				if(waybillInfoPo.getReasonableLossTonnage() == null){
					jo.put("success", false);
					jo.put("msg", "合理损耗吨位(吨)不能为空!");
					return jo;
				}
				if(waybillInfoPo.getLossDeductionPrice() == null){
					jo.put("success", false);
					jo.put("msg", "损耗扣款价格(元)不能为空!");
					return jo;
				}
				if(waybillInfoPo.getForwardingUnit() == null || StringUtils.isBlank(waybillInfoPo.getForwardingUnit())){
					jo.put("success", false);
					jo.put("msg", "发货单位不能为空!");
					return jo;
				}
				if(waybillInfoPo.getConsignee() == null || StringUtils.isBlank(waybillInfoPo.getConsignee())){
					jo.put("success", false);
					jo.put("msg", "到货单位不能为空!");
					return jo;
				}
				
				if(waybillInfoPo.getEntrust() == null){
					jo.put("success", false);
					jo.put("msg", "委托方不能为空!");
					return jo;
				}
				if(waybillInfoPo.getLineInfoId() == null){
					jo.put("success", false);
					jo.put("msg", "线路起点不能为空!");
					return jo;
				}
				
				if(waybillInfoPo.getEndPoints() == null){
					jo.put("success", false);
					jo.put("msg", "线路终点不能为空!");
					return jo;
				}
				if(waybillInfoModel.getPlanTransportDate() == null || StringUtils.isBlank(waybillInfoModel.getPlanTransportDate())){
					jo.put("success", false);
					jo.put("msg", "计划拉运日期不能为空!");
					return jo;
				}
				//发布方式为招标/邀标时
				if(waybillInfoPo.getReleaseMode().intValue() == 1){
					if(waybillInfoPo.getCautionMoney() == null){
						jo.put("success", false);
						jo.put("msg", "保证金金额(元)不能为空!");
						return jo;
					}
					if(waybillInfoPo.getAdvanceCharge() == null){
						jo.put("success", false);
						jo.put("msg", "预付款金额(元)不能为空!");
						return jo;
					}
					if(waybillInfoModel.getOfferEndDate() == null || StringUtils.isBlank(waybillInfoModel.getOfferEndDate())){
						jo.put("success", false);
						jo.put("msg", "报价截止日期不能为空!");
						return jo;
					}
					//发布方式为议标时
				}else if(waybillInfoPo.getReleaseMode().intValue() == 2 || waybillInfoPo.getReleaseMode().intValue() == 3 || waybillInfoPo.getReleaseMode().intValue() == 4){
					if(waybillInfoModel.getRole().intValue() == 2){
						if(waybillInfoModel.getShipper() == null){
							jo.put("success", false);
							jo.put("msg", "承运方不能为空!");
							return jo;
						}
					}else if(waybillInfoModel.getRole().intValue() == 4){
						if(waybillInfoModel.getUserInfoId() == null){
							jo.put("success", false);
							jo.put("msg", "承运方不能为空!");
							return jo;
						}
					}
				}
				try {
					waybillInfoPo.setPlanTransportDate(new SimpleDateFormat("yyyy-MM-dd").parse(waybillInfoModel.getPlanTransportDate()));
				} catch (ParseException e) {
				log.error("日期转换异常!", e);
				}
				if(waybillInfoPo.getReleaseMode().intValue() == 1){
					waybillInfoPo.setWaybillStatus(10);
				}else if(waybillInfoPo.getReleaseMode().intValue() == 2 || waybillInfoPo.getReleaseMode().intValue() == 3 || waybillInfoPo.getReleaseMode().intValue() == 4){
					waybillInfoPo.setWaybillStatus(2);
				}
				if(uUserRole == 3){
					waybillInfoPo.setOrgRootId(uId);
					waybillInfoPo.setEntrustOrgRoot(uId);
					waybillInfoPo.setEntrust(uId);
				}else{
					waybillInfoPo.setOrgRootId(uOrgRootId);
					OrgInfoPo orgInfoPo = orgInfoFacade.findOrgInfoByIdId(waybillInfoPo.getEntrust());
					waybillInfoPo.setEntrustOrgRoot(orgInfoPo.getRootOrgInfoId());
				}
				waybillInfoPo.setEntrustUserRole(uUserRole);
				if(waybillInfoPo.getReleaseMode().intValue() == 1){
					try {
						waybillInfoPo.setOfferEndDate(new SimpleDateFormat("yyyy-MM-dd").parse(waybillInfoModel.getOfferEndDate()));
					} catch (ParseException e) {
					log.error("日期转换异常!", e);
					}
				}else if(waybillInfoPo.getReleaseMode().intValue() == 2){
					if(null != waybillInfoModel.getCarCode()){
					waybillInfoPo.setCarCode(waybillInfoModel.getCarCode());
					}
					if(null != waybillInfoModel.getShipper()){
						waybillInfoPo.setShipper(waybillInfoModel.getShipper());
					}else if(null == waybillInfoModel.getShipper()){
						if(null != waybillInfoModel.getUserInfoId()){
							waybillInfoPo.setUserInfoId(waybillInfoModel.getUserInfoId());
							waybillInfoPo.setDriverUserRole(2);
						}
						
					}
				}else if(waybillInfoPo.getReleaseMode().intValue() == 3){
					if(null != waybillInfoModel.getShipper()){
						waybillInfoPo.setShipper(waybillInfoModel.getShipper());
					}else if(null == waybillInfoModel.getShipper()){
						if(null != waybillInfoModel.getUserInfoId()){
							waybillInfoPo.setUserInfoId(waybillInfoModel.getUserInfoId());
							waybillInfoPo.setDriverUserRole(2);
							
							List<Integer> userInfoIds = new ArrayList<>();
							userInfoIds.add(waybillInfoModel.getUserInfoId());
							List<DriverInfo> findDriverByUserInfoIds = driverInfoService.findDriverByUserInfoIds(userInfoIds);
							if(CollectionUtils.isNotEmpty(findDriverByUserInfoIds)){
								for (DriverInfo driverInfo : findDriverByUserInfoIds) {
									if(null != driverInfo && driverInfo.getCarInfo() != null){
										List<Integer> carInfoIds = new ArrayList<>();
										carInfoIds.add(driverInfo.getCarInfo());
										List<CarInfoPo> carInfoPos = carInfoService.findCarCodeNameByIds(carInfoIds);
										if(CollectionUtils.isNotEmpty(carInfoPos)){
											for (CarInfoPo carInfoPo : carInfoPos) {
												waybillInfoPo.setCarCode(carInfoPo.getCarCode());
											}
										}
									}
								}
								
							}
						}
					}
					
				}else if(waybillInfoPo.getReleaseMode().intValue() == 4){
					if(null != waybillInfoModel.getUserInfoId()){
					waybillInfoPo.setUserInfoId(waybillInfoModel.getUserInfoId());
					waybillInfoPo.setDriverUserRole(1);
					}
				}
				String units = GoodsUnitsEnum.valueofCode(Integer.parseInt(waybillInfoPo.getUnits()));
				waybillInfoPo.setUnits(units);
				if(waybillInfoModel.getSign() == 1){
					String scatteredGoodsWayIds = null;
					SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd"); 
					String DateStr = sdf.format(Calendar.getInstance().getTime());
					String fiveBitSerialNumber ="00001";
					String num = "1";
					String orgInfoIdWaybill = DateStr;
					String wayId = null;
					try{
					wayId = (String) RedisUtil.get(orgInfoIdWaybill);
					if(wayId != null){  
						Integer ids = Integer.valueOf(wayId.substring(12, 13));
						Integer id= 1 + ids;
						NumberFormat form = NumberFormat.getInstance();
						form.setMinimumIntegerDigits(5);
						form.setGroupingUsed(false);
						String str = form.format(id);
						scatteredGoodsWayIds = orgInfoIdWaybill+str+num;
						}else if(wayId == null){
								scatteredGoodsWayIds = orgInfoIdWaybill+fiveBitSerialNumber+num;
						}
						}catch(Exception e){
								wayId = waybillInfoService.findMaxWaybillId();
								Integer ids = Integer.valueOf(wayId.substring(12, 13));
								Integer id= 1 + ids;
								NumberFormat form = NumberFormat.getInstance();
								form.setMinimumIntegerDigits(5);
								form.setGroupingUsed(false);
								String str = form.format(id);
								scatteredGoodsWayIds = orgInfoIdWaybill+str+num;
							}
					waybillInfoPo.setWaybillId(scatteredGoodsWayIds);
					waybillInfoPo.setIsProxyMode(0);
					waybillInfoPo.setWaybillClassify(2);
					waybillInfoPo.setCreateUser(uId);
					waybillInfoPo.setCreateTime(Calendar.getInstance().getTime());
					waybillInfoPo.setRootWaybillId(scatteredGoodsWayIds);
					try {
						waybillInfoService.addDistributeScatteredGoods(waybillInfoPo);
						RedisUtil.set(orgInfoIdWaybill, scatteredGoodsWayIds);
						Integer wId = waybillInfoPo.getId();
						Map<String, Object> params = new HashMap<>();
						params.put("rootWaybillInfoId",wId);
						params.put("id",wId);
						waybillInfoService.updateRootWaybillInfoIdAndParentWaybillInfoIdById(params);
						if(null != waybillInfoModel.getShipper()){
							String scatteredGoodsWayIds1 = null;
							SimpleDateFormat sdf1=new SimpleDateFormat("yyyyMMdd"); 
							String DateStr1 = sdf1.format(Calendar.getInstance().getTime());
							String fiveBitSerialNumber1 ="00001";
							String num1 = "1";
							String orgInfoIdWaybill1 = DateStr1;
							String wayId1 = null;
							try{
							wayId1 = (String) RedisUtil.get(orgInfoIdWaybill1);
							if(wayId1 != null){  
								Integer ids = Integer.valueOf(wayId1.substring(12, 13));
								Integer id= 1 + ids;
								NumberFormat form = NumberFormat.getInstance();
								form.setMinimumIntegerDigits(5);
								form.setGroupingUsed(false);
								String str = form.format(id);
								scatteredGoodsWayIds1 = orgInfoIdWaybill1+str+num1;
								}else if(wayId1 == null){
									scatteredGoodsWayIds1 = orgInfoIdWaybill1+fiveBitSerialNumber1+num1;
							}
							}catch(Exception e){
									wayId1 = waybillInfoService.findMaxWaybillId();
									Integer ids = Integer.valueOf(wayId1.substring(12, 13));
									Integer id= 1 + ids;
									NumberFormat form = NumberFormat.getInstance();
									form.setMinimumIntegerDigits(5);
									form.setGroupingUsed(false);
									String str = form.format(id);
									scatteredGoodsWayIds1 = orgInfoIdWaybill1+str+num1;
								}
							waybillInfoPo.setWaybillId(scatteredGoodsWayIds1);
							waybillInfoPo.setParentWaybillInfoId(wId);
							waybillInfoPo.setWaybillStatus(1);
							waybillInfoPo.setRootWaybillId(scatteredGoodsWayIds);
							waybillInfoService.addDistributeScatteredGoods(waybillInfoPo);
							RedisUtil.set(orgInfoIdWaybill1, scatteredGoodsWayIds1);
							Integer wTwoId = waybillInfoPo.getId();
							Map<String, Object> wayTwoParams = new HashMap<>();
							wayTwoParams.put("rootWaybillInfoId",wId);
							wayTwoParams.put("parentWaybillInfoId",wId);
							wayTwoParams.put("id",wTwoId);
							waybillInfoService.updateRootWaybillInfoIdAndParentWaybillInfoIdById(wayTwoParams);
						}
						//分配运单日志表
						if(waybillInfoPo.getReleaseMode().intValue() != 1){
							Map<String, Object> params1 = new HashMap<>();
							params1.put("waybillInfoId",wId);
							params1.put("rootWaybillInfoId",wId);
							if(uUserRole == 3){
								params1.put("orgRootId",uId);
							}else{
								params1.put("orgRootId",uOrgRootId);
							}
							params1.put("distributeUser",uId);
							params1.put("distributeTime", Calendar.getInstance().getTime());
							distributeWaybillLogFacade.addDistributeScatteredGoodsLog(params1);
						
						}
						jo.put("success", true);
						jo.put("msg", "新增零散货物信息成功!");
					} catch (Exception e) {
						log.error("新增零散货物异常!", e);
						jo.put("success", false);
						jo.put("msg", "新增零散货物信息失败!");
					}
					
					
				}else if(waybillInfoModel.getSign() == 2){
					try {
						waybillInfoPo.setUpdateUser(uId); 
						waybillInfoPo.setUpdateTime(Calendar.getInstance().getTime());
						waybillInfoService.updateDistributeScatteredGoods(waybillInfoPo);
                        //删除之前所有子运单
						try{
							waybillInfoService.deleteSunWaybillByParentId(waybillInfoPo.getId());//删除后台后台之前分配的子运单
						}catch (Exception e){
							log.error("切换发布方式为发布平台时删除原有的子运单异常",e);
						}
							
						
							
						if(waybillInfoPo.getReleaseMode().intValue() != 1 && null != waybillInfoModel.getShipper()){
							WaybillInfoPo waybillInfoPoW = waybillInfoService.findDistributeScatteredGoodsWaybillStatus(waybillInfoPo.getId());
							if(null != waybillInfoPoW){
								String scatteredGoodsWayIds1 = null;
								SimpleDateFormat sdf1=new SimpleDateFormat("yyyyMMdd"); 
								String DateStr1 = sdf1.format(Calendar.getInstance().getTime());
								String fiveBitSerialNumber1 ="00001";
								String num1 = "1";
								String orgInfoIdWaybill1 = DateStr1;
								String wayId1 = null;
								try{
								wayId1 = (String) RedisUtil.get(orgInfoIdWaybill1);
									if(wayId1 != null){  
										Integer ids = Integer.valueOf(wayId1.substring(12, 13));
										Integer id= 1 + ids;
										NumberFormat form = NumberFormat.getInstance();
										form.setMinimumIntegerDigits(5);
										form.setGroupingUsed(false);
										String str = form.format(id);
										scatteredGoodsWayIds1 = orgInfoIdWaybill1+str+num1;
										}else if(wayId1 == null){
												scatteredGoodsWayIds1 = orgInfoIdWaybill1+fiveBitSerialNumber1+num1;
							}
							}catch(Exception e){
									wayId1 = waybillInfoService.findMaxWaybillId();
									Integer ids = Integer.valueOf(wayId1.substring(12, 13));
									Integer id= 1 + ids;
									NumberFormat form = NumberFormat.getInstance();
									form.setMinimumIntegerDigits(5);
									form.setGroupingUsed(false);
									String str = form.format(id);
									scatteredGoodsWayIds1 = orgInfoIdWaybill1+str+num1;
								}
								WaybillInfoPo waybillInfoPo2 = new WaybillInfoPo();
								waybillInfoPo2.setWaybillId(scatteredGoodsWayIds1);
								waybillInfoPo2.setRootWaybillId(waybillInfoPoW.getWaybillId());
								waybillInfoPo2.setOrgRootId(waybillInfoPoW.getOrgRootId());
								waybillInfoPo2.setPlanTransportDate(waybillInfoPoW.getPlanTransportDate());
								waybillInfoPo2.setPlanTransportAmount(waybillInfoPoW.getPlanTransportAmount());
								waybillInfoPo2.setEntrustUserRole(waybillInfoPoW.getEntrustUserRole());
								waybillInfoPo2.setEntrustOrgRoot(waybillInfoPoW.getEntrustOrgRoot());
								waybillInfoPo2.setShipperOrgRoot(waybillInfoPoW.getShipperOrgRoot());
								waybillInfoPo2.setEntrust(waybillInfoPoW.getEntrust());
								waybillInfoPo2.setShipper(waybillInfoPoW.getShipper());
								waybillInfoPo2.setScatteredGoods(waybillInfoPoW.getScatteredGoods());
								waybillInfoPo2.setLineInfoId(waybillInfoPoW.getLineInfoId());
								waybillInfoPo2.setDistance(waybillInfoPoW.getDistance());
								waybillInfoPo2.setForwardingUnit(waybillInfoPoW.getForwardingUnit());
								waybillInfoPo2.setConsignee(waybillInfoPoW.getConsignee());
								waybillInfoPo2.setUnits(waybillInfoPoW.getUnits());
								waybillInfoPo2.setComputeMode(waybillInfoPoW.getComputeMode());
								waybillInfoPo2.setDeductionMode(waybillInfoPoW.getDeductionMode());
								waybillInfoPo2.setIsInvert(waybillInfoPoW.getIsInvert());
								waybillInfoPo2.setReasonableLossRatio(waybillInfoPoW.getReasonableLossRatio());
								waybillInfoPo2.setReasonableLossTonnage(waybillInfoPoW.getReasonableLossTonnage());
								waybillInfoPo2.setLossDeductionPrice(waybillInfoPoW.getLossDeductionPrice());
								waybillInfoPo2.setOfferEndDate(waybillInfoPoW.getOfferEndDate());
								waybillInfoPo2.setComputeMode(waybillInfoPoW.getComputeMode());
								waybillInfoPo2.setAdvancePrice(waybillInfoPoW.getAdvancePrice());
								waybillInfoPo2.setCurrentTransportPrice(waybillInfoPoW.getCurrentTransportPrice());
								waybillInfoPo2.setWinningBidderPrice(waybillInfoPoW.getWinningBidderPrice());
								waybillInfoPo2.setIsProxyMode(waybillInfoPoW.getIsProxyMode());
								waybillInfoPo2.setCarCode(waybillInfoPoW.getCarCode());
								waybillInfoPo2.setUserInfoId(waybillInfoPoW.getUserInfoId());
								waybillInfoPo2.setDriverUserRole(waybillInfoPoW.getDriverUserRole());
								waybillInfoPo2.setWaybillClassify(waybillInfoPoW.getWaybillClassify());
								waybillInfoPo2.setReleaseMode(waybillInfoPoW.getReleaseMode());
								waybillInfoPo2.setWaybillStatus(1);
								waybillInfoPo2.setEndPoints(waybillInfoPoW.getEndPoints());
								waybillInfoPo2.setCreateUser(waybillInfoPoW.getCreateUser());
								waybillInfoPo2.setCreateTime(waybillInfoPoW.getCreateTime());
								
								waybillInfoService.addDistributeScatteredGoods(waybillInfoPo2);
								RedisUtil.set(orgInfoIdWaybill1, scatteredGoodsWayIds1);
								Integer newWay = waybillInfoPo2.getId();
								Map<String, Object> wayTwoParams = new HashMap<>();
								wayTwoParams.put("rootWaybillInfoId",waybillInfoPoW.getId());
								wayTwoParams.put("parentWaybillInfoId",waybillInfoPo.getId());
								wayTwoParams.put("id",newWay);
								waybillInfoService.updateRootWaybillInfoIdAndParentWaybillInfoIdById(wayTwoParams);
								
							}
							
						}
						//分配运单日志表
						if(waybillInfoPo.getReleaseMode().intValue() != 1){
							Map<String, Object> params1 = new HashMap<>();
							params1.put("waybillInfoId",waybillInfoPo.getId());
							params1.put("rootWaybillInfoId",waybillInfoPo.getRootWaybillInfoId());
							params1.put("orgRootId",uOrgRootId);
							params1.put("distributeUser",uId);
							params1.put("distributeTime", Calendar.getInstance().getTime());
							distributeWaybillLogFacade.addDistributeScatteredGoodsLog(params1);
						}
						
						jo.put("success", true);
						jo.put("msg", "修改零散货物信息成功!");
					} catch (Exception e) {
						log.error("修改零散货物异常!", e);
						jo.put("success", false);
						jo.put("msg", "修改零散货物信息失败!");
					}
				}
			}else{
				jo.put("success", false);
				jo.put("msg", "零散货物信息不能为空!");
			}
		}else{
			jo.put("success", false);
			jo.put("msg", "零散货物信息不能为空!");
		}
		return jo;
	}

}
