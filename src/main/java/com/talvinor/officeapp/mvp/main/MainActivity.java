/*
 * Hosts the app's five main pages in a NoScrollViewPager linked to a TabLayout. initView first
 * builds the fragment list, hands it to the pager adapter, then links the tabs and gives each tab
 * a selector icon by index, so the icon order must match the fragment order in initFragments.
 * setHome lets other code switch pages directly.
 */
package com.talvinor.officeapp.mvp.main;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.contact.activity.ContactListFragment;
import com.talvinor.officeapp.mvp.main.adapter.HomePageAdapter;
import com.talvinor.officeapp.mvp.personal.fragment.InfoFragment;
import com.talvinor.officeapp.mvp.personal.fragment.MineFragment;
import com.talvinor.officeapp.mvp.schedule.fragment.ScheduleCalendarFragment;
import com.talvinor.officeapp.widget.NoScrollViewPager;

import java.util.ArrayList;

public class MainActivity extends ShuiGeActivity {

    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.tl_home)
    TabLayout tlHome;
    /**
     * Filled by initFragments; its index order decides which tab shows which page.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected void initToolBar() {

    }

    /**
     * Left empty, so this activity takes nothing from the app component.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Must run first, because the adapter below is built from the list it creates.
        initFragments();
        vpHome.setAdapter(new HomePageAdapter(getSupportFragmentManager(), fragments));
        // With five pages, a limit of 4 keeps every page alive: from page 0, pages 1 to 4 are
        // within reach, and from page 4, pages 0 to 3. Switching tabs therefore does not recreate
        // fragments.
        vpHome.setOffscreenPageLimit(4);
        // setupWithViewPager creates the tabs from the adapter, so the getTabAt calls below depend
        // on it and on five pages; a shorter list makes getTabAt return null and setIcon fail.
        tlHome.setupWithViewPager(vpHome);
        TabLayout.Tab calendar = tlHome.getTabAt(0);
        TabLayout.Tab msg = tlHome.getTabAt(1);
        TabLayout.Tab home = tlHome.getTabAt(2);
        TabLayout.Tab contact = tlHome.getTabAt(3);
        TabLayout.Tab mine = tlHome.getTabAt(4);
        // Icons are matched by index: 0 schedule, 1 messages, 2 app home, 3 contacts, 4 mine, the
        // same order as initFragments.
        calendar.setIcon(getResources().getDrawable(R.drawable.selector_schedule));
        home.setIcon(getResources().getDrawable(R.drawable.selector_app));
        msg.setIcon(getResources().getDrawable(R.drawable.selector_msg));
        contact.setIcon(getResources().getDrawable(R.drawable.selector_contact));
        mine.setIcon(getResources().getDrawable(R.drawable.selector_mine));
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // The order here is the tab order: calendar at 0, info at 1, HomeFragment at 2, contacts
        // at 3, mine at 4.
        fragments.add(ScheduleCalendarFragment.newInstance());
        fragments.add(InfoFragment.newInstance());
        fragments.add(HomeFragment.newInstance());
        fragments.add(ContactListFragment.newInstance());
        fragments.add(MineFragment.newInstance());


    }

    @Override
    protected void initData() {

    }

    /**
     * 设置首页
     */
    public void setHome(int position) {
        // Switches without the page-change animation; position is an index into the initFragments
        // order, for example 2 for HomeFragment.
        vpHome.setCurrentItem(position,false);
    }
}
