/*
 * Backs tariff (transport price) and loss-deduction management through MyBatis-style mappers. Most
 * list methods share one pattern: they turn page strings into an offset, parse optional yyyy-MM-dd
 * filters onto the query object, narrow the query by the caller's condition groups, and return the
 * page together with a total count. Creation methods build a comma-joined condition group from
 * entrust, goods and line ids, fix the classify, type and status codes, and assign the next
 * priority within that group. Records then move from status 1 to 2 on submit and to 3 or 4 on
 * audit. Export methods flatten rows into a title list, a key list and row maps.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.ContractDetailInfo;
import com.xz.model.po.GoodsInfo;
import com.xz.model.po.LineInfoPo;
import com.xz.model.po.LossDeduction;
import com.xz.model.po.LossDeductionAuditLog;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.TransportPriceAuditLog;
import com.xz.model.po.UserDataAuthPo;
import com.xz.rpc.mapper.comdb.ContractDetailInfoMapper;
import com.xz.rpc.mapper.comdb.GoodsInfoMapper;
import com.xz.rpc.mapper.comdb.LineInfoMapper;
import com.xz.rpc.mapper.comdb.LossDeductionAuditLogMapper;
import com.xz.rpc.mapper.comdb.LossDeductionMapper;
import com.xz.rpc.mapper.comdb.OrgInfoMapper;
import com.xz.rpc.mapper.comdb.TransportPriceAuditLogMapper;
import com.xz.rpc.mapper.comdb.TransportPriceMapper;
import com.xz.rpc.mapper.comdb.UserDataAuthPoMapper;
import com.xz.rpc.service.TariffManageService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service. Its only fields are the injected mappers, so calls share no
 * per-request state. Paging and filter values travel on the argument objects, which the methods
 * change in place.
 */
@Service
public class TariffManageServiceImpl implements TariffManageService {
	
	/**
	 * Supplies the caller's condition groups. The scoped queries and contract lists below build
	 * their filters from selectConditionGroupById on this mapper.
	 */
	@Resource
	private UserDataAuthPoMapper userDataAuthPoMapper;
	
	/**
	 * Reads and writes tariff rows. It also returns the current maximum priority per group and
	 * backs the start-date checks near the end of the class.
	 */
	@Resource
	private TransportPriceMapper transportPriceMapper;
	
	/**
	 * Serves contract lists for the pickers and the parent-contract lookup that subcontract groups
	 * rely on.
	 */
	@Resource
	private ContractDetailInfoMapper contractDetailInfoMapper;
	
	@Resource
	private OrgInfoMapper orgInfoMapper;
	
	@Resource
	private LineInfoMapper lineInfoMapper;
	
	@Resource
	private GoodsInfoMapper goodsInfoMapper;
	
	/**
	 * Receives one audit record for each tariff audit, written after the status change in
	 * auditTariffic.
	 */
	@Resource
	private TransportPriceAuditLogMapper transportPriceAuditLogMapper;
	
	/**
	 * Reads and writes loss-deduction rows, including their priority maxima and start-date checks.
	 */
	@Resource
	private LossDeductionMapper lossDeductionMapper;
	
	/**
	 * Receives one audit record for each loss-deduction audit, written after the status change in
	 * auditLossDeduction.
	 */
	@Resource
	private LossDeductionAuditLogMapper lossDeductionAuditLogMapper;

	/**
	 * 描述：根据组织和用户id取出条件组
	 */
	@Override
	public List<UserDataAuthPo> selectConditionGroupById(Integer orgRootId,
			Integer userId) {
		// Plain pass-through. The list it returns is the same one the scoped queries below turn
		// into group strings or parsed id triples.
		return userDataAuthPoMapper.selectConditionGroupById(orgRootId, userId);
	}

	/**
	 * 描述：根据不同的条件组和其他参数取出运价
	 */
	@Override
	public Map<String, Object> selectTransInfo(TransportPrice transportPrice,
			Integer orgRootId, Integer userId) {
		 //初始化参数
	    int curPostion = 0;   //页面的开始条数无参
	    int pageSize = 0;     //每页显示的条数
	    int totalCount = 0;     //总条数
	    List<TransportPrice> tpList = new ArrayList<TransportPrice>();
	    // pageSizeStr is required: Integer.valueOf throws NumberFormatException when it is null or
	    // not a number. The offset is (page - 1) * size, so curPage "3" with size 10 starts at row
	    // 20. An absent or empty curPage leaves the offset at 0, which is the first page.
	    pageSize = Integer.valueOf(transportPrice.getPageSizeStr()); //每页显示的条数
	    //获取  页面的开始条数
	    if(transportPrice.getCurPage()!=null && !"".equals(transportPrice.getCurPage())){
	    	curPostion = Integer.valueOf(transportPrice.getCurPage());
	    	curPostion = ((curPostion - 1) * pageSize);
	    }
	    // Offset, page size and org root are written onto the query object itself because the
	    // mappers take it as their parameter. They must be set before the two queries below run.
	    transportPrice.setCurPostion(curPostion);
	    transportPrice.setPageSize(pageSize);
	    transportPrice.setOrgRootId(orgRootId);
	    // A new formatter is built on each call because SimpleDateFormat is not thread-safe and
	    // this singleton serves concurrent requests.
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    String startDateStr = transportPrice.getStartDateStr();
	    String startDate1Str = transportPrice.getStartDate1Str();
	    String endDateStr = transportPrice.getEndDateStr();
	    String endDate1Str = transportPrice.getEndDate1Str();
			try {
				// The empty-string test comes first, so a null string fails the second test and
				// skips the branch. Only a non-empty value is parsed, and the Date field stays as
				// it was otherwise.
				if(!"".equals(startDateStr)&&startDateStr!=null){
					Date startDate = sdf.parse(startDateStr);
					transportPrice.setStartDate(startDate);
				}
				if(!"".equals(startDate1Str)&&startDate1Str!=null){
					Date startDate1 = sdf.parse(startDate1Str);
					transportPrice.setStartDate1(startDate1);
				}
				if(!"".equals(endDateStr)&&endDateStr!=null){
					Date endDate = sdf.parse(endDateStr);
					transportPrice.setEndDate(endDate);
				}
				if(!"".equals(endDate1Str)&&endDate1Str!=null){
					Date endDate1 = sdf.parse(endDate1Str);
					transportPrice.setEndDate1(endDate1);
				}
			} catch (ParseException e) {
				// A malformed date reaches the caller as an unchecked IllegalArgumentException
				// that wraps the ParseException. Parsing is lenient by default, so out-of-range
				// day or month values roll over instead of failing.
				throw new IllegalArgumentException(e);
			}
		//初始化map
	    Map<String, Object> tmap = new HashMap<String, Object>();
	    // Each group is a comma-joined id string, for example "7,12,3" or "12,3". The strings are
	    // passed through unparsed, and the tariff statement matches them against stored groups.
	    List<UserDataAuthPo>  uList=userDataAuthPoMapper.selectConditionGroupById(orgRootId,userId);
	    List<String> uStrList = new ArrayList<String>(); 
	    // With no groups the mappers are never called. The result then keeps an empty list and a
	    // totalCount of 0, so a user without data rights sees no tariffs.
	    if(uList!=null&&uList.size()>0){
		    for (UserDataAuthPo userDataAuthPo : uList) {
		    	uStrList.add(userDataAuthPo.getConditionGroup());
			}
		    // 去数据库查询数据
		   tpList = transportPriceMapper.selectTPforFuzzyQuery(transportPrice,uStrList);
		   totalCount = transportPriceMapper.selectTPforTotalCount(transportPrice,uStrList);
	    }
	    // Both keys are always present, even when no query ran. Missing data shows as an empty
	    // list and a count of 0, never as an absent key.
	    tmap.put("tpList", tpList);
	    tmap.put("totalCount", totalCount);				
		return tmap;
	}

	/**
	 * 描述：根据不同的条件组和其他参数取出存在于合同中和承运方的
	 */
	@Override
	public Map<String, Object> selectContractforLogistics(
			ContractDetailInfo contractDetailInfo) {
		List<ContractDetailInfo> LogisticsList = new ArrayList<ContractDetailInfo>();//初始化返回的托运方List
		Map<String, Object> lmap = new HashMap<String, Object>();//初始化返回的map
		int curPostion = 0;   //页面的开始条数无参
	    int pageSize = 0;     //每页显示的条数
	    // Same offset rule as in selectTransInfo: page 2 with size 15 starts at row 15.
	    pageSize = Integer.valueOf(contractDetailInfo.getPageSizeStr()); //数据库查询需要pageSize		    
	    //获取  页面的开始条数
	    if(contractDetailInfo.getCurPage()!=null && !"".equals(contractDetailInfo.getCurPage())){
	    	curPostion = Integer.valueOf(contractDetailInfo.getCurPage());
	    	curPostion = ((curPostion - 1) * pageSize);
	    }
	    contractDetailInfo.setCurPostion(curPostion);
	    contractDetailInfo.setPageSize(pageSize);
	    // Only the create-time range applies here. The yyyy-MM-dd bounds go into createTime and
	    // createTime1 when they are non-empty.
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    String createTimeStr = contractDetailInfo.getCreateTimeStr();
	    String createTime1Str = contractDetailInfo.getCreateTime1Str();
	   
			try {
				if(!"".equals(createTimeStr)&&createTimeStr!=null){
					Date createTime = sdf.parse(createTimeStr);
					contractDetailInfo.setCreateTime(createTime);
				}
				if(!"".equals(createTime1Str)&&createTime1Str!=null){
					Date createTime1 = sdf.parse(createTime1Str);
					contractDetailInfo.setCreateTime1(createTime1);
				}
				
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}
		   // The groups are looked up by the org root and creating user found on the contract
		   // object, so the caller must fill both before this call.
		   List<UserDataAuthPo>  uList=userDataAuthPoMapper.selectConditionGroupById(contractDetailInfo.getOrgRootId(),contractDetailInfo.getCreateUser());
		   List<ContractDetailInfo> contractConditionGropList = new ArrayList<ContractDetailInfo>();
		   if(uList!=null&&uList.size()>0){
			    for (UserDataAuthPo userDataAuthPo : uList) {
			    	String conditionGroup = userDataAuthPo.getConditionGroup();
			    	String[] conditionIds = conditionGroup.split(",");
					if(conditionIds.length==3){
						ContractDetailInfo contractConditionGrop = new ContractDetailInfo();
						contractConditionGrop.setEntrust(Integer.valueOf(conditionIds[0]));
						contractConditionGrop.setGoodsInfoId(Integer.valueOf(conditionIds[1]));
						contractConditionGrop.setLineInfoId(Integer.valueOf(conditionIds[2]));
						contractConditionGropList.add(contractConditionGrop);
					}
				}
		    }
		  // Unlike the tariff queries, this runs even when the triple list is empty. What an empty
		  // list matches then depends on the mapper statement.
		  LogisticsList=contractDetailInfoMapper.selectContractforLogistics(contractDetailInfo,contractConditionGropList);
		  int totalCount=contractDetailInfoMapper.selectContractforLogisticsTotal(contractDetailInfo,contractConditionGropList);
		  lmap.put("LogisticsList", LogisticsList);
		  lmap.put("totalCount", totalCount);
			return lmap;
	}

