/*
 * Empty View and Model interfaces for the add-person screen, carrying only what the base MVP types
 * inherit.
 */
package com.talvinor.officeapp.mvp.meeting.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;

/**
 * 添加联系人契约类
 */

public interface AddMeetingPersonContract {

    interface View extends BaseView {

    }

    interface Model extends IModel {

    }
}
