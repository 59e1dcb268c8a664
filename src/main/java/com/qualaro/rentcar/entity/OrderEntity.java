/*
 * Carries one rental order as a mutable, serializable value: the top-level fields describe the
 * order and its customer, and nine nested static bean classes each hold the trip details for one
 * kind of service. The order keeps one optional reference per service kind. Nothing here links
 * order_service_type to which reference is filled, so any number of them may be set or null at
 * once. Several fields, such as id, the display names and both amounts, have getters but no
 * setters, so the shown methods can only read them. Eight untyped ext_param slots appear on the
 * order and again on the long-rent bean.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

/*
 * 用户订单实体类
 */
public class OrderEntity implements Serializable {
    /**
     * This is a primitive double, so the real amount is never missing: until written it reads 0.0.
     * By contrast, base_money below can be null.
     */
    private  double real_money;
    /**
     * No setter is declared for id, so the shown methods can only read it, and a fresh instance
     * returns 0.
     */
    private  int id;
    /**
     * The boarding time is kept as free text; this class applies no date format or ordering check.
     */
    private  String geton_time;
    private  String require_content;
    private  int city_id;
    /**
     * The two category ids are independent ints. Nothing here relates them to each other or to the
     * category name fields.
     */
    private  int car_category1_id;
    private  int car_category2_id;

    /**
     * This and the next four display strings have getters but no setters. On an instance built
     * only through the shown setters they stay null.
     */
    private  String geton_location_short;
    private  String getdown_location_short;
    private  String service_name;
    private  String category1_name;
    private  String category2_name;
    /**
     * Any int is accepted here, including 0 or a negative count; no check is made.
     */
    private  int car_nums;
    /**
     * This is a boxed Double, so unlike real_money it can be null. Assigning getBase_money() to a
     * double unboxes it and throws NullPointerException when the value is null.
     */
    private Double base_money;
    /**
     * These nine fields start with a capital letter, while their getters are named like
     * getServiceDay. A field-based mapper therefore sees ServiceDay, but JavaBeans introspection
     * sees the property serviceDay.
     */
    private ServiceDayBean ServiceDay;//天租
    private ServiceHalfBean ServiceHalf;//半日租
    private ServiceDownHallBean ServiceDownHall;//送机
    private ServiceUpHallBean ServiceUpHall;//接机
    private ServiceFixedBean ServiceFixed;//定点包车
    private ServiceDrivingBean ServiceDriving;//代驾
    private ServiceDownStationBean ServiceDownStation;//站前送站
    private ServiceUpStationBean ServiceUpStation;  //站前接站
    private ServiceLongBean ServiceLong;       //长租

    /**
     * A plain int with no range check. This class defines no meaning for its values and does not
     * use it to pick a service bean.
     */
    private  int order_service_type ;

    /**
     * Name and mobile are stored exactly as given, with no format, length or null check.
     */
    private  String customer_name;
    private  String customer_mobile;
    /**
     * These are untyped slots: any object can be stored, and it comes back as Object, so callers
     * must cast. A wrong cast fails with ClassCastException. For Java serialization of the order
     * to succeed, every non-null value stored here must itself be serializable.
     */
    private Object ext_param1;
    private Object ext_param2;
    private Object ext_param3;
    private Object ext_param4;
    private Object ext_param5;
    private Object ext_param6;
    private Object ext_param7;
    private Object ext_param8;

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

    public String getGeton_time() {
        return geton_time;
    }

    public void setGeton_time(String geton_time) {
        this.geton_time = geton_time;
    }

    public int getOrder_service_type() {
        return order_service_type;
    }

    public void setOrder_service_type(int order_service_type) {
        this.order_service_type = order_service_type;
    }

    public int getCar_nums() {
        return car_nums;
    }

    public void setCar_nums(int car_nums) {
        this.car_nums = car_nums;
    }

    /**
     * The requirement text is stored as given, without trimming or a length limit.
     */
    public String getRequire_content() {
        return require_content;
    }

    public void setRequire_content(String require_content) {
        this.require_content = require_content;
    }

    public int getId() {
        return id;
    }

