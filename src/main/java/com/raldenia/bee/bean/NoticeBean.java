/*
 * Holds one notice of the list: its id, title, publish time as text, and a status string.
 */
package com.raldenia.bee.bean;

/**
 * A notice in the list; status "N" means unread.
 */
public class NoticeBean {

    private int id;
    private String title;
    private String publishTime;
    /**
     * A String, so the unread mark is the letter "N", not a boolean.
     */
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
