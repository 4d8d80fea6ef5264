/*
 * Handles route records for a facade layer: list, count and id lookups pass straight to
 * LineInfoService, while save, delete and status change check input and the caller's role. Those
 * three report the outcome as a JSONObject with "success" and "msg" keys rather than throwing.
 * Saving first rejects a duplicate start/end pair, then resolves the start and end location ids
 * through LocationInfoService to copy coordinates. Only after that does it overwrite startPoints
 * and endPoints with the names, so the stored route holds names where the request carried ids.
 * Deleting and status updates are carried out only for role 5.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.facade.api.LineInfoFacade;
import com.xz.model.po.LineInfoPo;
import com.xz.model.po.LocationInfoPo;
import com.xz.model.vo.LineModel;
import com.xz.rpc.service.LineInfoService;
import com.xz.rpc.service.LocationInfoService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 线路信息处理
 */
@Service("lineInfoFacade")
public class LineInfoFacadeImpl implements LineInfoFacade {

    @Resource
    private LineInfoService lineInfoService;
    @Resource
    private LocationInfoService locationInfoService;


    @Override
    public List<LineInfoPo> findLineInfoForPage(Map<String, Object> params) {
        return lineInfoService.findLineInfoForPage(params);
    }
    @Override
    public List<LineInfoPo> findLineInfoNameAll() {
        return lineInfoService.findLineInfoNameAll();
    }

    @Override
    public Integer countLineInfoForPage(Map<String, Object> params) {
        return lineInfoService.countLineInfoForPage(params);
    }

