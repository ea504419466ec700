package com.raldenia.bee.bean;

import java.io.Serializable;

/**
 * An area of a city; code is an integer string ("-1" for the whole city).
 */
public class AreaBean implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
