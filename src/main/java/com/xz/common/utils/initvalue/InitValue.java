/*
 * Replaces a null amount with BigDecimal.ZERO, so callers can do arithmetic without checking for
 * null.
 */
package com.xz.common.utils.initvalue;

import java.math.BigDecimal;

/**
 * 初始值工具类
 */
public class InitValue {

	/**
	 * 金额为空时取0，否则原值返回
	 */
	public static BigDecimal getValue(BigDecimal value) {
		if (value == null) {
			return BigDecimal.ZERO;
		}
		return value;
	}
}
