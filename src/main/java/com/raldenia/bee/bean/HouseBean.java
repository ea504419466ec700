/*
 * Holds one house of a list with its id, building name and map coordinates; being Serializable, it
 * can go whole into an Intent or Bundle extra.
 */
package com.raldenia.bee.bean;

import java.io.Serializable;

/**
 * A house (building) in a list. position is set on the client: the marker number on the map.
 */
public class HouseBean implements Serializable {

    private int id;
    private String buildingName;
    private double latitude;
    private double longitude;
    /**
     * An int that stays 0 until setPosition is called; nothing else in this class changes it.
     */
    private int position;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
