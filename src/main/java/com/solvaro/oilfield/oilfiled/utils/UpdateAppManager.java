package com.solvaro.oilfield.oilfiled.utils;

import com.solvaro.oilfield.oilfiled.beans.UpdataInfo;

import org.json.JSONObject;

/**
 * Reads the newest-version reply of /api/public/app/curversion.
 */
public class UpdateAppManager {

    /**
     * result = {version, versionCode, url, description}. Missing fields stay empty (versionCode
     * 0, which never counts as newer).
     */
    public static UpdataInfo getUpdataInfo(JSONObject json) {
        UpdataInfo info = new UpdataInfo();
        JSONObject result = json.optJSONObject("result");
        if (result != null) {
            info.setVersion(result.optString("version", ""));
            info.setVersionCode(result.optInt("versionCode", 0));
            info.setUrl(result.optString("url", ""));
            info.setDescription(result.optString("description", ""));
        }
        return info;
    }
}
