/*
 * Supplies BeeApi with a POST method and the agent search path, and holds the string s.
 */
package com.raldenia.bee.api;

public class AgentListApi extends BeeApi {

    private String s;

    @Override
    public Method requestMethod() {
        return Method.POST;
    }
    @Override
    protected String getPath() {
        return "/dff/agent/search";
    }

    public void setS(String s) {
        this.s = s;
    }
}
