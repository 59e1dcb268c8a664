/*
 * Public id, double money amount and Boolean flag; the no-arg constructor leaves the flag null
 * rather than false.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

public class OpenInvoiceEntity implements Serializable {
    public int id;
    public double money;
    public Boolean is_seleted;

    public OpenInvoiceEntity() {

    }

    public OpenInvoiceEntity(int id, double money, Boolean is_seleted) {
        this.id = id;
        this.money = money;
        this.is_seleted = is_seleted;
    }

}
