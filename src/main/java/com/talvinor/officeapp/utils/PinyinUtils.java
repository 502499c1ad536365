/*
 * Builds pinyin initials with pinyin4j. getFirstSpell replaces each character with the first
 * letter of its first toneless lowercase reading, or keeps the character as is.
 * getPingYinFirstLetter applies this to the first character of the trimmed name and upper-cases
 * the result as a contact index letter.
 */
package com.talvinor.officeapp.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音(由pinyin4j转换)：通讯录的索引字母与拼音首字母搜索
 */
public class PinyinUtils {

    private PinyinUtils() {
    }

    /**
     * 名字的索引字母：第一个字的拼音首字母(或英文字母)的大写，如"张伟"为"Z"、"anna"为"A"；
     * 空名字或不以字母、汉字开头时为"#"
     */
    public static String getPingYinFirstLetter(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        String first = getFirstSpell(name.trim().substring(0, 1)).toUpperCase();
        char c = first.isEmpty() ? '#' : first.charAt(0);
        // Anything outside A–Z after upper-casing gives "#", for example a leading digit or symbol
        // that getFirstSpell kept unchanged.
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /**
     * 每个汉字取拼音首字母(小写)，其他字符原样保留，如"张伟"为"zw"、"王A"为"wA"
     */
    public static String getFirstSpell(String chinese) {
        StringBuilder sb = new StringBuilder();
        if (chinese == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : chinese.toCharArray()) {
            String[] pinyin = null;
            // Characters up to 128 skip the lookup, so ASCII letters and digits pass through
            // unchanged.
            if (c > 128) {
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    pinyin = null;
                }
            }
            // A character with several readings uses only the first one in pinyin4j's list; a
            // character with no reading keeps itself.
            if (pinyin != null && pinyin.length > 0 && !pinyin[0].isEmpty()) {
                sb.append(pinyin[0].charAt(0));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
