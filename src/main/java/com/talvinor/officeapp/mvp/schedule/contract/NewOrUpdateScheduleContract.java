/*
 * Declares both sides of creating or editing a schedule entry. The model sends add or update
 * requests as observables of BaseResponse. The view receives addOrUpdateSuccess with a flag
 * telling which of the two ran.
 */
package com.talvinor.officeapp.mvp.schedule.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;

import rx.Observable;

public interface NewOrUpdateScheduleContract {
    interface View extends BaseView {
        void addOrUpdateSuccess(boolean update);
    }

    interface Model extends IModel {
        Observable<BaseResponse> addSchedule(String startTime, String endTime, String content, String place, String description,String notifyIds);

        /**
         * Takes the same fields as addSchedule plus the calendarId that names the entry to change.
         */
        Observable<BaseResponse> updateSchedule(String calendarId, String startTime, String endTime, String content, String place, String description,String notifyIds);
    }
}
