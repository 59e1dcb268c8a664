/*
 * Holds a province's numeric id and name; the address picker treats any instance of it as the
 * first level and shows its province_name.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/**
 * 省份实体类
 */
public class ProvincesBean implements Serializable {

    private int id;
    private String province_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }
}
