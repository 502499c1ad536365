/*
 * Activity-scoped Dagger component for the add-vote screen. It draws app-wide objects from
 * AppComponent and screen objects from AddVoteModule.
 */
package com.talvinor.officeapp.mvp.vote.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.vote.activity.AddVoteActivity;
import com.talvinor.officeapp.mvp.vote.di.module.AddVoteModule;

import dagger.Component;

/**
 * 这里的{@link Component#dependencies()}依赖{@link AppComponent}获取全局类
 *
 */
@ActivityScope
@Component(modules = AddVoteModule.class, dependencies = AppComponent.class)
public interface AddVoteComponent {
    /**
     * Fills the activity's injected fields; those fields stay unset until this runs.
     */
    void inject(AddVoteActivity activity);

}
