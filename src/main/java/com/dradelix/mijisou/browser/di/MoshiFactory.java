/*
 * Supplies a Moshi instance to Dagger from JsonModule.provideMoshi, which takes no dependencies,
 * so the factory holds only the module.
 */
package com.dradelix.mijisou.browser.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiFactory implements Factory<Moshi> {
    private final JsonModule module;

    @Override
    public Moshi get() {
        return provideMoshi();
    }

    public MoshiFactory(JsonModule module) {
        this.module = module;
    }

    public Moshi provideMoshi() {
        return provideMoshi(module);
    }

    public static Moshi provideMoshi(JsonModule module) {
        // Forwards to proxyProvideMoshi, so both static entry points share its null check.
        return proxyProvideMoshi(module);
    }

    public static MoshiFactory create(JsonModule module) {
        return new MoshiFactory(module);
    }

    public static Moshi proxyProvideMoshi(JsonModule module) {
        // A null Moshi from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
