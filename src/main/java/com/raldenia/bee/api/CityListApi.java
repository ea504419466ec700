/*
 * Supplies BeeApi with a POST method and the city-list path; it carries no fields of its own.
 */
package com.raldenia.bee.api;

public class CityListApi extends BeeApi {

    public CityListApi() {
        super();
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }
    @Override
    protected String getPath() {
        return "/tuike/citylist";
    }

}
