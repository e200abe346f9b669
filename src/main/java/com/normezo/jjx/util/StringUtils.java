/*
 * Static string helpers: stripping tabs and line breaks, removing whitespace, checking an 11-digit
 * mobile number pattern, and parsing numbers that fall back to a given default on empty or
 * malformed input.
 */
package com.normezo.jjx.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	/**
	 * 移除制表符以及换行符
	 */
	public static String removeLineBreaks(String str) {
		if(str != null){
			Pattern p = Pattern.compile("\t|\r|\n");
			Matcher m = p.matcher(str);
			return m.replaceAll("");
		}else {
			return "";
		}
	}

	/**
	 * 是否是手机号
	 */
	public static boolean isPhoneNumber(String str){
		if(TextUtils.isEmpty(str)){
			return false;
		}else {
			// The whole string must match: a 1, then a digit from 3 to 9, then nine more digits.
			// "13812345678" passes; "12812345678" and "+8613812345678" fail.
			String regex="[1][3456789]\\d{9}";
			return str.matches(regex);
		}
	}

	public static String removeWhitespace(String str){
		// Unlike removeLineBreaks, this method has no null check, so a null argument throws
		// NullPointerException.
		return str.replaceAll("\\s*", "");
	}

	/**
	 * 安全的转换 Str to Float
	 * @param aDefault 转换错误默认值
	 */
	public static float parseFloatOrDefault(String strFloat, float aDefault) {
		if(TextUtils.isEmpty(strFloat)) return aDefault;
		try {
			// Float.parseFloat trims surrounding whitespace, so " 3.5 " parses, while "3.5kg"
			// falls back to aDefault.
			return Float.parseFloat(strFloat);
		} catch (Exception e){
			return aDefault;
		}
	}

	/**
	 * 安全的转换 Str to Double
	 * @param aDefault 转换错误默认值
	 */
	public static double parseDoubleOrDefault(String strDouble, double aDefault) {
		if(TextUtils.isEmpty(strDouble)) return aDefault;
		try {
			return Double.parseDouble(strDouble);
		} catch (Exception e){
			return aDefault;
		}
	}

	/**
	 * 安全的转换 Str to Int
	 * @param aDefault 转换错误默认值
	 */
	public static int parseIntOrDefault(String strInt, int aDefault) {
		if(TextUtils.isEmpty(strInt)) return aDefault;
		try {
			// Integer.parseInt does not trim, so " 7" returns aDefault. Values beyond the int
			// range, such as "3000000000", also return aDefault.
			return Integer.parseInt(strInt);
		} catch (Exception e){
			return aDefault;
		}
	}
}
