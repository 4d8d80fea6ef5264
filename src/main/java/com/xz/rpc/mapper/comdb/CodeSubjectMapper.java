/*
 * Provides primary-key style CRUD for code subject records, a list filtered by a record, and a
 * count taken without arguments.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.CodeSubject;

import java.util.List;

public interface CodeSubjectMapper {

    int deleteByPrimaryKey(Integer id);

    int insert(CodeSubject record);

    int insertSelective(CodeSubject record);

    List<CodeSubject> selectByPrimaryKey(CodeSubject codeSubject);

    int updateByPrimaryKeySelective(CodeSubject record);

    int updateByPrimaryKey(CodeSubject record);

    /**
     * Takes no arguments, so the count cannot be narrowed by a record.
     */
    int searchManagerCount();

}
