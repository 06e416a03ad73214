/*
 * Supplies an AppDatabase for Dagger by passing a Context from the held provider to
 * DatabaseModule.provideAppDatabase. A call to get() runs through the instance method into the
 * static overloads, which first resolve the Context and then call the module. Nothing is cached,
 * so every get() asks the module again.
 */
package com.dradelix.mijisou.browser.di;

import android.content.Context;

import com.dradelix.mijisou.browser.global.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
    private final DatabaseModule module;
    private final Provider<Context> contextProvider;

    @Override
    public AppDatabase get() {
        return provideAppDatabase();
    }

    public AppDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public AppDatabase provideAppDatabase() {
        return provideAppDatabase(module, contextProvider);
    }

    public static AppDatabase provideAppDatabase(DatabaseModule module, Provider<Context> contextProvider) {
        return provideAppDatabase(module, contextProvider.get());
    }

    public static AppDatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
        return new AppDatabaseFactory(module, contextProvider);
    }

    public static AppDatabase provideAppDatabase(DatabaseModule module, Context context) {
        // A null from the module raises a NullPointerException carrying this message instead of
        // being returned.
        return Preconditions.checkNotNull(module.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
    }

}
