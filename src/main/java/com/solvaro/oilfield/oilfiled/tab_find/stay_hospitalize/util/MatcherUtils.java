package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util;

import java.util.regex.Pattern;

/**
 * Checks of the hotel reservation form: guest name, phone and ID number.
 */
public class MatcherUtils {

    /**
     * Chinese characters only, with an optional middle dot between name parts (for example
     * 阿依·木沙). "姓名应为全中文".
     */
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");
    /**
     * An 11-digit mainland mobile number.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isChinese(String str) {
        return str != null && CHINESE_NAME.matcher(str.trim()).matches();
    }

    public static boolean isPhone(String str) {
        return str != null && MOBILE.matcher(str.trim()).matches();
    }

    /**
     * The same ID check as the login and identity screens use.
     */
    public static boolean isCardNo(String str) {
        return com.solvaro.oilfield.oilfiled.utils.MatcherUtils.isCardNo(str);
    }
}
