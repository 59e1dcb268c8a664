/*
 * Generic holder pairing an Integer Status with a payload of type T; both start null, so unboxing
 * an unset status to int throws.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

public class CommonEntity<T> implements Serializable {

    private Integer Status;
    private T Data;

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    public T getData() {
        return Data;
    }

    public void setData(T Data) {
        this.Data = Data;
    }
}
