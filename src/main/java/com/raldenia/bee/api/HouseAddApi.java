/*
 * Describes the POST to /dff/building/add that creates a house: the setters fill the fields, and
 * BeeApi adds the host and the login token.
 */
package com.raldenia.bee.api;

/**
 * Adds a house. houseType is a comma-joined list of room codes, e.g. "1,3".
 */
public class HouseAddApi extends BeeApi {

    private String address;
    /**
     * A float here, while HouseDetailBean holds averagePrice as a String, so a price read back
     * must be parsed before it can be set again.
     */
    private float averagePrice;
    private String buildingName;
    private String city;
    private String region;
    private String contact;
    /**
     * The developer goes as an int id and a company name; an id never set stays 0.
     */
    private int developId;
    private String developByCompany;
    /**
     * Coordinates left unset stay 0.0.
     */
    private double latitude;
    private double longitude;
    private String houseType;

    @Override
    protected String getPath() {
        return "/dff/building/add";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAveragePrice(float averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDevelopId(int developId) {
        this.developId = developId;
    }

    public void setDevelopByCompany(String developByCompany) {
        this.developByCompany = developByCompany;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }
}
