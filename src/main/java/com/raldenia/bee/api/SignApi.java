/*
 * Describes the POST to /dff/checkin/add carrying latitude, longitude and address; BeeApi adds the
 * host and the stored login token.
 */
package com.raldenia.bee.api;

/**
 * Submits one check-in at the given coordinates and address.
 */
public class SignApi extends BeeApi {

    /**
     * Coordinates left unset stay 0.0.
     */
    private double latitude;
    private double longitude;
    private String address;

    @Override
    protected String getPath() {
        return "/dff/checkin/add";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
