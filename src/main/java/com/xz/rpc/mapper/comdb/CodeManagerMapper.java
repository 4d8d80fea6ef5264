/*
 * Provides primary-key style CRUD for code manager records, a list filtered by a record, and a
 * count.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CodeManager;

import java.util.List;

public interface CodeManagerMapper {

    Integer deleteByPrimaryKey(Integer id);

    Integer insert(CodeManager record);

    Integer insertSelective(CodeManager record);

    /**
     * Takes a whole record and returns a list rather than a single row.
     */
    List<CodeManager> selectByPrimaryKey(CodeManager record);

    Integer updateByPrimaryKeySelective(CodeManager record);

    Integer updateByPrimaryKey(CodeManager record);

    /**
     * Returns a primitive int, while the other methods return Integer.
     */
    int searchManagerCount(CodeManager record);
}
