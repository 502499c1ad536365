/*
 * Declares the model and view for the leave request form. The model fetches leave types and
 * company leave settings and submits a request; the view handles the setting, the type list and
 * whether the submit succeeded.
 */
package com.talvinor.officeapp.mvp.holiday.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.HolidaySetting;
import com.talvinor.officeapp.entry.HolidayType;
import com.talvinor.officeapp.entry.request.HolidayRequest;

import java.util.List;

import rx.Observable;

public interface HolidayContract {
    public interface Model extends IModel {
        Observable<List<HolidayType>> getHolidayType();

        Observable<List<HolidaySetting>> getHolidaySetting(String companyId, String userId);

        /**
         * 提交请假申请
         */
        Observable<BaseResponse> submitHoliday(long startTime, long endTime, String reason, String holidayType, String holidayHour, List<HolidayRequest.HolidayWorkflowCcResBean> holidayWorkflowCcReses, List<HolidayRequest.HolidayWorkflowApproverResBean> holidayWorkflowApproverReses);
    }

    public interface View extends BaseView {
        /**
         * Takes one HolidaySetting while getHolidaySetting yields a list, so one element has to be
         * chosen before this is called.
         */
        void handleHolidaySetting(HolidaySetting holidaySetting);

        void handleHolidayTypes(List<HolidayType> holidayTypes, boolean isClick);

        void handleSubmitHoliday(boolean success);
    }
}