    /**
     * Stored as a plain int; nothing here checks it against an area or city record.
     */
    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }


    public int getCar_category1_id() {
        return car_category1_id;
    }

    public void setCar_category1_id(int car_category1_id) {
        this.car_category1_id = car_category1_id;
    }

    public int getCar_category2_id() {
        return car_category2_id;
    }

    public void setCar_category2_id(int car_category2_id) {
        this.car_category2_id = car_category2_id;
    }


    public String getGeton_location_short() {
        return geton_location_short;
    }

    public String getGetdown_location_short() {
        return getdown_location_short;
    }

    public String getService_name() {
        return service_name;
    }

    public String getCategory1_name() {
        return category1_name;
    }

    public String getCategory2_name() {
        return category2_name;
    }

    /**
     * Returns the boxed value, which may be null; compare with getReal_money, which always yields
     * a number.
     */
    public Double getBase_money() {
        return base_money;
    }

    public double getReal_money() {
        return real_money;
    }

    public ServiceDayBean getServiceDay() {
        return ServiceDay;
    }

    /**
     * Stores the reference as passed, without copying. Later changes made through the day bean's
     * own setters therefore show up in this order too, and passing null removes the day-rent
     * details.
     */
    public void setServiceDay(ServiceDayBean ServiceDay) {
        this.ServiceDay = ServiceDay;
    }

    public ServiceHalfBean getServiceHalf() {
        return ServiceHalf;
    }

    public void setServiceHalf(ServiceHalfBean ServiceHalf) {
        this.ServiceHalf = ServiceHalf;
    }

    public ServiceDownHallBean getServiceDownHall() {
        return ServiceDownHall;
    }

    public void setServiceDownHall(ServiceDownHallBean ServiceDownHall) {
        this.ServiceDownHall = ServiceDownHall;
    }

    public ServiceUpHallBean getServiceUpHall() {
        return ServiceUpHall;
    }

    /**
     * Like every service setter here, this changes only its own field. The other eight service
     * references and order_service_type keep their values, so switching an order to another kind
     * means clearing the old bean explicitly.
     */
    public void setServiceUpHall(ServiceUpHallBean ServiceUpHall) {
        this.ServiceUpHall = ServiceUpHall;
    }

    public ServiceFixedBean getServiceFixed() {
        return ServiceFixed;
    }

    public void setServiceFixed(ServiceFixedBean ServiceFixed) {
        this.ServiceFixed = ServiceFixed;
    }

    public ServiceDrivingBean getServiceDriving() {
        return ServiceDriving;
    }

    public void setServiceDriving(ServiceDrivingBean ServiceDriving) {
        this.ServiceDriving = ServiceDriving;
    }

    public ServiceDownStationBean getServiceDownStation() {
        return ServiceDownStation;
    }

    public void setServiceDownStation(ServiceDownStationBean serviceDownStation) {
        this.ServiceDownStation = serviceDownStation;
    }

    public ServiceUpStationBean getServiceUpStation() {
        return ServiceUpStation;
    }

    public void setServiceUpStation(ServiceUpStationBean serviceUpStation) {
        this.ServiceUpStation = serviceUpStation;
    }

    public ServiceLongBean getServiceLong() {
        return ServiceLong;
    }

    public void setServiceLong(ServiceLongBean serviceLong) {
        this.ServiceLong = serviceLong;
    }

    /**
     * Returns the stored object unchanged, or null if nothing was set.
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

// 长租
    public static class ServiceLongBean implements Serializable {
        /**
         * Because this class is static and nested, a long-rent bean can be built without an
         * OrderEntity and holds no link back to one. Its order_id is set separately, and this
         * class does not keep it in step with the outer id.
         */
        private int id;
        private int order_id;  //订单id
        /**
         * Begin and end times are plain strings. Nothing checks their format or that the end comes
         * after the beginning, and no rental length is derived here.
         */
        private String begin_time;
        private String end_time;
        /**
         * A second set of eight untyped slots, separate from the order's own ext_param fields. The
         * same cast and serialization rules apply to them.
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

//站前接站
    public static class ServiceUpStationBean implements Serializable {
        /**
         * This is the pick-up side only: the bean carries boarding coordinates and address but no
         * drop-off fields, the same split as the airport pick-up bean below.
         */
        private int service_station_id;   //接站id
        /**
         * The coordinates are primitive doubles, so an unset point reads as 0.0, 0.0 and cannot be
         * told apart from a real point at that position.
         */
        private double geton_lat;//： 第一顺位乘车地维度 （可以等于上车地纬度，也可以不同）
        private double geton_lng;//： 第一顺位乘车地经度 （可以等于上车地经度，也可以不同）
        private String geton_location;//：上车地址
        private String geton_location_short;//： 上车地区县区镇
        private String train_number;//： 车次/航班号
        public double getGeton_lat() {
            return geton_lat;
        }

        /**
         * Any double is accepted, including NaN or values outside the valid latitude range; no
         * validation happens.
         */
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

    //站前送站
    public static class ServiceDownStationBean implements Serializable {
        /**
         * Mirrors the pick-up station bean: it has the same station id and train number, but
         * drop-off coordinates and address in place of the boarding ones.
         */
        private int service_station_id;//接站id

        /**
         * The drop-off coordinates and address are set independently, so nothing keeps the text
         * address consistent with the lat/lng pair.
         */
        private double getdown_lat;
        private double getdown_lng;
        private String getdown_location;
        private String getdown_location_short;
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

    //代驾
    public static class ServiceDrivingBean implements Serializable {
        /**
         * Keeps only a start point and a day count, with no drop-off fields. Days accepts any int,
         * including 0 or a negative value.
         */
        private int days;//代驾：天
        private double geton_lat;
        private double geton_lng;
        private String geton_location;
        private String geton_location_short;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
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
    }

    //定点包车
    public static class ServiceFixedBean implements Serializable {
        /**
         * Holds both ends of the trip plus a day count. The half-day and day beans below declare
         * the same fields, but all three are separate classes, so moving values between them means
         * copying field by field.
         */
        private int days;//定点包车天数
        private double getdown_lat;
        private double getdown_lng;
        private String getdown_location;
        private String getdown_location_short;

        private double geton_lat;
        private double geton_lng;
        private String geton_location;
        private String geton_location_short;

        //getter setter

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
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
    }

    //接机
    public static class ServiceUpHallBean implements Serializable {
        /**
         * Identifies the service point by service_airport_id rather than a station id. It keeps
         * the flight number and only the boarding side of the trip.
         */
        private String flight_number;
        private double geton_lat;
        private double geton_lng;
        private String geton_location;
        private String geton_location_short;

        private  int service_airport_id;

        //getter setter

        public String getFlight_number() {
            return flight_number;
        }

        /**
         * Stored as passed, with no trimming or case normalization.
         */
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

    //送机
    public static class ServiceDownHallBean implements Serializable {
        /**
         * The drop-off counterpart of the airport pick-up bean: it has the same flight number and
         * airport id, with getdown coordinates and address instead of geton ones.
         */
        private String flight_number;
        private double getdown_lat;
        private double getdown_lng;
        private String getdown_location;
        private String getdown_location_short;
        private  int service_airport_id;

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

        /**
         * Returns 0 when never set, since the field is a primitive int.
         */
        public int getService_airport_id() {
            return service_airport_id;
        }

        public void setService_airport_id(int service_airport_id) {
            this.service_airport_id = service_airport_id;
        }
    }


    /**
     * Has the same fields as the fixed-route and day beans. Here too days is an int with no range
     * check.
     */
    public static class ServiceHalfBean implements Serializable {
        private int days;
        private double getdown_lat;
        private double getdown_lng;
        private String getdown_location;
        private String getdown_location_short;
        private double geton_lat;
        private double geton_lng;
        private String geton_location;
        private String geton_location_short;
        //getter setter

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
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
    }


    /**
     * The same round-trip fields again, with getDays declared last, which changes nothing for
     * callers. Each address string and its coordinates are set independently, so nothing keeps
     * them consistent.
     */
    public static class ServiceDayBean implements Serializable {
        private int days;
        private double getdown_lat;
        private double getdown_lng;
        private String getdown_location;
        private String getdown_location_short;
        private double geton_lat;

        private double geton_lng;
        private String geton_location;
        private String geton_location_short;
        //getter setter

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
}
