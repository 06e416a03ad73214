package com.dradelix.mijisou.browser.di

import android.content.Context
import androidx.room.InvalidationTracker
import androidx.room.Room
import com.dradelix.mijisou.browser.global.db.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * The tabs' change triggers are installed as the database opens, by a standing observer: left
     * to the first LiveData observers, a tab written while they install them can go unheard.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "app.db").build().apply {
                invalidationTracker.addObserver(object : InvalidationTracker.Observer("tabs", "tab_selection") {
                    override fun onInvalidated(tables: MutableSet<String>) {}
                })
            }
}
