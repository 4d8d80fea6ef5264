package com.xz.facade.api;

import com.xz.model.po.CodeSubject;

import java.util.List;

/**
 * Declares CRUD on CodeSubject records. The methods return int counts, and selection takes a
 * CodeSubject example and returns a List.
 */
public interface CodeSubjectFacade {

	int deleteByPrimaryKey(Integer id);

	int insert(CodeSubject record);

	int insertSelective(CodeSubject record);

	List<CodeSubject> selectByPrimaryKey(CodeSubject codeSubject);

	int updateByPrimaryKeySelective(CodeSubject record);

	int updateByPrimaryKey(CodeSubject record);
}
