/*
 * Supplies the BrowserEventSource to Dagger by passing a StatisticsConfig and a VariantConfig,
 * each from its own provider, to VariantModule.provideBrowserEventSource. get() leads through the
 * instance method to the Provider overload, which resolves both values, and then to the value
 * overload that calls the module. No result is kept, so each get() resolves both providers and
 * calls the module again.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.statistics.BrowserEventSource;
import com.dradelix.mijisou.browser.statistics.VariantConfig;
import com.dradelix.mijisou.browser.statistics.store.StatisticsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VariantStatisticsFactory implements Factory<BrowserEventSource> {

    private VariantModule module;
    private Provider<StatisticsConfig> configProvider;
    private Provider<VariantConfig> variantConfigProvider;

    public VariantStatisticsFactory(VariantModule module, Provider<StatisticsConfig> configProvider, Provider<VariantConfig> variantConfigProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.variantConfigProvider = variantConfigProvider;
    }

    @Override
    public BrowserEventSource get() {
        return provideBrowserEventSource();
    }

    public BrowserEventSource provideBrowserEventSource() {
        return provideBrowserEventSource(module, configProvider, variantConfigProvider);
    }

    public static BrowserEventSource provideBrowserEventSource(
            VariantModule module, Provider<StatisticsConfig> configProvider, Provider<VariantConfig> variantConfigProvider) {
        // Arguments are evaluated left to right, so the StatisticsConfig provider runs before the
        // VariantConfig provider.
        return provideBrowserEventSource(module, configProvider.get(), variantConfigProvider.get());
    }

    public static BrowserEventSource provideBrowserEventSource(
            VariantModule module, StatisticsConfig config, VariantConfig variantConfig) {
        // A null event source from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideBrowserEventSource(config, variantConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

}
