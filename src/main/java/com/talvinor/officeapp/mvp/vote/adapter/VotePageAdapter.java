/*
 * Backs the vote pager with the given fragment list and maps each position to a fixed title.
 */
package com.talvinor.officeapp.mvp.vote.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 投票页的三个标签页：待投、已投、我发起的。标题顺序与VoteActivity加入fragment的顺序一致。
 */
public class VotePageAdapter extends FragmentPagerAdapter {
    /**
     * Titles are matched by index, so the fragment list must be in the same order.
     */
    private static final String[] TITLES = {"待投票", "已投票", "我发起的"};

    /**
     * The list is kept by reference, so changes the caller makes show up in getCount.
     */
    private ArrayList<Fragment> fragments;

    public VotePageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages. With a count of zero the pager never asks getItem, which
        // would otherwise throw.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions beyond the three titles get null instead of an ArrayIndexOutOfBoundsException;
        // for example, position 3 returns null.
        return position < TITLES.length ? TITLES[position] : null;
    }
}
