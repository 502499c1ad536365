/*
 * Declares the calendar screen's view and model. The model supplies, as observables, the days of a
 * month that have entries, the events of a single day, the user and an access token. The view
 * receives each result through its own setter.
 */
package com.talvinor.officeapp.mvp.schedule.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.entry.User;

import java.util.Date;
import java.util.List;

import rx.Observable;

public interface ScheduleCalendarContract {
    interface View extends BaseView{
        void setDate(List<Long> date);

        void setUserInfo(User user);

        /**
         * The selected date travels with the list so the view knows which day the events belong
         * to.
         */
        void setScheduleEvents(List<ScheduleBean> scheduleBeanList,Date selectedDate);
    }

    interface Model extends IModel{
        Observable<List<Long>> getScheduleDateByMonth(String yearMonth);

        Observable<BaseResponse> getAccessToken();

        Observable<List<ScheduleBean>> getScheduleEvents(String day);

        Observable<User> getUserInfo();
    }
}
