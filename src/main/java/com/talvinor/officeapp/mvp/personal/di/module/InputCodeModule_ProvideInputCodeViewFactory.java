/*
 * Returns InputCodeContract.View by reading the InputCodeModule's stored view on each get(). A
 * null view throws NullPointerException. create builds the factory, and the static proxy fetches
 * the view from a module directly.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.officeapp.mvp.personal.contract.InputCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputCodeModule_ProvideInputCodeViewFactory implements Factory<InputCodeContract.View> {
    private final InputCodeModule module;

    public InputCodeModule_ProvideInputCodeViewFactory(InputCodeModule module) {
        // Runs only with assertions enabled; a null module otherwise fails once get() is called.
        assert module != null;
        this.module = module;
    }

    @Override
    public InputCodeContract.View get() {
        // Always the same view object, the one passed to the module's constructor.
        return Preconditions.checkNotNull(
                module.provideInputCodeView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InputCodeContract.View> create(InputCodeModule module) {
        return new InputCodeModule_ProvideInputCodeViewFactory(module);
    }

    /** Proxies {@link InputCodeModule#provideInputCodeView()}. */
    public static InputCodeContract.View proxyProvideInputCodeView(InputCodeModule instance) {
        // Skips get()'s null check.
        return instance.provideInputCodeView();
    }
}
