/*
 * Holds a city's numeric id and name; the address picker treats each instance as a city-level item
 * and shows its city_name.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/**
 * 城市实体类
 */
public class CitiesBean implements Serializable {

    private int id;
    private String city_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
