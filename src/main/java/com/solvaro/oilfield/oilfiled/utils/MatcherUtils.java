package com.solvaro.oilfield.oilfiled.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Input checks of the login, register, password and identity screens.
 */
public class MatcherUtils {

    private static final Pattern DIGITS = Pattern.compile("^[0-9]+$");
    private static final Pattern LETTERS = Pattern.compile("^[A-Za-z]+$");
    private static final Pattern ID_18 = Pattern.compile("^[1-9]\\d{5}(\\d{8})\\d{3}[0-9Xx]$");
    private static final Pattern ID_15 = Pattern.compile("^[1-9]\\d{5}(\\d{6})\\d{3}$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * "包含大小写字母，数字，特殊符号其中三种": at least three of upper-case letters, lower-case
     * letters, digits and other visible characters. Spaces and control characters are refused.
     * The length is checked by the screens themselves.
     */
    public static boolean rexCheckPassword(String password) {
        if (password == null || password.length() == 0) {
            return false;
        }
        boolean upper = false, lower = false, digit = false, symbol = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            } else if (c > ' ' && c != 127 && !Character.isWhitespace(c) && !Character.isISOControl(c)) {
                symbol = true;
            } else {
                return false;
            }
        }
        int kinds = (upper ? 1 : 0) + (lower ? 1 : 0) + (digit ? 1 : 0) + (symbol ? 1 : 0);
        return kinds >= 3;
    }

    /**
     * Digits only ("密码不得为纯数字").
     */
    public static boolean isNum(String str) {
        return str != null && DIGITS.matcher(str).matches();
    }

    /**
     * Latin letters only ("密码不得为纯字母").
     */
    public static boolean isLetter(String str) {
        return str != null && LETTERS.matcher(str).matches();
    }

    /**
     * A mainland resident ID number: 18 characters with a real birth date and the right check
     * character (X in either case), or the old 15-digit form with a real birth date.
     */
    public static boolean isCardNo(String card) {
        if (card == null) {
            return false;
        }
        card = card.trim();
        Matcher m18 = ID_18.matcher(card);
        if (m18.matches()) {
            if (!isDate(m18.group(1), "yyyyMMdd")) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (card.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            return Character.toUpperCase(card.charAt(17)) == ID_CHECK[sum % 11];
        }
        Matcher m15 = ID_15.matcher(card);
        return m15.matches() && isDate("19" + m15.group(1), "yyyyMMdd");
    }

    private static boolean isDate(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            return !date.after(new Date()) && text.compareTo("18000101") >= 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
