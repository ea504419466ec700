/*
 * Supplies BeeApi with a POST method and the account house-list path, the same path ItemAreaApi
 * uses, and holds a token string.
 */
package com.raldenia.bee.api;

public class MyHouseApi extends BeeApi {

    private String token;

    @Override
    protected String getPath() {
        return "/dff/account/houseList";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
