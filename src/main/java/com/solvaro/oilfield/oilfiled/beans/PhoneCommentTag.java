/*
 * Mutable holder for one phone tag type, filled through setters. id is a primitive int, so an
 * unset tag reads 0, and deleted starts false.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * 电话标签类型 (/api/map/phoneTagTypeList result[]: id, name, deleted).
 */
public class PhoneCommentTag {
    int id;
    String name;
    boolean deleted;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
