/*
 * Backs the meeting pager with the given fragment list and names each page from a fixed title
 * array by position.
 */
package com.talvinor.officeapp.mvp.meeting.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 会议首页的三个列表页：全部、我发起的、我参与的(与MeetingListFragment的0、1、2对应)
 */
public class MeetingPageAdapter extends FragmentPagerAdapter {

    /**
     * Index 0, 1 and 2 must line up with the fragment list's order.
     */
    private static final String[] TITLES = {"全部会议", "我发起的", "我参与的"};

    /**
     * The reference is final, but the caller can still change the list's contents.
     */
    private final ArrayList<Fragment> fragments;

    public MeetingPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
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
        // Precondition: the list holds at most three fragments. Position 3 or higher throws
        // ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}
