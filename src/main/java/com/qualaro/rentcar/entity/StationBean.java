/*
 * Holds a station's numeric id and display name as a serializable pair, with plain accessors and
 * no validation.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/**
 * 车站实体
 */
public class StationBean implements Serializable {

    private int id;
    private String station_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }
}
