/*
 * Mutable holder for one job posting, filled through setters. Every field, salary and date
 * included, is plain text, so ranges and dates are kept exactly as supplied and are never parsed
 * here.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * 招聘信息: title, company address, salary range and publish date.
 */
public class RecruitmentList {
    String title;
    String addr;
    String salary;
    String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
