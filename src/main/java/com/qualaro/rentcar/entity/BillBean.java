/*
 * Serializable record of one bill entry for a car order: ids, amounts owed, paid and remaining,
 * payment code and status, timestamps, and the car, driver and manager tied to the ride. It
 * performs no computation; each field is only stored by its setter and returned by its getter.
 * Money fields are boxed Doubles that stay null when unset, id and code fields are ints that read
 * 0, and times are kept as raw strings. Eight untyped extra slots carry values of any type.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/**
 * 账单实体
 */
public class BillBean implements Serializable{

    private int id;  //财务账目id
    /**
     * No meaning or check is attached here; an unset value reads as 0, the same as a real id of 0.
     */
    private int boss_id;
    private int order_id;    //订单id
    private String ar_sn;     // 账单单号
    private int type;  //账目类型
    private int flag;   //账目标记
    private int relate_id;   //关联id
    /**
     * Boxed Double, so a missing amount stays null; unboxing it into a double without a null check
     * throws NullPointerException.
     */
    private Double amount;   //应收/支付费用
    private Double real_amount;   //  实收/实付费用
    /**
     * Stored as given; nothing in this class derives it from amount and real_amount or keeps the
     * three in step.
     */
    private Double remainder_amount;  //剩余费用
    /**
     * Another nullable Double with no rule attached; it is only stored and returned.
     */
    private Double bed_amount;
    private String memo;        //订单描述
    /**
     * A raw int code; the class defines no constants or range checks, so any int is accepted.
     */
    private int pay_type;    //支付方式
    private int status;      //状态
    /**
     * Both times are raw strings with no parsing or format check, so ordering or comparing them
     * needs conversion first.
     */
    private String add_time;   //创建时间  账目订单时间
    private String modified;   //修改时间   账目支付时间
    private String subject;     //账目描述
    /**
     * Same string handling as add_time; an unset value stays null.
     */
    private String real_geton_time;  //上车时间  用车时间
    private String real_finish_time;  //到达时间
    private String b_c_admin_name;    //车管名称
    private String car_plate_number;   //车牌号
    private String driver_name;      //司机姓名
    private String driver_mobile;      //司机电话
    private String b_c_admin_mobile;      //车管电话
    /**
     * An int, unlike the string fields around it, so it reads 0 when never set.
     */
    private int b_customer_id;      //租赁用户id
    private String driver_pic_url;      //司机头像
    /**
     * Eight untyped Object slots; a reader needs an instanceof check or cast, since nothing here
     * fixes their type.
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

    public int getBoss_id() {
        return boss_id;
    }

    public void setBoss_id(int boss_id) {
        this.boss_id = boss_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getAr_sn() {
        return ar_sn;
    }

    public void setAr_sn(String ar_sn) {
        this.ar_sn = ar_sn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getRelate_id() {
        return relate_id;
    }

    public void setRelate_id(int relate_id) {
        this.relate_id = relate_id;
    }

    /**
     * Returns the stored Double as is, possibly null; no rounding or default is applied.
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * Accepts null and any value, including negatives; no validation happens here.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getReal_amount() {
        return real_amount;
    }

    public void setReal_amount(Double real_amount) {
        this.real_amount = real_amount;
    }

    public Double getRemainder_amount() {
        return remainder_amount;
    }

    public void setRemainder_amount(Double remainder_amount) {
        this.remainder_amount = remainder_amount;
    }

    public Double getBed_amount() {
        return bed_amount;
    }

    public void setBed_amount(Double bed_amount) {
        this.bed_amount = bed_amount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getReal_geton_time() {
        return real_geton_time;
    }

    public void setReal_geton_time(String real_geton_time) {
        this.real_geton_time = real_geton_time;
    }

    public String getReal_finish_time() {
        return real_finish_time;
    }

    public void setReal_finish_time(String real_finish_time) {
        this.real_finish_time = real_finish_time;
    }

    public String getB_c_admin_name() {
        return b_c_admin_name;
    }

    public void setB_c_admin_name(String b_c_admin_name) {
        this.b_c_admin_name = b_c_admin_name;
    }

    public String getCar_plate_number() {
        return car_plate_number;
    }

    public void setCar_plate_number(String car_plate_number) {
        this.car_plate_number = car_plate_number;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    public String getB_c_admin_mobile() {
        return b_c_admin_mobile;
    }

    public void setB_c_admin_mobile(String b_c_admin_mobile) {
        this.b_c_admin_mobile = b_c_admin_mobile;
    }

    public int getB_customer_id() {
        return b_customer_id;
    }

    public void setB_customer_id(int b_customer_id) {
        this.b_customer_id = b_customer_id;
    }

    public String getDriver_pic_url() {
        return driver_pic_url;
    }

    public void setDriver_pic_url(String driver_pic_url) {
        this.driver_pic_url = driver_pic_url;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes to a mutable object show up in
     * this bean.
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
