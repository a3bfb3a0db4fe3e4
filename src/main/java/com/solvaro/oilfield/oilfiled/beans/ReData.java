/*
 * Carries an array of CommunityActivitiesList in content, which stays null until setContent is
 * called.
 */
package com.solvaro.oilfield.oilfiled.beans;

public class ReData {

    private CommunityActivitiesList[] content;

    public CommunityActivitiesList[] getContent() {
        return content;
    }

    public void setContent(CommunityActivitiesList[] content) {
        this.content = content;
    }
}
