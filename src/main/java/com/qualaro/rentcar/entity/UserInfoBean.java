/*
 * Holds a customer profile: the customer's name and mobile, a company name and address, a
 * telephone, a payment type code, an email, a boss name, a picture URL, and an administrator's
 * name and mobile. Every field is a plain value with a direct getter and setter, and nothing is
 * validated or derived from another field.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/**
 * 用户信息实体
 */
public class UserInfoBean implements Serializable {

    /**
     * With no declared serialVersionUID, changing this field list changes the computed stream
     * identity, so serialized copies stored earlier no longer read back.
     */
    private String customer_name;
    private String customer_mobile;
    private String company_name;
    private String company_address;
    private String telephone;
    /**
     * The only int field, so it reads 0 until set rather than null; its codes are not interpreted
     * here.
     */
    private int pay_type;
    private String email;
    private String boss_name;
    /**
     * Stored as a raw string; it is neither parsed nor checked as a URL here.
     */
    private String pic_url;
    private String admin_name;
    private String admin_mobile;

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBoss_name() {
        return boss_name;
    }

    public void setBoss_name(String boss_name) {
        this.boss_name = boss_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getAdmin_name() {
        return admin_name;
    }

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public String getAdmin_mobile() {
        return admin_mobile;
    }

    public void setAdmin_mobile(String admin_mobile) {
        this.admin_mobile = admin_mobile;
    }
}
