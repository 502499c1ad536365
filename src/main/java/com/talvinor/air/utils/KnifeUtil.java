package com.talvinor.air.utils;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * ButterKnife 的简单封装
 */
public final class KnifeUtil {

    private KnifeUtil() {
    }

    /**
     * 把 source 中的 view 绑定到 target 的注解字段上
     */
    public static Unbinder bindTarget(Object target, View source) {
        return ButterKnife.bind(target, source);
    }
}
