/*
 * Provides date helpers. Every day-level comparison goes through dayStart, which sets a Date to
 * midnight in the default time zone. compareDate feeds isInDate and isSameDate, and countDays
 * steps between two truncated days. format and formatDate create a new SimpleDateFormat on every
 * call.
 */
package com.xz.common.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类（按天比较的方法只看年月日，不看时分秒）
 */
public class DateUtils {

	/**
	 * 按pattern格式化日期，date为null时返回null
	 */
	public static String format(Date date, String pattern) {
		if (date == null) {
			return null;
		}
		// A new formatter is made per call because SimpleDateFormat instances must not be shared
		// between threads.
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 把"yyyy-MM-dd"格式的字符串转成日期，为空或格式不合法时返回null
	 */
	public static Date formatDate(String dateStr) {
		if (dateStr == null || "".equals(dateStr.trim())) {
			return null;
		}
		try {
			// SimpleDateFormat is lenient by default, so an out-of-range date such as 2019-02-30
			// rolls over into March instead of returning null.
			return new SimpleDateFormat("yyyy-MM-dd").parse(dateStr.trim());
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 按天比较两个日期：date1在date2之前返回-1，同一天返回0，之后返回1
	 */
	public static int compareDate(Date date1, Date date2) {
		// Both sides are truncated to midnight first, so 2019-01-01 00:01 and 2019-01-01 23:59
		// compare as 0.
		int value = dayStart(date1).compareTo(dayStart(date2));
		if (value < 0) {
			return -1;
		}
		return value > 0 ? 1 : 0;
	}

	/**
	 * 开始日期到结束日期共有多少天（含首尾两天），例如同一天为1，2019-01-01到2019-01-03为3
	 */
	public static int countDays(Date startDate, Date endDate) {
		Calendar start = dayStart(startDate);
		Calendar end = dayStart(endDate);
		int days = 0;
		// The loop counts one day per pass. From Jan 1 to Jan 3 it visits Jan 1, 2 and 3, giving
		// 3. If the start day is after the end day, the loop never runs and the result is 0.
		while (!start.after(end)) {
			days++;
			start.add(Calendar.DAY_OF_MONTH, 1);
		}
		return days;
	}

	/**
	 * date是否在startDate和endDate之间（按天比较，含首尾）
	 */
	public static boolean isInDate(Date date, Date startDate, Date endDate) {
		// Both bounds are inclusive, so a date on startDate or on endDate counts as inside.
		return compareDate(date, startDate) >= 0 && compareDate(date, endDate) <= 0;
	}

	/**
	 * 两个日期是否为同一天
	 */
	public static boolean isSameDate(Date date1, Date date2) {
		return compareDate(date1, date2) == 0;
	}

	/**
	 * 下一天的同一时刻
	 */
	public static Date nextDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Adding to DAY_OF_MONTH carries into the next month or year, so Jan 31 becomes Feb 1.
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		return calendar.getTime();
	}

	// 当天零点
	private static Calendar dayStart(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// HOUR_OF_DAY is used instead of HOUR so that afternoon times are also reset to midnight.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}
}
