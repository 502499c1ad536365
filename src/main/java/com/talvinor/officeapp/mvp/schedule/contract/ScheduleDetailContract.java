/*
 * Declares the view and model for one schedule entry's detail screen. The model loads or deletes
 * an entry by calendar id and user id. The view receives either the loaded bean or a flag telling
 * whether the deletion succeeded.
 */
package com.talvinor.officeapp.mvp.schedule.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ScheduleBean;

import rx.Observable;

public interface ScheduleDetailContract {
    interface View extends BaseView {
        void setSchedule(ScheduleBean scheduleBeans);
        void deleteSuccess(boolean result);
    }

    interface Model extends IModel {
        Observable<ScheduleBean> getSchedule(String calendarId,String userId);
        Observable<BaseResponse> deleteSchedule(String calendarId,String userId);
    }
}
