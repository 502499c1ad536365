/*
 * Lists the meeting rooms that fit the attendee count and time span passed in the "APPOINT" extra,
 * and hands the tapped room back to the screen that opened it. initData reads that request and
 * asks the presenter for matching rooms, and the presenter answers through setMeetingRoom, which
 * fills the adapter. Tapping a room ends the screen with result code 233. When the list is empty,
 * its empty view offers two ways out: close the screen, or open the full room list with the same
 * request.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.EasyRecyclerView;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.MeetingAppointBean;
import com.talvinor.officeapp.entry.MeetingRoom;
import com.talvinor.officeapp.mvp.meeting.adapter.MeetingRoomAdapter;
import com.talvinor.officeapp.mvp.meeting.contract.AppointableMeetingContract;
import com.talvinor.officeapp.mvp.meeting.di.component.DaggerAppointableMeetingComponent;
import com.talvinor.officeapp.mvp.meeting.di.module.AppointableMeetingModule;
import com.talvinor.officeapp.mvp.meeting.presenter.AppointableMeetingPresenter;

import java.util.List;

public class AppointableMeetingActivity extends ShuiGeActivity<AppointableMeetingPresenter> implements AppointableMeetingContract.View {


    @BindView(R.id.recyclerview)
    EasyRecyclerView mRecyclerView;

    @BindView(R.id.tv_all)
    TextView tvAll;

    private MeetingRoomAdapter mAdapter;
    /**
     * The request read in initData. It is null when the extra is absent, and then no rooms are
     * fetched and launchActivity does nothing.
     */
    private MeetingAppointBean bean;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component from the app component and a module holding this view,
        // then injects it, which supplies the mPresenter used in initData.
        DaggerAppointableMeetingComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .appointableMeetingModule(new AppointableMeetingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointable_meeting;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApp));

        mAdapter = new MeetingRoomAdapter(mApp);
        mRecyclerView.setAdapterWithProgress(mAdapter);
        // Converts 16 dp to whole pixels for the current density; at a density of 2.0 that gives
        // 32 px, and any fraction is dropped by the int cast.
        mRecyclerView.setItemDecoration(0, (int) DeviceUtils.dpToPixel(mApp, 16), 0, 0);

        // This empty-view button closes the screen without setting a result, so the caller gets no
        // room.
        mRecyclerView.getEmptyView().findViewById(R.id.tv_change_meeting_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This empty-view button does the same as the tv_all click: it opens the full room list
        // for the same request.
        mRecyclerView.getEmptyView().findViewById(R.id.tv_all_meeting_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity();
            }
        });

        mAdapter.setOnViewClickListener(new MeetingRoomAdapter.OnViewClickListener() {
            @Override
            public void onClick(MeetingRoom item, int position, View view) {
                // The caller has to match result code 233 and read the room from the "room" key.
                Intent intent = new Intent();
                intent.putExtra("room", item);
                setResult(233, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        bean = (MeetingAppointBean) getIntent().getSerializableExtra("APPOINT");
        if (bean != null)
            mPresenter.getMeetingRoom(bean.num, bean.startTime, bean.endTime);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(R.string.appoint_meeting_room);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void setMeetingRoom(List<MeetingRoom> roomList) {
        // Clearing first makes each presenter callback replace the shown rooms rather than add to
        // them.
        mAdapter.clear();
        mAdapter.addAll(roomList);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_all)
    public void onViewClicked() {
        launchActivity();
    }

    /**
     * Passes the unchanged request on under the same "APPOINT" key, so the next screen can read it
     * the same way initData does.
     */
    private void launchActivity() {
        if (bean != null) {
            Intent intent = new Intent(this, AllMeetingRoomActivityActivity.class);
            intent.putExtra("APPOINT", bean);
            UiUtils.startActivity(intent);
        }
    }
}
