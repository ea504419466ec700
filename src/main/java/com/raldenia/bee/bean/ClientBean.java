/*
 * Holds one client row: id, name, mobile number, status text, type code, remaining time and last
 * change time.
 */
package com.raldenia.bee.bean;

/**
 * A client row. status is the display text; dayLeft is in seconds; clientType 1..3 is A..C.
 */
public class ClientBean {

    private int id;
    private String clientName;
    private String mobile;
    private String status;
    /**
     * Stored as an int, while SetClientTypeApi sends the type as the string "1", "2" or "3".
     */
    private int clientType;
    /**
     * Seconds despite the name: 172800 is two days, and an int holds up to about 24,855 days.
     */
    private int dayLeft;
    /**
     * Kept as text; nothing here parses it.
     */
    private String lastModifyTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getDayLeft() {
        return dayLeft;
    }

    public void setDayLeft(int dayLeft) {
        this.dayLeft = dayLeft;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }
}
