/*
 * Drives the driver side of a waybill: it stores one loading/unloading record per waybill with
 * five image rows under it, and moves the waybill status on. Saving with no record id is the
 * loading step, which inserts the record, creates five image rows and sets status 7. Saving with
 * an id is the unloading step, which fills unloading images into the existing rows and sets status
 * 8. In-transit images can later be written onto those same rows with no status change. Each write
 * path first requires that a query by waybill id and user id returns the waybill, and for an
 * existing record that isMaintainOfWaybill ties it to that waybill.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.DriverWaybillMaintainPoFacade;
import com.xz.model.po.DriverWaybillImgDetailInfo;
import com.xz.model.po.DriverWaybillMaintainPo;
import com.xz.model.po.WaybillInfoPo;
import com.xz.model.vo.DriverWaybillMaintainPoModel;
import com.xz.rpc.service.DriverWaybillImgDetailInfoService;
import com.xz.rpc.service.DriverWaybillMaintainService;
import com.xz.rpc.service.WaybillInfoService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service("driverWaybillMaintainPoFacade")
public class DriverWaybillMaintainPoFacadeImpl implements DriverWaybillMaintainPoFacade {
	
	/**
	 * Reads and writes the record itself, and also looks a record up by waybill id for the
	 * ownership check.
	 */
	@Resource
	private DriverWaybillMaintainService driverWaybillMaintainService;
	
	/**
	 * Looks up the waybill scoped to the calling user and updates its status, both by its own id
	 * and across its root waybill.
	 */
	@Resource
	private WaybillInfoService waybillInfoService;
	
	/**
	 * Reads and writes the image rows, which are looked up by the record id.
	 */
	@Resource
	private DriverWaybillImgDetailInfoService driverWaybillImgDetailInfoService;
	
	/**
	 * 通过运单ID查找装卸货运单信息
	 */
	public DriverWaybillMaintainPo getDriverWaybillMaintainInfoById(Integer waybillInfoId){
		// The service is given the waybill id, not a record id, so this returns the record held
		// for that waybill; null means nothing has been saved for it yet.
		DriverWaybillMaintainPo driverWaybillMaintainPo = this.driverWaybillMaintainService.getDriverWaybillMaintainInfoById(waybillInfoId);
		if(driverWaybillMaintainPo == null){
			return null;
		}
		List<DriverWaybillImgDetailInfo> driverWaybillImgDetailInfoList = this.driverWaybillImgDetailInfoService.findImgInfoByWaybillMaintainId(driverWaybillMaintainPo.getId());
		// Image rows map by list position onto the numbered fields: row 0 fills the unnumbered
		// fields, row 1 the fields ending in 1, and so on up to row 4. A sixth or later row falls
		// into the default branch and is ignored, so the order the service returns decides which
		// image lands where.
		for(int i=0;i<driverWaybillImgDetailInfoList.size();i++){
			DriverWaybillImgDetailInfo driverWaybillImgDetailInfo=driverWaybillImgDetailInfoList.get(i);
			switch(i){
				case 0:
					driverWaybillMaintainPo.setLoadingImg(driverWaybillImgDetailInfo.getLoadingImg());
					driverWaybillMaintainPo.setUnloadingImg(driverWaybillImgDetailInfo.getUnloadingImg());
					driverWaybillMaintainPo.setOnpassageImg(driverWaybillImgDetailInfo.getOnpassageImg());
				break;
				case 1:
					driverWaybillMaintainPo.setLoadingImg1(driverWaybillImgDetailInfo.getLoadingImg());
					driverWaybillMaintainPo.setUnloadingImg1(driverWaybillImgDetailInfo.getUnloadingImg());
					driverWaybillMaintainPo.setOnpassageImg1(driverWaybillImgDetailInfo.getOnpassageImg());
				break;
				case 2:
					driverWaybillMaintainPo.setLoadingImg2(driverWaybillImgDetailInfo.getLoadingImg());
					driverWaybillMaintainPo.setUnloadingImg2(driverWaybillImgDetailInfo.getUnloadingImg());
					driverWaybillMaintainPo.setOnpassageImg2(driverWaybillImgDetailInfo.getOnpassageImg());
				break;
				case 3:
					driverWaybillMaintainPo.setLoadingImg3(driverWaybillImgDetailInfo.getLoadingImg());
					driverWaybillMaintainPo.setUnloadingImg3(driverWaybillImgDetailInfo.getUnloadingImg());
					driverWaybillMaintainPo.setOnpassageImg3(driverWaybillImgDetailInfo.getOnpassageImg());
				break;
				case 4:
					driverWaybillMaintainPo.setLoadingImg4(driverWaybillImgDetailInfo.getLoadingImg());
					driverWaybillMaintainPo.setUnloadingImg4(driverWaybillImgDetailInfo.getUnloadingImg());
					driverWaybillMaintainPo.setOnpassageImg4(driverWaybillImgDetailInfo.getOnpassageImg());
				break;
				default:
				break;
			}
		}
		return driverWaybillMaintainPo;
	}
	
	/**
	 * 保存装卸货信息
	 */
	public JSONObject addOrUpdateDriverWaybillMaintainInfo(Integer userInfoId, DriverWaybillMaintainPoModel driverWaybillMaintainPoModel){
		// Every outcome is returned as JSON with success and msg, and each validation failure
		// returns early before anything is written.
		JSONObject jo = new JSONObject();
		
		if(driverWaybillMaintainPoModel == null ){
			jo.put("success", false);
			jo.put("msg", "装卸货信息不存在！");
			return jo;
		}
		
		if(driverWaybillMaintainPoModel.getDriverWaybillMaintainPo() == null ){
			jo.put("success", false);
			jo.put("msg", "装卸货信息不存在！");
			return jo;
		}
		
		DriverWaybillMaintainPo driverWaybillMaintainPo = driverWaybillMaintainPoModel.getDriverWaybillMaintainPo();
		
		// A missing id selects the loading step and a present id the unloading step. The same test
		// picks the write branch below, so only the date for the current step is required.
		if(driverWaybillMaintainPo.getId()==null){
			//运单装货
			if(StringUtils.isBlank(driverWaybillMaintainPo.getLoadingDateStr())){
				jo.put("success", false);
				jo.put("msg", "装货日期不能为空！");
				return jo;
			}else{
				try {
					// SimpleDateFormat is lenient by default, so out-of-range month or day values
					// roll over into another date instead of failing; only text that does not fit
					// the pattern reaches the catch.
					Date loadingDate = new SimpleDateFormat("yyyy-MM-dd").parse(driverWaybillMaintainPo.getLoadingDateStr());
					driverWaybillMaintainPo.setLoadingDate(loadingDate);
				} catch (ParseException e) {
					e.printStackTrace();
					jo.put("success", false);
					jo.put("msg", "装货日期无效，请重新填写！");
					return jo;
				}
			}
		}else{
			//运单卸货
			if(StringUtils.isBlank(driverWaybillMaintainPo.getUnloadingDateStr())){
				jo.put("success", false);
				jo.put("msg", "卸货日期不能为空！");
				return jo;
			}else{
				try {
					Date unloadingDate = new SimpleDateFormat("yyyy-MM-dd").parse(driverWaybillMaintainPo.getUnloadingDateStr());
					driverWaybillMaintainPo.setUnloadingDate(unloadingDate);
				} catch (ParseException e) {
					e.printStackTrace();
					jo.put("success", false);
					jo.put("msg", "卸货日期无效，请重新填写！");
					return jo;
				}
			}
		}
		
		if(driverWaybillMaintainPo.getWaybillInfoId() == null){
			jo.put("success", false);
			jo.put("msg", "运单信息不存在！");
			return jo;
		}
		
		Integer waybillInfoId = driverWaybillMaintainPo.getWaybillInfoId();
		
		Map<String, Integer> queryMap = new HashMap<String, Integer>();
		queryMap.put("waybillInfoId", waybillInfoId);
		queryMap.put("userInfoId", userInfoId);
		
		// The query is keyed by both the waybill id and the caller's user id; a null result
		// rejects the request before any write.
		WaybillInfoPo waybillInfoPo = waybillInfoService.getDriverWaybillById(queryMap);
		
		if(waybillInfoPo == null){
			jo.put("success", false);
			jo.put("msg", "非法操作！");
			return jo;
		}
		
		// For the unloading step, the record id sent by the client must be the one stored for this
		// waybill, so an id belonging to another waybill is refused.
		if(driverWaybillMaintainPo.getId()!=null && !isMaintainOfWaybill(driverWaybillMaintainPo.getId(), waybillInfoId)){
			jo.put("success", false);
			jo.put("msg", "非法操作！");
			return jo;
		}
		
		Map<String, Object> params = new HashMap<String, Object>();
		if(driverWaybillMaintainPo.getId()==null){
			//运单装货
			driverWaybillMaintainPo.setCreateTime(Calendar.getInstance().getTime());
			driverWaybillMaintainPo.setCreateUser(userInfoId);
			driverWaybillMaintainPo.setRootWaybillInfoId(waybillInfoPo.getRootWaybillInfoId());
			driverWaybillMaintainPo.setForwardingUnit(waybillInfoPo.getForwardingUnit());
			driverWaybillMaintainPo.setConsignee(waybillInfoPo.getConsignee());
			driverWaybillMaintainPo.setEntrust(waybillInfoPo.getEntrust());
			driverWaybillMaintainPo.setEntrustOrgRoot(waybillInfoPo.getEntrustOrgRoot());
			this.driverWaybillMaintainService.addDriverWaybillMaintainInfo(driverWaybillMaintainPo);
			
			// The id read back after the insert is what links the image rows, so this step depends
			// on the insert leaving the generated id on the object.
			Integer driverWaybillMaintainId = driverWaybillMaintainPo.getId();
			
			DriverWaybillImgDetailInfo driverWaybillImgDetailInfo = null;
			List<DriverWaybillImgDetailInfo> driverWaybillImgDetailInfoList=new ArrayList<DriverWaybillImgDetailInfo>();
			
			// Five image rows are created even when fewer images are sent, one per numbered image
			// slot. The unloading and in-transit steps later fill these same rows.
			for(int j=0;j<5;j++){
				driverWaybillImgDetailInfo=new DriverWaybillImgDetailInfo();
				driverWaybillImgDetailInfo.setDriverWaybillMaintainId(driverWaybillMaintainId);
				driverWaybillImgDetailInfo.setCreateUser(userInfoId);
				driverWaybillImgDetailInfo.setCreateTime(Calendar.getInstance().getTime());
				driverWaybillImgDetailInfoList.add(driverWaybillImgDetailInfo);
				driverWaybillImgDetailInfo.setWaybillInfoId(waybillInfoId);
			}
			
			// Non-blank URLs are packed to the front, so gaps close up. If only loadingImg and
			// loadingImg3 are set, rows 0 and 1 receive them and rows 2 to 4 keep no loading
			// image. There are at most five URLs, so get(i) stays within the five rows.
			List<String> loadingImgUrls=new ArrayList<String>();
			if(StringUtils.isNotBlank(driverWaybillMaintainPo.getLoadingImg())){
				loadingImgUrls.add(driverWaybillMaintainPo.getLoadingImg());
			}
			if(StringUtils.isNotBlank(driverWaybillMaintainPo.getLoadingImg1())){
				loadingImgUrls.add(driverWaybillMaintainPo.getLoadingImg1());
			}
			if(StringUtils.isNotBlank(driverWaybillMaintainPo.getLoadingImg2())){
				loadingImgUrls.add(driverWaybillMaintainPo.getLoadingImg2());
			}
			if(StringUtils.isNotBlank(driverWaybillMaintainPo.getLoadingImg3())){
				loadingImgUrls.add(driverWaybillMaintainPo.getLoadingImg3());
			}
			if(StringUtils.isNotBlank(driverWaybillMaintainPo.getLoadingImg4())){
				loadingImgUrls.add(driverWaybillMaintainPo.getLoadingImg4());
			}
			
			for(int i=0;i<loadingImgUrls.size();i++){
				driverWaybillImgDetailInfo=driverWaybillImgDetailInfoList.get(i);
				if(StringUtils.isNotBlank(loadingImgUrls.get(i))){
					driverWaybillImgDetailInfo.setLoadingImg(loadingImgUrls.get(i));
				}
				
			}	
			this.driverWaybillImgDetailInfoService.addDriverWaybillImgDetailInfo(driverWaybillImgDetailInfoList);
			// 7 marks the waybill as loaded; 8 in the other branch marks it unloaded.
			params.put("waybillStatus", 7);
		}else{
			//运单卸货
			Integer driverWaybillMaintainId = driverWaybillMaintainPo.getId();
			// Existing rows are reused. When none are found, images are skipped, but the record
			// and the waybill status are still updated.
			List<DriverWaybillImgDetailInfo> driverWaybillImgDetailInfoList = this.driverWaybillImgDetailInfoService.findImgInfoByWaybillMaintainId(driverWaybillMaintainId);
			if(CollectionUtils.isNotEmpty(driverWaybillImgDetailInfoList)){
				
				List<String> unloadingImgUrls=new ArrayList<String>();
				if(StringUtils.isNotBlank(driverWaybillMaintainPo.getUnloadingImg())){
					unloadingImgUrls.add(driverWaybillMaintainPo.getUnloadingImg());
				}
				if(StringUtils.isNotBlank(driverWaybillMaintainPo.getUnloadingImg1())){
					unloadingImgUrls.add(driverWaybillMaintainPo.getUnloadingImg1());
				}
				if(StringUtils.isNotBlank(driverWaybillMaintainPo.getUnloadingImg2())){
					unloadingImgUrls.add(driverWaybillMaintainPo.getUnloadingImg2());
				}
				if(StringUtils.isNotBlank(driverWaybillMaintainPo.getUnloadingImg3())){
					unloadingImgUrls.add(driverWaybillMaintainPo.getUnloadingImg3());
				}
				if(StringUtils.isNotBlank(driverWaybillMaintainPo.getUnloadingImg4())){
					unloadingImgUrls.add(driverWaybillMaintainPo.getUnloadingImg4());
				}
				
				// Unloading URLs are packed the same way as loading ones, and a row must exist for
				// each URL; the loading step creates five, which matches the five slots. Rows past
				// the packed count are written back holding whatever unloading image they already
				// had.
				for(int i=0;i<unloadingImgUrls.size();i++){
					driverWaybillImgDetailInfoList.get(i).setUnloadingImg(unloadingImgUrls.get(i));
				}
				this.driverWaybillImgDetailInfoService.updateUnloadingImgInfo(driverWaybillImgDetailInfoList);
			}
			driverWaybillMaintainPo.setUpdateTime(Calendar.getInstance().getTime());
			driverWaybillMaintainPo.setUpdateUser(userInfoId);
			// Writes the parsed unloading date and the other fields sent by the client onto the
			// stored record.
			this.driverWaybillMaintainService.updateDriverWaybillMaintainInfoById(driverWaybillMaintainPo);
			params.put("waybillStatus", 8);
		}
		// One map feeds both status updates. The second call sees every key from the first, plus
		// the root waybill id added after the first call.
		params.put("waybillInfoId", driverWaybillMaintainPo.getWaybillInfoId());
		params.put("userInfoId", userInfoId);
		params.put("updateTime", Calendar.getInstance().getTime());
		params.put("updateUser", userInfoId);
		
		this.waybillInfoService.updateWaybillStatusById(params);
		params.put("rootWaybillInfoId", waybillInfoPo.getRootWaybillInfoId());
		this.waybillInfoService.updateWaybillStatusByRootWaybillInfoId(params);
		
		jo.put("success", true);
		jo.put("msg", "保存成功！");
		return jo;
	}
	
	/**
	 * 保存在途图片
	 */
	public JSONObject uploadOnpassageImgInfo(Integer userInfoId, DriverWaybillMaintainPoModel driverWaybillMaintainPoModel){
		// Requires both an existing record id and a waybill id, passes the same ownership checks
		// as the unloading step, and changes no waybill status.
		JSONObject jo = new JSONObject();
		
		if(driverWaybillMaintainPoModel == null ){
			jo.put("success", false);
			jo.put("msg", "装卸货信息不存在！");
			return jo;
		}
		
		if(driverWaybillMaintainPoModel.getDriverWaybillMaintainPo() == null ){
			jo.put("success", false);
			jo.put("msg", "装卸货信息不存在！");
			return jo;
		}
		
		DriverWaybillMaintainPo driverWaybillMaintainPo = driverWaybillMaintainPoModel.getDriverWaybillMaintainPo();
		
		if(driverWaybillMaintainPo.getWaybillInfoId() == null){
			jo.put("success", false);
			jo.put("msg", "运单信息不存在！");
			return jo;
		}
		
		//运单在途
		Integer driverWaybillMaintainId = driverWaybillMaintainPo.getId();
		if(driverWaybillMaintainId == null){
			jo.put("success", false);
			jo.put("msg", "运单维护信息不存在！");
			return jo;
		}
		
		Map<String, Integer> queryMap = new HashMap<String, Integer>();
		queryMap.put("waybillInfoId", driverWaybillMaintainPo.getWaybillInfoId());
		queryMap.put("userInfoId", userInfoId);
		
		WaybillInfoPo waybillInfoPo = waybillInfoService.getDriverWaybillById(queryMap);
		
		// Both failed checks share one message, so the caller cannot tell an unknown waybill from
		// a record that belongs to another waybill.
		if(waybillInfoPo == null || !isMaintainOfWaybill(driverWaybillMaintainId, driverWaybillMaintainPo.getWaybillInfoId())){
			jo.put("success", false);
			jo.put("msg", "非法操作！");
			return jo;
		}
		
		List<DriverWaybillImgDetailInfo> driverWaybillImgDetailInfoList = this.driverWaybillImgDetailInfoService.findImgInfoByWaybillMaintainId(driverWaybillMaintainId);
		if(CollectionUtils.isNotEmpty(driverWaybillImgDetailInfoList)){
			
			List<String> onpassageImgUrls=new ArrayList<String>();
			if(StringUtils.isNotBlank(driverWaybillMaintainPo.getOnpassageImg())){
				onpassageImgUrls.add(driverWaybillMaintainPo.getOnpassageImg());
			}
			if(StringUtils.isNotBlank(driverWaybillMaintainPo.getOnpassageImg1())){
				onpassageImgUrls.add(driverWaybillMaintainPo.getOnpassageImg1());
			}
			if(StringUtils.isNotBlank(driverWaybillMaintainPo.getOnpassageImg2())){
				onpassageImgUrls.add(driverWaybillMaintainPo.getOnpassageImg2());
			}
			if(StringUtils.isNotBlank(driverWaybillMaintainPo.getOnpassageImg3())){
				onpassageImgUrls.add(driverWaybillMaintainPo.getOnpassageImg3());
			}
			if(StringUtils.isNotBlank(driverWaybillMaintainPo.getOnpassageImg4())){
				onpassageImgUrls.add(driverWaybillMaintainPo.getOnpassageImg4());
			}
			
			// URLs are packed into the first rows as in the loading step. Only rows that receive
			// an image get a new update time and user, but the whole list is passed to the update.
			for(int i=0;i<onpassageImgUrls.size();i++){
				DriverWaybillImgDetailInfo imgDetailInfo=driverWaybillImgDetailInfoList.get(i);
				imgDetailInfo.setUpdateTime(Calendar.getInstance().getTime());
				imgDetailInfo.setUpdateUser(userInfoId);
				imgDetailInfo.setOnpassageImg(onpassageImgUrls.get(i));
			}
			this.driverWaybillImgDetailInfoService.updateOnpassageImgInfo(driverWaybillImgDetailInfoList);
		}
		jo.put("success", true);
		jo.put("msg", "保存成功！");
		return jo;
	}

	/**
	 * True when the record stored for the waybill has the given id. For example, if waybill 40's
	 * record has id 12, id 12 passes and id 13 fails. The id must be non-null; both callers check
	 * this before calling.
	 */
	private boolean isMaintainOfWaybill(Integer driverWaybillMaintainId, Integer waybillInfoId){
		DriverWaybillMaintainPo stored = this.driverWaybillMaintainService.getDriverWaybillMaintainInfoById(waybillInfoId);
		return stored != null && driverWaybillMaintainId.equals(stored.getId());
	}

	@Override
	public void addDriverWaybillMaintainInfo(
			DriverWaybillMaintainPo driverWaybillMaintainPo) {
		// Inserts the object as given, without the checks or defaults applied by
		// addOrUpdateDriverWaybillMaintainInfo.
		this.driverWaybillMaintainService.addDriverWaybillMaintainInfo(driverWaybillMaintainPo);
	}
	
	/**
	 * 删除装卸货信息
	 */
	public void deleteDriverWaybillMaintain(Map<String, Object> params){
		// The params map goes to the service unchanged, so its keys decide which rows are deleted.
		this.driverWaybillMaintainService.deleteDriverWaybillMaintain(params);
	}
}