	/**
	 * 描述：根据不同的条件组和其他参数取出存在与合同中的托运方
	 */
	@Override
	public Map<String, Object> selectContractforShipper(
			ContractDetailInfo contractDetailInfo) {
		Map<String, Object> lmap = new HashMap<String, Object>();
		int curPostion = 0;   //页面的开始条数无参
	    int pageSize = 0;     //每页显示的条数
	    pageSize = Integer.valueOf(contractDetailInfo.getPageSizeStr()); //数据库查询需要pageSize		    
	    //获取  页面的开始条数
	    if(contractDetailInfo.getCurPage()!=null && !"".equals(contractDetailInfo.getCurPage())){
	    	curPostion = Integer.valueOf(contractDetailInfo.getCurPage());
	    	curPostion = ((curPostion - 1) * pageSize);
	    }
	    contractDetailInfo.setCurPostion(curPostion);
	    contractDetailInfo.setPageSize(pageSize);
	    List<ContractDetailInfo> LogisticsList = new ArrayList<ContractDetailInfo>();
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    String createTimeStr = contractDetailInfo.getCreateTimeStr();
	    String createTime1Str = contractDetailInfo.getCreateTime1Str();
	  
			try {
				if(!"".equals(createTimeStr)&&createTimeStr!=null){
					Date createTime = sdf.parse(createTimeStr);
					contractDetailInfo.setCreateTime(createTime);
				}
				if(!"".equals(createTime1Str)&&createTime1Str!=null){
					Date createTime1 = sdf.parse(createTime1Str);
					contractDetailInfo.setCreateTime1(createTime1);
				}
				
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}
		   List<UserDataAuthPo>  uList=userDataAuthPoMapper.selectConditionGroupById(contractDetailInfo.getOrgRootId(),contractDetailInfo.getCreateUser());
		   List<ContractDetailInfo> contractConditionGropList = new ArrayList<ContractDetailInfo>();
		   if(uList!=null&&uList.size()>0){
			    for (UserDataAuthPo userDataAuthPo : uList) {
			    	String conditionGroup = userDataAuthPo.getConditionGroup();
			    	String[] conditionIds = conditionGroup.split(",");
					if(conditionIds.length==2){
						ContractDetailInfo contractConditionGrop = new ContractDetailInfo();
						contractConditionGrop.setGoodsInfoId(Integer.valueOf(conditionIds[0]));
						contractConditionGrop.setLineInfoId(Integer.valueOf(conditionIds[1]));
						contractConditionGropList.add(contractConditionGrop);
					}
				}
		    }
		  // The list and the total use the same object and triple list, so paging and count stay
		  // consistent.
		  LogisticsList=contractDetailInfoMapper.selectContractforShipper(contractDetailInfo,contractConditionGropList);
		  int totalCount = contractDetailInfoMapper.selectContractforShipperTotal(contractDetailInfo,contractConditionGropList);
		  lmap.put("LogisticsList", LogisticsList);
		  lmap.put("totalCount", totalCount);
			return lmap;
	}

	/**
	 * 描述：物流与货主建立大宗运价
	 */
	@Override
	public void insertContractforLogistics(TransportPrice transportPrice,
			Integer userRole) {
		String conditionGroup ="";
		if(userRole == 1){
			//如果是货主登陆则用货物，线路建立条件组
			conditionGroup = transportPrice.getGoodsInfoId()+","+transportPrice.getLineInfoId();
		}
		if (userRole == 2){
			//如果是物流登陆则用托运方，货物，线路建立条件组
			conditionGroup = transportPrice.getEntrust()+","+transportPrice.getGoodsInfoId()+","+transportPrice.getLineInfoId();
		}
		// The group must be on the object before selectPriorityForBig runs, because that query
		// reads it from the same object.
		transportPrice.setConditionGroup(conditionGroup);
		transportPrice.setTransportPriceClassify(1);//大宗（1）
		transportPrice.setTransportPriceType(1);//物流（1）
		// Every new tariff starts at status 1. tjTariffic moves it to 2, and auditTariffic moves
		// it to 3 or 4.
		transportPrice.setTransportPriceStatus(1);//新建（1）
		// Priority is one above the group's current maximum: a stored maximum of "4" gives 5, and
		// no rows gives 1. The maximum arrives as a String, so Integer.valueOf must be able to
		// parse it.
		String Priority = transportPriceMapper.selectPriorityForBig(transportPrice);//取出当前条件组中的优先级最大值
		if(Priority == null){
			transportPrice.setPriority(1);//没有优先级则设置为1
		}else{
			transportPrice.setPriority(Integer.valueOf(Priority)+1);//如果有则当前最大值加1
		}
		// The creation time is stored as a java.sql.Date built from the current millis.
		transportPrice.setCreateTime(new java.sql.Date(new Date().getTime()));
		// This one insert statement also stores subcontract, driver and proxy tariffs. Only the
		// classify, type and priority fields set before it tell those rows apart.
		transportPriceMapper.insertContractforLogistics(transportPrice);
	}

	/**
	 * 描述：根据线路名称分页获取已有的线路
	 */
	@Override
	public Map<String, Object> selectLineInfoByOid(String lineName,
			String curPage,String pageSizeStr) {
		// The query object is built here from loose parameters. Only the line name filter and
		// paging are set, with no group scoping or dates.
		LineInfoPo lineInfoPo = new LineInfoPo();
		List<LineInfoPo> tList = new ArrayList<LineInfoPo>();
		int totalCount = 0;
	    Map<String, Object> lmap = new HashMap<String, Object>();
		 int curPostion = 0;   //页面的开始条数无参
		 int pageSize = 0;     //每页显示的条数
		 // pageSizeStr must be numeric. With curPage "4" and size 20 the offset is 60, and an
		 // empty or null curPage gives 0.
		 pageSize = Integer.valueOf(pageSizeStr); //数据库查询需要pageSize		    
		    //获取  页面的开始条数
		    if(curPage!=null && !"".equals(curPage)){
		    	curPostion = Integer.valueOf(curPage);
		    	curPostion = ((curPostion - 1) * pageSize);
		    }
		    lineInfoPo.setLineName(lineName);
		    lineInfoPo.setPageSize(pageSize);
		    lineInfoPo.setCurPostion(curPostion);
	   // The list and count statements both read the same LineInfoPo, so its name filter applies
	   // to both.
	   tList = lineInfoMapper.selectLineInfoByOid(lineInfoPo);
	   totalCount = lineInfoMapper.selectLineInfoByOidTotal(lineInfoPo);
	   
	    lmap.put("tList", tList);
	    lmap.put("totalCount", totalCount);
		return lmap;
	}

	/**
	 * 描述：根据当前登陆人的信息获取可以增加大宗运价合同的托运方（中间方拥有的）
	 */
	@Override
	public Map<String, Object> selectContractforShipperzb(
			ContractDetailInfo contractDetailInfo) {
		// Lists entrusts available for new bulk subcontract tariffs, using the same paging and
		// create-time parsing as the other contract lists.
		List<ContractDetailInfo> LogisticsList = new ArrayList<ContractDetailInfo>();//初始化返回的托运方List
		Map<String, Object> lmap = new HashMap<String, Object>();//初始化返回的map
		int curPostion = 0;   //页面的开始条数无参
	    int pageSize = 0;     //每页显示的条数
	    pageSize = Integer.valueOf(contractDetailInfo.getPageSizeStr()); //数据库查询需要pageSize		    
	    //获取  页面的开始条数
	    if(contractDetailInfo.getCurPage()!=null && !"".equals(contractDetailInfo.getCurPage())){
	    	curPostion = Integer.valueOf(contractDetailInfo.getCurPage());
	    	curPostion = ((curPostion - 1) * pageSize);
	    }
	    contractDetailInfo.setCurPostion(curPostion);
	    contractDetailInfo.setPageSize(pageSize);
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    String createTimeStr = contractDetailInfo.getCreateTimeStr();
	    String createTime1Str = contractDetailInfo.getCreateTime1Str();
	   
			try {
				if(!"".equals(createTimeStr)&&createTimeStr!=null){
					Date createTime = sdf.parse(createTimeStr);
					contractDetailInfo.setCreateTime(createTime);
				}
				if(!"".equals(createTime1Str)&&createTime1Str!=null){
					Date createTime1 = sdf.parse(createTime1Str);
					contractDetailInfo.setCreateTime1(createTime1);
				}
				
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}
		  // No condition-group scoping here. The rows are filtered only by the fields on the
		  // contract object, including the parsed create-time range.
		  LogisticsList=contractDetailInfoMapper.selectContractforShipperzb(contractDetailInfo);
		  int totalCount=contractDetailInfoMapper.selectContractforShipperzbTotal(contractDetailInfo);
		  lmap.put("LogisticsList", LogisticsList);
		  lmap.put("totalCount", totalCount);
			return lmap;
	}

