/*
 * Declares the activity-scoped component that DaggerMyMeetingComponent implements. It joins
 * AppComponent dependencies with MyMeetingModule bindings, and inject fills MyMeetingActivity's
 * members from that graph.
 */
package com.talvinor.officeapp.mvp.meeting.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.meeting.activity.MyMeetingActivity;
import com.talvinor.officeapp.mvp.meeting.di.module.MyMeetingModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyMeetingModule.class)
public interface MyMeetingComponent {
    /**
     * Inject.
     *
     * @param activity the activity
     */
    void inject(MyMeetingActivity activity);
}
