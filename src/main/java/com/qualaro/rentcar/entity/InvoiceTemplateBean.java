/*
 * Holds a reusable invoice template: a type code, a title, a tax registration code, the taxpayer's
 * address and phone, a bank name and account, a memo and a default flag. All fields are plain
 * values with direct accessors and no checks.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/**
 * 发票模板实体
 */
public class InvoiceTemplateBean implements Serializable {

    private int id;
    /**
     * Raw int that reads 0 until set; this class does not interpret its codes.
     */
    private int type;
    private String title;
    private String license_code;
    private String taxpayer_address;
    private String taxpayer_mobile;
    private String bank_name;
    /**
     * The bank account is kept as a String, so leading zeros and long digit runs survive
     * unchanged, which an int or long could lose or overflow.
     */
    private String bank_account;
    private String memo;
    /**
     * Int flag that reads 0 until set; nothing here stops several templates from carrying the same
     * value.
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLicense_code() {
        return license_code;
    }

    public void setLicense_code(String license_code) {
        this.license_code = license_code;
    }

    public String getTaxpayer_address() {
        return taxpayer_address;
    }

    public void setTaxpayer_address(String taxpayer_address) {
        this.taxpayer_address = taxpayer_address;
    }

    public String getTaxpayer_mobile() {
        return taxpayer_mobile;
    }

    public void setTaxpayer_mobile(String taxpayer_mobile) {
        this.taxpayer_mobile = taxpayer_mobile;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
