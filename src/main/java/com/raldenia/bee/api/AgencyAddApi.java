/*
 * Describes the request that creates an agency store: the setters fill the fields, getPath names
 * /dff/agentShop/add and requestMethod asks for POST, while BeeApi supplies the host and the login
 * token.
 */
package com.raldenia.bee.api;

/**
 * Adds an agency store. shopId is the id of the agent company picked for it.
 */
public class AgencyAddApi extends BeeApi {

    /**
     * City and area each go as an id and a name; the id setters take int, so an id never set stays
     * 0.
     */
    private int cityId;
    private String city;
    private int regionId;
    private String region;
    /**
     * Stays 0 when no company was picked, since an int has no empty value.
     */
    private int shopId;
    private String agentName;
    private String shopName;
    /**
     * Coordinates are plain doubles; left unset they stay 0.0 rather than being absent.
     */
    private double latitude;
    private double longitude;
    private String inCharge;
    private String contact;
    private String address;

    @Override
    protected String getPath() {
        return "/dff/agentShop/add";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setInCharge(String inCharge) {
        this.inCharge = inCharge;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
