/*
 * Supplies BeeApi with a POST method and the project-list path, and holds city, projectId and
 * region as strings, each null until its setter runs.
 */
package com.raldenia.bee.api;

public class ItemListApi extends BeeApi {

    private String city;
    private String projectId;
    private String region;

    public void setCity(String city) {
        this.city = city;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    protected String getPath() {
        return "/dff/project/list";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }
}
