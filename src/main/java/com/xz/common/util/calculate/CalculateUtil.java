/*
 * Evaluates a formula string with one Nashorn script engine shared by all calls and returns the
 * result as a BigDecimal. Results that are not numbers, or that are NaN or infinite, are rejected
 * with a ScriptException.
 */
package com.xz.common.util.calculate;

import java.math.BigDecimal;

import javax.script.ScriptEngine;
import javax.script.ScriptException;

import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;

/**
 * 公式计算工具类：用JavaScript引擎(nashorn)计算代入数值后的四则运算公式
 */
public class CalculateUtil {

	private static final ScriptEngine ENGINE = new NashornScriptEngineFactory().getScriptEngine();

	/**
	 * 计算公式文本，例如 "100*(1+0.06)-5"
	 * @param str 只含数字、小数点、运算符和括号的公式
	 * @return 计算结果
	 * @throws ScriptException 公式不合法，或结果不是有限数值(如除以0)
	 */
	public static BigDecimal calculateStr(String str) throws ScriptException {
		Object result = ENGINE.eval(str);
		if (!(result instanceof Number)) {
			throw new ScriptException("公式计算结果不是数值: " + str + " = " + result);
		}
		double value = ((Number) result).doubleValue();
		// In JavaScript, dividing by zero gives Infinity or NaN instead of an error, so "1/0" only
		// fails at this check.
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			throw new ScriptException("公式计算结果不是有限数值: " + str + " = " + result);
		}
		return new BigDecimal(result.toString());
	}
}
