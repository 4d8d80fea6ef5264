/*
 * Declares create, read, update and delete operations on CodeSubject records.
 */
package com.xz.rpc.service;

import com.xz.model.po.CodeSubject;

import java.util.List;

public interface CodeSubjectService {

	int deleteByPrimaryKey(Integer id);

	int insert(CodeSubject record);

	int insertSelective(CodeSubject record);

	/**
	 * Takes a whole record and returns a list, not a single row.
	 */
	List<CodeSubject> selectByPrimaryKey(CodeSubject record);

	int updateByPrimaryKeySelective(CodeSubject record);

	int updateByPrimaryKey(CodeSubject record);
}
