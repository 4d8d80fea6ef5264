package com.xz.rpc.service;

import com.xz.model.po.MyMessages;

import java.util.List;

/**
 * Message service. One MyMessages object serves as the new record, the status update and the query
 * filter.
 */
public interface MyMessagesService {
	
	/**
	 * 新增消息
	 * 
	 * @param status
	 */
	void insertMessage(MyMessages status);
	
	/**
	 * 修改消息的阅读状态
	 * 
	 * @param status
	 */
	void updateMessageForStatus(MyMessages status);
	
	
	/**
	 * 根据消息阅读状态查询所有消息
	 */
	List<MyMessages> selectAllMessage(MyMessages status);
	
	/**
	 * 查询总数
	 * @param status
	 * @return
	 */
	int selectAllMessageTotal(MyMessages status);

}
