/*
 * Holds one order record as a tree of mutable JavaBean-style values that the rest of the program
 * fills through setters and reads through getters. No method here computes, validates or converts
 * anything; each accessor reads or writes exactly one field. The top-level class has scalar
 * fields, some of them in a second b_-prefixed group, a list of ExtParam1Bean entries, and nine
 * nested bean references (OrderDay through OrderLong), each of which stays null until its setter
 * is called. All types implement Serializable, so everything reachable from an instance, nested
 * beans and list included, is written out with it.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */

public class OrderBaseEntity implements Serializable {


    /**
     * Starts as null, not as an empty list, so callers must check for null before iterating. Its
     * elements are ExtParam1Bean, which is an inner class, so each element also keeps a reference
     * to an enclosing OrderBaseEntity.
     */
    private List<ExtParam1Bean> ext_param1;

    /**
     * Uses the "is" prefix because the field is a primitive boolean, which makes bean
     * introspection name the property ext_param2. It returns false until set, and false can't be
     * told apart from an explicit false.
     */
    public boolean isExt_param2() {
        return ext_param2;
    }

    public void setExt_param2(boolean ext_param2) {
        this.ext_param2 = ext_param2;
    }

    /**
     * Returns the same List object that was passed to setExt_param1, not a copy. Adding or
     * removing entries through the returned list changes this entity directly, and a later change
     * to the caller's original list shows up here too.
     */
    public List<ExtParam1Bean> getExt_param1() {
        return ext_param1;
    }

    public void setExt_param1(List<ExtParam1Bean> ext_param1) {
        this.ext_param1 = ext_param1;
    }

    /**
     * Returns the wrapper type, so it is null if setIs_seleted(null) was called. Unboxing that
     * into a primitive, as in if (o.getIs_seleted()), then throws NullPointerException, even
     * though the field starts out as false.
     */
    public Boolean getIs_seleted() {
        return is_seleted;
    }

    public void setIs_seleted(Boolean is_seleted) {
        this.is_seleted = is_seleted;
    }

    /**
     * Public as well as exposed through getIs_seleted and setIs_seleted, so callers can write it
     * directly without the setter. Any logic added to the setter later would not run for those
     * direct writes. It defaults to Boolean.FALSE, so a new instance reads as not selected.
     */
    public Boolean is_seleted=false;

    /**
     * Nine independent references, one for each nested bean type. Nothing here keeps only one of
     * them non-null, so any combination can be set at once. Each getter returns null until its
     * setter is called, and readers must check for null before reading the nested coordinates or
     * days.
     */
    private OrderDayBean OrderDay;
    private OrderHalfBean OrderHalf;
    private OrderDownHallBean OrderDownHall;
    private OrderUpHallBean OrderUpHall;
    private OrderDownStationBean OrderDownStation;
    private OrderUpStationBean OrderUpStation;
    private OrderDrivingBean OrderDriving;
    private OrderFixedBean OrderFixed;
    private OrderLongBean OrderLong;

    /**
     * Returns the stored OrderDayBean reference itself, so changes made through it change this
     * order. The result is null when nothing was set.
     */
    public OrderDayBean getOrderDay() {
        return OrderDay;
    }

    public void setOrderDay(OrderDayBean OrderDay) {
        this.OrderDay = OrderDay;
    }

    public OrderHalfBean getOrderHalf() {
        return OrderHalf;
    }

    public void setOrderHalf(OrderHalfBean OrderHalf) {
        this.OrderHalf = OrderHalf;
    }

    public OrderDownHallBean getOrderDownHall() {
        return OrderDownHall;
    }

    public void setOrderDownHall(OrderDownHallBean OrderDownHall) {
        this.OrderDownHall = OrderDownHall;
    }

    public OrderUpHallBean getOrderUpHall() {
        return OrderUpHall;
    }

    public void setOrderUpHall(OrderUpHallBean OrderUpHall) {
        this.OrderUpHall = OrderUpHall;
    }

    public OrderDownStationBean getOrderDownStation() {
        return OrderDownStation;
    }

    public void setOrderDownStation(OrderDownStationBean OrderDownStation) {
        this.OrderDownStation = OrderDownStation;
    }

    public OrderUpStationBean getOrderUpStation() {
        return OrderUpStation;
    }

    public void setOrderUpStation(OrderUpStationBean OrderUpStation) {
        this.OrderUpStation = OrderUpStation;
    }

