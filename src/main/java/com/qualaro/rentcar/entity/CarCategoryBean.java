/*
 * Serializable two-level car category tree: a top category holds a list of SubBean children, and
 * each child may carry an ExtParam1Bean with ids and three fee values. All three classes only
 * store and return values; none sorts, links or computes anything. Only SubBean adds local state,
 * a selection flag that is false until set, and only its ext_param1 is typed, while the top
 * level's ext_param1 and every other extra slot are plain Object. Nesting below SubBean is an
 * untyped list, so deeper items lose their type.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆分类实体
 */
public class CarCategoryBean implements Serializable{

    private int id;
    /**
     * An int id with no check; it reads 0 when never set.
     */
    private int plat_id;
    /**
     * Stored as given and never used to connect objects here; the parent-child shape comes only
     * from the Sub list.
     */
    private int parent_id;
    private String category_name;
    private String pic_url;
    /**
     * Only held as an int; nothing here orders by it, so any sorting has to be done by the caller.
     */
    private int sort_sn;
    /**
     * A raw int with no constants or checks defined in this class.
     */
    private int status;
    /**
     * Kept as raw strings with no parsing, like the time fields of the other beans here.
     */
    private String add_time;
    private String modified;
    /**
     * Untyped at this level, while SubBean declares the same slot as ExtParam1Bean, so a value
     * read here needs a cast before use.
     */
    private Object ext_param1;
    private Object ext_param2;
    private Object ext_param3;
    private Object ext_param4;
    private Object ext_param5;
    private Object ext_param6;
    private Object ext_param7;
    private Object ext_param8;
    /**
     * Child categories; null until set, so check before iterating. The capitalized name is matched
     * by getSub and setSub.
     */
    private List<SubBean> Sub;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlat_id() {
        return plat_id;
    }

    public void setPlat_id(int plat_id) {
        this.plat_id = plat_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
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

    /**
     * Returns the list itself, not a copy, so adding or removing through it changes this
     * category's children.
     */
    public List<SubBean> getSub() {
        return Sub;
    }

    /**
     * Replaces the whole child list by reference; later changes to the passed list also show up
     * here.
     */
    public void setSub(List<SubBean> Sub) {
        this.Sub = Sub;
    }

    /**
     * One child category: the same fields as its parent plus a selection flag, a typed ext_param1
     * and its own untyped Sub list.
     */
    public static class SubBean implements Serializable {

        /**
         * Child fields mirror the parent's and are filled the same way, by setters only.
         */
        private int id;
        private int plat_id;
        private int parent_id;
        private String category_name;
        private String pic_url;
        private int sort_sn;
        private int status;
        private String add_time;
        private String modified;
        /**
         * Typed as ExtParam1Bean rather than Object; null when no such data was set.
         */
        private ExtParam1Bean ext_param1;
        private Object ext_param2;
        private Object ext_param3;
        private Object ext_param4;
        private Object ext_param5;
        private Object ext_param6;
        private Object ext_param7;
        private Object ext_param8;
        /**
         * Element type is unknown, so items come out as Object and need a cast; nothing here
         * limits how deep the nesting goes.
         */
        private List<?> Sub;
        /**
         * Local selection state that starts false and changes only through setSeleted.
         */
        private boolean isSeleted = false;

        /**
         * Getter and setter follow the boolean is/set pattern on the name as written, so the bean
         * property name is seleted.
         */
        public boolean isSeleted() {
            return isSeleted;
        }

        /**
         * Overwrites the flag with no side effects; selecting one child does not clear the flag on
         * its siblings.
         */
        public void setSeleted(boolean seleted) {
            isSeleted = seleted;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPlat_id() {
            return plat_id;
        }

        public void setPlat_id(int plat_id) {
            this.plat_id = plat_id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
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
         * Returns the nested record directly, possibly null, so callers must check before reading
         * its fields.
         */
        public ExtParam1Bean getExt_param1() {
            return ext_param1;
        }

        public void setExt_param1(ExtParam1Bean ext_param1) {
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

        /**
         * Returns List<?>, so callers can read items only as Object and cannot add anything except
         * null.
         */
        public List<?> getSub() {
            return Sub;
        }

        /**
         * Stores the list by reference; any element type is accepted.
         */
        public void setSub(List<?> Sub) {
            this.Sub = Sub;
        }

        /**
         * Nested data attached to a child category: ids for boss, car category, city, airport,
         * service type and station, three fee values, and eight more untyped slots.
         */
        public static class ExtParam1Bean implements Serializable {

            /**
             * Every id here is an int, so a missing id reads 0 and cannot be told apart from a
             * real 0.
             */
            private int id;
            private int boss_id;
            /**
             * Stored as given; nothing checks that it matches the id of the SubBean that holds
             * this object.
             */
            private int car_category_id;
            private int city_id;
            private int airport_id;
            private int service_type_id;
            private int station_id;
            /**
             * The three fee fields are boxed Doubles, so each may be null; nothing here combines
             * them into a price.
             */
            private Double base_fee;
            private Double hour_fee;
            private Double km_fee;
            /**
             * A third level of untyped extras; each needs a cast or instanceof check before use.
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

            public int getCar_category_id() {
                return car_category_id;
            }

            public void setCar_category_id(int car_category_id) {
                this.car_category_id = car_category_id;
            }

            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public int getAirport_id() {
                return airport_id;
            }

            public void setAirport_id(int airport_id) {
                this.airport_id = airport_id;
            }

            public int getService_type_id() {
                return service_type_id;
            }

            public void setService_type_id(int service_type_id) {
                this.service_type_id = service_type_id;
            }

            public int getStation_id() {
                return station_id;
            }

            public void setStation_id(int station_id) {
                this.station_id = station_id;
            }

            /**
             * Returns the boxed value, possibly null; unboxing it without a check throws
             * NullPointerException.
             */
            public Double getBase_fee() {
                return base_fee;
            }

            /**
             * Accepts null or any value, including negatives; no validation happens here.
             */
            public void setBase_fee(Double base_fee) {
                this.base_fee = base_fee;
            }

            public Double getHour_fee() {
                return hour_fee;
            }

            public void setHour_fee(Double hour_fee) {
                this.hour_fee = hour_fee;
            }

            public Double getKm_fee() {
                return km_fee;
            }

            public void setKm_fee(Double km_fee) {
                this.km_fee = km_fee;
            }

            /**
             * Returns the stored reference itself, not a copy.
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
}
