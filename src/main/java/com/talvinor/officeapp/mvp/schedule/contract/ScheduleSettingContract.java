/*
 * Declares the settings screen's view and model. The model fetches the list of schedule settings
 * and sends a changed list back. The view receives either the list or an update result with a
 * success flag and a message.
 */
package com.talvinor.officeapp.mvp.schedule.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ScheduleSetting;

import java.util.List;

import rx.Observable;

public interface ScheduleSettingContract {
    interface View extends BaseView{
        void setScheduleSetting(List<ScheduleSetting> scheduleSettings);
        void updateSuccess(boolean update, String msg);
    }
    interface Model extends IModel{
        Observable<List<ScheduleSetting>> getScheduleSetting();
        Observable<BaseResponse> updateSetting(List<ScheduleSetting> list);
    }
}
