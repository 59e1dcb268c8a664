/*
 * Generic serializable wrapper for an API reply: an int code, a message and a typed payload, where
 * code 100 counts as success and 201 as a token error.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

public class BaseEntity<T> implements Serializable {

    private static int SUCCESS_CODE = 100;
    private static int TOKEN_ERROR_CODE = 201;

    private int Code;
    private String Message;


    private T Data;


    /**
     * Any code other than 100, including 201, makes this false.
     */
    public boolean isSuccess() {
        return getCode() == SUCCESS_CODE;
    }


    public boolean isTokenerror() {

        return getCode() == TOKEN_ERROR_CODE;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public T getData() {
        return Data;
    }

    public void setData(T Data) {
        this.Data = Data;
    }

}
