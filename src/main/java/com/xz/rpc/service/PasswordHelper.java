/*
 * Hashes passwords with Shiro's SimpleHash, using md5 over two iterations and a per-user salt.
 * encryptPassword creates a fresh salt and then overwrites the plain password, while Decrypted
 * reuses the package-level hash with the stored salt so the two sides agree.
 */
package com.xz.rpc.service;

import org.apache.shiro.crypto.RandomNumberGenerator;
import org.apache.shiro.crypto.SecureRandomNumberGenerator;
import org.apache.shiro.crypto.hash.SimpleHash;
import org.apache.shiro.util.ByteSource;
import org.springframework.stereotype.Component;

import com.xz.model.po.UserInfo;

/**
 * 密码加密：给用户生成新的随机盐，密码存为 md5(盐, 明文) 迭代2次的十六进制串
 */
@Component
public class PasswordHelper {

	/** 散列算法 */
	public static final String ALGORITHM_NAME = "md5";
	/** 散列迭代次数 */
	public static final int HASH_ITERATIONS = 2;

	private final RandomNumberGenerator randomNumberGenerator = new SecureRandomNumberGenerator();

	/**
	 * 给用户生成新盐，并把用户的明文密码替换为加盐散列后的密码
	 */
	public void encryptPassword(UserInfo user) {
		user.setSalt(randomNumberGenerator.nextBytes().toHex());
		// The salt must be set before this line, because hash reads it back from the user;
		// swapping the two lines would hash with the old salt.
		user.setPassword(hash(user.getPassword(), user.getSalt()));
	}

	/**
	 * 明文密码在指定盐下的散列值(十六进制)
	 */
	static String hash(String password, String salt) {
		return new SimpleHash(ALGORITHM_NAME, password, ByteSource.Util.bytes(salt), HASH_ITERATIONS).toHex();
	}
}
