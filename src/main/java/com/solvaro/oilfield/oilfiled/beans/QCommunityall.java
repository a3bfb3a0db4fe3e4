/*
 * Wraps a string-to-string map that starts empty; the field shares the class name and is read
 * through getQCommunityall.
 */
package com.solvaro.oilfield.oilfiled.beans;

import java.util.HashMap;
import java.util.Map;

public class QCommunityall {
    Map<String, String> QCommunityall = new HashMap<>();

    public Map<String, String> getQCommunityall() {
        return QCommunityall;
    }

    public void setQCommunityall(Map<String, String> QCommunityall) {
        this.QCommunityall = QCommunityall;
    }
}
