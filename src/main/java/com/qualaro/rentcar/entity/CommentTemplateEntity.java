/*
 * Describes a comment template: an id, plat_id, star value, tag id string and title, with a list
 * of ExtParam1Bean tag entries in ext_param1 and seven untyped extra slots. Each ExtParam1Bean
 * repeats id, plat_id and star, adds a tag name and a selection flag that starts false, and has
 * its own eight Object slots. Both classes are plain mutable holders with getter and setter pairs
 * and no checks.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable; writing an instance also writes the ext_param1 list and its entries, which works
 * when the List implementation is serializable, and fails if any Object slot holds a
 * non-serializable value.
 */
public class CommentTemplateEntity implements Serializable {

    private int id;
    private int plat_id;
    /**
     * star has no range check and defaults to 0 when never set.
     */
    private int star;
    private String tag_ids;
    private String title;
    private Object ext_param2;
    private Object ext_param3;
    private Object ext_param4;
    private Object ext_param5;
    private Object ext_param6;
    private Object ext_param7;
    private Object ext_param8;
    /**
     * Unlike the other ext_param fields, this one is a typed list; it stays null until
     * setExt_param1 is called, so readers must handle null as well as an empty list.
     */
    private List<ExtParam1Bean> ext_param1;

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

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * entity.
     */
    public List<ExtParam1Bean> getExt_param1() {
        return ext_param1;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setExt_param1(List<ExtParam1Bean> ext_param1) {
        this.ext_param1 = ext_param1;
    }

    /**
     * Static nested class, so entries can be created without an outer CommentTemplateEntity;
     * nothing links an entry's star or plat_id to the parent's values.
     */
    public static class ExtParam1Bean implements Serializable {
        /**
         * Starts false on every new entry; only setIs_seleted changes it.
         */
        private boolean is_seleted = false;
        private int id;
        private int plat_id;
        private int star;
        private String tag_name;
        private Object ext_param1;
        private Object ext_param2;
        private Object ext_param3;
        private Object ext_param4;
        private Object ext_param5;
        private Object ext_param6;
        private Object ext_param7;
        private Object ext_param8;

        /**
         * The boolean getter adds the is prefix to a field that already begins with is, so
         * introspection sees the property as is_seleted.
         */
        public boolean isIs_seleted() {
            return is_seleted;
        }

        public void setIs_seleted(boolean is_seleted) {
            this.is_seleted = is_seleted;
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

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        /**
         * Here ext_param1 is an untyped Object, unlike the list of the same name on the outer
         * class.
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
