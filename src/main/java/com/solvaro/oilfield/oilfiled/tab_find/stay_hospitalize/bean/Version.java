/*
 * A response envelope for a version query: a success flag, a message, a message code and a nested
 * VersionData payload. The payload carries the version number, update notes, publish date,
 * download URL, size and a forcedUpdate integer. Every field is private and is reached only
 * through its getter and setter. A Version starts with data null, success false and the strings
 * null until something sets them.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean;

public class Version {

    private String msg;
    private VersionData data;
    private String msgCode;
    private boolean success;

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public VersionData getData() {
        return data;
    }

    public void setData(VersionData data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing Version and can only be
     * created through one, for example via new Version().new VersionData() or by reflection.
     */
    class VersionData {

        public void setVersionNum(String versionNum) {
            this.versionNum = versionNum;
        }

        public String getVersionNum() {
            return versionNum;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }

        public String getPubDate() {
            return pubDate;
        }

        public void setForcedUpdate(int forcedUpdate) {
            this.forcedUpdate = forcedUpdate;
        }

        public int getForcedUpdate() {
            return forcedUpdate;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        private String url;
        private String updateContent;
        private String versionNum;
        private String pubDate;
        /**
         * Unlike the String fields beside it, forcedUpdate is an int, so when it is never set it
         * reads 0 rather than null.
         */
        private int forcedUpdate;
        private String size;
    }
}
