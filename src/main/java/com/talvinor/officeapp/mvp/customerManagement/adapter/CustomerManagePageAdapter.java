/*
 * Serves the customer pages to a ViewPager from a list of fragments supplied by the caller, with
 * fixed tab titles looked up by position.
 */
package com.talvinor.officeapp.mvp.customerManagement.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 客户管理的两页：我的客户(type 0)与共享给我的(type 1)，标题供TabLayout使用
 */
public class CustomerManagePageAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"我的客户", "共享给我的"};

    private final ArrayList<Fragment> fragments;

    public CustomerManagePageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself, so its size sets the page count and its order must match
        // the titles.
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
        return position < TITLES.length ? TITLES[position] : null;
    }
}
