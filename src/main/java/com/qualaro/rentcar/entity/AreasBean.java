/*
 * Holds one area record as four mutable fields behind getters and setters. A new instance starts
 * with id and city_id at 0 and both strings null.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/*
 *地区实体类
 */
public class AreasBean implements Serializable {

    private int id;
    private String areas_code;
    private String areas_name;
    private int city_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The getter name keeps the underscore, so JavaBeans introspection reports this property as
     * areas_code, not areasCode.
     */
    public String getAreas_code() {
        return areas_code;
    }

    public void setAreas_code(String areas_code) {
        this.areas_code = areas_code;
    }

    public String getAreas_name() {
        return areas_name;
    }

    public void setAreas_name(String areas_name) {
        this.areas_name = areas_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }
}
