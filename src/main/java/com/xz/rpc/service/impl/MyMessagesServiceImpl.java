/*
 * Forwards message inserts, read-status updates and message queries to MyMessagesMapper, under
 * Spring's default bean name myMessagesServiceImpl. selectAllMessage and selectAllMessageTotal
 * take the same MyMessages filter, so a caller paging through messages should pass the same object
 * to both to keep rows and total in step.
 */
package com.xz.rpc.service.impl;

import com.xz.model.po.MyMessages;
import com.xz.rpc.mapper.comdb.MyMessagesMapper;
import com.xz.rpc.service.MyMessagesService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class MyMessagesServiceImpl implements MyMessagesService {
	
	@Resource
	private MyMessagesMapper myMessagesMapper;

	/**
	 * 添加信息
	 * @param myMessages
	 */
	@Override
	public void insertMessage(MyMessages myMessages) {
		
		myMessagesMapper.insertMessage(myMessages);
	}

	/**
	 * 根据标识更新是否读取状态
	 * @param myMessages
	 */
	@Override
	public void updateMessageForStatus(MyMessages myMessages) {
		
		myMessagesMapper.updateMessageForStatus(myMessages);
	}

	/**
	 * 查询所有未读消息
	 * @param myMessages
	 * @return
	 */
	@Override
	public List<MyMessages> selectAllMessage(MyMessages myMessages) {
		
		return myMessagesMapper.selectAllMessage(myMessages);
	}

	/**
	 * 查询所有未读消息总数
	 * @param myMessages
	 * @return
	 */
	@Override
	public int selectAllMessageTotal(MyMessages myMessages) {
		
		return myMessagesMapper.selectAllMessageTotal(myMessages);
	}

}