	/**
	 * 描述：取出物流与物流大宗中存在于当前合同下的货主
	 */
	@Override
	public Map<String, Object> selectContractforLogisticszb(
			ContractDetailInfo contractDetailInfo) {
		List<ContractDetailInfo> LogisticsList = new ArrayList<ContractDetailInfo>();//初始化返回的托运方List
		Map<String, Object> lmap = new HashMap<String, Object>();//初始化返回的map
		int curPostion = 0;   //页面的开始条数无参
	    int pageSize = 0;     //每页显示的条数
	    pageSize = Integer.valueOf(contractDetailInfo.getPageSizeStr()); //数据库查询需要pageSize		    
	    //获取  页面的开始条数
	    if(contractDetailInfo.getCurPage()!=null && !"".equals(contractDetailInfo.getCurPage())){
	    	curPostion = Integer.valueOf(contractDetailInfo.getCurPage());
	    	curPostion = ((curPostion - 1) * pageSize);
	    }
	    contractDetailInfo.setCurPostion(curPostion);
	    contractDetailInfo.setPageSize(pageSize);
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    String createTimeStr = contractDetailInfo.getCreateTimeStr();
	    String createTime1Str = contractDetailInfo.getCreateTime1Str();
	   
			try {
				if(!"".equals(createTimeStr)&&createTimeStr!=null){
					Date createTime = sdf.parse(createTimeStr);
					contractDetailInfo.setCreateTime(createTime);
				}
				if(!"".equals(createTime1Str)&&createTime1Str!=null){
					Date createTime1 = sdf.parse(createTime1Str);
					contractDetailInfo.setCreateTime1(createTime1);
				}
				
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}
		    //按当前用户的条件组限制
		    List<UserDataAuthPo>  uList=userDataAuthPoMapper.selectConditionGroupById(contractDetailInfo.getOrgRootId(),contractDetailInfo.getCreateUser());
		    List<ContractDetailInfo> contractConditionGropList = new ArrayList<ContractDetailInfo>();
		    if(uList!=null&&uList.size()>0){
			    for (UserDataAuthPo userDataAuthPo : uList) {
			    	String conditionGroup = userDataAuthPo.getConditionGroup();
			    	String[] conditionIds = conditionGroup.split(",");
					if(conditionIds.length==3){
						ContractDetailInfo contractConditionGrop = new ContractDetailInfo();
						contractConditionGrop.setEntrust(Integer.valueOf(conditionIds[0]));
						contractConditionGrop.setGoodsInfoId(Integer.valueOf(conditionIds[1]));
						contractConditionGrop.setLineInfoId(Integer.valueOf(conditionIds[2]));
						contractConditionGropList.add(contractConditionGrop);
					}
				}
		    }
		    // Called even when the triple list is empty, like the other contract lists.
		    LogisticsList=contractDetailInfoMapper.selectContractforLogisticszb(contractDetailInfo,contractConditionGropList);
		    int totalCount=contractDetailInfoMapper.selectContractforLogisticszbTotal(contractDetailInfo,contractConditionGropList);
		    lmap.put("LogisticsList", LogisticsList);
		    lmap.put("totalCount", totalCount);
			return lmap;
	}

	/**
	 * 描述：下级合同的转包物流运价信息存储
	 */
	@Override
	public void insertContractforSubcontract(TransportPrice transportPrice,
			Integer userRole,Integer orgInfoId) {
		String conditionGroup ="";
		if(orgInfoId.equals(transportPrice.getEntrust())){//判断转包合同的委托方与当前用户的orgInfoId 相等
			Integer id= contractDetailInfoMapper.selectParentId(transportPrice.getContractDetailInfoId());//查询当前合同的父id
		    ContractDetailInfo contractDetailInfo = new ContractDetailInfo();
		    // Without a parent id, the empty ContractDetailInfo built above stays in use and its
		    // entrust value goes into the group. If the lookup by id returns null, the group stays
		    // an empty string.
		    if(id!=null){
		    	contractDetailInfo=contractDetailInfoMapper.findContractDetailInfoAllById(id);
		    }
		    if(contractDetailInfo!=null){
		    	conditionGroup = contractDetailInfo.getEntrust()+","+transportPrice.getGoodsInfoId()+","+transportPrice.getLineInfoId();
		    }
		}else{
		    // For a foreign entrust the normal role rule applies, exactly as in
		    // insertContractforLogistics.
		    if(userRole == 1){
				//如果是货主登陆则用货物，线路建立条件组
				conditionGroup = transportPrice.getGoodsInfoId()+","+transportPrice.getLineInfoId();
			}
			if (userRole == 2){
				//如果是物流登陆则用托运方，货物，线路建立条件组
				conditionGroup = transportPrice.getEntrust()+","+transportPrice.getGoodsInfoId()+","+transportPrice.getLineInfoId();
			}
		}
		transportPrice.setConditionGroup(conditionGroup);
		transportPrice.setTransportPriceClassify(1);//大宗（1）
		// Type 2 marks the row as a subcontract tariff. It still shares the bulk classify 1 and
		// the bulk priority query with type 1 rows.
		transportPrice.setTransportPriceType(2);//1是物流（1），2是转包物流(2)
		// This default is always replaced a few lines later, because both branches of the priority
		// check set the value again.
		transportPrice.setPriority(1);//给定默认优先级
		transportPrice.setTransportPriceStatus(1);//新建（1）
		// Max + 1 within the group: a stored "2" gives 3.
		String Priority = transportPriceMapper.selectPriorityForBig(transportPrice);//取出当前条件组中的优先级最大值
		if(Priority == null){
			transportPrice.setPriority(1);//没有优先级则设置为1
		}else{
			transportPrice.setPriority(Integer.valueOf(Priority)+1);//如果有则当前最大值加1
		}
		transportPrice.setCreateTime(new java.sql.Date(new Date().getTime()));
		transportPriceMapper.insertContractforLogistics(transportPrice);
	}

	/**
	 * 描述：修改大宗运价
	 */
	@Override
	public void updateTariffic(TransportPrice transportPrice,Integer userRole) {
		// The group is rebuilt with the same role rule used on creation, so changing goods, line
		// or entrust moves the tariff into its new group. Priority, classify and status are not
		// recalculated here.
		String conditionGroup ="";
		if(userRole == 1){
			//如果是货主登陆则用货物，线路建立条件组
			conditionGroup = transportPrice.getGoodsInfoId()+","+transportPrice.getLineInfoId();
		}
		if (userRole == 2){
			//如果是物流登陆则用托运方，货物，线路建立条件组
			conditionGroup = transportPrice.getEntrust()+","+transportPrice.getGoodsInfoId()+","+transportPrice.getLineInfoId();
		}
		transportPrice.setConditionGroup(conditionGroup);
		transportPriceMapper.updateTariffic(transportPrice);
		
	}

	/**
	 * 描述：多个运价的删除，ids以逗号分隔
	 */
	@Override
	public void deleteTariffic(String ids) {
	    // ids is comma-separated, such as "3,8,15", and each id gets its own delete call. A blank
	    // or non-numeric entry throws NumberFormatException, and the ids before it have already
	    // been passed to the mapper.
	    String[] idArray = ids.split(",");
		for (String id : idArray) {
			System.out.println(Integer.valueOf(id));
			transportPriceMapper.deleteTariffic(Integer.valueOf(id));
		}
		
	}

	/**
	 * 描述：运价的提交，状态改成2（提交）
	 */
	@Override
	public void tjTariffic(String id) {
	    // Only the id and status 2 are set on a fresh object, so the mapper receives nothing else
	    // to change. auditTariffic reuses the same statement for its status change.
	    TransportPrice transportPrice = new TransportPrice();
	    transportPrice.setId(Integer.valueOf(id));
	    transportPrice.setTransportPriceStatus(2);
	    transportPriceMapper.tjTariffic(transportPrice);
	    
	}

	/**
	 * 描述：运价审核,更改运价状态，添加审核记录
	 */
	@Override
	public void auditTariffic(TransportPriceAuditLog transportPriceAuditLog) {
		TransportPrice transportPrice = new TransportPrice();
		// An audit result of 1 gives status 3 (approved). Any other value, including 0, gives
		// status 4 (rejected). A null result throws NullPointerException when it is unboxed.
		Integer flag = transportPriceAuditLog.getAuditResult();
		if(flag == 1){//1是审核通过
			transportPrice.setTransportPriceStatus(3);
		}else {//否则审核驳回
			transportPrice.setTransportPriceStatus(4);
		}
		// The tariff id comes from the audit log, so the log must name the tariff being audited.
		transportPrice.setId(transportPriceAuditLog.getTransportPriceId());
		// The audit time is stamped on the log before it is inserted.
		transportPriceAuditLog.setAuditTime(new java.sql.Date(new Date().getTime()));
		// The status update and the log insert are two separate mapper calls, in this order.
		transportPriceMapper.tjTariffic(transportPrice);//审核改状态
		transportPriceAuditLogMapper.inserdTPAuditLog(transportPriceAuditLog);//添加审核记录
	}

