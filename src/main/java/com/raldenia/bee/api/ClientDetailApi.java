/*
 * Supplies BeeApi with a POST method and the client detail path, and holds an int id.
 */
package com.raldenia.bee.api;

public class ClientDetailApi extends BeeApi {
    private int id;

    @Override
    protected String getPath() {
        return "/dff/client/detail";
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

}
