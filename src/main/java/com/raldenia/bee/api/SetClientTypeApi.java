package com.raldenia.bee.api;

/**
 * Tags a client with type "1", "2" or "3" (A, B or C).
 */
public class SetClientTypeApi extends BeeApi {

    private int clientId;
    private String type;

    @Override
    protected String getPath() {
        return "/dff/client/setType";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
