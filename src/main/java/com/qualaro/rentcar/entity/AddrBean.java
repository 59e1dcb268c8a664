/*
 * Holds one delivery address as plain mutable fields: the receiver, then province, city and area
 * each as an id plus a name, a free-text detail line and a default flag. The getters and setters
 * only copy values, with no validation and nothing derived. It is Serializable without a declared
 * serialVersionUID, so the runtime computes its stream identity from the class shape. Adding,
 * removing or retyping a field therefore makes earlier serialized copies unreadable.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/**
 * 收货地址实体
 */
public class AddrBean implements Serializable {

    private int id;
    private String receiver_name;
    private String receiver_mobile;
    /**
     * The id and the name of each level are set separately, and nothing here keeps them matching;
     * the int ids read 0 until they are set.
     */
    private int province_id;
    private String province_name;
    private int city_id;
    private String city_name;
    private int areas_id;
    private String areas_name;
    private String detail;
    /**
     * Kept as a raw int flag that reads 0 until set; this class gives no meaning to any other
     * value.
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getAreas_id() {
        return areas_id;
    }

    public void setAreas_id(int areas_id) {
        this.areas_id = areas_id;
    }

    public String getAreas_name() {
        return areas_name;
    }

    public void setAreas_name(String areas_name) {
        this.areas_name = areas_name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
