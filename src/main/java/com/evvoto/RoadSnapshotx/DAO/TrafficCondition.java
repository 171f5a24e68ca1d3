/*
 * Plain data holder for one traffic condition record: creation date, link id, location, road
 * category, road name, speed, summary and a condition id. Each field has a getter and a setter
 * with no checks.
 */
package com.evvoto.RoadSnapshotx.DAO;

import java.util.Date;

public class TrafficCondition {
	private Date createDate;  
	private int linkId;   
	private String location;   
	private String roadCategory;   
	private String roadName;   
	private int speed;   
	private String summary;  
	private int trafficConditionId;  
	
	public TrafficCondition()
	{}
	/**
	 * Sets only the id. The other fields keep Java defaults, null for objects and 0 for ints,
	 * until their setters run.
	 */
	public TrafficCondition(int trafficConditionId)
	{
		this();
		this.trafficConditionId=trafficConditionId;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public int getLinkId() {
		return linkId;
	}
	public String getLocation() {
		return location;
	}
	public String getRoadCategory() {
		return roadCategory;
	}
	public String getRoadName() {
		return roadName;
	}
	public int getSpeed() {
		return speed;
	}
	public String getSummary() {
		return summary;
	}
	public int getTrafficConditionId() {
		return trafficConditionId;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public void setLinkId(int linkId) {
		this.linkId = linkId;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setRoadCategory(String roadCategory) {
		this.roadCategory = roadCategory;
	}
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setTrafficConditionId(int trafficConditionId) {
		this.trafficConditionId = trafficConditionId;
	}
}
