/*
 * Declares create, read, update, delete and count operations on CodeManager records.
 */
package com.xz.rpc.service;

import com.xz.model.po.CodeManager;

import java.util.List;

public interface CodeManagerService {
	    Integer deleteByPrimaryKey(Integer id);

	    Integer insert(CodeManager record);

	    Integer insertSelective(CodeManager record);

	    List<CodeManager> selectByPrimaryKey(CodeManager record);

	    Integer updateByPrimaryKeySelective(CodeManager record);

	    Integer updateByPrimaryKey(CodeManager record);

	    /**
	     * Returns a primitive int, so unlike the Integer methods it cannot yield null.
	     */
	    int searchManagerCount(CodeManager record);
}
