package com.solvaro.oilfield.oilfiled.beans;

/**
 * Reply of /api/housewifery/info: {success, result: one HouseKeepingList with its introduction}.
 */
public class HouseKeepingListDetailsBean {
    private HouseKeepingList result;

    public HouseKeepingList getResult() {
        return result;
    }
}
