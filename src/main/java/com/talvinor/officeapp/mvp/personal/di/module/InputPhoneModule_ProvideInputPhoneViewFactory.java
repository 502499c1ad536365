/*
 * Returns InputPhoneContract.View by asking the InputPhoneModule for its stored view on every
 * get(), throwing NullPointerException if that view is null. create and the static proxy give
 * static entry points to the same call.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.InputPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputPhoneModule_ProvideInputPhoneViewFactory implements Factory<InputPhoneContract.View> {
    private final InputPhoneModule module;

    public InputPhoneModule_ProvideInputPhoneViewFactory(InputPhoneModule module) {
        // Assertion-only guard; a null module otherwise breaks get().
        assert module != null;
        this.module = module;
    }

    @Override
    public InputPhoneContract.View get() {
        // Returns the view given to the module's constructor, rechecked on every call.
        return Preconditions.checkNotNull(
                module.provideInputPhoneView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InputPhoneContract.View> create(InputPhoneModule module) {
        return new InputPhoneModule_ProvideInputPhoneViewFactory(module);
    }

    /** Proxies {@link InputPhoneModule#provideInputPhoneView()}. */
    public static InputPhoneContract.View proxyProvideInputPhoneView(InputPhoneModule instance) {
        // Skips the null check done in get().
        return instance.provideInputPhoneView();
    }
}
