/*
 * Declares a fragment-scoped Dagger component for MeetingListFragment. It combines app-wide
 * objects from AppComponent with MeetingListModule bindings and exposes a single inject entry
 * point.
 */
package com.talvinor.officeapp.mvp.meeting.di.component;

import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.meeting.di.module.MeetingListModule;
import com.talvinor.officeapp.mvp.meeting.fragment.MeetingListFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MeetingListModule.class)
public interface MeetingListComponent {
    void inject(MeetingListFragment meetingListFragment);
}