	/**
	 * 描述：取出司机运价
	 */
	@Override
	public Map<String, Object> selectDriverTransInfo(
			TransportPrice transportPrice, Integer orgRootId, Integer userId) {
		  //初始化参数
	    int curPostion = 0;   //页面的开始条数无参
	    int pageSize = 0;     //每页显示的条数
	    List<TransportPrice> tpList = new ArrayList<TransportPrice>();
	    int totalCount = 0;     //总条数
	    // Same paging rule as the bulk tariff list: page 1 with any size starts at row 0.
	    pageSize = Integer.valueOf(transportPrice.getPageSizeStr()); //每页显示的条数
	    //获取  页面的开始条数
	    if(transportPrice.getCurPage()!=null && !"".equals(transportPrice.getCurPage())){
	    	curPostion = Integer.valueOf(transportPrice.getCurPage());
	    	curPostion = ((curPostion - 1) * pageSize);
	    }
	    transportPrice.setCurPostion(curPostion);
	    transportPrice.setPageSize(pageSize);
	    transportPrice.setOrgRootId(orgRootId);
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    String startDateStr = transportPrice.getStartDateStr();
	    String startDate1Str = transportPrice.getStartDate1Str();
	    String endDateStr = transportPrice.getEndDateStr();
	    String endDate1Str = transportPrice.getEndDate1Str();
			try {
				if(!"".equals(startDateStr)&&startDateStr!=null){
					Date startDate = sdf.parse(startDateStr);
					transportPrice.setStartDate(startDate);
				}
				if(!"".equals(startDate1Str)&&startDate1Str!=null){
					Date startDate1 = sdf.parse(startDate1Str);
					transportPrice.setStartDate1(startDate1);
				}
				if(!"".equals(endDateStr)&&endDateStr!=null){
					Date endDate = sdf.parse(endDateStr);
					transportPrice.setEndDate(endDate);
				}
				if(!"".equals(endDate1Str)&&endDate1Str!=null){
					Date endDate1 = sdf.parse(endDate1Str);
					transportPrice.setEndDate1(endDate1);
				}
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}
		//初始化map
	    Map<String, Object> tmap = new HashMap<String, Object>();
	    // Driver tariffs are scoped by the same condition groups. With none, the result is an
	    // empty list and 0.
	    List<UserDataAuthPo>  uList=userDataAuthPoMapper.selectConditionGroupById(orgRootId,userId);
	    List<String> uStrList = new ArrayList<String>(); 
	    if(uList!=null&&uList.size()>0){
		    for (UserDataAuthPo userDataAuthPo : uList) {
		    	uStrList.add(userDataAuthPo.getConditionGroup());
			}
		    // 去数据库查询数据
		   tpList = transportPriceMapper.selectDriverforFuzzyQuery(transportPrice,uStrList);
		   totalCount = transportPriceMapper.selectDriverforFuzzyQueryTotal(transportPrice,uStrList);
	    }
	    tmap.put("tpList", tpList);
	    tmap.put("totalCount", totalCount);				
		return tmap;
	}

	/**
	 * 描述：给司机增加运价
	 */
	@Override
	public void insertTarifficforDriver(TransportPrice transportPrice,
			Integer userRole) {
		String conditionGroup ="";
		if(userRole == 1){
			//如果是货主登陆则用货物，线路建立条件组
			conditionGroup = transportPrice.getGoodsInfoId()+","+transportPrice.getLineInfoId();
		}
		if (userRole == 2){
			//如果是物流登陆则用托运方，货物，线路建立条件组
			conditionGroup = transportPrice.getEntrust()+","+transportPrice.getGoodsInfoId()+","+transportPrice.getLineInfoId();
		}
		// The group is built by the same role rule as bulk tariffs, so a driver tariff and a bulk
		// tariff can share the same group string.
		transportPrice.setConditionGroup(conditionGroup);
		// Driver tariffs get classify 2 and set no transport price type.
		transportPrice.setTransportPriceClassify(2);//司机运价2
		transportPrice.setTransportPriceStatus(1);//新建（1）
		// Priority comes from the driver maximum query, not selectPriorityForBig. With no driver
		// rows the value is 1; a maximum of "3" gives 4.
		String Priority = transportPriceMapper.selectPriorityForDriver(transportPrice);//取出当前条件组中的优先级最大值
		if(Priority == null){
			transportPrice.setPriority(1);//没有优先级则设置为1
		}else{
			transportPrice.setPriority(Integer.valueOf(Priority)+1);//如果有则当前最大值加1
		}
		transportPrice.setCreateTime(new java.sql.Date(new Date().getTime()));
		// Stored by the shared tariff insert; classify 2 is what separates this row.
		transportPriceMapper.insertContractforLogistics(transportPrice);
	}

	/**
	 * 描述：取出代理的基础运价
	 */
	@Override
	public Map<String, Object> selectProxyTransInfo(
			TransportPrice transportPrice, Integer orgRootId, Integer userId) {
		int curPostion = 0;  //页面的开始条数无参
	    int pageSize = 0;     //每页显示的条数
	    int totalCount = 0; 
	    List<TransportPrice> tpList = new ArrayList<TransportPrice>();
	    // Proxy tariffs use the same paging, date parsing and group scoping as the other tariff
	    // lists.
	    pageSize = Integer.valueOf(transportPrice.getPageSizeStr()); //每页显示的条数
	    //获取  页面的开始条数
	    if(transportPrice.getCurPage()!=null && !"".equals(transportPrice.getCurPage())){
	    	curPostion = Integer.valueOf(transportPrice.getCurPage());
	    	curPostion = ((curPostion - 1) * pageSize);
	    }
	    transportPrice.setCurPostion(curPostion);
	    transportPrice.setPageSize(pageSize);
	    transportPrice.setOrgRootId(orgRootId);
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    String startDateStr = transportPrice.getStartDateStr();
	    String startDate1Str = transportPrice.getStartDate1Str();
	    String endDateStr = transportPrice.getEndDateStr();
	    String endDate1Str = transportPrice.getEndDate1Str();
			try {
				if(!"".equals(startDateStr)&&startDateStr!=null){
					Date startDate = sdf.parse(startDateStr);
					transportPrice.setStartDate(startDate);
				}
				if(!"".equals(startDate1Str)&&startDate1Str!=null){
					Date startDate1 = sdf.parse(startDate1Str);
					transportPrice.setStartDate1(startDate1);
				}
				if(!"".equals(endDateStr)&&endDateStr!=null){
					Date endDate = sdf.parse(endDateStr);
					transportPrice.setEndDate(endDate);
				}
				if(!"".equals(endDate1Str)&&endDate1Str!=null){
					Date endDate1 = sdf.parse(endDate1Str);
					transportPrice.setEndDate1(endDate1);
				}
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}
		//初始化map
	    Map<String, Object> tmap = new HashMap<String, Object>();
	    List<UserDataAuthPo>  uList=userDataAuthPoMapper.selectConditionGroupById(orgRootId,userId);
	    List<String> uStrList = new ArrayList<String>(); 
	    if(uList!=null&&uList.size()>0){
		    for (UserDataAuthPo userDataAuthPo : uList) {
		    	uStrList.add(userDataAuthPo.getConditionGroup());
			}
		    // 去数据库查询数据
		   tpList = transportPriceMapper.selectProxyforFuzzyQuery(transportPrice,uStrList);
		   totalCount = transportPriceMapper.selectProxyforFuzzyQueryTotal(transportPrice,uStrList);
	    }
	    tmap.put("tpList", tpList);
	    tmap.put("totalCount", totalCount);				
		return tmap;
	}

	/**
	 * 描述：给代理增加基础运价
	 */
	@Override
	public void insertTarifficforProxy(TransportPrice transportPrice,
			Integer userRole) {
		String conditionGroup ="";
		if(userRole == 1){
			//如果是货主登陆则用货物，线路建立条件组
			conditionGroup = transportPrice.getGoodsInfoId()+","+transportPrice.getLineInfoId();
		}
		if (userRole == 2){
			//如果是物流登陆则用托运方，货物，线路建立条件组
			conditionGroup = transportPrice.getEntrust()+","+transportPrice.getGoodsInfoId()+","+transportPrice.getLineInfoId();
		}
		transportPrice.setConditionGroup(conditionGroup);
		// Proxy tariffs get classify 3. That code is what the export's type "3" columns and labels
		// refer to.
		transportPrice.setTransportPriceClassify(3);//代理运价3
		transportPrice.setTransportPriceStatus(1);//新建（1）
		// The proxy maximum query sets the next priority: a maximum of "1" gives 2, and none gives
		// 1.
		String Priority = transportPriceMapper.selectPriorityForProxy(transportPrice);//取出当前条件组中的优先级最大值
		if(Priority == null){
			transportPrice.setPriority(1);//没有优先级则设置为1
		}else{
			transportPrice.setPriority(Integer.valueOf(Priority)+1);//如果有则当前最大值加1
		}
		transportPrice.setCreateTime(new java.sql.Date(new Date().getTime()));
		transportPriceMapper.insertContractforLogistics(transportPrice);
	}

