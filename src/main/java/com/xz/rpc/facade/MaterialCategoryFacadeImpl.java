/*
 * Manages material categories arranged by root, parent and level fields; paging, counting and id
 * lookups pass straight to MaterialCategoryService. Saving and deleting check input and report
 * through a JSONObject with "success" and "msg" keys. Saving rejects a duplicate materialType,
 * then either updates (operateType "3") or inserts, assigning a new root id when none is given.
 * Deleting first checks that no found category is linked to goods through GoodsInfoService, then
 * refuses each category that has sub-categories or goods before deleting it.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.collection.CommonUtils;
import com.xz.facade.api.MaterialCategoryFacade;
import com.xz.model.po.MaterialCategoryPo;
import com.xz.model.vo.MaterialCategoryModel;
import com.xz.rpc.service.GoodsInfoService;
import com.xz.rpc.service.MaterialCategoryService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("materialCategoryFacade")
public class MaterialCategoryFacadeImpl  implements MaterialCategoryFacade {

    @Resource
    private MaterialCategoryService materialCategoryService;

    @Resource
    private GoodsInfoService goodsInfoService;

    @Override
    public List<MaterialCategoryPo> findMaterialCategoryForPage(Map<String, Object> params) {
        return materialCategoryService.findMaterialCategoryForPage(params);
    }

    @Override
    public Integer countMaterialCategoryForPage(Map<String, Object>  params) {
        return materialCategoryService.countMaterialCategoryForPage(params);
    }

    @Override
    public JSONObject addMaterialCategory(MaterialCategoryModel materialCategoryModel, Integer userInfoId, Integer userRole) {
        JSONObject jo=new JSONObject();
        MaterialCategoryPo materialCategoryPo=materialCategoryModel.getMaterialCategoryPo();
        if(materialCategoryPo==null){
            jo.put("success", false);
            jo.put("msg", "物资类别不能为空");
            return jo;
        }
        if(materialCategoryPo.getMaterialType()==null){
            jo.put("success", false);
            jo.put("msg", "物资类别不能为空");
            return jo;
        }
        // 物资类别 不可重复添加 ：
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("materialType", materialCategoryPo.getMaterialType());
        boolean isExistSameMaterialType=materialCategoryService.isExistSameMaterialType(queryMap);
        // An edit (operateType "3" with an id) may keep its own type: if the stored record already
        // has this materialType, the duplicate flag is cleared. Adds, and edits that take a type
        // held by another record, are refused.
        if(isExistSameMaterialType && "3".equals(materialCategoryPo.getOperateType()) && materialCategoryPo.getId() != null){
            MaterialCategoryPo oldMaterialCategoryPo = materialCategoryService.findMaterialCategoryById(materialCategoryPo.getId());
            if(oldMaterialCategoryPo != null && materialCategoryPo.getMaterialType().equals(oldMaterialCategoryPo.getMaterialType())){
                isExistSameMaterialType = false;
            }
        }
        if(isExistSameMaterialType){
            jo.put("success", false);
            jo.put("msg", "物资类别已存在!");
            return jo;
        }
        materialCategoryPo.setCreateUser(userInfoId);//创建人
        materialCategoryPo.setCreateTime(Calendar.getInstance().getTime());//创建时间
        materialCategoryPo.setUpdateUser(userInfoId);//修改人
        materialCategoryPo.setUpdateTime(Calendar.getInstance().getTime());//修改时间
        // This runs for edits as well as adds. The level becomes one more than
        // findMaxMaterialLevelById returns for the model's id, with null counted as 0, and the
        // parent id is replaced by that same id. Example: 2 gives level "3", and null gives "1".
        if (materialCategoryPo.getRootMaterialCategoryId() != null && materialCategoryPo.getParentMaterialCategoryId() != null) {//当前为该父ID下的子记录
            Integer num = materialCategoryService.findMaxMaterialLevelById(materialCategoryPo.getId());
            if(num == null){
                num = 0;
            }
            num = num + 1;
            String materialLevel = num.toString();
            materialCategoryPo.setMaterialLevel(materialLevel);
            materialCategoryPo.setParentMaterialCategoryId(materialCategoryPo.getId());//父ID字段
        }
        // operateType "3" selects an update; any other value, including null, inserts.
        if("3".equals(materialCategoryPo.getOperateType())){//修改
            System.out.println("修改");
            try{
                materialCategoryService.updateMaterialCategory(materialCategoryPo);
                jo.put("success", true);
                jo.put("msg", "物资类别修改成功");
            }catch(Exception e){
                jo.put("success", false);
                jo.put("msg", "物资类别修改失败");
            }
        }else{//新增
            Integer rootMaterialCategoryId = 0;
            // A new top-level category takes the highest existing root id plus one as both its
            // root and parent id, at level 1. Example: a maximum root of 7 makes both 8, and null
            // makes both 1. If a root id is given but no parent id, neither this block nor the one
            // above assigns these fields, and the values sent are inserted as they are.
            if(materialCategoryPo.getRootMaterialCategoryId() == null){//无根ID时，取最大根ID加1
                rootMaterialCategoryId = materialCategoryService.findMaxrootMaterialCategoryId();
                if(rootMaterialCategoryId == null){
                    rootMaterialCategoryId = 0;
                }
                materialCategoryPo.setRootMaterialCategoryId(rootMaterialCategoryId + 1);
                materialCategoryPo.setParentMaterialCategoryId(rootMaterialCategoryId + 1);//父ID字段
                materialCategoryPo.setMaterialLevel("1");//新增时，等级为1
            }
            try{
                materialCategoryService.addMaterialCategory(materialCategoryPo);
                jo.put("success", true);
                jo.put("msg", "物资类别新增成功");
            }catch(Exception e){
                jo.put("success", false);
                jo.put("msg", "物资类别新增失败");
            }
        }
        return jo;
    }


    @Override
    public MaterialCategoryPo findMaterialCategoryById(Integer materialCategoryId) {
        return materialCategoryService.findMaterialCategoryById(materialCategoryId);
    }

    @Override
    public JSONObject deleteMaterialCategory(List<Integer> materialCategoryIdList, Integer userInfoId, Integer userRole) {
        JSONObject jo=new JSONObject();
        // All three arguments must be non-null.
        if((materialCategoryIdList==null)|(userInfoId==null)||userRole==null){
            jo.put("success", false);
            jo.put("msg", "物资类别ID、用户ID和用户权限不能为空");
            return jo;
        }
        // Ids that match no stored category are skipped in both passes below.
        List<MaterialCategoryPo> MaterialCategoryList=materialCategoryService.findMaterialCategoryByIds(materialCategoryIdList);
        if(CollectionUtils.isNotEmpty(MaterialCategoryList)){
            Map<Integer, MaterialCategoryPo> materialCategoryMap = CommonUtils.listforMap(MaterialCategoryList, "id", null);
            //删除前先判断所有物资类别是否已关联货物
            for(Integer materialCategoryId:materialCategoryIdList){
                Map<String, Object> queryMap = new HashMap<String, Object>();
                queryMap.put("materialCategoryId", materialCategoryId);
                if(materialCategoryMap.get(materialCategoryId)!=null&&goodsInfoService.isExistSameGoodsInfoByMaterialType(queryMap)){
                    jo.put("success", false);
                    jo.put("msg", "物资类别已关联货物！");
                    return jo;
                }
            }
            // Categories are deleted one at a time. A sub-category, a goods link or a service
            // failure stops the loop at that id and returns failure, while categories deleted
            // earlier in the loop stay deleted.
            for(Integer materialCategoryId:materialCategoryIdList){
                MaterialCategoryPo materialCategory=materialCategoryMap.get(materialCategoryId);
                if(materialCategory==null){
                    continue;
                }
                //判断是否存在下级物资类别
                Map<String, Object> queryMap = new HashMap<String, Object>();
                queryMap.put("materialCategoryId", materialCategoryId);
                boolean isExistSameParentMaterialCategoryIdById=materialCategoryService.isExistSameParentMaterialCategoryIdById(queryMap);
                if(isExistSameParentMaterialCategoryIdById){
                    jo.put("success", false);
                    jo.put("msg", "存在下级物资类别");
                    return jo;
                }
                boolean isExistSameGoodsInfoByMaterialType=goodsInfoService.isExistSameGoodsInfoByMaterialType(queryMap);
                if(isExistSameGoodsInfoByMaterialType){
                    jo.put("success", false);
                    jo.put("msg", "物资类别已关联货物！");
                    return jo;
                }
                try{
                    materialCategoryService.deleteMaterialCategory(materialCategoryId);
                    // Because any failure returns at once, a success result means every found
                    // category was deleted.
                    jo.put("success", true);
                    jo.put("msg", "物资类别信息删除成功");
                }catch(Exception e){
                    jo.put("success", false);
                    jo.put("msg", "\u7269\u8d44\u7c7b\u522b\u5220\u9664\u5931\u8d25");
                    return jo;
                }
            }
            return jo;
        }
        // Reached when the lookup returns no category for any of the ids.
        jo.put("success", false);
        jo.put("msg", "物资类别不存在");
        return jo;
    }

    @Override
    public List<MaterialCategoryPo> findMaterialCategoryByIds(List<Integer> mateTypeIds) {
        return materialCategoryService.findMaterialCategoryByIds(mateTypeIds);
    }
}
