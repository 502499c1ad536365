package com.talvinor.officeapp.mvp.meeting.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.meeting.activity.MeetingRemindActivity;
import com.talvinor.officeapp.mvp.meeting.di.module.MeetingRemindModule;

import dagger.Component;

/**
 * Meeting remind component interface of dagger.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MeetingRemindModule.class)
public interface MeetingRemindComponent {
    /**
     * Inject meeting remind activity.
     *
     * @param meetingRemindActivity the meeting remind activity
     *                              会议提醒
     */
    void inject(MeetingRemindActivity meetingRemindActivity);
}
