/*
 * Supplies BeeApi with a POST method and the building detail path, and holds a readable, settable
 * int id.
 */
package com.raldenia.bee.api;

public class HouseDetailApi extends BeeApi {

    private int id;

    @Override
    public Method requestMethod() {
        return Method.POST;
    }
    @Override
    protected String getPath() {
        return "/dff/building/detail";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
