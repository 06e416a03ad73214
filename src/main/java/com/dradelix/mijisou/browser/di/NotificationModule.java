/*
 * Provides the system NotificationManager as a singleton; NotificationRegistrar uses it to create
 * channels.
 */
package com.dradelix.mijisou.browser.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NotificationModule {

    @Provides
    @Singleton
    public NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
