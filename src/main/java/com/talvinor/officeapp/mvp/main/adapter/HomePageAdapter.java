/*
 * Backs the main pager with the fragment list it is given and gives each page a fixed title by
 * position.
 */
package com.talvinor.officeapp.mvp.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 主页的五个页面；标题按MainActivity添加页面的顺序：日程、消息、首页、通讯录、我的
 */
public class HomePageAdapter extends FragmentPagerAdapter {
    /**
     * Titles are matched by index only, so the caller's fragment list must follow the same order.
     */
    private static final String[] TITLES = {"日程", "消息", "首页", "通讯录", "我的"};

    /**
     * The list is kept by reference, not copied, and getCount reads its size on every call; a null
     * list makes getCount throw NullPointerException.
     */
    private ArrayList<Fragment> fragments;

    public HomePageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the titles get a null title instead of an exception; for example, a sixth
        // fragment at position 5 gets null.
        return position < TITLES.length ? TITLES[position] : null;
    }
}
