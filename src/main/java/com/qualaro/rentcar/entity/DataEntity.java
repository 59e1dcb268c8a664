/*
 * Generic holder of an Integer count, a payload of type T kept in a field named List, and a Double
 * Ext value, all null until set.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

public class DataEntity<T> implements Serializable {

    private Integer Count;
    private T List;
    private Double Ext;

    public Integer getCount() {
        return Count;
    }

    public void setCount(Integer Count) {
        this.Count = Count;
    }

    public T getList() {
        return List;
    }

    public void setList(T List) {
        this.List = List;
    }

    public Double getExt() {
        return Ext;
    }

    public void setExt(Double Ext) {
        this.Ext = Ext;
    }
}