	/**
	 * 描述：取出物流的大宗损耗
	 */
	@Override
	public Map<String, Object> selectBigLossInfo(LossDeduction lossDeduction,
			Integer orgRootId, Integer userId) {
		  //初始化参数
	    int curPostion = 0;   //页面的开始条数无参
	    int pageSize = 0;     //每页显示的条数
	    int totalCount = 0;     //总条数
	    List<LossDeduction> tpList = new ArrayList<LossDeduction>();
	    // Loss deductions use the same paging as tariffs: page 5 with size 10 starts at row 40.
	    pageSize = Integer.valueOf(lossDeduction.getPageSizeStr()); //每页显示的条数
	    //获取  页面的开始条数
	    if(lossDeduction.getCurPage()!=null && !"".equals(lossDeduction.getCurPage())){
	    	curPostion = Integer.valueOf(lossDeduction.getCurPage());
	    	curPostion = ((curPostion - 1) * pageSize);
	    }
	    lossDeduction.setCurPostion(curPostion);
	    lossDeduction.setPageSize(pageSize);
	    lossDeduction.setOrgRootId(orgRootId);
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    String startDateStr = lossDeduction.getStartDateStr();
	    String startDate1Str = lossDeduction.getStartDate1Str();
	    String endDateStr = lossDeduction.getEndDateStr();
	    String endDate1Str = lossDeduction.getEndDate1Str();
			// Four optional date bounds are parsed exactly as for tariffs. An invalid one aborts
			// before any query runs.
			try {
				if(!"".equals(startDateStr)&&startDateStr!=null){
					Date startDate = sdf.parse(startDateStr);
					lossDeduction.setStartDate(startDate);
				}
				if(!"".equals(startDate1Str)&&startDate1Str!=null){
					Date startDate1 = sdf.parse(startDate1Str);
					lossDeduction.setStartDate1(startDate1);
				}
				if(!"".equals(endDateStr)&&endDateStr!=null){
					Date endDate = sdf.parse(endDateStr);
					lossDeduction.setEndDate(endDate);
				}
				if(!"".equals(endDate1Str)&&endDate1Str!=null){
					Date endDate1 = sdf.parse(endDate1Str);
					lossDeduction.setEndDate1(endDate1);
				}
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}
		//初始化map
	    Map<String, Object> tmap = new HashMap<String, Object>();
	    List<UserDataAuthPo>  uList=userDataAuthPoMapper.selectConditionGroupById(orgRootId,userId);
	    List<String> uStrList = new ArrayList<String>(); 
	    if(uList!=null&&uList.size()>0){
		    for (UserDataAuthPo userDataAuthPo : uList) {
		    	uStrList.add(userDataAuthPo.getConditionGroup());
			}
		    // 去数据库查询数据
		   tpList = lossDeductionMapper.selectBigLossQuery(lossDeduction,uStrList);
		   totalCount = lossDeductionMapper.selectBigLossQueryTotal(lossDeduction,uStrList);
	    }
	    tmap.put("tpList", tpList);
	    tmap.put("totalCount", totalCount);				
		return tmap;
	}

	/**
	 * 描述：自己给自己增加大宗损耗
	 */
	@Override
	public void insertLossForwl(LossDeduction lossDeduction,
			Integer userRole) {
		String conditionGroup ="";
		if(userRole == 1){
			//如果是货主登陆则用货物，线路建立条件组
			conditionGroup = lossDeduction.getGoodsInfoId()+","+lossDeduction.getLineInfoId();
		}
		if (userRole == 2){
			//如果是物流登陆则用托运方，货物，线路建立条件组
			conditionGroup = lossDeduction.getEntrust()+","+lossDeduction.getGoodsInfoId()+","+lossDeduction.getLineInfoId();
		}
		// The group is built by the role rule: "goods,line" for role 1, "entrust,goods,line" for
		// role 2, and empty otherwise.
		lossDeduction.setConditionGroup(conditionGroup);
		// Bulk classify 1 with type 1 marks a logistics loss deduction. The status starts at 1, as
		// for tariffs.
		lossDeduction.setLossDeductionClassify(1);//大宗（1）
		lossDeduction.setLossDeductionType(1);//物流损耗扣款（1）
		lossDeduction.setLossDeductionStatus(1);//新建（1）
		// The next priority within the group is max + 1, or 1 when the group has no rows yet.
		String Priority = lossDeductionMapper.selectPriorityForBigLoss(lossDeduction);//取出当前条件组中的优先级最大值
		if(Priority == null){
			lossDeduction.setPriority(1);//没有优先级则设置为1
		}else{
			lossDeduction.setPriority(Integer.valueOf(Priority)+1);//如果有则当前最大值加1
		}
		lossDeduction.setCreateTime(new java.sql.Date(new Date().getTime()));
		lossDeductionMapper.insertLossDeducte(lossDeduction);
	}

	/**
	 * 描述：物流给物流大宗的增加大宗损耗
	 */
	@Override
	public void insertLossForzb(LossDeduction lossDeduction, Integer orgInfoId) {
		String conditionGroup ="";
		// There is no role switch here. A foreign entrust always gives the three-part form. When
		// the entrust is the caller's own org, the parent contract's entrust is used, and the
		// group stays empty if the parent lookup returns null.
		if(orgInfoId.equals(lossDeduction.getEntrust())){//判断转包合同的委托方与当前用户的orgInfoId 相等
			Integer id= contractDetailInfoMapper.selectParentId(lossDeduction.getContractDetailInfoId());//查询当前合同的父id
		    ContractDetailInfo contractDetailInfo = new ContractDetailInfo();
		    if(id!=null){
		    	contractDetailInfo=contractDetailInfoMapper.findContractDetailInfoAllById(id);
		    }
		    if(contractDetailInfo!=null){
		    	conditionGroup = contractDetailInfo.getEntrust()+","+lossDeduction.getGoodsInfoId()+","+lossDeduction.getLineInfoId();
		    }
		}else{
		//用托运方，货物，线路建立条件组
		conditionGroup = lossDeduction.getEntrust()+","+lossDeduction.getGoodsInfoId()+","+lossDeduction.getLineInfoId();
		}
		lossDeduction.setConditionGroup(conditionGroup);
		lossDeduction.setLossDeductionClassify(1);//大宗（1）
		// Type 2 marks a subcontract loss deduction. Its priority comes from the same bulk loss
		// query as type 1.
		lossDeduction.setLossDeductionType(2);//转包损耗扣款（2）
		lossDeduction.setLossDeductionStatus(1);//新建（1）
		// A stored maximum of "6" gives 7.
		String Priority = lossDeductionMapper.selectPriorityForBigLoss(lossDeduction);//取出当前条件组中的优先级最大值
		if(Priority == null){
			lossDeduction.setPriority(1);//没有优先级则设置为1
		}else{
			lossDeduction.setPriority(Integer.valueOf(Priority)+1);//如果有则当前最大值加1
		}
		lossDeduction.setCreateTime(new java.sql.Date(new Date().getTime()));
		lossDeductionMapper.insertLossDeducte(lossDeduction);
		
	}

	/**
	 * 描述：修改大宗损耗扣款(公共)
	 */
	@Override
	public void updateLossDeduction(LossDeduction lossDeduction,
			Integer userRole) {
		// Like updateTariffic, only the group is recalculated before the update. Priority and
		// status are left as they are.
		String conditionGroup ="";
		if(userRole == 1){
			//如果是货主登陆则用货物，线路建立条件组
			conditionGroup = lossDeduction.getGoodsInfoId()+","+lossDeduction.getLineInfoId();
		}
		if (userRole == 2){
			//如果是物流登陆则用托运方，货物，线路建立条件组
			conditionGroup = lossDeduction.getEntrust()+","+lossDeduction.getGoodsInfoId()+","+lossDeduction.getLineInfoId();
		}
		lossDeduction.setConditionGroup(conditionGroup);
		lossDeductionMapper.updateLossDeduction(lossDeduction);
	}

	/**
	 * 描述：根据id删除损耗扣款信息(公共)，ids以逗号分隔
	 */
	@Override
	public void deleteLossDedectionInfo(String ids) {
	    // Each comma-separated id is deleted on its own call. A bad entry stops the loop with
	    // NumberFormatException after the earlier ids were passed on.
	    String[] idArray = ids.split(",");
		for (String id : idArray) {
			System.out.println(Integer.valueOf(id));
			lossDeductionMapper.deleteLossDeduction(Integer.valueOf(id));
		}
		
	}

	/**
	 * 描述：提交损耗扣款（公共）
	 */
	@Override
	public void tjLossDeduction(String id) {
		// Status 2 marks the loss deduction as submitted. Only the id and status are set on the
		// object.
		LossDeduction  lossDeduction = new LossDeduction();
		lossDeduction.setId(Integer.valueOf(id));
		lossDeduction.setLossDeductionStatus(2);
		lossDeductionMapper.tjLossDeduction(lossDeduction);
	}

	/**
	 * 描述：审核损耗扣款（公共）
	 */
	@Override
	public void auditLossDeduction(LossDeductionAuditLog lossDeductionAuditLog) {
		LossDeduction  lossDeduction = new LossDeduction();
		// A result of 1 gives status 3 and anything else gives 4. The status update runs before
		// the audit log insert, and the log gets the current time.
		Integer flag = lossDeductionAuditLog.getAuditResult();
		if(flag == 1){//1是审核通过
			lossDeduction.setLossDeductionStatus(3);
		}else {//否则审核驳回
			lossDeduction.setLossDeductionStatus(4);
		}
		lossDeduction.setId(lossDeductionAuditLog.getLossDeductionId());
		lossDeductionAuditLog.setAuditTime(new java.sql.Date(new Date().getTime()));
		lossDeductionMapper.tjLossDeduction(lossDeduction);//审核改状态
		lossDeductionAuditLogMapper.inserdLDAuditLog(lossDeductionAuditLog);
	}

