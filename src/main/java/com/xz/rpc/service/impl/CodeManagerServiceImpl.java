/*
 * Code manager service with insert, update, delete, lookup and count calls, each forwarded to the
 * injected mapper with its result returned unchanged.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.CodeManager;
import com.xz.rpc.mapper.comdb.CodeManagerMapper;
import com.xz.rpc.service.CodeManagerService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("codeManagerService")
public class CodeManagerServiceImpl implements CodeManagerService {
    
    @Resource
    CodeManagerMapper codeManagerMapper;
    
    @Override
    public Integer deleteByPrimaryKey(Integer id) {
        return codeManagerMapper.deleteByPrimaryKey(id);
    }

    @Override
    public Integer insert(CodeManager record) {
        return codeManagerMapper.insert(record);
    }

    /**
     * insertSelective differs from insert only in which mapper statement runs, and both return the
     * mapper's Integer.
     */
    @Override
    public Integer insertSelective(CodeManager record) {
        return codeManagerMapper.insertSelective(record);
    }

    /**
     * Despite its primary-key name, this takes a whole CodeManager and returns a list, so several
     * matches or none can come back.
     */
    @Override
    public List<CodeManager> selectByPrimaryKey(CodeManager codeManager) {
        return codeManagerMapper.selectByPrimaryKey(codeManager);
    }

    @Override
    public Integer updateByPrimaryKeySelective(CodeManager record) {
        return codeManagerMapper.updateByPrimaryKeySelective(record);
    }

    @Override
    public Integer updateByPrimaryKey(CodeManager record) {
        return codeManagerMapper.updateByPrimaryKey(record);
    }

    /**
     * Counts the records matching the given CodeManager and returns an int, where the other
     * methods return Integer.
     */
    @Override
    public int searchManagerCount(CodeManager codeManager) {
        return codeManagerMapper.searchManagerCount(codeManager);
    }

}
