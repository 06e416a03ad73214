package com.dradelix.mijisou.browser.di

import android.content.Context
import androidx.room.Room
import com.dradelix.mijisou.browser.global.db.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "app.db").build()
}
