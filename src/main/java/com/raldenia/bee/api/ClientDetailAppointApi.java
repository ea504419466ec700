/*
 * Supplies BeeApi with a POST method and the apply-booking path, and holds a client id and a time
 * string, each set by its own setter.
 */
package com.raldenia.bee.api;

public class ClientDetailAppointApi extends BeeApi {

    private int clientId;
    private String time;

    @Override
    protected String getPath() {
        return "/dff/client/applyBooking";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
