/*
 * Narrows each TabLayout tab to the width of its text. The entry point posts the work so it runs
 * after layout. adaptIndicator finds the strip and each tab's TextView by reflection, with
 * view-tree fallbacks. It checks every tab before rewriting any layout params, and it turns the
 * width freed on each side into margins. Any exception is swallowed and the tabs stay as they
 * were.
 */
package com.talvinor.officeapp.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * View相关工具
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * 让TabLayout的指示器与各tab文字等宽。在tab添加(如setupWithViewPager)之后调用；
     * 等布局完成后把每个tab的宽度缩到文字宽，两边余下的空间改为外边距，tab位置不变。
     * 反射或布局出错时保持原样。
     */
    public static void showTabTextAdapteIndicator(final TabLayout tabLayout, Context context) {
        if (tabLayout == null) {
            return;
        }
        // Deferring the work lets the tabs be measured first. Run right after the tabs are added,
        // getWidth would still be 0 and the checks would abort.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    adaptIndicator(tabLayout);
                } catch (Exception e) {
                    // 保持原样
                }
            }
        });
    }

    private static void adaptIndicator(TabLayout tabLayout) throws Exception {
        LinearLayout strip = tabStrip(tabLayout);
        if (strip == null) {
            return;
        }
        int count = strip.getChildCount();
        // 先算好全部尺寸，任何一个取不到就都不改
        int[] tabWidths = new int[count];
        int[] textWidths = new int[count];
        for (int i = 0; i < count; i++) {
            View tabView = strip.getChildAt(i);
            TextView textView = tabText(tabView);
            if (textView == null || !(tabView.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
                return;
            }
            int textWidth = textView.getWidth();
            CharSequence text = textView.getText();
            // Until the text view is laid out its width is 0, so the painted width of the text is
            // measured instead.
            if (textWidth <= 0 && !TextUtils.isEmpty(text)) {
                textWidth = (int) Math.ceil(textView.getPaint().measureText(text.toString()));
            }
            tabWidths[i] = tabView.getWidth();
            textWidths[i] = textWidth;
            // A single unusable tab ends the method before anything changes, so the strip is never
            // left half adjusted.
            if (tabWidths[i] <= 0 || textWidth <= 0 || textWidth > tabWidths[i]) {
                return;
            }
        }
        for (int i = 0; i < count; i++) {
            View tabView = strip.getChildAt(i);
            // Padding and minimum width are cleared so that the tab can really shrink to the width
            // set below.
            tabView.setPadding(0, 0, 0, 0);
            tabView.setMinimumWidth(0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            // A 200 px tab with 75 px of text gets width 75, left margin 62 and right margin 63.
            // It still spans 200 px and keeps its place, and weight 0 stops the strip from
            // stretching it again.
            int space = tabWidths[i] - textWidths[i];
            params.width = textWidths[i];
            params.weight = 0;
            params.leftMargin = space / 2;
            params.rightMargin = space - space / 2;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    /**
     * TabLayout内部的SlidingTabStrip(mTabStrip)；反射不到时取第一个子View
     */
    private static LinearLayout tabStrip(TabLayout tabLayout) {
        Object strip = null;
        try {
            Field field = TabLayout.class.getDeclaredField("mTabStrip");
            field.setAccessible(true);
            strip = field.get(tabLayout);
        } catch (Exception e) {
            if (tabLayout.getChildCount() > 0) {
                strip = tabLayout.getChildAt(0);
            }
        }
        return strip instanceof LinearLayout ? (LinearLayout) strip : null;
    }

    /**
     * TabView的文字(mTextView)；反射不到时找第一个显示中的TextView子View
     */
    private static TextView tabText(View tabView) {
        try {
            Field field = tabView.getClass().getDeclaredField("mTextView");
            field.setAccessible(true);
            Object text = field.get(tabView);
            // A text view that reflection finds but that is not visible also falls through to the
            // child scan.
            if (text instanceof TextView && ((TextView) text).getVisibility() == View.VISIBLE) {
                return (TextView) text;
            }
        } catch (Exception e) {
            // 改用遍历子View
        }
        if (tabView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tabView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                    return (TextView) child;
                }
            }
        }
        return null;
    }
}
