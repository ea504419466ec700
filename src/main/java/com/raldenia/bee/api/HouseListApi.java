/*
 * Describes the POST to /dff/building/list, filtered by the city and region strings; BeeApi adds
 * host and token.
 */
package com.raldenia.bee.api;

/**
 * Lists houses of one city and area.
 */
public class HouseListApi extends BeeApi {

    private String city;
    private String region;

    @Override
    protected String getPath() {
        return "/dff/building/list";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
