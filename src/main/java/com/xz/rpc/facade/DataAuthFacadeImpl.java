/*
 * Manages data permission records scoped to an organisation root. Paging and lookups go to
 * DataAuthService, while saving and deleting add checks and ask UserDataAuthService whether a
 * permission is already granted to users. Both write methods report through a JSONObject with
 * success and msg keys rather than exceptions. A save copies the org root and role from the acting
 * user onto the record, then inserts when it has no id and updates otherwise.
 */
package com.xz.rpc.facade;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.DataAuthFacade;
import com.xz.model.po.DataAuthPo;
import com.xz.model.po.UserInfo;
import com.xz.model.vo.DataAuthModel;
import com.xz.rpc.service.DataAuthService;
import com.xz.rpc.service.OrgInfoService;
import com.xz.rpc.service.UserDataAuthService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service("dataAuthFacade")
public class DataAuthFacadeImpl implements DataAuthFacade {

	@Resource
	private DataAuthService dataAuthService;
	
	/**
	 * Queried for existing user grants of a data permission; a grant blocks both update and
	 * delete.
	 */
	@Resource
	private UserDataAuthService userDataAuthService;
	
	@Resource
	private OrgInfoService orgInfoService;

	
	public Integer countDataAuthForPage(Map<String, Object> params) {
		return dataAuthService.countDataAuthForPage(params);

	}

	public List<DataAuthPo> findDataAuthForPage(Map<String, Object> params) {
		return dataAuthService.findDataAuthForPage(params);
	}

	/**
	 * userInfo is dereferenced as soon as the model is non-null, so callers must supply it. The
	 * record's org root and role are always overwritten from it, whatever the caller sent.
	 */
	public JSONObject addOrUpdateDataAuth(DataAuthModel dataAuthModel,
			UserInfo userInfo) {
		JSONObject jo = new JSONObject();
		boolean isSuccess = false;
		String msg = "";

		if (dataAuthModel != null) {
			DataAuthPo dataAuthPo = dataAuthModel.getDataAuthPo();
			if (dataAuthPo == null) {
				jo.put("success", isSuccess);
				jo.put("msg", "数据权限信息不能为空");
				return jo;
			}
			
			Integer orgRootId = userInfo.getOrgRootId();
			Integer userInfoId = userInfo.getId();
			Integer userInfoRole = userInfo.getUserRole();
			
			dataAuthPo.setOrgRootId(orgRootId);
			dataAuthPo.setRole(userInfoRole);
			
			if(StringUtils.isBlank(dataAuthPo.getAuthName()))
			{
				jo.put("success", false);
				jo.put("msg", "权限名称不能为空");
				return jo;
			}

			// Role 1 may omit the customer, but every other role must give one; goods and line are
			// required for all roles.
			if (dataAuthPo.getCustomer() == null && userInfoRole!=1) {
				jo.put("success", false);
				jo.put("msg", "客户不能为空");
				return jo;
			}
			if (dataAuthPo.getGoods() == null) {
				jo.put("success", false);
				jo.put("msg", "货物不能为空");
				return jo;
			}
			if (dataAuthPo.getLine() == null) {
				jo.put("success", false);
				jo.put("msg", "线路不能为空");
				return jo;
			}
			// 如果是权限ID为空则是新增，否则为更新操作
			if (dataAuthPo.getId() == null) {
				
				Map<String,Object> checkMap = new HashMap<String,Object>();
				checkMap.put("orgRootId", dataAuthPo.getOrgRootId());
				checkMap.put("authName", dataAuthPo.getAuthName());
				
				boolean isExistSameDataAuth = false;
				
				Map<String,Object> params = new HashMap<String,Object>();
				// The duplicate check depends on the role. Role 1 matches on line, goods and org
				// root, and role 2 also on customer. For any other role no check runs and the
				// insert goes ahead.
				if(userInfoRole == 1)
				{
					params.put("line", dataAuthPo.getLine());
					params.put("goods", dataAuthPo.getGoods());
					params.put("orgRootId", userInfo.getOrgRootId());
					isExistSameDataAuth = dataAuthService.isExistSameDataAuth(params); 
					 
				}
				else if(userInfoRole == 2)
				{
					params.put("customer", dataAuthPo.getCustomer());
					params.put("line", dataAuthPo.getLine());
					params.put("goods", dataAuthPo.getGoods());
					params.put("orgRootId", userInfo.getOrgRootId());
					isExistSameDataAuth = dataAuthService.isExistSameDataAuth(params); 
				}
	    		
				// 新增数据权限信息
	    		if(isExistSameDataAuth)
	    		{
	    			jo.put("success", false);
				jo.put("msg", "授权数据已存在");
				return jo;
	    		}
	    		
				// A new record gets the acting user as both creator and updater.
				dataAuthPo.setCreateUser(userInfoId);
				dataAuthPo.setCreateTime(Calendar.getInstance().getTime());
				dataAuthPo.setUpdateUser(userInfoId);
				dataAuthPo.setUpdateTime(Calendar.getInstance().getTime());
				dataAuthService.addDataAuth(dataAuthPo);
				msg = "数据权限新增成功";
			} else {
				// 先判断需要修改的数据权限信息是否已被授权
				boolean isAuth = false;
				// (按条件查询用户权限信息表)
				Map<String,Object> params = new HashMap<String,Object>();
				params.put("orgRootId", dataAuthPo.getOrgRootId());
				params.put("userInfoId", userInfoId);
				params.put("dataAuthId", dataAuthPo.getId());
				// An update is refused once the permission appears in the user grant table for
				// this org, user id and permission id.
				isAuth = userDataAuthService.isExistSameUserDataAuth(params);
				
				if(isAuth){
					jo.put("success", false);
					jo.put("msg", "数据已授权，无法修改");
					return jo;
				}
				
				Map<String,Object> checkMap = new HashMap<String,Object>();
				checkMap.put("orgRootId", dataAuthPo.getOrgRootId());
				checkMap.put("authName", dataAuthPo.getAuthName());
				
				// 完全相同的数据权限不能提交
				Map<String,Object> dataParams = new HashMap<String,Object>();
				dataParams.put("line", dataAuthPo.getLine());
				dataParams.put("goods", dataAuthPo.getGoods());
				dataParams.put("customer", dataAuthPo.getCustomer());
				dataParams.put("orgRootId", dataAuthPo.getOrgRootId());
				// 更新
				if (dataAuthPo.getId() != null) {
					// A record matching line, goods, customer and org root is a conflict only when
					// it is a different record. Editing id 7 and finding id 7 passes; finding id 9
					// fails.
					DataAuthPo dataAuthPo2 = dataAuthService.isExistSameDataAuthByParams(dataParams);
					
					if (dataAuthPo2 != null && dataAuthPo2.getId()!=null && !dataAuthPo2.getId().equals(dataAuthPo.getId())) {
						jo.put("success", false);
						jo.put("msg", "数据权限已存在");
						return jo;
					}
				}
				// 新增
				else
				{
					DataAuthPo dataAuthPo2 = dataAuthService.isExistSameDataAuthByParams(dataParams);
					
					if (dataAuthPo2 != null) {
						jo.put("success", false);
						jo.put("msg", "数据权限已存在");
						return jo;
					}	
				}
				
				dataAuthPo.setOrgRootId(orgRootId);
				dataAuthPo.setRole(userInfoRole);
				// The stored creator is carried over so an update keeps it; if no stored record is
				// found, whatever creator the caller sent is kept.
				DataAuthPo oldDataAuthPo = dataAuthService.getDataAuthPoById(dataAuthPo.getId());
				dataAuthPo.setCreateUser(oldDataAuthPo != null ? oldDataAuthPo.getCreateUser() : dataAuthPo.getCreateUser());
				dataAuthPo.setUpdateUser(userInfoId);
				dataAuthPo.setUpdateTime(Calendar.getInstance().getTime());
				dataAuthService.updateDataAuth(dataAuthPo);
				msg = "数据权限更新成功";
			}
			isSuccess = true;
		} else {
			// A null model skips all checks and returns success false with this message.
			msg = "数据权限填写信息不能为 空";
		}
		jo.put("success", isSuccess);
		jo.put("msg", msg);

		return jo;
	}

