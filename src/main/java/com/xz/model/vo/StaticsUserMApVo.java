/*
 * Serializable pair of a name and a geoCoord array of strings; the setter stores the array it is
 * given, and the getter returns that same array.
 */
package com.xz.model.vo;

import java.io.Serializable;

public class StaticsUserMApVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String[] geoCoord;
	private String name;

	public String[] getGeoCoord() {
		return geoCoord;
	}

	public void setGeoCoord(String[] geoCoord) {
		this.geoCoord = geoCoord;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