	/**
	 * 描述：取出司机的损耗扣款
	 */
	@Override
	public Map<String, Object> selectDriverLossInfo(
			LossDeduction lossDeduction, Integer orgRootId, Integer userId) {
		//初始化参数
	    int curPostion = 0;   //页面的开始条数无参
	    int pageSize = 0;     //每页显示的条数
	    int totalCount = 0;     //总条数
	    List<LossDeduction> tpList = new ArrayList<LossDeduction>();
	    // Same offset rule: page 2 with size 25 starts at row 25.
	    pageSize = Integer.valueOf(lossDeduction.getPageSizeStr()); //每页显示的条数
	    //获取  页面的开始条数
	    if(lossDeduction.getCurPage()!=null && !"".equals(lossDeduction.getCurPage())){
	    	curPostion = Integer.valueOf(lossDeduction.getCurPage());
	    	curPostion = ((curPostion - 1) * pageSize);
	    }
	    lossDeduction.setCurPostion(curPostion);
	    lossDeduction.setPageSize(pageSize);
	    lossDeduction.setOrgRootId(orgRootId);
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    String startDateStr = lossDeduction.getStartDateStr();
	    String startDate1Str = lossDeduction.getStartDate1Str();
	    String endDateStr = lossDeduction.getEndDateStr();
	    String endDate1Str = lossDeduction.getEndDate1Str();
			try {
				if(!"".equals(startDateStr)&&startDateStr!=null){
					Date startDate = sdf.parse(startDateStr);
					lossDeduction.setStartDate(startDate);
				}
				if(!"".equals(startDate1Str)&&startDate1Str!=null){
					Date startDate1 = sdf.parse(startDate1Str);
					lossDeduction.setStartDate1(startDate1);
				}
				if(!"".equals(endDateStr)&&endDateStr!=null){
					Date endDate = sdf.parse(endDateStr);
					lossDeduction.setEndDate(endDate);
				}
				if(!"".equals(endDate1Str)&&endDate1Str!=null){
					Date endDate1 = sdf.parse(endDate1Str);
					lossDeduction.setEndDate1(endDate1);
				}
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}
		//初始化map
	    Map<String, Object> tmap = new HashMap<String, Object>();
	    List<UserDataAuthPo>  uList=userDataAuthPoMapper.selectConditionGroupById(orgRootId,userId);
	    List<String> uStrList = new ArrayList<String>(); 
	    if(uList!=null&&uList.size()>0){
		    for (UserDataAuthPo userDataAuthPo : uList) {
		    	uStrList.add(userDataAuthPo.getConditionGroup());
			}
		    // 去数据库查询数据
		   tpList = lossDeductionMapper.selectDriverLossforQuery(lossDeduction,uStrList);
		   totalCount = lossDeductionMapper.selectDriverLossforQueryTotal(lossDeduction,uStrList);
	    }
	    tmap.put("tpList", tpList);
	    tmap.put("totalCount", totalCount);				
		return tmap;
	}

	/**
	 * 描述：给司机增加损耗扣款
	 */
	@Override
	public void insertLossForDriverWl(LossDeduction lossDeduction,
			Integer userRole) {
String conditionGroup ="";
		
		if(userRole == 1){
			//如果是货主登陆则用货物，线路建立条件组
			conditionGroup = lossDeduction.getGoodsInfoId()+","+lossDeduction.getLineInfoId();
		}
		if (userRole == 2){
			//如果是物流登陆则用托运方，货物，线路建立条件组
			conditionGroup = lossDeduction.getEntrust()+","+lossDeduction.getGoodsInfoId()+","+lossDeduction.getLineInfoId();
		}
		lossDeduction.setConditionGroup(conditionGroup);
		// Driver loss deductions get classify 2 and no type. Their priority comes from the driver
		// loss maximum query.
		lossDeduction.setLossDeductionClassify(2);//2司机
		lossDeduction.setLossDeductionStatus(1);//新建（1）
		// No rows in the group gives priority 1, and a maximum of "2" gives 3.
		String Priority = lossDeductionMapper.selectPriorityForDriverLoss(lossDeduction);//取出当前条件组中的优先级最大值
		if(Priority == null){
			lossDeduction.setPriority(1);//没有优先级则设置为1
		}else{
			lossDeduction.setPriority(Integer.valueOf(Priority)+1);//如果有则当前最大值加1
		}
		lossDeduction.setCreateTime(new java.sql.Date(new Date().getTime()));
		lossDeductionMapper.insertLossDeducte(lossDeduction);
	}

	/**
	 *描述：给转包方建立货物查询
	 * @param goodsInfo 货物信息po
	 * @return 货物分页赛选的查询
	 *
	 **/
	@Override
	public Map<String, Object> selectGoodsListForTraiff(GoodsInfo goodsInfo) {
		 //初始化参数
	    int curPostion = 0;   //页面的开始条数无参
	    int pageSize = 0;     //每页显示的条数
	    int totalCount = 0;     //总条数
	    List<GoodsInfo> tpList = new ArrayList<GoodsInfo>();
	    Map<String, Object> gmap= new HashMap<String, Object>();
	    // Goods lists are paged without group scoping or dates: page 3 with size 10 starts at row
	    // 20.
	    pageSize = Integer.valueOf(goodsInfo.getPageSizeStr()); //每页显示的条数
	    //获取  页面的开始条数
	    if(goodsInfo.getCurPage()!=null && !"".equals(goodsInfo.getCurPage())){
	    	curPostion = Integer.valueOf(goodsInfo.getCurPage());
	    	curPostion = ((curPostion - 1) * pageSize);
	    }
	    goodsInfo.setCurPostion(curPostion);
	    goodsInfo.setPageSize(pageSize);
	    // Both statements read the same GoodsInfo, so the count matches the filtered list.
	    tpList = goodsInfoMapper.selectGoodsListForTraiff(goodsInfo);
	    totalCount= goodsInfoMapper.selectGoodsListForTraiffTotal(goodsInfo);
	    gmap.put("tpList", tpList);
	    gmap.put("totalCount", totalCount);			
		return gmap;
	}

	/**
	 *描述：物流的组件条件组大宗查询(公共)
	 * @param transportPrice  运价Po
	 * @param orgRootId 组织id
	 * @param userId    用户id
	 * @return 分页页面分页查询的结果
	 *
	 **/
	@Override
	public Map<String, Object> selectLogisticsTariff(
			TransportPrice transportPrice, Integer orgRootId, Integer userId) {
		  //初始化参数
	    int curPostion = 0;   //页面的开始条数无参
	    int pageSize = 0;     //每页显示的条数
	    List<TransportPrice> tpList = new ArrayList<TransportPrice>();
	    int totalCount = 0;     //总条数
	    // No date parsing happens here. Only the offset, page size and org root are added before
	    // the group-scoped queries.
	    pageSize = Integer.valueOf(transportPrice.getPageSizeStr()); //每页显示的条数
	    //获取  页面的开始条数
	    if(transportPrice.getCurPage()!=null && !"".equals(transportPrice.getCurPage())){
	    	curPostion = Integer.valueOf(transportPrice.getCurPage());
	    	curPostion = ((curPostion - 1) * pageSize);
	    }
	    transportPrice.setCurPostion(curPostion);
	    transportPrice.setPageSize(pageSize);
	    transportPrice.setOrgRootId(orgRootId);
		//初始化map
	    Map<String, Object> tmap = new HashMap<String, Object>();
	    // With no condition groups nothing is queried, and the result is an empty list with a
	    // count of 0.
	    List<UserDataAuthPo>  uList=userDataAuthPoMapper.selectConditionGroupById(orgRootId,userId);
	    List<String> uStrList = new ArrayList<String>(); 
	    if(uList!=null&&uList.size()>0){
		    for (UserDataAuthPo userDataAuthPo : uList) {
		    	uStrList.add(userDataAuthPo.getConditionGroup());
			}
		    // 去数据库查询数据
		   tpList = transportPriceMapper.selectLogisticsTariff(transportPrice,uStrList);
		   totalCount = transportPriceMapper.selectLogisticsTariffTotal(transportPrice,uStrList);
	    }
	    tmap.put("tpList", tpList);
	    tmap.put("totalCount", totalCount);				
		return tmap;
	}

	/**
	 * 描述：按条件组分页查询物流的损耗扣款
	 */
	@Override
	public Map<String, Object> selectLogisticsloss(
			LossDeduction lossDeduction, Integer orgRootId, Integer userId) {
	
		  //初始化参数
	    int curPostion = 0;   //页面的开始条数无参
	    int pageSize = 0;     //每页显示的条数
	    List<TransportPrice> tpList = new ArrayList<TransportPrice>();
	    int totalCount = 0;     //总条数
	    // Same paging as the other lists; the loss rows are returned under the tpList key.
	    pageSize = Integer.valueOf(lossDeduction.getPageSizeStr()); //每页显示的条数
	    //获取  页面的开始条数
	    if(lossDeduction.getCurPage()!=null && !"".equals(lossDeduction.getCurPage())){
	    	curPostion = Integer.valueOf(lossDeduction.getCurPage());
	    	curPostion = ((curPostion - 1) * pageSize);
	    }
	    lossDeduction.setCurPostion(curPostion);
	    lossDeduction.setPageSize(pageSize);
	    lossDeduction.setOrgRootId(orgRootId);
		//初始化map
	    Map<String, Object> tmap = new HashMap<String, Object>();
	    // The caller's groups narrow the loss rows. Without groups the result is empty with a
	    // count of 0.
	    List<UserDataAuthPo>  uList=userDataAuthPoMapper.selectConditionGroupById(orgRootId,userId);
	    List<String> uStrList = new ArrayList<String>(); 
	    if(uList!=null&&uList.size()>0){
		    for (UserDataAuthPo userDataAuthPo : uList) {
		    	uStrList.add(userDataAuthPo.getConditionGroup());
			}
		    // 去数据库查询数据
		   tpList = lossDeductionMapper.selectLogisticsloss(lossDeduction,uStrList);
		   totalCount = lossDeductionMapper.selectLogisticslossTotal(lossDeduction,uStrList);
	    }
	    tmap.put("tpList", tpList);
	    tmap.put("totalCount", totalCount);				
		return tmap;
	}

