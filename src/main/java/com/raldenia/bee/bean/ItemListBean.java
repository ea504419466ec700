/*
 * Pairs a project id with its building and area and four counters; since the counters are strings,
 * they can be shown without conversion but must be parsed for arithmetic.
 */
package com.raldenia.bee.bean;

/**
 * One project row of the items tab, with its counters as display strings.
 */
public class ItemListBean {

    /**
     * A String, the same type ClientListApi.setProjectId takes, so it can be passed on without
     * conversion.
     */
    private String projectId;
    private String buildingName;
    private String region;
    /**
     * The four counters are independent fields; no field holds their total.
     */
    private String waitingReport;
    private String waitingBooking;
    private String handling;
    private String waitingDeal;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getWaitingReport() {
        return waitingReport;
    }

    public void setWaitingReport(String waitingReport) {
        this.waitingReport = waitingReport;
    }

    public String getWaitingBooking() {
        return waitingBooking;
    }

    public void setWaitingBooking(String waitingBooking) {
        this.waitingBooking = waitingBooking;
    }

    public String getHandling() {
        return handling;
    }

    public void setHandling(String handling) {
        this.handling = handling;
    }

    public String getWaitingDeal() {
        return waitingDeal;
    }

    public void setWaitingDeal(String waitingDeal) {
        this.waitingDeal = waitingDeal;
    }
}
