/*
 * Top-level reply wrapper for the restaurant home list. Callers read isSuccess, then
 * getResult().getContent(). Either result or content is null if the server omits that key.
 */
package com.solvaro.oilfield.oilfiled.beans;

/**
 * Reply of /api/restaurant/home: {success, result: {content: [FoodList]}}.
 */
public class FoodListBean {
    private boolean success;
    private Result result;

    public boolean isSuccess() {
        return success;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private FoodList[] content;

        public FoodList[] getContent() {
            return content;
        }
    }
}
