/*
 * Feeds a ViewPager the approval list fragments from a caller's list, naming each tab from a fixed
 * table of four titles by position.
 */
package com.talvinor.officeapp.mvp.holiday.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 审批首页的四个列表页。标题与HolidayMainActivity添加列表的顺序一致：
 * 我发起的(3)、待我审批(1)、抄送我的(2)、我已审批(0)。
 */
public class HolidayPageAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"我发起的", "待我审批", "抄送我的", "我已审批"};

    private final ArrayList<Fragment> fragments;

    public HolidayPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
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
        // The page count comes from the list, not the table, so a fifth fragment would get an
        // empty title: position 4 gives "".
        return position < TITLES.length ? TITLES[position] : "";
    }
}
