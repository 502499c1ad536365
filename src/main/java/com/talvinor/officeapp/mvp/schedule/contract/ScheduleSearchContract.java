/*
 * Declares the search screen's contract: the model searches schedule entries by a key string
 * between a start bound and an end bound, and the view receives the matching list.
 */
package com.talvinor.officeapp.mvp.schedule.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.ScheduleBean;

import java.util.List;

import rx.Observable;

public interface ScheduleSearchContract {
    interface View extends BaseView{
        void setSchedules(List<ScheduleBean> scheduleBeans);
    }

    interface Model extends IModel{
        Observable<List<ScheduleBean>> searchSchedule(String key,String calendarStart,String calendarEnd);
    }
}
