/*
 * Serves driver evaluations. Most methods pass straight to EvaluationDriverService.
 * selectEvaluationForDriver turns the page and date strings on the filter object into an offset, a
 * page size and dates, then runs a list query and a count query on that same object and returns
 * both results in one map.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.EvaluationDriverFacade;
import com.xz.model.po.EvaluationDriver;
import com.xz.model.po.EvaluationDriverDetail;
import com.xz.rpc.service.EvaluationDriverService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class EvaluationDriverFacadeImpl implements EvaluationDriverFacade {
	
	@Resource
	private EvaluationDriverService evaluationDriverService;

	public void insertEvaluationDriver(EvaluationDriver evaluationDriver) {
		this.evaluationDriverService.insertEvaluationDriver(evaluationDriver);
	}
	
	public Map<String, Object> selectEvaluationForDriver(EvaluationDriver evaluationDriver) {
		Map<String, Object> selectMap = new HashMap<String,Object>();
		int curPostion = 0; // 当前页开启位置
		int pageSize = 0;// 每页显示的行数
		Integer totalCount = 0;
		// pageSizeStr must hold a number: Integer.valueOf throws NumberFormatException on null or
		// non-numeric text, so no query runs.
		pageSize = Integer.valueOf(evaluationDriver.getPageSizeStr());
		if(evaluationDriver.getCurPage() !=null && !"".equals(evaluationDriver.getCurPage()) ){
			curPostion = Integer.valueOf(evaluationDriver.getCurPage());
			// Pages count from 1, so page 3 at size 10 gives offset 20. A null or empty page keeps
			// offset 0.
			curPostion = (curPostion - 1) * pageSize;
		}
		
		// The filter object is changed in place, so afterwards the caller's object carries the
		// offset, the size and any parsed dates.
		evaluationDriver.setCurPostion(curPostion);
		evaluationDriver.setPageSize(pageSize);
		//转换时间格式
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String planTimeStr = evaluationDriver.getPlanTimeStr();
		String planTimeStr1 = evaluationDriver.getPlanTimeStr1();
		// Both dates share one try, so a bad first date also skips the second. A parse error
		// throws IllegalArgumentException, and the query does not run.
		try {
			// Each date is parsed only when it is non-null and non-empty; an absent one leaves
			// that date field as it was.
			if(!"".equals(planTimeStr) && planTimeStr !=null){
				Date planTime = sdf.parse(planTimeStr);
				evaluationDriver.setPlanTime(planTime);
			}
			if(!"".equals(planTimeStr1) && planTimeStr1 !=null){
				Date planTime1 = sdf.parse(planTimeStr1);
				evaluationDriver.setPlanTime1(planTime1);
			}
		} catch (ParseException e) {
			throw new IllegalArgumentException("Date filter must be in yyyy-MM-dd form", e);
		}
		List<EvaluationDriver> tpList = this.evaluationDriverService.selectEvaluationForDriver(evaluationDriver);
		// The total comes from a second query on the same filter object. It is returned under
		// totalCount, beside the page under tpList.
		totalCount = this.evaluationDriverService.selectEvaluationForDriverTotal(evaluationDriver);
		selectMap.put("tpList",tpList);
		selectMap.put("totalCount",totalCount);
		return selectMap;
	}

	public EvaluationDriver calculateAndStatisticsEvaluateForDriver(Integer id) {
		return this.evaluationDriverService.calculateAndStatisticsEvaluateForDriver(id);
	}

	public EvaluationDriver calculateAndStatisticsEvaluateForEnterprice(
			Integer id) {
		return this.evaluationDriverService.calculateAndStatisticsEvaluateForEnterprice(id);
	}

	public void updateEvaluationDriverScore(EvaluationDriver evaluationDriver) {
		this.evaluationDriverService.updateEvaluationDriverScore(evaluationDriver);
	}

	public void insertEvaluationDriverDetail(List<EvaluationDriverDetail> insertList) {
		this.evaluationDriverService.insertEvaluationDriverDetail(insertList);
	}

	public List<EvaluationDriverDetail> findEvaluateDriverByUIdAndEId(
			Integer evaluationDriverId, Integer appraiser) {
		return this.evaluationDriverService.findEvaluateDriverByUIdAndEId(evaluationDriverId,appraiser);
	}

	public EvaluationDriver selectEvaluationByPrimaryKey(Integer id) {
		return this.evaluationDriverService.selectEvaluationByPrimaryKey(id);
	}
}
