/*
 * Declares message operations: an insert, a status update, and a list with its total, each driven
 * by a MyMessages example object.
 */
package com.xz.facade.api;

import com.xz.model.po.MyMessages;
import java.util.List;

public interface MyMessagesFacade {

	void insertMessage(MyMessages myMessages);

	void updateMessageForStatus(MyMessages myMessages);

	List<MyMessages> selectAllMessage(MyMessages myMessages);

	/**
	 * Returns a primitive int, so it cannot return null.
	 */
	int selectAllMessageTotal(MyMessages myMessages);
}
