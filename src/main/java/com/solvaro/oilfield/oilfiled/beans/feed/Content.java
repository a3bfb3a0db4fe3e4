package com.solvaro.oilfield.oilfiled.beans.feed;

/**
 * 一条意见反馈: time (ms), content, sfhf (是否回复, "未回复" when not answered) and hfnr (回复内容).
 */
public class Content {
    private long time;
    private String content;
    private String sfhf;
    private String hfnr;

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getSfhf() {
        return sfhf;
    }

    public String getHfnr() {
        return hfnr;
    }
}
