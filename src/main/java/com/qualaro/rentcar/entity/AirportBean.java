/*
 * Holds an airport's numeric id and display name as a serializable pair, with plain getters and
 * setters and no validation.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/**
 * 机场实体
 */
public class AirportBean implements Serializable {

    private int id;
    private String airport_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAirport_name() {
        return airport_name;
    }

    public void setAirport_name(String airport_name) {
        this.airport_name = airport_name;
    }
}
