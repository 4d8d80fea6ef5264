/*
 * Records where a user was at a visit time: province, city and area names, city and area ids, and
 * a latitude and longitude pair. It is a serializable bean whose accessors store and return values
 * without validation or conversion, and every field may be null.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class AddressDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer locationAreaId;
	private String locationAreaName;
	private Integer locationCityId;
	private String locationCityName;
	/**
	 * Coordinates are kept as Strings, so nothing here checks their range or number format. Any
	 * sorting or distance calculation must parse them first.
	 */
	private String locationLatitude;
	private String locationLongitude;
	/**
	 * Unlike city and area, the province has only a name and no id field.
	 */
	private String locationProvinceName;
	private Integer userId;
	/**
	 * The setter keeps the caller's Date reference, so later mutation of that Date is visible
	 * here.
	 */
	private Date visitTime;

	public Integer getLocationAreaId() {
		return locationAreaId;
	}

	public void setLocationAreaId(Integer locationAreaId) {
		this.locationAreaId = locationAreaId;
	}

	public String getLocationAreaName() {
		return locationAreaName;
	}

	public void setLocationAreaName(String locationAreaName) {
		this.locationAreaName = locationAreaName;
	}

	public Integer getLocationCityId() {
		return locationCityId;
	}

	public void setLocationCityId(Integer locationCityId) {
		this.locationCityId = locationCityId;
	}

	public String getLocationCityName() {
		return locationCityName;
	}

	public void setLocationCityName(String locationCityName) {
		this.locationCityName = locationCityName;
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

	public String getLocationProvinceName() {
		return locationProvinceName;
	}

	public void setLocationProvinceName(String locationProvinceName) {
		this.locationProvinceName = locationProvinceName;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Date getVisitTime() {
		return visitTime;
	}

	public void setVisitTime(Date visitTime) {
		this.visitTime = visitTime;
	}
}
