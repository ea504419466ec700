package com.raldenia.bee.api;

/**
 * Lists clients by project and status; status is one code or a comma-joined list of codes.
 */
public class ClientListApi extends BeeApi {

    private String projectId;
    private String status;

    @Override
    protected String getPath() {
        return "/dff/client/list";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
