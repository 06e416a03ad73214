/*
 * Supplies a VariantConfig to Dagger from VariantModule.provideVariantConfig, which needs no other
 * dependency, so only the module is held.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.statistics.VariantConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VariantConfigFactory implements Factory<VariantConfig> {

    private VariantModule module;

    public VariantConfigFactory(VariantModule module) {
        this.module = module;
    }

    @Override
    public VariantConfig get() {
        return provideVariantConfig();
    }

    public VariantConfig provideVariantConfig() {
        return provideVariantConfig(module);
    }

    public static VariantConfig provideVariantConfig(VariantModule module) {
        // Delegates to the proxy method, so both static entry points share the same null check.
        return proxyProvideVariantConfig(module);
    }

    public static VariantConfig proxyProvideVariantConfig(VariantModule module) {
        // A null from the module raises a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideVariantConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
