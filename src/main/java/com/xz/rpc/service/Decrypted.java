/*
 * Recomputes the stored form of a login password by passing the user's plain password and saved
 * salt to PasswordHelper.hash, so the result matches what encryptPassword wrote.
 */
package com.xz.rpc.service;

import org.springframework.stereotype.Component;

import com.xz.model.po.UserInfo;

/**
 * 登录校验用：按用户已存的盐算出明文密码的散列值，与库中密码比较即可(散列不可逆)
 */
@Component
public class Decrypted {

	/**
	 * @param user 带明文密码(password)和库中盐(salt)的用户
	 * @return 与PasswordHelper.encryptPassword存入库中的形式相同的密码散列
	 */
	public String decryptedPassword(UserInfo user) {
		return PasswordHelper.hash(user.getPassword(), user.getSalt());
	}
}
