/*
 * Holds a saved place: an icon, a name, short and detailed address text, coordinates and a type
 * code. The three constructors fill only the id, the icon and the name, and optionally the detail,
 * leaving every other field to its setter.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/**
 * 常用地址实体
 */
public class CarPlaceBean implements Serializable {

    private int id;
    private String icon;
    private String address_name;
    private String address_short;
    private String address_detail;
    /**
     * Latitude and longitude are boxed Doubles, so they stay null until set; unboxing either into
     * a double before then throws NullPointerException.
     */
    private Double lat;
    private Double lng;
    /**
     * This int reads 0 until set, which is none of the codes listed beside it.
     */
    private int type;   //1 普通, 2 家, 3 公司

    public CarPlaceBean() {

    }

    public CarPlaceBean(int id, String icon, String address_name) {
        this.id = id;
        this.icon = icon;
        this.address_name = address_name;
    }

    /**
     * This constructor chains to the three-argument one, so address_short, the coordinates and
     * type keep their defaults.
     */
    public CarPlaceBean(int id, String icon, String address_name, String address_detail) {
        this(id, icon, address_name);
        this.address_detail = address_detail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public String getAddress_short() {
        return address_short;
    }

    public void setAddress_short(String address_short) {
        this.address_short = address_short;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
