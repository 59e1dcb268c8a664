/*
 * Pairs an int access key with a String secret in plain fields; the key reads 0 and the secret
 * null until set, and the setters store values unchecked.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/**
 * 登录结果实体
 */
public class UserBean implements Serializable {

    private int ApiAccessKey;
    private String ApiSecret;

    public int getApiAccessKey() {
        return ApiAccessKey;
    }

    public void setApiAccessKey(int ApiAccessKey) {
        this.ApiAccessKey = ApiAccessKey;
    }

    public String getApiSecret() {
        return ApiSecret;
    }

    public void setApiSecret(String ApiSecret) {
        this.ApiSecret = ApiSecret;
    }
}
