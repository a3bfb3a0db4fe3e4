package com.solvaro.oilfield.oilfiled.tab_find.payment_online.util;

import com.solvaro.oilfield.oilfiled.utils.GetPinyin;

/**
 * Pinyin letters of an estate name for the search by initial; the conversion is the one of
 * utils.GetPinyin.
 */
public class PinYinUtil {

    /**
     * Lower-case initial letters, one per character ("胜" gives "s").
     */
    public static String getSpells(String str) {
        return GetPinyin.getPinYinHeadChar(str);
    }
}
