/*
 * Defines the meeting-record screen's MVP contract. The Model uploads string content and emits the
 * resulting path as an Observable, and it submits a RecordRequest and emits the server's
 * BaseResponse. The View receives the image path through setImgUrl and is told through addSuccess
 * when a record was added.
 */
package com.talvinor.officeapp.mvp.meeting.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.request.RecordRequest;

import rx.Observable;

/**
 * 编写会议记录契约类
 */

public interface AddMeetingRecordContract {

    interface View extends BaseView {
        /**
         * 设置图片路径
         *
         * @param imgUrl
         */
        void setImgUrl(String imgUrl);


        /**
         * 添加成功
         */
        void addSuccess();
    }

    interface Model extends IModel {
        /**
         * 上传文件
         *
         * @param content
         * @return
         */
        Observable<String> upload(String content);


        /**
         * 新增会议记录
         *
         * @param recordRequest
         * @return
         */
        Observable<BaseResponse> addMeetingRecord(RecordRequest recordRequest);
    }
}
