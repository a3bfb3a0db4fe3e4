package com.solvaro.oilfield.oilfiled.beans;

import java.io.Serializable;

/**
 * 社区活动 / 社区公告列表项 (/api/headlines/list result.content[]). Serializable: the search screen
 * hands the whole item to the detail screen as the extra "all".
 */
public class CommunityActivitiesList implements Serializable {
    /* id, 评分 and 评论数 */
    private Ids id;
    private String title;
    /* 内容 (HTML) */
    private String content;
    /* 联系人 */
    private String linkman;
    private String phone;
    /* 列表图片路径 */
    private String imgFile;
    /* 顶部图片 */
    private String file_id;
    private PublishUser publishUser;

    public Ids getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getImgFile() {
        return imgFile;
    }

    public String getFile_id() {
        return file_id;
    }

    public PublishUser getPublishUser() {
        return publishUser;
    }
}
