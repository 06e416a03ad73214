/*
 * Supplies the statistics variant setup: a single default variant, and the BrowserEventSource
 * built from the statistics config and that variant config.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.statistics.BrowserEventSource;
import com.dradelix.mijisou.browser.statistics.VariantConfig;
import com.dradelix.mijisou.browser.statistics.store.StatisticsConfig;

import java.util.Collections;

import dagger.Module;
import dagger.Provides;

@Module
public class VariantModule {

    /**
     * No experiment runs: every install is in the one default variant.
     */
    @Provides
    public VariantConfig provideVariantConfig() {
        // singletonList is immutable and holds exactly one entry.
        return new VariantConfig(Collections.singletonList("default"));
    }

    /**
     * Unscoped, so each injection builds a new BrowserEventSource around the VariantConfig
     * provided above.
     */
    @Provides
    public BrowserEventSource provideBrowserEventSource(StatisticsConfig config, VariantConfig variantConfig) {
        return new BrowserEventSource(config, variantConfig);
    }
}
