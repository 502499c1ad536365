/*
 * Declares a fragment-scoped component for VoteListFragment that combines VoteListModule bindings
 * with the services exposed by AppComponent.
 */
package com.talvinor.officeapp.mvp.vote.di.component;

import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.vote.di.module.VoteListModule;
import com.talvinor.officeapp.mvp.vote.fragment.VoteListFragment;

import dagger.Component;

@FragmentScope
@Component(modules = {VoteListModule.class},dependencies = AppComponent.class)
public interface VoteListComponent {
    // Fills the fragment's injected members.
    void inject(VoteListFragment fragment);
}
