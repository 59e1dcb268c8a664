/*
 * Carries one comment record: a score, tag ids and names, title and body text, plus identifiers
 * and contact details of the order, car, driver and customers it refers to, and eight untyped
 * extra slots. Every field is private and reached only through a plain getter and setter pair, so
 * instances are mutable and hold no logic or checks of their own; any value, including null or an
 * out-of-range number, is stored as given.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/**
 * Serializable, so every field value must itself be serializable when an instance is written; this
 * matters for the Object-typed ext_param fields, which can hold any type.
 */
public class CommentBean implements Serializable {

    /**
     * The int ids and counts default to 0 on a new instance, so a 0 read back cannot be told apart
     * from a value never set.
     */
    private int id;
    private int order_id;
    /**
     * No range is enforced on the score; a setter call with any int, such as -3 or 99, is kept
     * unchanged.
     */
    private int score;
    /**
     * Tag ids are kept as a single String, not a list, so any splitting into separate ids happens
     * outside this class; tag_name is likewise one String.
     */
    private String tag_ids;
    private String tag_name;
    private String title;
    private String content;
    /**
     * The time is stored as text, with no parsing or format check here.
     */
    private String add_time;
    /**
     * order_base_id sits beside order_id and order_sn as separate fields; nothing here keeps them
     * consistent with each other.
     */
    private int order_base_id;
    /**
     * origin_boss_id and real_boss_id are independent ints; setting one never changes the other.
     */
    private int origin_boss_id;
    private int real_boss_id;
    private int car_id;
    private String car_pic_url;
    private String car_plate_number;
    private int driver_id;
    private String driver_name;
    private String driver_pic_url;
    private int b_customer_id;
    private String b_customer_name;
    private String b_customer_mobile;
    /**
     * The b_c_ customer fields are separate from the b_customer fields above, and each is set on
     * its own.
     */
    private String b_c_customer_name;
    private String b_c_customer_mobile;
    private String b_c_pic_url;
    private String car_describe;
    private String driver_mobile;
    private String order_sn;
    /**
     * The eight extension slots are typed Object, so callers must cast on read, and a wrong cast
     * fails with ClassCastException at the caller, not here.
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

    /**
     * Accessor names keep the underscores of the fields, so JavaBeans introspection reports
     * properties such as order_id and car_pic_url rather than camel-case names.
     */
    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getOrder_base_id() {
        return order_base_id;
    }

    public void setOrder_base_id(int order_base_id) {
        this.order_base_id = order_base_id;
    }

    public int getOrigin_boss_id() {
        return origin_boss_id;
    }

    public void setOrigin_boss_id(int origin_boss_id) {
        this.origin_boss_id = origin_boss_id;
    }

    public int getReal_boss_id() {
        return real_boss_id;
    }

    public void setReal_boss_id(int real_boss_id) {
        this.real_boss_id = real_boss_id;
    }

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public String getCar_pic_url() {
        return car_pic_url;
    }

    public void setCar_pic_url(String car_pic_url) {
        this.car_pic_url = car_pic_url;
    }

    public String getCar_plate_number() {
        return car_plate_number;
    }

    public void setCar_plate_number(String car_plate_number) {
        this.car_plate_number = car_plate_number;
    }

    public int getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_pic_url() {
        return driver_pic_url;
    }

    public void setDriver_pic_url(String driver_pic_url) {
        this.driver_pic_url = driver_pic_url;
    }

    public int getB_customer_id() {
        return b_customer_id;
    }

    public void setB_customer_id(int b_customer_id) {
        this.b_customer_id = b_customer_id;
    }

    public String getB_customer_name() {
        return b_customer_name;
    }

    public void setB_customer_name(String b_customer_name) {
        this.b_customer_name = b_customer_name;
    }

    public String getB_customer_mobile() {
        return b_customer_mobile;
    }

    public void setB_customer_mobile(String b_customer_mobile) {
        this.b_customer_mobile = b_customer_mobile;
    }

    public String getB_c_customer_name() {
        return b_c_customer_name;
    }

    public void setB_c_customer_name(String b_c_customer_name) {
        this.b_c_customer_name = b_c_customer_name;
    }

    public String getB_c_customer_mobile() {
        return b_c_customer_mobile;
    }

    public void setB_c_customer_mobile(String b_c_customer_mobile) {
        this.b_c_customer_mobile = b_c_customer_mobile;
    }

    public String getB_c_pic_url() {
        return b_c_pic_url;
    }

    public void setB_c_pic_url(String b_c_pic_url) {
        this.b_c_pic_url = b_c_pic_url;
    }

    public String getCar_describe() {
        return car_describe;
    }

    public void setCar_describe(String car_describe) {
        this.car_describe = car_describe;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    /**
     * Getters return the stored reference itself, so a mutable object placed in an ext_param slot
     * can be changed through the returned value.
     */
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
