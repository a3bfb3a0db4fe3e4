package com.solvaro.oilfield.oilfiled.beans;

/**
 * 我的发布一项 (/api/user/findPublish result.content[]). typeName is 二手房, 租房 or 跳蚤市场;
 * audited "true" means 审核通过; cjzt "yes" means sold.
 */
public class MyPublishActivityBeanList {
    private String id;
    private String title;
    private String typeName;
    private String audited;
    private String cjzt;
    private MyCollectActivityList.DateTime publishTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAudited() {
        return audited;
    }

    public String getCjzt() {
        return cjzt;
    }

    public MyCollectActivityList.DateTime getPublishTime() {
        return publishTime;
    }
}
