package com.talvinor.officeapp.mvp.meeting.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.MeetingLineBean;
import com.talvinor.officeapp.entry.MeetingRoom;

import java.util.List;

import rx.Observable;

/**
 * 所有会议室契约类
 */

public interface AllMeetingRoomActivityContract {

    /**
     * Two separate feeds: the room list for a date and time window, and the time-line hints for
     * that day.
     */
    interface View extends BaseView {
        /**
         * 填充会议室类型数据
         *
         * @param meetingRooms 会议室集合
         */
        void setMeetingRoom(List<MeetingRoom> meetingRooms);

        /**
         * 设置时间提示
         *
         * @param meetingLineBeans 时间集合
         */
        void setMeetingLineBean(List<MeetingLineBean> meetingLineBeans);
    }

    /**
     * getAllRoom filters by date plus start and end time, all passed as Strings. getTimeLine needs
     * only the date.
     */
    interface Model extends IModel {
        /**
         * 得到所有会议室
         *
         * @param date      日期
         * @param startTime 开始时间
         * @param endTime   结束时间
         * @return 会议室集合
         */
        Observable<List<MeetingRoom>> getAllRoom(String date, String startTime, String endTime);

        /**
         * 得到时间提示集合
         *
         * @param date 日期
         * @return
         */
        Observable<List<MeetingLineBean>> getTimeLine(String date);
    }
}
