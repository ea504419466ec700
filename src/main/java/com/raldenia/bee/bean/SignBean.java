/*
 * Holds one check-in record's time and address as plain strings; no format or range is checked on
 * either value.
 */
package com.raldenia.bee.bean;

/**
 * One check-in record.
 */
public class SignBean {

    private String checkInTime;
    private String address;

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
