/*
 * Defines the meeting-list screen's MVP contract. The Model has three queries (all meetings,
 * sponsored meetings and attended meetings), and each emits the same List of MeetingBean. Because
 * of this, the View has a single setMeets for any of them, plus loadingError, which takes a
 * message string for a failed load.
 */
package com.talvinor.officeapp.mvp.meeting.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.MeetingBean;

import java.util.List;

import rx.Observable;

/**
 * 会议列表契约类
 */

public interface MeetingListContract {

    interface View extends BaseView {

        void loadingError(String msg);

        void setMeets(List<MeetingBean> meetingBeanList);
    }

    interface Model extends IModel {
        Observable<List<MeetingBean>> getAllMeetings();
        Observable<List<MeetingBean>> getSponsorMeetings();
        Observable<List<MeetingBean>> getAttendMeetings();
    }
}
