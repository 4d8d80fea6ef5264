/*
 * Maps each goods unit to a numeric code and a display name. valueofCode scans the constants in
 * declaration order and returns the name of the first one whose code matches.
 */
package com.xz.model.enums;

/**
 * 货物单位：编码与名称
 */
public enum GoodsUnitsEnum {

	/**
	 * Codes 1 to 3 must stay unique, because valueofCode stops at the first match. For example,
	 * valueofCode(2) returns CUBIC_METER's name.
	 */
	TON(1, "吨"), CUBIC_METER(2, "方"), PIECE(3, "件");

	private final int code;
	private final String name;

	GoodsUnitsEnum(int code, String name) {
		this.code = code;
		this.name = name;
	}

	// 将单位编码转换成相应的单位名称，未知编码为null
	public static String valueofCode(int code) {
		for (GoodsUnitsEnum units : values()) {
			if (units.code == code) {
				return units.name;
			}
		}
		return null;
	}
}
