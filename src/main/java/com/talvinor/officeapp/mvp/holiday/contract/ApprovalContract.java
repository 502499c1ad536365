/*
 * Declares the model and view for a holiday request's detail screen. The model fetches the
 * HolidayBean, deletes it, sends a reminder or changes its status, and the view gets the loaded
 * detail plus callbacks for a sent reminder and a completed change.
 */
package com.talvinor.officeapp.mvp.holiday.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.HolidayBean;

import rx.Observable;

public interface ApprovalContract {
    public interface Model extends IModel {
        Observable<HolidayBean> getHolidayDetail(String holidayId, String userId);

        Observable<BaseResponse> deleteHoliday(String userId, String holidayId);

        Observable<BaseResponse> remindHoliday(String holidayId);

        /**
         * A status change carries the comment, approval id and holiday type along with the new
         * status.
         */
        Observable<BaseResponse> changeHolidayStatus(String status, String holidayId, String comment, String userId, String resourcesType, String approveId, String holyType);
    }

    public interface View extends BaseView {
        void setHolidayDetail(HolidayBean holiday);

        void remindSuccess();

        void changeSuccess();
    }
}
