package com.raldenia.common.bean;

import java.io.Serializable;

/**
 * Common part of every server answer: {"status":"200","message":"..."}. Status "200" is success;
 * any other status is delivered as an error (see BeanRequest.UserLevelError).
 */
public class BaseBean implements Serializable {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return "200".equals(status);
    }
}
