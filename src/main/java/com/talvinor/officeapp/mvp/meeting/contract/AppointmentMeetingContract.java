package com.talvinor.officeapp.mvp.meeting.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.MeetingBean;

import java.util.List;

import rx.Observable;

/**
 * 预约会议契约类
 */

public interface AppointmentMeetingContract {

    /**
     * Add and update results carry a success flag and a message, so the view must handle failure
     * as well as success.
     */
    interface View extends BaseView {
        /**
         * 设置图片路径
         *
         * @param imgUrl
         */
        void setImgUrl(String imgUrl);

        /**
         * 添加结果
         *
         * @param success
         * @param message
         */
        void addSuccess(boolean success, String message);


        /**
         * 修改会议
         */
        void updateSuccess(boolean success, String message);
    }

    /**
     * addMeeting passes every field as a String, attendNum and remind included. In the actual
     * parameter order, the contact list comes before imgArray. updateMeeting sends the whole
     * MeetingBean.
     */
    interface Model extends IModel {
        /**
         * 上传文件
         *
         * @param content 文件的字节数组
         * @return 文件的下载连接
         */
        Observable<String> upload(String content);

        /**
         * 新增会议
         *
         * @param name       会议名称
         * @param date       日期
         * @param startTime  会议开始时间
         * @param endTime    会议结束时间
         * @param meetingId  会议室Id
         * @param content    会议内容
         * @param sponsor    主持人
         * @param attendNum  参与人数
         * @param remind     提醒
         * @param imgArray   字节数组
         * @param userIdList 联系人id集合
         * @return 后台返回消息
         */
        Observable<BaseResponse> addMeeting(String name, String date, String startTime, String endTime,
                                            String meetingId, String content, String sponsor, String attendNum,
                                            String remind, List<ContactPeople> userIdList, String imgArray);

        /**
         * 修改会议
         *
         * @param meetingBean 会议的属性
         * @return
         */
        Observable<BaseResponse> updateMeeting(MeetingBean meetingBean);
    }
}
