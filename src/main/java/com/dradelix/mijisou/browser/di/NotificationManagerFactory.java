/*
 * Supplies Android's NotificationManager to Dagger by passing a Context from the held provider to
 * NotificationModule.provideNotificationManager. get() goes through the instance method into two
 * static overloads: the one taking a Provider resolves the Context, and the one taking a Context
 * calls the module. create() wraps the constructor, and because no value is cached the module runs
 * on every get().
 */
package com.dradelix.mijisou.browser.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
    private final NotificationModule module;
    private final Provider<Context> contextProvider;

    @Override
    public NotificationManager get() {
        return provideNotificationManager();
    }

    public NotificationManagerFactory(NotificationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public NotificationManager provideNotificationManager() {
        return provideNotificationManager(module, contextProvider);
    }

    public static NotificationManager provideNotificationManager(NotificationModule module, Provider<Context> contextProvider) {
        return provideNotificationManager(module, contextProvider.get());
    }

    public static NotificationManagerFactory create(NotificationModule module, Provider<Context> contextProvider) {
        return new NotificationManagerFactory(module, contextProvider);
    }

    public static NotificationManager provideNotificationManager(NotificationModule module, Context context) {
        // If the module returns null, this throws a NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }

}
