/*
 * Forwards create, read, update, delete and count calls for CodeManager records to
 * CodeManagerService and returns its results untouched, so the facade holds no logic of its own.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.CodeManagerFacade;
import com.xz.model.po.CodeManager;
import com.xz.rpc.service.CodeManagerService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("codeManagerFacade")
public class CodeManagerFacadeImpl implements CodeManagerFacade {
	
	@Resource
	CodeManagerService codeManagerService;
	
    public Integer deleteByPrimaryKey(Integer id) {
        return codeManagerService.deleteByPrimaryKey(id);
    }

    public Integer insert(CodeManager record) {
        return codeManagerService.insert(record);
    }

    public Integer insertSelective(CodeManager record) {
        return codeManagerService.insertSelective(record);
    }

	/**
	 * Takes a whole CodeManager as the criteria and returns a list; which fields are matched is
	 * decided by the service.
	 */
	public List<CodeManager> selectByPrimaryKey(CodeManager codeManager) {
        return codeManagerService.selectByPrimaryKey(codeManager);
    }

    /**
     * Both update methods forward the record unchanged; any difference in which columns get
     * written lies in the service.
     */
    public Integer updateByPrimaryKeySelective(CodeManager record) {
        return codeManagerService.updateByPrimaryKeySelective(record);
    }

    public Integer updateByPrimaryKey(CodeManager record) {
        return codeManagerService.updateByPrimaryKey(record);
    }

	@Override
	public int searchManagerCount(CodeManager codeManager) {
		return codeManagerService.searchManagerCount(codeManager);
	}
}
