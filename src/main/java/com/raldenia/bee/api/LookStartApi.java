/*
 * Supplies BeeApi with a POST method and the handling-log begin path, and holds a client id and a
 * begin time string.
 */
package com.raldenia.bee.api;

public class LookStartApi extends BeeApi {

    private int clientId;
    private String beginTime;

    @Override
    protected String getPath() {
        return "/dff/client/handlingLogBegin";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }
}
