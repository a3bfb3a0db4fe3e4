package com.solvaro.oilfield.oilfiled.beans.feed;

import java.util.List;

/**
 * Reply of opinion/list (我的意见反馈): {success, result: {content: [Content]}}.
 */
public class FeedBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<Content> content;

        public List<Content> getContent() {
            return content;
        }
    }
}
