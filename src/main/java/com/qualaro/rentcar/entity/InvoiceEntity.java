/*
 * Holds one invoice request record: a title, an amount, a memo, a status code, the apply time, the
 * receiver's contact and address, and the shipping carrier with its tracking code. Every field is
 * a plain value with a direct getter and setter, and nothing is parsed or checked.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/**
 * 发票记录实体
 */
public class InvoiceEntity implements Serializable {

    private int id;
    private String title;
    /**
     * The amount is a boxed Double, so an absent amount stays null, and unboxing that null into a
     * double throws NullPointerException. As binary floating point, it cannot hold every decimal
     * fraction exactly.
     */
    private Double money;
    private String memo;
    /**
     * Raw int status that reads 0 until set; this class gives its values no meaning.
     */
    private int status;
    /**
     * The apply time is kept as text rather than a date type, so it must be parsed before times
     * can be ordered or compared.
     */
    private String apply_time;
    private String receiver_name;
    private String receiver_mobile;
    private String taxpayer_address;
    /**
     * The carrier name and the tracking code are independent strings, and either may be null until
     * set.
     */
    private String logistical_name;
    private String logistical_code;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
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

    public String getTaxpayer_address() {
        return taxpayer_address;
    }

    public void setTaxpayer_address(String taxpayer_address) {
        this.taxpayer_address = taxpayer_address;
    }

    public String getLogistical_name() {
        return logistical_name;
    }

    public void setLogistical_name(String logistical_name) {
        this.logistical_name = logistical_name;
    }

    public String getLogistical_code() {
        return logistical_code;
    }

    public void setLogistical_code(String logistical_code) {
        this.logistical_code = logistical_code;
    }
}
