package com.raldenia.bee.bean;

/**
 * A developer offered as a suggestion; the dropdown shows and filters by toString(), the name.
 */
public class DeveloperBean {

    private int id;
    private String devName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    @Override
    public String toString() {
        return devName;
    }
}
