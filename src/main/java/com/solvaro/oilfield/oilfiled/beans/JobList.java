/*
 * Mutable holder for one job-seeker entry, filled through its setters rather than parsed. Numeric
 * fields default to 0 and text fields to null until they are set.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * 求职信息: name, age, years of work, job type, expected salary and publish time.
 */
public class JobList {
    String name;
    int age;
    /**
     * Years of work experience, as a whole number.
     */
    int year;
    String type;
    /**
     * Expected salary, held as a double, so display formatting is left to the caller.
     */
    double salary;
    String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getSalary() {
        return salary;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
