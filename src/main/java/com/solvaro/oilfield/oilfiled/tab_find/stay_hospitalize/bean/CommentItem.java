package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

/**
 * One hotel comment. All values are strings because the screens put them straight into TextViews.
 */
public class CommentItem {

    private String score;//评分
    private String customerId;//评论人id
    private String commentTime;//评论时间
    private String content;//评论内容

    public String getScore() {
        return score;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }
}
