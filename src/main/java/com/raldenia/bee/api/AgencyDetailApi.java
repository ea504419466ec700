/*
 * Supplies BeeApi with a POST method and the agent-shop detail path, and holds a readable,
 * settable int id.
 */
package com.raldenia.bee.api;

public class AgencyDetailApi extends BeeApi {

    private int id;

    @Override
    public Method requestMethod() {
        return Method.POST;
    }
    @Override
    protected String getPath() {
        return "/dff/agentShop/agentDetail";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
