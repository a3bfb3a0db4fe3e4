// Stand-in for the UMS open SDK's JsonUtil: fastjson conversion of a bean to a JSON object.
package com.chinaums.opensdk.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class JsonUtil {

    private JsonUtil() {
    }

    public static JSONObject toJsonObject(Object bean) {
        return (JSONObject) JSON.toJSON(bean);
    }
}
