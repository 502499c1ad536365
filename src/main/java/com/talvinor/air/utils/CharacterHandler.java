/*
 * Provides two text helpers. The first is an InputFilter that strips emoji code points from typed
 * or pasted text, judging each code point with isEmoji. The second is jsonFormat, which
 * pretty-prints JSON object or array text using org.json.
 */
package com.talvinor.air.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字符处理：过滤 emoji、格式化 json
 */
public final class CharacterHandler {

    private CharacterHandler() {
    }

    /**
     * 输入过滤器：去掉输入中的 emoji，其余字符保留
     */
    public static final InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The builder stays null until the first emoji; when it is created, it first copies
            // the text that preceded that emoji.
            StringBuilder sb = null;
            int i = start;
            while (i < end) {
                // Steps by code point so a surrogate pair is tested as one character. For example,
                // with text a, a two-char emoji, b and range 0 to 4, a is skipped, the emoji
                // creates sb holding a, and b is appended, giving ab.
                int cp = Character.codePointAt(source, i);
                int len = Character.charCount(cp);
                if (isEmoji(cp)) {
                    if (sb == null) {
                        sb = new StringBuilder(end - start);
                        sb.append(source, start, i);
                    }
                } else if (sb != null) {
                    // Math.min keeps the copy inside end when a high surrogate at end - 1 was
                    // paired with a char beyond the filtered range.
                    sb.append(source, i, Math.min(i + len, end));
                }
                i += len;
            }
            if (sb == null) {
                return null; // 没有 emoji，原样接受
            }
            // If every character was emoji this returns an empty string, which rejects the whole
            // insertion.
            return sb.toString();
        }
    };

    /**
     * 是否是 emoji（含用于组合 emoji 的控制字符）
     */
    static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)      // 表情、符号、交通、旗帜字母等
                || (cp >= 0x2600 && cp <= 0x27BF)    // 杂项符号、装饰符号
                || (cp >= 0x2300 && cp <= 0x23FF)    // 杂项技术符号 ⌚ ⏰
                || (cp >= 0x2B00 && cp <= 0x2BFF)    // ⬆ ⭐ ⭕
                || (cp >= 0x2194 && cp <= 0x2199) || cp == 0x21A9 || cp == 0x21AA
                || cp == 0x2934 || cp == 0x2935
                || cp == 0x203C || cp == 0x2049
                || cp == 0x2139 || cp == 0x24C2
                || cp == 0x25AA || cp == 0x25AB || cp == 0x25B6 || cp == 0x25C0
                || (cp >= 0x25FB && cp <= 0x25FE)
                || cp == 0x3030 || cp == 0x303D || cp == 0x3297 || cp == 0x3299
                || (cp >= 0xFE00 && cp <= 0xFE0F)    // 变体选择符
                || cp == 0x200D || cp == 0x20E3      // 零宽连接符、键帽
                || (cp >= 0xE0020 && cp <= 0xE007F); // 标签字符（旗帜序列）
    }

    /**
     * 格式化 json（缩进 4 格），不是合法 json 时原样返回
     */
    public static String jsonFormat(String json) {
        if (TextUtils.isEmpty(json)) {
            return json;
        }
        // Trimming only chooses the parser and feeds it; on fallback the untrimmed input is
        // returned, so "  42 " comes back with its spaces.
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                return new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // 原样返回
        }
        return json;
    }
}