    /**
     * OrderDrivingBean carries only a pickup point and a day count, with no drop-off coordinates.
     * Code that handles every nested type the same way can't ask it for getdown values.
     */
    public OrderDrivingBean getOrderDriving() {
        return OrderDriving;
    }

    public void setOrderDriving(OrderDrivingBean OrderDriving) {
        this.OrderDriving = OrderDriving;
    }

    public OrderFixedBean getOrderFixed() {
        return OrderFixed;
    }

    public void setOrderFixed(OrderFixedBean OrderFixed) {
        this.OrderFixed = OrderFixed;
    }

    /**
     * OrderLongBean has a different shape from the other eight nested beans: it has an id, an
     * order_id and begin and end time strings, but no coordinates or days.
     */
    public OrderLongBean getOrderLong() {
        return OrderLong;
    }

    public void setOrderLong(OrderLongBean OrderLong) {
        this.OrderLong = OrderLong;
    }


    /**
     * A primitive int, so an id that was never set reads as 0. Code that must tell "no id" from a
     * real id of 0 can't do it with this field alone.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_base_id() {
        return order_base_id;
    }

    public void setOrder_base_id(int order_base_id) {
        this.order_base_id = order_base_id;
    }

    /**
     * Kept as a String, so it can hold leading zeros or non-digit characters that an int field
     * could not. It is null until set.
     */
    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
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

    /**
     * Times are plain Strings and are never parsed or checked here. Comparing two of them with
     * compareTo orders them by characters, which matches time order only when both use the same
     * fixed-width layout. For example "2024-9-01" sorts after "2024-10-01".
     */
    public String getGeton_time() {
        return geton_time;
    }

