package com.solvaro.oilfield.oilfiled.beans;

/**
 * 小区 (xiaoQuList entry) with the first letter of its pinyin name, for the letter index.
 */
public class CommunityModel {
    String comm_id;
    String comm_name;
    String letter;

    public String getComm_id() {
        return comm_id;
    }

    public void setComm_id(String comm_id) {
        this.comm_id = comm_id;
    }

    public String getComm_name() {
        return comm_name;
    }

    public void setComm_name(String comm_name) {
        this.comm_name = comm_name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
