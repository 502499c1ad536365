package com.talvinor.officeapp.mvp.meeting.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.MeetingRoom;

import java.util.List;

import rx.Observable;

/**
 * 可预约会议室契约类
 */

public interface AppointableMeetingContract {

    /**
     * Gets only the rooms that can still be booked, not every room.
     */
    interface View extends BaseView {
        /**
         * 填充可预约会议室列表
         *
         * @param meetingRooms 会议室数据集合
         */
        void setMeetingRoom(List<MeetingRoom> meetingRooms);
    }

    /**
     * Takes the same parameters as getAllRoom, but the result is limited to rooms bookable in that
     * window.
     */
    interface Model extends IModel {
        /**
         * @param date      日期
         * @param startTime 开始时间
         * @param endTime   结束时间
         * @return 可预约会议室列表
         */
        Observable<List<MeetingRoom>> getEnableRoom(String date, String startTime, String endTime);

    }
}