    public void setGeton_time(String geton_time) {
        this.geton_time = geton_time;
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

    public String getCar_describe() {
        return car_describe;
    }

    public void setCar_describe(String car_describe) {
        this.car_describe = car_describe;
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

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    /**
     * An int, so it holds only whole amounts. Mixed with a Double field such as real_money the
     * result is a double: 100 + 12.5 gives 112.5, and storing that back into an int field like
     * pay_money needs a cast that truncates it to 112.
     */
    public int getBase_money() {
        return base_money;
    }

    public void setBase_money(int base_money) {
        this.base_money = base_money;
    }

    /**
     * Unlike the int fee fields, this returns a Double that is null until set. Unboxing it in
     * arithmetic, as in getHour_fee() * hours, throws NullPointerException when it was never
     * filled.
     */
    public Double getHour_fee() {
        return hour_fee;
    }

    public void setHour_fee(Double hour_fee) {
        this.hour_fee = hour_fee;
    }

    public int getKm_fee() {
        return km_fee;
    }

    public void setKm_fee(int km_fee) {
        this.km_fee = km_fee;
    }

    public int getChange_money() {
        return change_money;
    }

    public void setChange_money(int change_money) {
        this.change_money = change_money;
    }

    /**
     * Nullable Double, as with hour_fee. Any sum with the int amounts must handle null first, or a
     * missing value fails at unboxing instead of counting as zero.
     */
    public Double getReal_money() {
        return real_money;
    }

    public void setReal_money(Double real_money) {
        this.real_money = real_money;
    }

    /**
     * Whole-number int, like base_money, km_fee and change_money. No code here ties it to
     * real_money or any other amount, so each setter changes only its own field and totals are
     * never recomputed.
     */
    public int getPay_money() {
        return pay_money;
    }

    public void setPay_money(int pay_money) {
        this.pay_money = pay_money;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * Stored as an int rather than a boolean, so any integer is accepted. This class doesn't
     * restrict it to two values, and a never-set value reads as 0.
     */
    public int getIs_evaluated() {
        return is_evaluated;
    }

    public void setIs_evaluated(int is_evaluated) {
        this.is_evaluated = is_evaluated;
    }

    public int getIs_invoiced() {
        return is_invoiced;
    }

    public void setIs_invoiced(int is_invoiced) {
        this.is_invoiced = is_invoiced;
    }

    public int getInvoice_money() {
        return invoice_money;
    }

    public void setInvoice_money(int invoice_money) {
        this.invoice_money = invoice_money;
    }

    /**
     * A numeric status stored next to the String fields status_boss, status_driver,
     * status_customer, status_flag and status_supplier. Nothing here keeps these in step, so
     * setting one leaves the others as they were.
     */
    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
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

    /**
     * From here on the b_-prefixed accessors form a second group that parallels several unprefixed
     * fields, such as b_geton_time and geton_time, or b_origin_boss_id and origin_boss_id. They
     * are separate fields: setting one never updates its counterpart.
     */
    public String getB_order_base_sn() {
        return b_order_base_sn;
    }

    public void setB_order_base_sn(String b_order_base_sn) {
        this.b_order_base_sn = b_order_base_sn;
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

    public String getB_group_code() {
        return b_group_code;
    }

    public void setB_group_code(String b_group_code) {
        this.b_group_code = b_group_code;
    }

    public String getB_geton_time() {
        return b_geton_time;
    }

    public void setB_geton_time(String b_geton_time) {
        this.b_geton_time = b_geton_time;
    }

    public int getB_order_service_type() {
        return b_order_service_type;
    }

    public void setB_order_service_type(int b_order_service_type) {
        this.b_order_service_type = b_order_service_type;
    }

    public int getB_origin_boss_id() {
        return b_origin_boss_id;
    }

    public void setB_origin_boss_id(int b_origin_boss_id) {
        this.b_origin_boss_id = b_origin_boss_id;
    }

    public int getB_car_nums() {
        return b_car_nums;
    }

    public void setB_car_nums(int b_car_nums) {
        this.b_car_nums = b_car_nums;
    }

    public String getB_require_ids() {
        return b_require_ids;
    }

    public void setB_require_ids(String b_require_ids) {
        this.b_require_ids = b_require_ids;
    }

    public String getB_require_content() {
        return b_require_content;
    }

    public void setB_require_content(String b_require_content) {
        this.b_require_content = b_require_content;
    }

    public int getB_city_id() {
        return b_city_id;
    }

    public void setB_city_id(int b_city_id) {
        this.b_city_id = b_city_id;
    }

    public int getB_car_category1_id() {
        return b_car_category1_id;
    }

    public void setB_car_category1_id(int b_car_category1_id) {
        this.b_car_category1_id = b_car_category1_id;
    }

    public int getB_car_category2_id() {
        return b_car_category2_id;
    }

    public void setB_car_category2_id(int b_car_category2_id) {
        this.b_car_category2_id = b_car_category2_id;
    }

    /**
     * Nullable Double, while its unprefixed counterpart base_money is a primitive int. Moving a
     * value from this field to that one needs a null check and a cast, and the cast truncates, so
     * 88.6 becomes 88.
     */
    public Double getB_base_money() {
        return b_base_money;
    }

    public void setB_base_money(Double b_base_money) {
        this.b_base_money = b_base_money;
    }

    public int getB_region() {
        return b_region;
    }

    public void setB_region(int b_region) {
        this.b_region = b_region;
    }

    public String getB_add_time() {
        return b_add_time;
    }

    public void setB_add_time(String b_add_time) {
        this.b_add_time = b_add_time;
    }

    public String getB_modified() {
        return b_modified;
    }

    public void setB_modified(String b_modified) {
        this.b_modified = b_modified;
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

    public String getB_c_company_name() {
        return b_c_company_name;
    }

    public void setB_c_company_name(String b_c_company_name) {
        this.b_c_company_name = b_c_company_name;
    }

    public String getB_c_pic_url() {
        return b_c_pic_url;
    }

    public void setB_c_pic_url(String b_c_pic_url) {
        this.b_c_pic_url = b_c_pic_url;
    }

    public int getB_c_admin_id() {
        return b_c_admin_id;
    }

    public void setB_c_admin_id(int b_c_admin_id) {
        this.b_c_admin_id = b_c_admin_id;
    }

    public String getB_c_admin_name() {
        return b_c_admin_name;
    }

    public void setB_c_admin_name(String b_c_admin_name) {
        this.b_c_admin_name = b_c_admin_name;
    }

    public int getB_c_company_id() {
        return b_c_company_id;
    }

    public void setB_c_company_id(int b_c_company_id) {
        this.b_c_company_id = b_c_company_id;
    }

    public String getB_c_admin_mobile() {
        return b_c_admin_mobile;
    }

    public void setB_c_admin_mobile(String b_c_admin_mobile) {
        this.b_c_admin_mobile = b_c_admin_mobile;
    }

    public String getB_c_company_short_name() {
        return b_c_company_short_name;
    }

    public void setB_c_company_short_name(String b_c_company_short_name) {
        this.b_c_company_short_name = b_c_company_short_name;
    }

    public String getB_service_name() {
        return b_service_name;
    }

    public void setB_service_name(String b_service_name) {
        this.b_service_name = b_service_name;
    }

    public String getB_origin_boss_name() {
        return b_origin_boss_name;
    }

    public void setB_origin_boss_name(String b_origin_boss_name) {
        this.b_origin_boss_name = b_origin_boss_name;
    }

    public String getB_city_name() {
        return b_city_name;
    }

    public void setB_city_name(String b_city_name) {
        this.b_city_name = b_city_name;
    }

    public String getB_category1_name() {
        return b_category1_name;
    }

    public void setB_category1_name(String b_category1_name) {
        this.b_category1_name = b_category1_name;
    }

    public String getB_category2_name() {
        return b_category2_name;
    }

    public void setB_category2_name(String b_category2_name) {
        this.b_category2_name = b_category2_name;
    }

    public int getB_c_pay_type() {
        return b_c_pay_type;
    }

    public void setB_c_pay_type(int b_c_pay_type) {
        this.b_c_pay_type = b_c_pay_type;
    }

    /**
     * An int here, while the unprefixed hour_fee is a nullable Double. The same quantity can
     * therefore be fractional in one group and whole-number only in the other, and copying
     * hour_fee into this field needs an explicit cast that drops the fraction.
     */
    public int getB_hour_fee() {
        return b_hour_fee;
    }

    public void setB_hour_fee(int b_hour_fee) {
        this.b_hour_fee = b_hour_fee;
    }

    public int getB_km_fee() {
        return b_km_fee;
    }

    public void setB_km_fee(int b_km_fee) {
        this.b_km_fee = b_km_fee;
    }

    public int getB_status() {
        return b_status;
    }

    public void setB_status(int b_status) {
        this.b_status = b_status;
    }

    public int getB_days() {
        return b_days;
    }

    public void setB_days(int b_days) {
        this.b_days = b_days;
    }

    /**
     * Several status values are kept as free-form Strings, so no set of allowed values is
     * enforced. Any comparison should use equals rather than ==, and must expect null when the
     * value was never set.
     */
    public String getStatus_boss() {
        return status_boss;
    }

    public void setStatus_boss(String status_boss) {
        this.status_boss = status_boss;
    }

    public String getStatus_driver() {
        return status_driver;
    }

    public void setStatus_driver(String status_driver) {
        this.status_driver = status_driver;
    }

    public String getStatus_customer() {
        return status_customer;
    }

    public void setStatus_customer(String status_customer) {
        this.status_customer = status_customer;
    }

    public String getStatus_flag() {
        return status_flag;
    }

    public void setStatus_flag(String status_flag) {
        this.status_flag = status_flag;
    }

    public String getReal_boss_name() {
        return real_boss_name;
    }

    public void setReal_boss_name(String real_boss_name) {
        this.real_boss_name = real_boss_name;
    }

    public String getRequire_content() {
        return require_content;
    }

    public void setRequire_content(String require_content) {
        this.require_content = require_content;
    }

    /**
     * The top-level pickup and drop-off data repeat the shape of fields in the nested beans, but
     * nothing links the two. Setting geton_location here leaves OrderDay.geton_location and the
     * others unchanged.
     */
    public String getGeton_location() {
        return geton_location;
    }

    public void setGeton_location(String geton_location) {
        this.geton_location = geton_location;
    }

    public String getGeton_location_short() {
        return geton_location_short;
    }

    public void setGeton_location_short(String geton_location_short) {
        this.geton_location_short = geton_location_short;
    }

    /**
     * Coordinates at this level are Strings, while every nested bean stores them as double.
     * Converting with Double.parseDouble throws NumberFormatException for non-numeric text and
     * NullPointerException for a value that was never set.
     */
    public String getGeton_lng() {
        return geton_lng;
    }

    public void setGeton_lng(String geton_lng) {
        this.geton_lng = geton_lng;
    }

    public String getGeton_lat() {
        return geton_lat;
    }

    public void setGeton_lat(String geton_lat) {
        this.geton_lat = geton_lat;
    }

    public String getGetdown_location() {
        return getdown_location;
    }

    public void setGetdown_location(String getdown_location) {
        this.getdown_location = getdown_location;
    }

    public String getGetdown_location_short() {
        return getdown_location_short;
    }

    public void setGetdown_location_short(String getdown_location_short) {
        this.getdown_location_short = getdown_location_short;
    }

    public String getGetdown_lng() {
        return getdown_lng;
    }

    public void setGetdown_lng(String getdown_lng) {
        this.getdown_lng = getdown_lng;
    }

    public String getGetdown_lat() {
        return getdown_lat;
    }

    public void setGetdown_lat(String getdown_lat) {
        this.getdown_lat = getdown_lat;
    }

    /**
     * Primitive int, defaulting to 0, which can't be told apart from an explicit zero.
     */
    public int getCar_load_num() {
        return car_load_num;
    }

    public void setCar_load_num(int car_load_num) {
        this.car_load_num = car_load_num;
    }

    public String getExpect_finish_time() {
        return expect_finish_time;
    }

    public void setExpect_finish_time(String expect_finish_time) {
        this.expect_finish_time = expect_finish_time;
    }

    public String getStatus_supplier() {
        return status_supplier;
    }

    public void setStatus_supplier(String status_supplier) {
        this.status_supplier = status_supplier;
    }

    /**
     * Separate from geton_time and b_geton_time, with no code relating the three. The same
     * String-comparison caveat applies when ordering them against each other.
     */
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

    /**
     * Typed as Object, so callers must cast whatever was stored. A cast to the wrong type fails at
     * runtime with ClassCastException, not at compile time.
     */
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

    /**
     * The fields are declared after their accessors. Java allows that, since members can be used
     * anywhere in the class body. Serialization compatibility follows the default computed
     * identity of the class, so adding, removing or retyping any field changes it, and earlier
     * serialized instances then fail to deserialize.
     */
    private int id;
    private int order_base_id;
    private String order_sn;
    private int origin_boss_id;
    private int real_boss_id;
    private String geton_time;
    private int car_id;
    private String car_pic_url;
    private String car_plate_number;
    private String car_describe;
    private int driver_id;
    private String driver_name;
    private String driver_pic_url;
    private String driver_mobile;
    private int base_money;
    /**
     * Declared as the wrapper Double, which makes null its default instead of 0.0. This differs
     * from km_fee and base_money just above and below it, which start at 0.
     */
    private Double hour_fee;
    private int km_fee;
    private int change_money;
    private Double real_money;
    private int pay_money;
    private int pay_type;
    private int is_evaluated;
    private int is_invoiced;
    private int invoice_money;
    private int status_id;
    private String add_time;
    private String modified;
    private String b_order_base_sn;
    private int b_customer_id;
    private String b_customer_name;
    private String b_customer_mobile;
    private String b_group_code;
    private String b_geton_time;
    private int b_order_service_type;
    private int b_origin_boss_id;
    private int b_car_nums;
    private String b_require_ids;
    private String b_require_content;
    private int b_city_id;
    private int b_car_category1_id;
    private int b_car_category2_id;
    private Double b_base_money;
    private int b_region;
    private String b_add_time;
    private String b_modified;
    private String b_c_customer_name;
    private String b_c_customer_mobile;
    private String b_c_company_name;
    private String b_c_pic_url;
    private int b_c_admin_id;
    private String b_c_admin_name;
    private int b_c_company_id;
    private String b_c_admin_mobile;
    private String b_c_company_short_name;
    private String b_service_name;
    private String b_origin_boss_name;
    private String b_city_name;
    private String b_category1_name;
    private String b_category2_name;
    private int b_c_pay_type;
    private int b_hour_fee;
    private int b_km_fee;
    private int b_status;
    private int b_days;
    private String status_boss;
    private String status_driver;
    private String status_customer;
    private String status_flag;
    private String real_boss_name;
    private String require_content;
    private String geton_location;
    private String geton_location_short;
    private String geton_lng;
    private String geton_lat;
    private String getdown_location;
    private String getdown_location_short;
    private String getdown_lng;
    private String getdown_lat;
    private int car_load_num;
    private String expect_finish_time;
    private String status_supplier;
    private String real_geton_time;
    private String real_finish_time;
    /**
     * The only primitive boolean among the ext_param fields. ext_param1 is a typed list and
     * ext_param3 to ext_param8 are Objects, so the same name pattern hides three different types.
     */
    private boolean ext_param2;
    private Object ext_param3;
    private Object ext_param4;
    private Object ext_param5;
    private Object ext_param6;
    private Object ext_param7;
    private Object ext_param8;

    /**
     * Static nested class, so it can be created without any OrderBaseEntity instance. It has
     * pickup and drop-off coordinates as doubles, their location strings, and a day count.
     * OrderHalfBean and OrderFixedBean declare exactly the same fields and accessors.
     */
    public static class OrderDayBean implements Serializable {

        /**
         * Primitive double, so an unset coordinate reads as 0.0. A pair of 0.0 values can't be
         * told apart from a point that was really set to 0.0, 0.0.
         */
        private double getdown_lat;
        private double getdown_lng;
        private String getdown_location;
        private String getdown_location_short;
        private double geton_lat;
        private double geton_lng;
        private String geton_location;
        private String geton_location_short;
        /**
         * Primitive int with a default of 0. Any value, including a negative one, is stored as
         * given, since the setter performs no range check.
         */
        private int days;

        public double getGetdown_lat() {
            return getdown_lat;
        }

        public void setGetdown_lat(double getdown_lat) {
            this.getdown_lat = getdown_lat;
        }

        public double getGetdown_lng() {
            return getdown_lng;
        }

        public void setGetdown_lng(double getdown_lng) {
            this.getdown_lng = getdown_lng;
        }

        public String getGetdown_location() {
            return getdown_location;
        }

        public void setGetdown_location(String getdown_location) {
            this.getdown_location = getdown_location;
        }

        public String getGetdown_location_short() {
            return getdown_location_short;
        }

        public void setGetdown_location_short(String getdown_location_short) {
            this.getdown_location_short = getdown_location_short;
        }

        public double getGeton_lat() {
            return geton_lat;
        }

        public void setGeton_lat(double geton_lat) {
            this.geton_lat = geton_lat;
        }

        public double getGeton_lng() {
            return geton_lng;
        }

        public void setGeton_lng(double geton_lng) {
            this.geton_lng = geton_lng;
        }

        public String getGeton_location() {
            return geton_location;
        }

        public void setGeton_location(String geton_location) {
            this.geton_location = geton_location;
        }

        public String getGeton_location_short() {
            return geton_location_short;
        }

        public void setGeton_location_short(String geton_location_short) {
            this.geton_location_short = geton_location_short;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }
    }

    /**
     * Same nine fields as OrderDayBean, but the two classes are unrelated types. An OrderHalfBean
     * can't be assigned to an OrderDayBean variable, and shared handling has to be written once
     * for each type.
     */
    public static class OrderHalfBean implements Serializable {

        private double getdown_lat;
        private double getdown_lng;
        private String getdown_location;
        private String getdown_location_short;
        private double geton_lat;
        private double geton_lng;
        private String geton_location;
        private String geton_location_short;
        private int days;

        public double getGetdown_lat() {
            return getdown_lat;
        }

        public void setGetdown_lat(double getdown_lat) {
            this.getdown_lat = getdown_lat;
        }

        public double getGetdown_lng() {
            return getdown_lng;
        }

        public void setGetdown_lng(double getdown_lng) {
            this.getdown_lng = getdown_lng;
        }

        public String getGetdown_location() {
            return getdown_location;
        }

        public void setGetdown_location(String getdown_location) {
            this.getdown_location = getdown_location;
        }

        public String getGetdown_location_short() {
            return getdown_location_short;
        }

        public void setGetdown_location_short(String getdown_location_short) {
            this.getdown_location_short = getdown_location_short;
        }

        public double getGeton_lat() {
            return geton_lat;
        }

        public void setGeton_lat(double geton_lat) {
            this.geton_lat = geton_lat;
        }

        public double getGeton_lng() {
            return geton_lng;
        }

        public void setGeton_lng(double geton_lng) {
            this.geton_lng = geton_lng;
        }

        public String getGeton_location() {
            return geton_location;
        }

        public void setGeton_location(String geton_location) {
            this.geton_location = geton_location;
        }

        public String getGeton_location_short() {
            return geton_location_short;
        }

        public void setGeton_location_short(String geton_location_short) {
            this.geton_location_short = geton_location_short;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }
    }

    /**
     * Holds only a drop-off point together with a flight number String and an int airport id.
     * OrderUpHallBean mirrors it with a pickup point instead.
     */
    public static class OrderDownHallBean implements Serializable {

        private String flight_number;
        private double getdown_lat;
        private double getdown_lng;
        private String getdown_location;
        private String getdown_location_short;
        /**
         * Primitive int, so a value that was never set reads as 0.
         */
        private int service_airport_id;

        public String getFlight_number() {
            return flight_number;
        }

        public void setFlight_number(String flight_number) {
            this.flight_number = flight_number;
        }

        public double getGetdown_lat() {
            return getdown_lat;
        }

        public void setGetdown_lat(double getdown_lat) {
            this.getdown_lat = getdown_lat;
        }

        public double getGetdown_lng() {
            return getdown_lng;
        }

        public void setGetdown_lng(double getdown_lng) {
            this.getdown_lng = getdown_lng;
        }

        public String getGetdown_location() {
            return getdown_location;
        }

        public void setGetdown_location(String getdown_location) {
            this.getdown_location = getdown_location;
        }

        public String getGetdown_location_short() {
            return getdown_location_short;
        }

        public void setGetdown_location_short(String getdown_location_short) {
            this.getdown_location_short = getdown_location_short;
        }

        public int getService_airport_id() {
            return service_airport_id;
        }

        public void setService_airport_id(int service_airport_id) {
            this.service_airport_id = service_airport_id;
        }
    }

    /**
     * The pickup-side counterpart of OrderDownHallBean: same flight number and airport id, but
     * geton coordinates and locations in place of getdown ones.
     */
    public static class OrderUpHallBean implements Serializable {

        private String flight_number;
        private double geton_lat;
        private double geton_lng;
        private String geton_location;
        private String geton_location_short;
        private int service_airport_id;

        public String getFlight_number() {
            return flight_number;
        }

        public void setFlight_number(String flight_number) {
            this.flight_number = flight_number;
        }

        public double getGeton_lat() {
            return geton_lat;
        }

        public void setGeton_lat(double geton_lat) {
            this.geton_lat = geton_lat;
        }

        public double getGeton_lng() {
            return geton_lng;
        }

        public void setGeton_lng(double geton_lng) {
            this.geton_lng = geton_lng;
        }

        public String getGeton_location() {
            return geton_location;
        }

        public void setGeton_location(String geton_location) {
            this.geton_location = geton_location;
        }

        public String getGeton_location_short() {
            return geton_location_short;
        }

        public void setGeton_location_short(String geton_location_short) {
            this.geton_location_short = geton_location_short;
        }

        public int getService_airport_id() {
            return service_airport_id;
        }

        public void setService_airport_id(int service_airport_id) {
            this.service_airport_id = service_airport_id;
        }
    }

    /**
     * Holds a drop-off point with an int station id and a train number String. Apart from a
     * different set of fields, it is built like the airport bean, each field having one getter and
     * one setter.
     */
    public static class OrderDownStationBean implements Serializable {

        private double getdown_lat;
        private double getdown_lng;
        private String getdown_location;
        private String getdown_location_short;
        private int service_station_id;
        private String train_number;

        public double getGetdown_lat() {
            return getdown_lat;
        }

        public void setGetdown_lat(double getdown_lat) {
            this.getdown_lat = getdown_lat;
        }

        public double getGetdown_lng() {
            return getdown_lng;
        }

        public void setGetdown_lng(double getdown_lng) {
            this.getdown_lng = getdown_lng;
        }

        public String getGetdown_location() {
            return getdown_location;
        }

        public void setGetdown_location(String getdown_location) {
            this.getdown_location = getdown_location;
        }

        public String getGetdown_location_short() {
            return getdown_location_short;
        }

        public void setGetdown_location_short(String getdown_location_short) {
            this.getdown_location_short = getdown_location_short;
        }

        public int getService_station_id() {
            return service_station_id;
        }

        public void setService_station_id(int service_station_id) {
            this.service_station_id = service_station_id;
        }

        public String getTrain_number() {
            return train_number;
        }

        public void setTrain_number(String train_number) {
            this.train_number = train_number;
        }
    }

    /**
     * Pickup-side counterpart of OrderDownStationBean, with geton fields in place of getdown ones
     * and the same station id and train number.
     */
    public static class OrderUpStationBean implements Serializable {

        private double geton_lat;
        private double geton_lng;
        private String geton_location;
        private String geton_location_short;
        private int service_station_id;
        private String train_number;

        public double getGeton_lat() {
            return geton_lat;
        }

        public void setGeton_lat(double geton_lat) {
            this.geton_lat = geton_lat;
        }

        public double getGeton_lng() {
            return geton_lng;
        }

        public void setGeton_lng(double geton_lng) {
            this.geton_lng = geton_lng;
        }

        public String getGeton_location() {
            return geton_location;
        }

        public void setGeton_location(String geton_location) {
            this.geton_location = geton_location;
        }

        public String getGeton_location_short() {
            return geton_location_short;
        }

        public void setGeton_location_short(String geton_location_short) {
            this.geton_location_short = geton_location_short;
        }

        public int getService_station_id() {
            return service_station_id;
        }

        public void setService_station_id(int service_station_id) {
            this.service_station_id = service_station_id;
        }

        public String getTrain_number() {
            return train_number;
        }

        public void setTrain_number(String train_number) {
            this.train_number = train_number;
        }
    }

    /**
     * Has a pickup point and days only. Its days field defaults to 0 like the other nested beans,
     * and its coordinates default to 0.0.
     */
    public static class OrderDrivingBean implements Serializable {

        private double geton_lat;
        private double geton_lng;
        private String geton_location;
        private String geton_location_short;
        private int days;

        public double getGeton_lat() {
            return geton_lat;
        }

        public void setGeton_lat(double geton_lat) {
            this.geton_lat = geton_lat;
        }

        public double getGeton_lng() {
            return geton_lng;
        }

        public void setGeton_lng(double geton_lng) {
            this.geton_lng = geton_lng;
        }

        public String getGeton_location() {
            return geton_location;
        }

        public void setGeton_location(String geton_location) {
            this.geton_location = geton_location;
        }

        public String getGeton_location_short() {
            return geton_location_short;
        }

        public void setGeton_location_short(String geton_location_short) {
            this.geton_location_short = geton_location_short;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }
    }

    /**
     * Field-for-field identical to OrderDayBean and OrderHalfBean. A change to the shape of one of
     * these three classes has to be made to each of them separately.
     */
    public static class OrderFixedBean implements Serializable {

        private double getdown_lat;
        private double getdown_lng;
        private String getdown_location;
        private String getdown_location_short;
        private double geton_lat;
        private double geton_lng;
        private String geton_location;
        private String geton_location_short;
        private int days;

        public double getGetdown_lat() {
            return getdown_lat;
        }

        public void setGetdown_lat(double getdown_lat) {
            this.getdown_lat = getdown_lat;
        }

        public double getGetdown_lng() {
            return getdown_lng;
        }

        public void setGetdown_lng(double getdown_lng) {
            this.getdown_lng = getdown_lng;
        }

        public String getGetdown_location() {
            return getdown_location;
        }

        public void setGetdown_location(String getdown_location) {
            this.getdown_location = getdown_location;
        }

        public String getGetdown_location_short() {
            return getdown_location_short;
        }

        public void setGetdown_location_short(String getdown_location_short) {
            this.getdown_location_short = getdown_location_short;
        }

        public double getGeton_lat() {
            return geton_lat;
        }

        public void setGeton_lat(double geton_lat) {
            this.geton_lat = geton_lat;
        }

        public double getGeton_lng() {
            return geton_lng;
        }

        public void setGeton_lng(double geton_lng) {
            this.geton_lng = geton_lng;
        }

        public String getGeton_location() {
            return geton_location;
        }

        public void setGeton_location(String geton_location) {
            this.geton_location = geton_location;
        }

        public String getGeton_location_short() {
            return geton_location_short;
        }

        public void setGeton_location_short(String geton_location_short) {
            this.geton_location_short = geton_location_short;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }
    }

    /**
     * Static nested class with its own id and order_id, so it has an identity of its own, unlike
     * the coordinate beans. Both ids are primitive ints that default to 0.
     */
    public static class OrderLongBean implements Serializable {

        private int id;
        private int order_id;
        /**
         * begin_time and end_time are unparsed Strings. Nothing here checks that begin_time comes
         * before end_time, or that either one is present.
         */
        private String begin_time;
        private String end_time;
        /**
         * All eight extension values are untyped Objects, including ext_param1 and ext_param2,
         * which are a List and a boolean on the outer class. The same name means different types
         * at the two levels.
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

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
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

    /**
     * Unlike every other nested class here, this one is not static. Each instance therefore needs
     * an enclosing OrderBaseEntity to be created, as in order.new ExtParam1Bean(), and serializing
     * it also serializes that enclosing order.
     */
    public class ExtParam1Bean implements Serializable {

        private int id;
        private int order_id;
        private int template_id;
        private String fee_name;
        private int ext2;
        private int ext1;
        /**
         * A plain int with no ordering logic in this class. The ext_param1 list keeps whatever
         * order its elements were added in, whatever their sort_sn values are.
         */
        private int sort_sn;
        private int status;
        /**
         * Nullable Double, so summing the money of all entries in ext_param1 must skip or replace
         * null values. Otherwise the loop throws NullPointerException at the first entry that was
         * never set.
         */
        private Double money;
        private String add_time;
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

        /**
         * Declared between accessors, not with the other fields at the top. Its position has no
         * effect on behaviour, and it defaults to 0 like the other int ids.
         */
        private int fee_id;


        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }


        /**
         * Returns the stored wrapper. null means the money was never set, which differs from an
         * explicit 0.0.
         */
        public Double getMoney() {
            return money;
        }

        public void setMoney(Double money) {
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

        /**
         * The extension slots here are Objects, like those of OrderLongBean. Callers must know the
         * stored type and cast it, and a wrong guess fails only at runtime.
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

}
