/*
 * Serializable holder of title, phone, address id, type id and comment count; there are no
 * accessors.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.io.Serializable;

public class ConsultHouse implements Serializable {

    /** 标题 */
    private String title;
    /** 用户手机 */
    private String telMan;
    /** 地址id */
    private String commId;
    private String typeId;
    /** 评论数 */
    private String pinlunNum;
}
