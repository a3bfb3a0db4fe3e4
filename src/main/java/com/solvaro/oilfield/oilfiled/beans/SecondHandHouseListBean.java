/*
 * Reply wrapper: success tells whether the call worked. content is a plain array that is empty
 * when there are no rows and null when the key is missing.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * Reply of /api/house/old/list (listHost, listZx): {success, result: {content: [SecondHandHouseList]}}.
 */
public class SecondHandHouseListBean {
    private boolean success;
    private Result result;

    public boolean isSuccess() {
        return success;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private SecondHandHouseList[] content;

        public SecondHandHouseList[] getContent() {
            return content;
        }
    }
}
