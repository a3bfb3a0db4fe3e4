/*
 * Serializable record for one film, with string fields for type, ID, score, comment count,
 * duration, image, name, IMAX marker, collect-and-score text, summary and type-and-date. Every
 * value is a string, so numbers such as the score arrive as text and are not parsed here. The
 * accessors are plain, and toString covers only the six fields declared after the first group of
 * getters.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.io.Serializable;

/**
 * 电影实体类
 */
public class MovieList implements Serializable {
    /**
     * Package-private with no Javadoc, and not part of toString.
     */
    String moveTypse;
    /**
     * 电影ID
     */
    String id;
    /**
     * 评分
     */
    String scroce;
    /**
     * 评论
     */
    String num;

    /**
     * 影片时长
     */
    String shiChang;


    public String getShiChang() {
        return shiChang;
    }

    public void setShiChang(String shiChang) {
        this.shiChang = shiChang;
    }

    public String getMoveTypse() {
        return moveTypse;
    }

    public void setMoveTypse(String moveTypse) {
        this.moveTypse = moveTypse;
    }

    /**
     * Kept as text, so a score such as "8.5" stays a string and no numeric check is made.
     */
    public String getScroce() {
        return scroce;
    }

    public void setScroce(String scroce) {
        this.scroce = scroce;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 图片
     */
    private String img;
    /**
     * 影片名字
     */
    private String movie_name;
    /**
     * 影片是否imax
     */
    private String movie_imax;
    /**
     * 影片评分和收藏
     */
    private String movie_collectAndScore;
    /**
     * 影片概要
     */
    private String movie_summary;
    /**
     * 影片简介
     */
    private String movie_typeAndDate;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMovie_name() {
        return movie_name;
    }

    public void setMovie_name(String movie_name) {
        this.movie_name = movie_name;
    }

    public String getMovie_imax() {
        return movie_imax;
    }

    public void setMovie_imax(String movie_imax) {
        this.movie_imax = movie_imax;
    }

    public String getMovie_collectAndScore() {
        return movie_collectAndScore;
    }

    public void setMovie_collectAndScore(String movie_collectAndScore) {
        this.movie_collectAndScore = movie_collectAndScore;
    }

    public String getMovie_summary() {
        return movie_summary;
    }

    public void setMovie_summary(String movie_summary) {
        this.movie_summary = movie_summary;
    }

    public String getMovie_typeAndDate() {
        return movie_typeAndDate;
    }

    public void setMovie_typeAndDate(String movie_typeAndDate) {
        this.movie_typeAndDate = movie_typeAndDate;
    }


    @Override
    public String toString() {
        // Omits moveTypse, id, scroce, num and shiChang, so two films with the same display fields
        // print identically.
        return "MovieList{" +
                "img='" + img + '\'' +
                ", movie_name='" + movie_name + '\'' +
                ", movie_imax='" + movie_imax + '\'' +
                ", movie_collectAndScore='" + movie_collectAndScore + '\'' +
                ", movie_summary='" + movie_summary + '\'' +
                ", movie_typeAndDate='" + movie_typeAndDate + '\'' +
                '}';
    }
}
