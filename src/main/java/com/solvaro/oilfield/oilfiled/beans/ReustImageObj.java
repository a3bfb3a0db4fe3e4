package com.solvaro.oilfield.oilfiled.beans;

/**
 * 一张图片 of a batch (/api/article/findAllByBatchId result[]).
 */
public class ReustImageObj {
    private String articlePath;

    public String getArticlePath() {
        return articlePath;
    }
}
