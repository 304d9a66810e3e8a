/*
 * Dagger factory that produces the ProtocolHelper supplied by HelperModule. get delegates to the
 * static provideProtocolHelper, which calls the module each time and rejects a null result.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provider of HelperModule.provideProtocolHelper (the factory Dagger generates for it). */
@DaggerGenerated
public final class HelperModule_ProvideProtocolHelperFactory implements Factory<ProtocolHelper> {
    private final HelperModule module;

    public HelperModule_ProvideProtocolHelperFactory(HelperModule module) {
        this.module = module;
    }

    public static HelperModule_ProvideProtocolHelperFactory create(HelperModule module) {
        return new HelperModule_ProvideProtocolHelperFactory(module);
    }

    public static ProtocolHelper provideProtocolHelper(HelperModule module) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(module.provideProtocolHelper());
    }

    @Override
    public ProtocolHelper get() {
        return provideProtocolHelper(module);
    }
}
