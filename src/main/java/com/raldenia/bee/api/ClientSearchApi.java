/*
 * Supplies BeeApi with a POST method and the client search path, and holds the string s.
 */
package com.raldenia.bee.api;

public class ClientSearchApi extends BeeApi {

    private String s;

    @Override
    protected String getPath() {
        return "/dff/client/search";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setS(String s) {
        this.s = s;
    }
}
