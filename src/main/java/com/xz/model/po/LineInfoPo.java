/*
 * Serializable bean for a line record: start and end point values with names, start and end
 * latitude and longitude, distance and days, a status, creator and updater fields, and two paging
 * values. Coordinates, distance and days are all Strings, so nothing here parses or compares them
 * as numbers, and no value is computed from another.
 */
package com.xz.model.po;

import java.io.Serializable;
import java.util.Date;

public class LineInfoPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The class does not stamp createTime and updateTime, and the getters return the stored Date
	 * objects themselves.
	 */
	private Date createTime;
	private Integer createUser;
	/**
	 * Only curPostion and pageSize are present for paging, with no curPage or pageSizeStr as in
	 * GoodsInfo. Both are serialized with the row.
	 */
	private Integer curPostion;
	/**
	 * days and distance are Strings that accept any value. A caller that needs numbers must parse
	 * them and handle empty or non-numeric text.
	 */
	private String days;
	private String distance;
	/**
	 * endPoints and endPointsName are set separately, so changing the point does not update its
	 * name.
	 */
	private String endPoints;
	private String endPointsName;
	private Integer id;
	private String lineName;
	/**
	 * lineStatus is an Integer code with no allowed range enforced here.
	 */
	private Integer lineStatus;
	/**
	 * Coordinates are stored as text, so the exact digits given are kept; for example, 30.50 stays
	 * 30.50 rather than becoming 30.5.
	 */
	private String locationLatitudeEnd;
	private String locationLatitudeStart;
	private String locationLongitudeEnd;
	private String locationLongitudeStart;
	private Integer pageSize;
	private String startPoints;
	private String startPointsName;
	private Date updateTime;
	private Integer updateUser;

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getCreateUser() {
		return createUser;
	}

	public void setCreateUser(Integer createUser) {
		this.createUser = createUser;
	}

	public Integer getCurPostion() {
		return curPostion;
	}

	public void setCurPostion(Integer curPostion) {
		this.curPostion = curPostion;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getEndPoints() {
		return endPoints;
	}

	public void setEndPoints(String endPoints) {
		this.endPoints = endPoints;
	}

	public String getEndPointsName() {
		return endPointsName;
	}

	public void setEndPointsName(String endPointsName) {
		this.endPointsName = endPointsName;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLineName() {
		return lineName;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public Integer getLineStatus() {
		return lineStatus;
	}

	public void setLineStatus(Integer lineStatus) {
		this.lineStatus = lineStatus;
	}

	public String getLocationLatitudeEnd() {
		return locationLatitudeEnd;
	}

	public void setLocationLatitudeEnd(String locationLatitudeEnd) {
		this.locationLatitudeEnd = locationLatitudeEnd;
	}

	public String getLocationLatitudeStart() {
		return locationLatitudeStart;
	}

	public void setLocationLatitudeStart(String locationLatitudeStart) {
		this.locationLatitudeStart = locationLatitudeStart;
	}

	public String getLocationLongitudeEnd() {
		return locationLongitudeEnd;
	}

	public void setLocationLongitudeEnd(String locationLongitudeEnd) {
		this.locationLongitudeEnd = locationLongitudeEnd;
	}

	public String getLocationLongitudeStart() {
		return locationLongitudeStart;
	}

	public void setLocationLongitudeStart(String locationLongitudeStart) {
		this.locationLongitudeStart = locationLongitudeStart;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getStartPoints() {
		return startPoints;
	}

	public void setStartPoints(String startPoints) {
		this.startPoints = startPoints;
	}

	public String getStartPointsName() {
		return startPointsName;
	}

	public void setStartPointsName(String startPointsName) {
		this.startPointsName = startPointsName;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(Integer updateUser) {
		this.updateUser = updateUser;
	}
}