	/**
	 * 描述：修改转包运价，委托方为当前组织时用父合同的委托方建立条件组
	 */
	@Override
	public void updateZBTariffic(TransportPrice transportPrice, Integer orgInfoId) {
		String conditionGroup ="";
		// Uses the same group rule as insertContractforSubcontract: the parent contract's entrust
		// when the entrust is the caller's org, otherwise "entrust,goods,line" with no role
		// switch.
		if(orgInfoId.equals(transportPrice.getEntrust())){//判断转包合同的委托方与当前用户的orgInfoId 相等
			Integer id= contractDetailInfoMapper.selectParentId(transportPrice.getContractDetailInfoId());//查询当前合同的父id
		    ContractDetailInfo contractDetailInfo = new ContractDetailInfo();
		    if(id!=null){
		    	contractDetailInfo=contractDetailInfoMapper.findContractDetailInfoAllById(id);
		    }
		    if(contractDetailInfo!=null){
		    	conditionGroup = contractDetailInfo.getEntrust()+","+transportPrice.getGoodsInfoId()+","+transportPrice.getLineInfoId();
		    }
		}else{
		//用托运方，货物，线路建立条件组
		conditionGroup = transportPrice.getEntrust()+","+transportPrice.getGoodsInfoId()+","+transportPrice.getLineInfoId();
		}
		transportPrice.setConditionGroup(conditionGroup);
		transportPriceMapper.updateTariffic(transportPrice);
	}

	/**
	 * 描述：修改转包损耗扣款，委托方为当前组织时用父合同的委托方建立条件组
	 */
	@Override
	public void updateZBLossDeduction(LossDeduction lossDeduction, Integer orgInfoId) {
		String conditionGroup ="";
		// Same group rule as insertLossForzb, so an edited subcontract loss deduction keeps the
		// key shape it was created with.
		if(orgInfoId.equals(lossDeduction.getEntrust())){//判断转包合同的委托方与当前用户的orgInfoId 相等
			Integer id= contractDetailInfoMapper.selectParentId(lossDeduction.getContractDetailInfoId());//查询当前合同的父id
		    ContractDetailInfo contractDetailInfo = new ContractDetailInfo();
		    if(id!=null){
		    	contractDetailInfo=contractDetailInfoMapper.findContractDetailInfoAllById(id);
		    }
		    if(contractDetailInfo!=null){
		    	conditionGroup = contractDetailInfo.getEntrust()+","+lossDeduction.getGoodsInfoId()+","+lossDeduction.getLineInfoId();
		    }
		}else{
		//用托运方，货物，线路建立条件组
		conditionGroup = lossDeduction.getEntrust()+","+lossDeduction.getGoodsInfoId()+","+lossDeduction.getLineInfoId();
		}
		lossDeduction.setConditionGroup(conditionGroup);
		lossDeductionMapper.updateLossDeduction(lossDeduction);
		
	}

	@Override
	public List<TransportPrice> selectTrafficForExport(List<Integer> idsList) {
		// Fetches the full rows for the given ids, which exportTraffice then turns into labelled
		// rows.
		return this.transportPriceMapper.selectTrafficForExport(idsList);
	}

	@Override
	public Map<String, Object> exportTraffice(List<TransportPrice> exportList, String type) {
		//保存标题
		List<String> titleList = new ArrayList<>();
		// titleList and keyList are parallel: the title at each index heads the column whose row
		// value is stored under the key at the same index. Any column added to one list must be
		// added to the other at the same position.
		titleList.add("运价编号");
		titleList.add("委托方名称");
		titleList.add("承运方名称");
		titleList.add("货物名称");
		titleList.add("线路名称");
		titleList.add("发货单位");
		titleList.add("到货单位");
		titleList.add("远距");
		titleList.add("单位运价");
		titleList.add("启用日期");
		titleList.add("结束日期");
		titleList.add("计算方式");
		//代理运价def3因此特殊处理
		if("3".equals(type)){
			titleList.add("代理方名称");
			titleList.add("代理费用比例");
			titleList.add("代理运价方式");
			titleList.add("代理计算公式");
		}
		titleList.add("运价类型");
		titleList.add("运价分类");
		titleList.add("创建人");
		titleList.add("创建时间");
		titleList.add("更新人");
		titleList.add("更新时间");
		titleList.add("备注");
		//表头的key
		List<String> keyList = new ArrayList<>();
		keyList.add("id");
		keyList.add("entrustName");
		keyList.add("shipperName");
		keyList.add("goodsName");
		keyList.add("lineName");
		keyList.add("forwardingUnit");
		keyList.add("consignee");
		keyList.add("distance");
		keyList.add("unitPrice");
		keyList.add("startDate");
		keyList.add("endDate");
		keyList.add("computeMode");
		//代理运价def3因此特殊处理
		if("3".equals(type)){
			keyList.add("proxyName");
			keyList.add("proxyCostRatio");
			keyList.add("proxyTransportPriceMode");
			keyList.add("proxyFormula");
		}
		keyList.add("transportPriceType");
		keyList.add("transportPriceClassify");
		keyList.add("createUser");
		keyList.add("createTime");
		keyList.add("updateUser");
		keyList.add("updateTime");
		keyList.add("remarks");

		//存放导出数据
		List<Map<String, Object>> list = new ArrayList<>();
		// Each tariff becomes one map whose keys match keyList. Columns present only for proxy
		// export are filled only when type is "3".
		for (TransportPrice transportPrice : exportList) {
			Map<String, Object> map = new HashMap<>();
			//计算方式
			String computeModeStr = "";
			// Compute mode codes 1, 2 and 3 map to shipped, delivered and minimum tonnage. Any
			// other code leaves the cell empty.
			if(transportPrice.getComputeMode() == 1){
				computeModeStr = "发货吨位";
			}
			if(transportPrice.getComputeMode() == 2){
				computeModeStr = "到货吨位";
			}
			if(transportPrice.getComputeMode() == 3){
				computeModeStr = "最小吨位";
			}
			//运价类型
			String transportPriceTypeStr= "";
			// The type label is filled only when exporting type "1": code 1 is logistics and code
			// 2 is subcontract. Other export types leave it empty.
			if("1".equals(type)){
				if(transportPrice.getTransportPriceType() == 1){
					transportPriceTypeStr= "物流运价";
				}
				if(transportPrice.getTransportPriceType() == 2){
					transportPriceTypeStr= "转包运价";
				}
			}
			//运价分类
			String transportPriceClassifyStr= "";
			// Classify codes 1, 2 and 3 map to bulk, driver and proxy labels, matching the codes
			// set by the insert methods.
			if(transportPrice.getTransportPriceClassify() == 1){
				transportPriceClassifyStr= "大宗运价";
			}
			if(transportPrice.getTransportPriceClassify() == 2){
				transportPriceClassifyStr= "司机运价";
			}
			if(transportPrice.getTransportPriceClassify() == 3){
				transportPriceClassifyStr= "代理运价";
			}
			//代理运价方式
			String proxyTransportPriceModeStr= "";
			// The proxy price mode is labelled only for type "3": 1 is fixed and 2 is ratio.
			if("3".equals(type)){
				if(transportPrice.getProxyTransportPriceMode() == 1){
					proxyTransportPriceModeStr= "固定运价";
				}
				if(transportPrice.getProxyTransportPriceMode() == 2){
					proxyTransportPriceModeStr= "比例";
				}
			}
			// 格式化时间
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String startDateStr ="";
			if(transportPrice.getStartDate()!=null){
				startDateStr = formatter.format(transportPrice.getStartDate());
			}
			String endDateStr ="";
			if(transportPrice.getEndDate()!=null){
				endDateStr= formatter.format(transportPrice.getEndDate());
			}

			String createTimeStr ="";
			if(transportPrice.getCreateTime()!=null){
				createTimeStr = formatter.format(transportPrice.getCreateTime());
			}
			String updateTimeStr ="";
			if(transportPrice.getUpdateTime()!=null){
				updateTimeStr = formatter.format(transportPrice.getUpdateTime());
			}
			// The raw id and names go into the row as they are. Only codes and dates were
			// converted to text above.
			map.put("id", transportPrice.getId());
			map.put("entrustName",transportPrice.getEntrustName());
			map.put("shipperName",transportPrice.getShipperName());
			map.put("goodsName",transportPrice.getGoodsName());
			map.put("lineName",transportPrice.getLineName());
			map.put("forwardingUnit",transportPrice.getForwardingUnit());
			map.put("consignee",transportPrice.getConsignee());
			map.put("distance",transportPrice.getDistance());
			map.put("unitPrice",transportPrice.getUnitPrice());
			map.put("startDate",startDateStr);
			map.put("endDate",endDateStr);
			map.put("unitPrice",transportPrice.getUnitPrice());
			map.put("computeMode",computeModeStr);
			//代理运价def3因此特殊处理
			if("3".equals(type)){
				map.put("proxyName", transportPrice.getProxyName());
				map.put("proxyCostRatio",transportPrice.getProxyCostRatio());
				map.put("proxyTransportPriceMode",proxyTransportPriceModeStr);
				map.put("proxyFormula",transportPrice.getProxyFormula());
			}
			map.put("transportPriceType",transportPriceTypeStr);
			map.put("transportPriceClassify",transportPriceClassifyStr);
			map.put("createUser",transportPrice.getCreateUser());
			map.put("createTime",createTimeStr);
			map.put("updateUser",transportPrice.getUpdateUser());
			map.put("updateTime",updateTimeStr);
			map.put("remarks",transportPrice.getRemarks());
			list.add(map);

		}
		// The result carries headers, keys and rows together, so the sheet writer can read each
		// row by key in title order.
		Map<String,Object> tmap = new HashMap<>();
		tmap.put("titleList",titleList);
		tmap.put("keyList",keyList);
		tmap.put("list",list);

		return tmap;
	}

