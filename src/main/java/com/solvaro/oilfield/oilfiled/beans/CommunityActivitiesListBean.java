package com.solvaro.oilfield.oilfiled.beans;

/**
 * Reply of /api/headlines/list: {success, message, result: {content: [CommunityActivitiesList]}}.
 */
public class CommunityActivitiesListBean {
    private ReData result;

    public ReData getResult() {
        return result;
    }
}
