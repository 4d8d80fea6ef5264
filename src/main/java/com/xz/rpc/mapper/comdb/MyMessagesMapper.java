package com.xz.rpc.mapper.comdb;

import com.xz.model.po.MyMessages;

import java.util.List;

/**
 * <b>Description:</b><br> 我的消息Mapper
 */
public interface MyMessagesMapper {

	/**
	 * 生成消息
	 * @param messages 消息实体
	 * @return void
	 */
	void insertMessage(MyMessages messages);
	
	/**
	 * 修改消息状态
	 * @param messages 消息实体
	 * @return void
	 */
	void updateMessageForStatus(MyMessages messages);

	/**
	 * 查询所有消息
	 * @param messages 消息实体
	 * @return List<MyMessages>
	 */
	List<MyMessages> selectAllMessage(MyMessages messages);

	/**
	 * 查询所有消息总数
	 * @param myMessages 消息实体
	 * @return int
	 */
	int selectAllMessageTotal(MyMessages myMessages);

}
