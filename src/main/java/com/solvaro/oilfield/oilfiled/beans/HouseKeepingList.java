/*
 * Record for one listing. It has text fields for introduction, phone, QQ, title, service scope,
 * mobile number and creation time, plus an audited flag and a comment count. It also holds nested
 * Ids, Typeid, Shequ, PublishUser and SecondHandHouseBathId objects. Every method is a plain
 * accessor with no checks. Unlike the Ids it holds, this class is not Serializable.
 */
package com.solvaro.oilfield.oilfiled.beans;

public class HouseKeepingList {
    /**
     * Package-private like fbzID; it reads 0 when never set.
     */
    int commentNum;
    /*房源描述*/
    private String introduction;
    /*用户电话*/
    private String phone;
    private String qq;
    /**
     * Defaults to false, and isAudited is its getter in the boolean bean form.
     */
    private boolean audited;
    /*标题*/
    private String title;
    /*发布id*/
    String fbzID;
    /*房源服务范围*/
    private String wiferyScope;
    /*用户手机号*/
    private String telMan;
    /*创建时间*/
    private String createTime;
    /*发布人对象*/
    private PublishUser publishUser;
    private SecondHandHouseBathId batchId;

    public String getFbzID() {
        return fbzID;
    }

    public void setFbzID(String fbzID) {
        this.fbzID = fbzID;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * A nested object rather than a number, so the numeric id is read through getId().getId().
     */
    private Ids id;
    /*服务类别*/
    private Typeid typrId;
    /*小区id*/
    private Shequ sheQu;

    public Ids getId() {
        return id;
    }

    public void setId(Ids id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Typeid getTyprId() {
        return typrId;
    }

    public void setTyprId(Typeid typrId) {
        this.typrId = typrId;
    }

    public String getWiferyScope() {
        return wiferyScope;
    }

    public void setWiferyScope(String wiferyScope) {
        this.wiferyScope = wiferyScope;
    }

    public Shequ getSheQu() {
        return sheQu;
    }

    public void setSheQu(Shequ sheQu) {
        this.sheQu = sheQu;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getTelMan() {
        return telMan;
    }

    public void setTelMan(String telMan) {
        this.telMan = telMan;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public PublishUser getPublishUser() {
        return publishUser;
    }

    public void setPublishUser(PublishUser publishUser) {
        this.publishUser = publishUser;
    }

    public boolean isAudited() {
        return audited;
    }

    public void setAudited(boolean audited) {
        this.audited = audited;
    }

    public SecondHandHouseBathId getBatchId() {
        return batchId;
    }

    public void setBatchId(SecondHandHouseBathId batchId) {
        this.batchId = batchId;
    }
}