	/**
	 * 描述：根据id查询要导出的损耗扣款
	 */
	@Override
	public List<LossDeduction> selectLossDeductionForExport(List<Integer> idsList) {
		// Loads the chosen loss rows for exportLossDeduction.
		return this.lossDeductionMapper.selectLossDeductionForExport(idsList);
	}


	/**
	 * 描述：导出损耗扣款
	 */
	@Override
	public Map<String, Object> exportLossDeduction( List<LossDeduction> exportList, String type) {
		//保存标题
		List<String> titleList = new ArrayList<>();
		// The loss export always has these 23 columns with no type-dependent extras. The trailing
		// numbers pair each title with its key below.
		titleList.add("损耗编号");//1
		titleList.add("委托方名称");//2
		titleList.add("承运方名称");//3
		titleList.add("货物名称");//4
		titleList.add("线路名称");//5
		titleList.add("发货单位");//6
		titleList.add("到货单位");//7
		titleList.add("远距");//8
		titleList.add("损耗扣款价格（元）");//9
		titleList.add("启用日期");//10
		titleList.add("结束日期");//11
		titleList.add("定损方式");//12
		titleList.add("合理损耗比例（%）");//13
		titleList.add("合理损耗吨位（吨）");//14
		titleList.add("是否倒扣");//15
		titleList.add("损耗扣款类型");//16
		titleList.add("损耗扣款分类");//17
		titleList.add("损耗扣款状态");//18
		titleList.add("创建人");//19
		titleList.add("创建时间");//20
		titleList.add("更新人");//21
		titleList.add("更新时间");//22
		titleList.add("备注");//23
		//表头的key
		List<String> keyList = new ArrayList<>();
		keyList.add("id");//1
		keyList.add("entrustName");//2
		keyList.add("shipperName");//3
		keyList.add("goodsName");//4
		keyList.add("lineName");//5
		keyList.add("forwardingUnit");//6
		keyList.add("consignee");//7
		keyList.add("distance");//8
		keyList.add("lossDeductionPrice");//9
		keyList.add("startDate");//10
		keyList.add("endDate");//11
		keyList.add("deductionMode");//12
		keyList.add("reasonableLossRatio");//13
		keyList.add("reasonableLossTonnage");//14
		keyList.add("isInvert");//15
		keyList.add("lossDeductionType");//16
		keyList.add("lossDeductionClassify");//17
		keyList.add("lossDeductionStatus");//18
		keyList.add("createUser");//19
		keyList.add("createTime");//20
		keyList.add("updateUser");//21
		keyList.add("updateTime");//22
		keyList.add("remarks");//23

		//存放导出数据
		List<Map<String, Object>> list = new ArrayList<>();
		for (LossDeduction lossDeduction : exportList) {
			Map<String, Object> map = new HashMap<>();
			//定损方式
			String deductionModeStr = "";
			// Deduction mode 1 is ratio and 2 is tonnage. Any other code exports as empty.
			if(lossDeduction.getDeductionMode() == 1){
				deductionModeStr = "比例";
			}
			if(lossDeduction.getDeductionMode() == 2){
				deductionModeStr = "吨位";
			}
			//是否倒扣
			String isInvertStr = "";
			// isInvert 1 exports as yes and 0 as no. Other values give an empty cell.
			if(lossDeduction.getIsInvert() == 1){
				isInvertStr = "是";
			}
			if(lossDeduction.getIsInvert() == 0){
				isInvertStr = "否";
			}
			//损耗扣款类型
			String lossDeductionTypeStr= "";
			// The type label appears only for type "1": 1 is logistics and 2 is subcontract loss
			// deduction.
			if("1".equals(type)){
				if(lossDeduction.getLossDeductionType() == 1){
					lossDeductionTypeStr= "物流损耗扣款";
				}
				if(lossDeduction.getLossDeductionType() == 2){
					lossDeductionTypeStr= "转包损耗扣款";
				}
			}
			//损耗扣款分类
			String lossDeductionClassifyStr= "";
			if(lossDeduction.getLossDeductionClassify() == 1){
				lossDeductionClassifyStr= "大宗损耗扣款";
			}
			if(lossDeduction.getLossDeductionClassify() == 2){
				lossDeductionClassifyStr= "司机损耗扣款";
			}
			//损耗扣款状态
			String lossDeductionStatusStr= "";
			// Status labels follow the life cycle: 1 new, 2 under review, 3 approved and 4
			// rejected, set by create, submit and audit.
			if(lossDeduction.getLossDeductionStatus() == 1){
				lossDeductionStatusStr= "新建";
			}
			if(lossDeduction.getLossDeductionStatus() == 2){
				lossDeductionStatusStr= "审核中";
			}
			if(lossDeduction.getLossDeductionStatus() == 3){
				lossDeductionStatusStr= "审核通过";
			}
			if(lossDeduction.getLossDeductionStatus() == 4){
				lossDeductionStatusStr= "审核驳回";
			}


			// 格式化时间
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String startDateStr ="";
			if(lossDeduction.getStartDate()!=null){
				startDateStr = formatter.format(lossDeduction.getStartDate());
			}
			String endDateStr ="";
			if(lossDeduction.getEndDate()!=null){
				endDateStr= formatter.format(lossDeduction.getEndDate());
			}

			String createTimeStr ="";
			if(lossDeduction.getCreateTime()!=null){
				createTimeStr = formatter.format(lossDeduction.getCreateTime());
			}
			String updateTimeStr ="";
			if(lossDeduction.getUpdateTime()!=null){
				updateTimeStr = formatter.format(lossDeduction.getUpdateTime());
			}
			// The keys written here are the same 23 listed in keyList.
			map.put("id", lossDeduction.getId());
			map.put("entrustName",lossDeduction.getEntrustName());
			map.put("shipperName",lossDeduction.getShipperName());
			map.put("goodsName",lossDeduction.getGoodsName());
			map.put("lineName",lossDeduction.getLineName());
			map.put("forwardingUnit",lossDeduction.getForwardingUnit());
			map.put("consignee",lossDeduction.getConsignee());
			map.put("distance",lossDeduction.getDistance());
			map.put("lossDeductionPrice",lossDeduction.getLossDeductionPrice());
			map.put("startDate",startDateStr);
			map.put("endDate",endDateStr);
			map.put("deductionMode",deductionModeStr);
			map.put("reasonableLossRatio",lossDeduction.getReasonableLossRatio());
			map.put("reasonableLossTonnage",lossDeduction.getReasonableLossTonnage());
			map.put("isInvert",isInvertStr);
			map.put("lossDeductionType",lossDeductionTypeStr);
			map.put("lossDeductionClassify",lossDeductionClassifyStr);
			map.put("lossDeductionStatus",lossDeductionStatusStr);
			map.put("createUser",lossDeduction.getCreateUser());
			map.put("createTime",createTimeStr);
			map.put("updateUser",lossDeduction.getUpdateUser());
			map.put("updateTime",updateTimeStr);
			map.put("remarks",lossDeduction.getRemarks());
			list.add(map);
		}
		// Same result shape as exportTraffice: titleList, keyList and the row list.
		Map<String,Object> tmap = new HashMap<>();
		tmap.put("titleList",titleList);
		tmap.put("keyList",keyList);
		tmap.put("list",list);

		return tmap;

	}

	/**
	 * 描述：代理运价时间验证
	 */
	@Override
	public TransportPrice  selectStartDateForProxy(TransportPrice transportPrice) {
		// Delegates the proxy start-date check to the mapper and returns whatever row it finds, or
		// its result unchanged.
		return this.transportPriceMapper.selectStartDateForProxy(transportPrice);
	}

	/**
	 * 描述：司机运价时间验证
	 */
	@Override
	public TransportPrice selectStartDateForDriver(TransportPrice transportPrice) {
		// Driver tariff start-date check, passed straight through to the mapper.
		return this.transportPriceMapper.selectStartDateForDriver(transportPrice);
	}

	/**
	 * 描述：大宗运价时间验证
	 */
	@Override
	public TransportPrice selectStartDateForBig(TransportPrice transportPrice) {
		// Bulk tariff start-date check, passed straight through to the mapper.
		return this.transportPriceMapper.selectStartDateForBig(transportPrice);
	}

	@Override
	public LossDeduction selectStartForDriverLoss(LossDeduction lossDeduction) {
		// Driver loss start-date check, passed straight through.
		return this.lossDeductionMapper.selectStartForDriverLoss(lossDeduction);
	}

	@Override
	public LossDeduction selectStartDateForBigLoss(LossDeduction lossDeduction) {
		// Bulk loss start-date check, passed straight through.
		return this.lossDeductionMapper.selectStartDateForBigLoss(lossDeduction);
	}
}
