/*
 * Defines the reminder-picker MVP contract. The Model emits two reminder lists of the same
 * MeetingRemind type, one for meetings and one for schedules, so one View method can show either.
 * The View takes the full list together with the reminder that should appear already chosen.
 */
package com.talvinor.officeapp.mvp.meeting.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.MeetingRemind;

import java.util.List;

import rx.Observable;

/**
 * 提醒设置契约类
 */

public interface MeetingRemindContract {

    interface View extends BaseView {
        /**
         * 显示提醒列表
         *
         * @param reminds  提醒列表
         * @param selected 已选中的提醒
         */
        void setMeetingRemindType(List<MeetingRemind> reminds, MeetingRemind selected);
    }

    interface Model extends IModel {
        /**
         * 获取会议提醒列表
         *
         * @return 提醒列表
         */
        Observable<List<MeetingRemind>> getMeetingRemindType();

        /**
         * 获取日程提醒列表
         *
         * @return 提醒列表
         */
        Observable<List<MeetingRemind>> getScheduleRemindType();
    }
}
