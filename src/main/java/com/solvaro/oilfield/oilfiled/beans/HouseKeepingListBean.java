package com.solvaro.oilfield.oilfiled.beans;

/**
 * Reply of /api/housewifery/home: {success, result: {content: [HouseKeepingList]}}.
 */
public class HouseKeepingListBean {
    private boolean success;
    private HouseKeepingResult result;

    public boolean isSuccess() {
        return success;
    }

    public HouseKeepingResult getResult() {
        return result;
    }
}
