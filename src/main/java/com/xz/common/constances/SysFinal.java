package com.xz.common.constances;

import java.math.BigDecimal;

/**
 * 系统常量
 */
public class SysFinal {

	/**
	 * 含税系数(1 + 11%增值税税率)，报表中 实际收入 = 客户价格 / TAX_RATE
	 */
	public static final BigDecimal TAX_RATE = new BigDecimal("1.11");
}
