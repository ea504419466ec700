/*
 * Supplies BeeApi with a POST method and the handling-log end path, and holds a client id with
 * begin and end time strings, each set separately.
 */
package com.raldenia.bee.api;

public class LookEndApi extends BeeApi {

    private int clientId;
    private String beginTime;
    private String endTime;

    @Override
    protected String getPath() {
        return "/dff/client/handlingLogEnd";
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

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