    /**
     * 保存/修改路线
     */
    @Override
    public JSONObject addOrUpdateLine(LineModel lineModel, Integer userInfoId, Integer userRole) {
        // Each failed check returns at once with success=false and a message; only the role
        // branches at the end can report success.
        JSONObject jo=new JSONObject();
        LineInfoPo lineInfoPo=lineModel.getLineInfoPo();
        if(lineInfoPo==null){
            jo.put("success", false);
            jo.put("msg", "线路信息不能为空");
            return jo;
        }
        // A required text field must be non-null and non-empty; only length is tested, so a string
        // of spaces passes.
        if(!(lineInfoPo.getLineName()!=null&&lineInfoPo.getLineName().length()>0)){
            jo.put("success", false);
            jo.put("msg", "线路名称不能为空!");
            return jo;
        }
        if(!(lineInfoPo.getStartPointsName()!=null&&lineInfoPo.getStartPointsName().length()>0)){
            jo.put("success", false);
            jo.put("msg", "起点不能为空!");
            return jo;
        }
        if(!(lineInfoPo.getEndPointsName()!=null&&lineInfoPo.getEndPointsName().length()>0)){
            jo.put("success", false);
            jo.put("msg", "终点不能为空!");
            return jo;
        }
        if(!(lineInfoPo.getDistance()!=null&&lineInfoPo.getDistance().length()>0)){
            jo.put("success", false);
            jo.put("msg", "运距（公里）不能为空!");
            return jo;
        }
        if(!(lineInfoPo.getDays()!=null&&lineInfoPo.getDays().length()>0)){
            jo.put("success", false);
            jo.put("msg", "在途天数不能为空!");
            return jo;
        }
        // 线路不可重复添加 ：
        Map<String, Object> queryMap = new HashMap<String, Object>();
        // Uniqueness is checked on the start and end names, not on the ids sent in startPoints and
        // endPoints.
        queryMap.put("startPoints", lineInfoPo.getStartPointsName());
        queryMap.put("endPoints", lineInfoPo.getEndPointsName());
        boolean isExistSameLine=lineInfoService.isExistSameLine(queryMap);
        // When editing (id set), a match that is the route itself is allowed. The stored record's
        // startPoints and endPoints already hold names, because of the overwrite below, so
        // comparing them with the new names shows whether the route kept its endpoints. Example:
        // route 7 stored as A→B and resent as A→B passes; resent as A→C fails when A→C already
        // exists.
        if(isExistSameLine&&lineInfoPo.getId()!=null){
            LineInfoPo oldLine=lineInfoService.getLineInfoById(lineInfoPo.getId());
            if(oldLine!=null&&lineInfoPo.getStartPointsName().equals(oldLine.getStartPoints())
                    &&lineInfoPo.getEndPointsName().equals(oldLine.getEndPoints())){
                isExistSameLine=false;
            }
        }
        if(isExistSameLine){
            jo.put("success", false);
            jo.put("msg", "线路已存在！");
            return jo;
        }else{
            // Until the overwrite below, startPoints must hold a numeric location id;
            // Integer.parseInt throws NumberFormatException for null or non-numeric text, and
            // nothing in this method catches it.
            Integer locationId=Integer.parseInt(lineInfoPo.getStartPoints());
            List<LocationInfoPo>locationInfoList=locationInfoService.findLocationById(locationId);
            // If several locations come back, the last one's coordinates win; if none come back,
            // the start coordinates stay as sent.
            for(LocationInfoPo locationInfo:locationInfoList){
                lineInfoPo.setLocationLongitudeStart(locationInfo.getLocationLongitude());
                lineInfoPo.setLocationLatitudeStart(locationInfo.getLocationLatitude());
            }
            Integer EndLocationId=Integer.parseInt(lineInfoPo.getEndPoints());
            List<LocationInfoPo> locationList=locationInfoService.findLocationById(EndLocationId);
            for(LocationInfoPo locationInfoPo:locationList){
                lineInfoPo.setLocationLongitudeEnd(locationInfoPo.getLocationLongitude());
                lineInfoPo.setLocationLatitudeEnd(locationInfoPo.getLocationLatitude());
            }
        }
        // These values are set on both the add and the edit path, so an edit also sets the status
        // back to enabled and rewrites the create user and time on the object passed to the
        // service.
        lineInfoPo.setLineStatus(0);//状态：0：启用，1：停用
        lineInfoPo.setCreateUser(userInfoId);
        lineInfoPo.setCreateTime(Calendar.getInstance().getTime());
        lineInfoPo.setUpdateUser(userInfoId);
        lineInfoPo.setUpdateTime(Calendar.getInstance().getTime());
        // The ids have served the coordinate lookup, so the names now replace them; the stored
        // route therefore carries names in startPoints and endPoints, which the duplicate check
        // above depends on.
        lineInfoPo.setStartPoints(lineInfoPo.getStartPointsName());
        lineInfoPo.setEndPoints(lineInfoPo.getEndPointsName());
        // 角色1、2只能新增，角色5可新增或修改
        if(userRole==1 ||userRole==2){
            if(lineInfoPo.getId()==null){
                try{
                    lineInfoService.addLineInfo(lineInfoPo);
                    jo.put("success", true);
                    jo.put("msg", "线路信息添加成功");
                }catch(Exception e){
                    jo.put("success", false);
                    jo.put("msg", "线路信息添加失败");
                }
            }else{
                jo.put("success", false);
                jo.put("msg", "权限不符");
            }
        }else if(userRole==5){
            if(lineInfoPo.getId()==null){
                try{
                    lineInfoService.addLineInfo(lineInfoPo);
                    jo.put("success", true);
                    jo.put("msg", "线路信息添加成功");
                }catch(Exception e){
                    jo.put("success", false);
                    jo.put("msg", "线路信息添加失败");
                }
            }else{
                try{
                    lineInfoService.updateLineInfoById(lineInfoPo);
                    jo.put("success", true);
                    jo.put("msg", "线路信息修改成功");
                }catch(Exception e){
                    jo.put("success", false);
                    jo.put("msg", "线路信息修改失败");
                }
            }
        }else{
            jo.put("success", false);
            jo.put("msg", "权限不符");
            return jo;
        }
        return jo;
    }

    /**
     * 根据线路Id获取信息
     */
    @Override
    public LineInfoPo getLineInfoById(Integer lineInfoId) {
        return lineInfoService.getLineInfoById(lineInfoId);
    }

