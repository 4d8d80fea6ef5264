/*
 * Writes an amount in Chinese uppercase financial form. hangeToBig rounds to cents and splits the
 * amount into yuan, jiao and fen. integerToBig writes the yuan in four-digit sections named by
 * SECTIONS, and sectionToBig writes each section with UNITS. A single 零 marks each run of zeros.
 */
package com.xz.common.utils.md5;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额工具类
 */
public class MD5Utils {

	private static final String[] DIGITS = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };
	// 段内位置
	private static final String[] UNITS = { "", "拾", "佰", "仟" };
	// 每四位一段的段名
	private static final String[] SECTIONS = { "", "万", "亿", "万亿" };

	/**
	 * 金额转成中文大写(四舍五入到分)，例如 1005.30 为"壹仟零伍圆叁角整"，100.05 为"壹佰圆零伍分"，
	 * 负数前加"负"，0 为"零圆整"
	 */
	public static String hangeToBig(double value) {
		// Going through String.valueOf keeps the decimal form as printed, so 2.345 rounds HALF_UP
		// to 2.35 without binary noise getting in.
		BigDecimal amount = new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP);
		StringBuilder sb = new StringBuilder();
		if (amount.signum() < 0) {
			sb.append("负");
			amount = amount.negate();
		}
		// Worked example for 1005.30: cents is 100530, yuan 1005, jiao 3 and fen 0, which gives
		// 壹仟零伍圆叁角整.
		long cents = amount.movePointRight(2).longValue();
		long yuan = cents / 100;
		int jiao = (int) (cents / 10 % 10);
		int fen = (int) (cents % 10);

		// 整数部分
		if (yuan > 0) {
			sb.append(integerToBig(yuan)).append("圆");
		}
		// 小数部分
		if (jiao == 0 && fen == 0) {
			if (yuan == 0) {
				sb.append("零圆");
			}
			sb.append("整");
		} else {
			if (jiao > 0) {
				sb.append(DIGITS[jiao]).append("角");
			} else if (yuan > 0) {
				sb.append("零");
			}
			if (fen > 0) {
				sb.append(DIGITS[fen]).append("分");
			} else {
				sb.append("整");
			}
		}
		return sb.toString();
	}

	// 正整数转大写：每四位一段，段间或段内的连续零只写一个"零"
	private static String integerToBig(long number) {
		int count = 0;
		long n = number;
		// count is the number of four-digit sections. For example, 100050000 reduces to 10005,
		// then 1, then 0, so count is 3.
		while (n > 0) {
			count++;
			n /= 10000;
		}
		StringBuilder sb = new StringBuilder();
		boolean started = false;
		boolean needZero = false;
		for (int i = count - 1; i >= 0; i--) {
			int section = (int) (number / pow10000(i) % 10000);
			if (section == 0) {
				needZero = started;
				continue;
			}
			// A 零 goes before a non-leading section that follows an all-zero section, or that has
			// fewer than four digits. 10005 splits into sections 1 and 5 and becomes 壹万零伍.
			if (started && (needZero || section < 1000)) {
				sb.append("零");
			}
			sb.append(sectionToBig(section)).append(SECTIONS[i]);
			started = true;
			needZero = false;
		}
		return sb.toString();
	}

	// 一段(1-9999)转大写，不含开头的零
	private static String sectionToBig(int section) {
		StringBuilder sb = new StringBuilder();
		boolean zero = false;
		for (int pos = 3; pos >= 0; pos--) {
			int digit = section / (int) Math.pow(10, pos) % 10;
			if (digit == 0) {
				// zero is raised only after a digit has been written, so leading zeros add
				// nothing. Trailing zeros add nothing either: 1000 gives 壹仟, while 1005 gives
				// 壹仟零伍.
				zero = sb.length() > 0;
			} else {
				if (zero) {
					sb.append("零");
					zero = false;
				}
				sb.append(DIGITS[digit]).append(UNITS[pos]);
			}
		}
		return sb.toString();
	}

	/**
	 * 10000 to the power i is computed by repeated long multiplication, so the result stays exact.
	 */
	private static long pow10000(int i) {
		long p = 1;
		for (int k = 0; k < i; k++) {
			p *= 10000;
		}
		return p;
	}
}
