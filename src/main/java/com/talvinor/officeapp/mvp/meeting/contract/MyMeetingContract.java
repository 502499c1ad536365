package com.talvinor.officeapp.mvp.meeting.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.MeetingBean;

import rx.Observable;

/**
 * 我的会议契约类
 */

public interface MyMeetingContract {

    /**
     * Each action reports only a boolean outcome. Only the delay result also carries a message.
     */
    interface View extends BaseView {
        /**
         * 设置会议详情
         *
         * @param meetingBean 会议详情
         */
        void setMeetingDetail(MeetingBean meetingBean);

        /**
         * 取消参会结果
         */
        void cancelSuccess(boolean success);

        /**
         * 签到结果
         */
        void signSuccess(boolean success);

        /**
         * 终止会议结果
         */
        void stopSuccess(boolean success);

        /**
         * 延迟会议结果
         */
        void delaySuccess(boolean success, String message);

    }

    /**
     * All ids are passed as Strings. cancelMeeting also needs a reason, and delayMeeting needs the
     * new end time and a description. signMeeting and stopMeeting take a single id.
     */
    interface Model extends IModel {

        /**
         * 获取当前会议详情
         *
         * @param id     用户id
         * @param userId 会议id
         */
        Observable<MeetingBean> getMeetingDetail(String id, String userId);

        /**
         * 取消参会
         */

        Observable<BaseResponse> cancelMeeting(String id, String userId, String reason);

        /**
         * 签到
         *
         * @param userId 用户id
         */
        Observable<BaseResponse> signMeeting(String userId);

        /**
         * 终止会议
         *
         * @param userId 用户id
         */
        Observable<BaseResponse> stopMeeting(String userId);

        /**
         * 延迟会议
         *
         * @param id   会议id
         * @param time 延迟后的结束时间
         */
        Observable<BaseResponse> delayMeeting(String id, String time, String desc);
    }
}
