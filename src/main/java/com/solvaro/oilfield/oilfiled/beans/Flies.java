package com.solvaro.oilfield.oilfiled.beans;

import java.io.Serializable;

/**
 * 一张上传的图片 (files[] of a batch): articlePath is the path under the image host.
 */
public class Flies implements Serializable {
    private String articlePath;

    public String getArticlePath() {
        return articlePath;
    }
}
