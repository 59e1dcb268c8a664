/*
 * Holds one waypoint of a trip as a name plus a longer detail string, both null until set; it
 * keeps no id or coordinates.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/**
 * 行程路径点实体
 */
public class PathEntity implements Serializable {

    private String way_name;
    private String way_name_detail;

    public String getWay_name() {
        return way_name;
    }

    public void setWay_name(String way_name) {
        this.way_name = way_name;
    }

    public String getWay_name_detail() {
        return way_name_detail;
    }

    public void setWay_name_detail(String way_name_detail) {
        this.way_name_detail = way_name_detail;
    }
}
