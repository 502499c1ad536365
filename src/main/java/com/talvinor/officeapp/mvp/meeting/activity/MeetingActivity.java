/*
 * Meeting home screen with three tabs, one MeetingListFragment each, created with index 0, 1 and 2
 * and paged by a ViewPager tied to a TabLayout. The toolbar menu's add item opens
 * AppointmentMeetingActivity. No component is built here, so this screen gets nothing injected.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.meeting.adapter.MeetingPageAdapter;
import com.talvinor.officeapp.mvp.meeting.fragment.MeetingListFragment;
import com.talvinor.officeapp.utils.ViewUtils;

import java.util.ArrayList;

public class MeetingActivity extends ShuiGeActivity {
    @BindView(R.id.tl_meeting)
    TabLayout tlMeeting;
    @BindView(R.id.vp_meeting)
    ViewPager vpMeeting;

    private ArrayList<Fragment> fragments;

    /**
     * Left empty on purpose: this screen builds no Dagger component, so no members are injected
     * into it.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText("会议");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // After starting the screen, control still falls through to the superclass handler
            // below.
            case R.id.item_add:
                UiUtils.startActivity(AppointmentMeetingActivity.class);
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_meeting, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // This has to run first, because the adapter below takes the fragments list it builds.
        initFragments();

        vpMeeting.setAdapter(new MeetingPageAdapter(getSupportFragmentManager(), fragments));

        // Tabs are created from the pager's adapter, so this comes after setAdapter, and the
        // styling call that follows runs on tabs that already exist.
        tlMeeting.setupWithViewPager(vpMeeting);

        ViewUtils.showTabTextAdapteIndicator(tlMeeting,mApp);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // The index passed to each fragment matches its tab position, from 0 to 2.
        fragments.add(MeetingListFragment.newInstance(0));
        fragments.add(MeetingListFragment.newInstance(1));
        fragments.add(MeetingListFragment.newInstance(2));
    }
}
