package com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean;

/**
 * An estate as the picker shows it: id, name and the pinyin initial of the name. Sorting orders by
 * the initial, then by name.
 */
public class EstateUIBean implements Comparable<EstateUIBean> {

    private String id;
    private String name;
    private String frist;//名称首字拼音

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

    public String getFrist() {
        return frist;
    }

    public void setFrist(String frist) {
        this.frist = frist;
    }

    @Override
    public int compareTo(EstateUIBean other) {
        int c = text(frist).compareToIgnoreCase(text(other.frist));
        return c != 0 ? c : text(name).compareTo(text(other.name));
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
