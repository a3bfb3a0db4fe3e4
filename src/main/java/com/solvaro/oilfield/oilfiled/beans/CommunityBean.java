/*
 * Plain data holder shared by several pickers and lists; each adapter reads its own few fields and
 * ignores the rest. SheQuGridView_Adapter and SpinnerSheQuAdpter read communityId and
 * communityName, SpinnerHXAdpter reads hx, TravelGNWGridView_Adapter reads lvName and
 * TravelGridView_Adapter reads lvmim and lvmax. No field has a default, so anything a screen does
 * not set stays null.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.ArrayList;

/**
 * 通用条目: one class for the pickers' entries (社区, 小区, 户型, 旅游类型/价格/天数, 跳蚤类型/价格),
 * the community-survey rows and the article (资讯) list rows. Each screen fills only its own fields.
 */
public class CommunityBean {
    // 社区 / 小区
    String communityId;
    /**
     * Label of the community grid cells and spinner rows.
     */
    String communityName;
    String xiaoId;
    String xiaoName;
    // 户型 (house_layout code / val)
    String hxID;
    /**
     * Text of the layout spinner rows; hxID holds the matching code.
     */
    String hx;
    // 旅游类型、价格、行程天数
    String lvCode;
    /**
     * Label of the tour-type grid cells.
     */
    String lvName;
    /**
     * Lower end of a price range, shown first in the price cell.
     */
    String lvmim;
    String lvmax;
    String lvxc;
    // 跳蚤市场 个人/商家 类型与价格区间
    String tzTypeID;
    String tzTypeName;
    String tzMain;
    String tzMax;
    // 社区调查
    String pic;
    String description;
    // 资讯文章 (/api/headlines/list)
    String icon_url;
    String pinglunNum;
    String about;
    String title;
    String content;
    String createTime;
    String file_id;
    String cid;
    String serviceID;
    String picUrl;
    /**
     * The class has a setter for this list but no getter.
     */
    ArrayList<String> imagUrl;

    /**
     * Compared with the chosen community in SheQuGridView_Adapter; a null id never matches a
     * chosen value.
     */
    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    /**
     * Shown by the community grid and spinner; a null name shows as empty text.
     */
    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getXiaoId() {
        return xiaoId;
    }

    public void setXiaoId(String xiaoId) {
        this.xiaoId = xiaoId;
    }

    public String getXiaoName() {
        return xiaoName;
    }

    public void setXiaoName(String xiaoName) {
        this.xiaoName = xiaoName;
    }

    public String getHxID() {
        return hxID;
    }

    public void setHxID(String hxID) {
        this.hxID = hxID;
    }

    /**
     * The only field SpinnerHXAdpter and its subclasses read.
     */
    public String getHx() {
        return hx;
    }

    public void setHx(String hx) {
        this.hx = hx;
    }

    public String getLvCode() {
        return lvCode;
    }

    public void setLvCode(String lvCode) {
        this.lvCode = lvCode;
    }

    /**
     * Read by TravelGNWGridView_Adapter for each cell's text.
     */
    public String getLvName() {
        return lvName;
    }

    public void setLvName(String lvName) {
        this.lvName = lvName;
    }

    /**
     * Read by TravelGridView_Adapter; it starts every price label and stands alone when lvmax is
     * empty.
     */
    public String getLvmim() {
        return lvmim;
    }

    public void setLvmim(String lvmim) {
        this.lvmim = lvmim;
    }

    /**
     * Read by TravelGridView_Adapter, where a null value counts the same as an empty one.
     */
    public String getLvmax() {
        return lvmax;
    }

    public void setLvmax(String lvmax) {
        this.lvmax = lvmax;
    }

    public String getLvxc() {
        return lvxc;
    }

    public void setLvxc(String lvxc) {
        this.lvxc = lvxc;
    }

    public String getTzTypeID() {
        return tzTypeID;
    }

    public void setTzTypeID(String tzTypeID) {
        this.tzTypeID = tzTypeID;
    }

    public String getTzTypeName() {
        return tzTypeName;
    }

    public void setTzTypeName(String tzTypeName) {
        this.tzTypeName = tzTypeName;
    }

    public String getTzMain() {
        return tzMain;
    }

    public void setTzMain(String tzMain) {
        this.tzMain = tzMain;
    }

    public String getTzMax() {
        return tzMax;
    }

    public void setTzMax(String tzMax) {
        this.tzMax = tzMax;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getPinglunNum() {
        return pinglunNum;
    }

    public void setPinglunNum(String pinglunNum) {
        this.pinglunNum = pinglunNum;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getServiceID() {
        return serviceID;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list are visible here.
     */
    public void setImagUrl(ArrayList<String> imagUrl) {
        this.imagUrl = imagUrl;
    }
}
