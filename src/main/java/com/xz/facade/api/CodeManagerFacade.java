package com.xz.facade.api;

import com.xz.model.po.CodeManager;

import java.util.List;

/**
 * Declares CRUD on CodeManager records that return Integer counts. Selection takes a CodeManager
 * example and returns a List, and searchManagerCount returns a primitive int.
 */
public interface CodeManagerFacade {

	Integer deleteByPrimaryKey(Integer id);

	Integer insert(CodeManager record);

	Integer insertSelective(CodeManager record);

	List<CodeManager> selectByPrimaryKey(CodeManager codeManager);

	Integer updateByPrimaryKeySelective(CodeManager record);

	Integer updateByPrimaryKey(CodeManager record);

	int searchManagerCount(CodeManager codeManager);
}