	/**
	 * ids is a comma-separated list such as "3,5,8". Each part must parse as an integer, or
	 * Integer.valueOf throws NumberFormatException out of this method.
	 */
	public JSONObject deleteDataAuth(Integer orgRootId,String ids) {
		JSONObject jo = new JSONObject();
		boolean isSuccess = false;
		String msg = "";

		if (ids != null) {
			// 先判断需要删除的数据权限信息是否已被授权 
			// (按条件查询用户权限信息表)
			boolean isAuth = false;
			Map<String,Object> params = null;
			String[] idArray = ids.split(",");
			List<Integer> idList = new ArrayList<Integer>();
			for (int i=0;i<idArray.length;i++)
			{
				params = new HashMap<String,Object>();
				params.put("orgRootId", orgRootId);
				params.put("dataAuthId", Integer.valueOf(idArray[i]));

				// Ids already granted to users are dropped without notice. If 5 is granted in
				// "3,5,8", only 3 and 8 are deleted and success is still reported.
				isAuth = userDataAuthService.isExistSameUserDataAuth(params); 
				
				if (isAuth){
					continue;
				}else{
					idList.add(Integer.valueOf(idArray[i]));
				}

			}
			
			// Failure is reported only when every id was granted and nothing is left to delete.
			if(idList.size() == 0)
			{
				jo.put("success", false);
				jo.put("msg", "数据已授权，无法删除");
				return jo;
				
			}
			
			dataAuthService.deleteDataAuth(idList);
			isSuccess = true;
			msg = "数据权限删除成功";
		} else {
			msg = "数据权限删除信息不能为空";
		}
		jo.put("success", isSuccess);
		jo.put("msg", msg);

		return jo;
	}

	public DataAuthPo getDataAuthPoById(Integer id) {
		return dataAuthService.getDataAuthPoById(id);
	}
	
	public List<DataAuthPo> findDataAuthNameByIds(List<Integer> dataAuthIds){
		return dataAuthService.findDataAuthNameByIds(dataAuthIds);
	}
}