    //删除路线库
    @Override
    public JSONObject deleteLineInfo(List<Integer> lineInfoIdList, Integer userInfoId, Integer userRole) {
        JSONObject jo=new JSONObject();
        // All three arguments must be non-null.
        if((lineInfoIdList==null)|(userInfoId==null)||userRole==null){
            jo.put("success", false);
            jo.put("msg", "线路ID、用户ID和用户权限不能为空");
            return jo;
        }
        System.out.println(userRole);
        if(userRole==5){
            // Ids that match no stored route are skipped silently, so the result speaks only about
            // the routes found.
            List<LineInfoPo> lineInfoList=lineInfoService.findLineInfoByIds(lineInfoIdList);
            if(CollectionUtils.isNotEmpty(lineInfoList)){
                Map<Integer, LineInfoPo> lineMap = CommonUtils.listforMap(lineInfoList, "id", null);
                for(Integer lineInfoId:lineInfoIdList){
                    LineInfoPo lineInfo=lineMap.get(lineInfoId);
                    if(lineInfo==null){
                        continue;
                    }
                    try{
                        lineInfoService.deleteLineInfoById(lineInfoId);
                        // Success is written only at the first successful delete, and a later
                        // failure overwrites it with false; because the key then exists, later
                        // successes cannot restore true. Example: ids [1,2,3] where only 2 fails
                        // ends with success=false even though 1 and 3 were deleted.
                        if(!jo.containsKey("success")){
                            jo.put("success", true);
                            jo.put("msg", "线路信息删除成功");
                        }
                    }catch(Exception e){
                        jo.put("success", false);
                        jo.put("msg", "\u7ebf\u8def\u4fe1\u606f\u5220\u9664\u5931\u8d25");
                    }
                }
                return jo;
            }
            // Reached when the lookup returns no route for any of the ids.
            jo.put("success", false);
            jo.put("msg", "线路信息不存在");
        }else{
            jo.put("success", false);
            jo.put("msg", "只有平台管理员可以删除线路信息！");
        }
        return jo;
    }

    /**
     * 修改线路状态
     */
    @Override
    public JSONObject updateLineStatus(Integer userInfoId, Integer userRole, List<Integer> lineInfoIdList,
                                       Integer operateType) {
        JSONObject jo=new JSONObject();
        if(operateType==null){
            jo.put("success", false);
            jo.put("msg", "操作类型不能为空");
            return jo;
        }
        // operateType must be 0 (enable) or 1 (disable), the same values written to lineStatus
        // below.
        if(!(operateType<=1&&operateType>=0)){
            jo.put("success", false);
            jo.put("msg", "操作类型不存在");
            return jo;
        }
        // The lookup runs before the role check, so a caller without role 5 whose ids match
        // nothing gets the not-found message rather than the permission message.
        List<LineInfoPo> lineInfoList=lineInfoService.findLineInfoByIds(lineInfoIdList);
        if(CollectionUtils.isNotEmpty(lineInfoList)){
            Map<Integer, LineInfoPo> lineMap = CommonUtils.listforMap(lineInfoList, "id", null);
            // Every found line is checked before any is changed, so a line already in the target
            // status refuses the whole batch.
            for(LineInfoPo lineInfo:lineInfoList){
                if(userRole == 5 && lineInfo.getLineStatus().equals(operateType)){
                    jo.put("success", false);
                    jo.put("msg", operateType==0?"线路已启用！":"线路已停用！");
                    return jo;
                }
            }
            for(Integer lineInfoId:lineInfoIdList){
                LineInfoPo lineInfo=lineMap.get(lineInfoId);
                if(lineInfo==null){
                    continue;
                }
                // For a caller other than role 5 the check loop above does nothing, and the first
                // found id ends the call here before any update.
                if(userRole != 5){
                    jo.put("success", false);
                    jo.put("msg", "不是平台超级管理员，不能执行此操作");
                    return jo;
                }
                // The two branches build the same map except for lineStatus, so the stored status
                // ends up equal to operateType. Exceptions from the service are not caught here
                // and reach the caller, with earlier lines in the batch already changed.
                if(operateType==0){
                    Map<String,Object> updateMap=new HashMap<String,Object>();
                    updateMap.put("lineInfoId", lineInfoId);
                    updateMap.put("lineStatus", 0);
                    updateMap.put("updateUser", userInfoId);
                    updateMap.put("updateTime",Calendar.getInstance().getTime());
                    lineInfoService.updateLineStatus(updateMap);
                } else if(operateType==1){
                    Map<String,Object> updateMap=new HashMap<String,Object>();
                    updateMap.put("lineInfoId", lineInfoId);
                    updateMap.put("lineStatus", 1);
                    updateMap.put("updateUser", userInfoId);
                    updateMap.put("updateTime",Calendar.getInstance().getTime());
                    lineInfoService.updateLineStatus(updateMap);

                }
            }
        }else{
            jo.put("success", false);
            jo.put("msg", "线路信息不存在");
            return jo;
        }
        // Success is reported once every found line has been updated; ids that matched nothing do
        // not affect it.
        jo.put("success", true);
        jo.put("msg", "操作成功");
        return jo;
    }

    @Override
    public List<LineInfoPo> findLineInfoByIds(List<Integer> lineInfoIds) {
        return lineInfoService.findLineInfoByIds(lineInfoIds);
    }

}
