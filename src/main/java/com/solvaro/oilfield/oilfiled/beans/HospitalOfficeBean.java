/*
 * Plain mutable holder for one hospital department, built through its setters. addr carries the
 * department's introduction text rather than an address, and every field starts as null.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * 医院科室: id, name and addr (the department's introduces text).
 */
public class HospitalOfficeBean {
    String id;
    String name;
    String addr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
