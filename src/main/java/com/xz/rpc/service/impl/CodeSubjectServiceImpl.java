/*
 * Code subject service whose six methods each forward to the injected mapper and return its
 * result. The bean is registered as codeSubjecService, spelled that way, so lookups by name must
 * use that spelling.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CodeSubject;
import com.xz.rpc.mapper.comdb.CodeSubjectMapper;
import com.xz.rpc.service.CodeSubjectService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 编号科目
 *
 */
@Service("codeSubjecService")
public class CodeSubjectServiceImpl  implements CodeSubjectService {
	
	@Resource
	CodeSubjectMapper codeSubjecMapper;

	@Override
	public int deleteByPrimaryKey(Integer id) {
		return codeSubjecMapper.deleteByPrimaryKey(id);
	}

	@Override
	public int insert(CodeSubject record) {
		return codeSubjecMapper.insert(record);
	}

	@Override
	public int insertSelective(CodeSubject record) {
		return codeSubjecMapper.insertSelective(record);
	}

	/**
	 * Takes a CodeSubject rather than an id and returns a list, so it can yield several rows or
	 * none.
	 */
	@Override
	public List<CodeSubject> selectByPrimaryKey(CodeSubject codeSubject) {
		return codeSubjecMapper.selectByPrimaryKey(codeSubject);
	}

	@Override
	public int updateByPrimaryKeySelective(CodeSubject record) {
		return codeSubjecMapper.updateByPrimaryKeySelective(record);
	}

	@Override
	public int updateByPrimaryKey(CodeSubject record) {
		return codeSubjecMapper.updateByPrimaryKey(record);
	}



}
