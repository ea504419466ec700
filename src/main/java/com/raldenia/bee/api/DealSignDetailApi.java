/*
 * Supplies BeeApi with a POST method and the client cjDetail path, and holds a client id, 0 until
 * setClientId runs.
 */
package com.raldenia.bee.api;

public class DealSignDetailApi extends BeeApi {

    private int clientId;

    @Override
    protected String getPath() {
        return "/dff/client/cjDetail";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }
}
