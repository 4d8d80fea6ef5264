/*
 * Forwards insert, select, update and delete calls for CodeSubject records to CodeSubjectService
 * and returns its results as they are.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.CodeSubjectFacade;
import com.xz.model.po.CodeSubject;
import com.xz.rpc.service.CodeSubjectService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("codeSubjectFacade")
public class CodeSubjectFacadeImpl implements CodeSubjectFacade {
	
	@Resource
	CodeSubjectService codeSubjectService;
	
	public int deleteByPrimaryKey(Integer id){
		return codeSubjectService.deleteByPrimaryKey(id);
	}

	public int insert(CodeSubject record){
		return codeSubjectService.insert(record);
	}

	public int insertSelective(CodeSubject record){
		return codeSubjectService.insertSelective(record);
	}

	/**
	 * Criteria arrive as a whole CodeSubject and a list is returned; which fields are matched is
	 * decided by the service.
	 */
	public List<CodeSubject> selectByPrimaryKey(CodeSubject codeSubject){
		return codeSubjectService.selectByPrimaryKey(codeSubject);
	}

	public int updateByPrimaryKeySelective(CodeSubject record){
		return codeSubjectService.updateByPrimaryKeySelective(record);
	}

	public int updateByPrimaryKey(CodeSubject record){
		return codeSubjectService.updateByPrimaryKey(record);
	}
}
