/*
 * Sets message state and times before handing messages to MyMessagesService. Inserting marks a
 * message status 0 with the current send time, and updating marks it status 1 with the current
 * handle time; the list and count queries pass straight through.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.MyMessagesFacade;
import com.xz.model.po.MyMessages;
import com.xz.rpc.service.MyMessagesService;

import java.sql.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class MyMessagesFacadeImpl implements MyMessagesFacade {

    @Resource
    private MyMessagesService myMessagesService;

    @Override
    public void insertMessage(MyMessages myMessages) {
        myMessages.setMessageStatus(0);
        // The setters take java.sql.Date, so the current time is converted from java.util.Date
        // through its millisecond value.
        myMessages.setSendTime(new Date(new java.util.Date().getTime()));
        myMessagesService.insertMessage(myMessages);
    }

    @Override
    public void updateMessageForStatus(MyMessages myMessages) {
        // The caller's object is changed in place, so after the call it carries status 1 and the
        // new handle time.
        myMessages.setHandleTime(new Date(new java.util.Date().getTime()));
        myMessages.setMessageStatus(1);
        myMessagesService.updateMessageForStatus(myMessages);
    }

    @Override
    public List<MyMessages> selectAllMessage(MyMessages myMessages) {
        return myMessagesService.selectAllMessage(myMessages);
    }

    @Override
    public int selectAllMessageTotal(MyMessages myMessages) {
        return myMessagesService.selectAllMessageTotal(myMessages);
    }
}
