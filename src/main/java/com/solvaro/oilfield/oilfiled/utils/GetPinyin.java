package com.solvaro.oilfield.oilfiled.utils;

import java.text.Collator;
import java.util.Locale;

/**
 * Initial letters of Chinese names for the A-Z community index. Each Chinese character is placed
 * by the Chinese collation (which orders characters by pinyin) between the first characters of
 * each initial. A character the collation does not order by pinyin gives "#", never a wrong
 * letter.
 */
public class GetPinyin {

    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    /**
     * First character of each initial in the GB2312 pinyin order (啊 a ... 匝 z) and the
     * same in the pinyin order of newer collations (阿 a ... 帀 z). Whichever sorts first under the
     * collation in use is the start of that letter.
     */
    private static final String GB_STARTS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String PINYIN_STARTS = "阿八嚓哒妸发旮哈讥咔垃痳拏噢妑七呥扨它穵夕丫帀";
    /**
     * The last character of the pinyin order (座 zuò). What sorts after it is not ordered by
     * pinyin.
     */
    private static final String LAST = "座";

    private static Collator collator;
    private static String[] starts;

    private static synchronized void prepare() {
        if (collator != null) {
            return;
        }
        collator = Collator.getInstance(Locale.CHINA);
        starts = new String[LETTERS.length()];
        for (int i = 0; i < LETTERS.length(); i++) {
            String gb = String.valueOf(GB_STARTS.charAt(i));
            String py = String.valueOf(PINYIN_STARTS.charAt(i));
            starts[i] = collator.compare(gb, py) <= 0 ? gb : py;
        }
    }

    /**
     * One lower-case letter per character: the pinyin initial of a Chinese character, the letter
     * itself for a Latin letter, "#" for anything else. "北京" gives "bj".
     */
    public static String getPinYinHeadChar(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            sb.append(headChar(str.charAt(i)));
        }
        return sb.toString();
    }

    static char headChar(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toLowerCase(c);
        }
        if (!((c >= '\u4e00' && c <= '\u9fff') || (c >= '\u3400' && c <= '\u4dbf'))) {
            return '#';
        }
        prepare();
        String s = String.valueOf(c);
        synchronized (GetPinyin.class) {
            if (collator.compare(s, LAST) > 0) {
                return '#';
            }
            for (int i = starts.length - 1; i >= 0; i--) {
                if (collator.compare(s, starts[i]) >= 0) {
                    return LETTERS.charAt(i);
                }
            }
        }
        return '#';
    }
}
