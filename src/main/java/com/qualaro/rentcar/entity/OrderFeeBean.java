/*
 * Fee breakdown for an order: a boolean flag and a list of fee lines, each with a name, an int
 * money value, ids tying it to a template, a fee and an order, and a sort number. The beans only
 * store and return values; nothing totals the money or sorts the lines. Unlike the other entity
 * classes here, neither class implements Serializable.
 */
package com.qualaro.rentcar.entity;

import java.util.List;

/**
 * 订单费用明细
 */

public class OrderFeeBean {

    /**
     * A primitive boolean, so it reads false both when unset and when explicitly false.
     */
    private boolean ext_param2;
    /**
     * The fee lines; null until set, so check before iterating. getExt_param1 returns this list
     * itself, not a copy.
     */
    private List<ExtParam1Bean> ext_param1;


    public boolean isExt_param2() {
        return ext_param2;
    }

    public void setExt_param2(boolean ext_param2) {
        this.ext_param2 = ext_param2;
    }

    public List<ExtParam1Bean> getExt_param1() {
        return ext_param1;
    }

    public void setExt_param1(List<ExtParam1Bean> ext_param1) {
        this.ext_param1 = ext_param1;
    }

    /**
     * One fee line; all fields are plain values set through setters, with no links to other
     * objects.
     */
    public static class ExtParam1Bean {
        private int id;
        private int template_id;
        private String fee_name;
        /**
         * Kept as an int only; nothing here orders the list by it.
         */
        private int sort_sn;
        private int status;
        private int fee_id;
        /**
         * Stored as given; nothing checks that it matches the order the breakdown belongs to.
         */
        private int order_id;
        /**
         * An int, unlike the Double amounts in BillBean, so it holds whole numbers only and cannot
         * carry a fractional value.
         */
        private int money;
        /**
         * Two plain ints with no meaning or checks defined here; 0 when never set.
         */
        private int ext1;
        private int ext2;
        /**
         * A raw string with no parsing or format check.
         */
        private String add_time;
        /**
         * Eight untyped extras per line; each needs a cast or instanceof check before use.
         */
        private Object ext_param1;
        private Object ext_param2;
        private Object ext_param3;
        private Object ext_param4;
        private Object ext_param5;
        private Object ext_param6;
        private Object ext_param7;
        private Object ext_param8;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTemplate_id() {
            return template_id;
        }

        public void setTemplate_id(int template_id) {
            this.template_id = template_id;
        }

        public String getFee_name() {
            return fee_name;
        }

        public void setFee_name(String fee_name) {
            this.fee_name = fee_name;
        }

        public int getSort_sn() {
            return sort_sn;
        }

        public void setSort_sn(int sort_sn) {
            this.sort_sn = sort_sn;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFee_id() {
            return fee_id;
        }

        public void setFee_id(int fee_id) {
            this.fee_id = fee_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        /**
         * Returns the int as stored; any total across lines must be summed by the caller.
         */
        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getExt1() {
            return ext1;
        }

        public void setExt1(int ext1) {
            this.ext1 = ext1;
        }

        public int getExt2() {
            return ext2;
        }

        public void setExt2(int ext2) {
            this.ext2 = ext2;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public Object getExt_param1() {
            return ext_param1;
        }

        public void setExt_param1(Object ext_param1) {
            this.ext_param1 = ext_param1;
        }

        public Object getExt_param2() {
            return ext_param2;
        }

        public void setExt_param2(Object ext_param2) {
            this.ext_param2 = ext_param2;
        }

        public Object getExt_param3() {
            return ext_param3;
        }

        public void setExt_param3(Object ext_param3) {
            this.ext_param3 = ext_param3;
        }

        public Object getExt_param4() {
            return ext_param4;
        }

        public void setExt_param4(Object ext_param4) {
            this.ext_param4 = ext_param4;
        }

        public Object getExt_param5() {
            return ext_param5;
        }

        public void setExt_param5(Object ext_param5) {
            this.ext_param5 = ext_param5;
        }

        public Object getExt_param6() {
            return ext_param6;
        }

        public void setExt_param6(Object ext_param6) {
            this.ext_param6 = ext_param6;
        }

        public Object getExt_param7() {
            return ext_param7;
        }

        public void setExt_param7(Object ext_param7) {
            this.ext_param7 = ext_param7;
        }

        public Object getExt_param8() {
            return ext_param8;
        }

        public void setExt_param8(Object ext_param8) {
            this.ext_param8 = ext_param8;
        }
    }

}
