/*
 * Holds one agency store of a list with its id, name and map coordinates. Being Serializable, it
 * can be put whole into an Intent or Bundle extra.
 */
package com.raldenia.bee.bean;

import java.io.Serializable;

/**
 * An agency store in a list. position is set on the client: the marker number on the map.
 */
public class AgencyBean implements Serializable {

    private int id;
    private String agentName;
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

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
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
