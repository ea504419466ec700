/*
 * Supplies BeeApi with a GET method and the account logout path.
 */
package com.raldenia.bee.api;

public class LogoutApi extends BeeApi {

    private String checkInLocation;


    @Override
    public Method requestMethod() {
        return Method.GET;
    }

    @Override
    protected String getPath() {
        return "/dff/account/logout";
    }
}
