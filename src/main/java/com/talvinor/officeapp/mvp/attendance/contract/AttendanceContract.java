/*
 * Declares the two sides of the attendance screen: View holds the callbacks that receive results
 * (a record, a state, an attendance result with its type, an image URL, an approval type list).
 * Model holds the operations that fetch or send that data, each returned as an rx Observable.
 */
package com.talvinor.officeapp.mvp.attendance.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.ApproveTypeListBean;
import com.talvinor.officeapp.entry.AttendanceBean;
import com.talvinor.officeapp.entry.AttendanceRecord;
import com.talvinor.officeapp.entry.AttendanceState;

import java.util.List;

import rx.Observable;

public interface AttendanceContract {

    interface View extends BaseView {
        void setAttendanceRecord(AttendanceRecord bean);

        void setAttendanceState(AttendanceState bean);

        void setAttendance(AttendanceBean bean, String type);

        void setImgUrl(String url);

        void setApproveList(List<ApproveTypeListBean> list, boolean addContact);
    }

    interface Model extends IModel {

        Observable<AttendanceRecord> getAttendanceRecord(String timeStamp, String userId);

        Observable<AttendanceState> checkAddress(String type, String jdmc, String wdmc);

        Observable<AttendanceBean> addAttendance(String attImg, String classId, String type, String attDate,
                                                 String jdmc, String wdmc);

        Observable<String> upload(String file);

        /**
         * updateAttendance takes its location arguments as wdmc then jdmc, the reverse of
         * checkAddress and addAttendance, so callers must match positions with care.
         */
        Observable<AttendanceBean> updateAttendance(String wdmc, String jdmc, String classId, String type
        , String beizhu, String attachment, String id);

        Observable<List<ApproveTypeListBean>> getApprovalList(String type);
    }
}
