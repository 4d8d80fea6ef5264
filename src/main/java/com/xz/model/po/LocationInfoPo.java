/*
 * Serializable bean holding a province, city and county as Strings, with a latitude and longitude
 * that are also Strings, under an Integer id.
 */
package com.xz.model.po;

import java.io.Serializable;

public class LocationInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The three place names are independent; the class does not check that a city belongs to the
	 * province.
	 */
	private String city;
	private String county;
	private Integer id;
	/**
	 * Latitude and longitude are text, so no range such as -90 to 90 is checked and no numeric
	 * parsing happens here.
	 */
	private String locationLatitude;
	private String locationLongitude;
	private String province;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLocationLatitude() {
		return locationLatitude;
	}

	public void setLocationLatitude(String locationLatitude) {
		this.locationLatitude = locationLatitude;
	}

	public String getLocationLongitude() {
		return locationLongitude;
	}

	public void setLocationLongitude(String locationLongitude) {
		this.locationLongitude = locationLongitude;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}
}
