package com.dradelix.mijisou.global

import android.app.Activity
import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.HasActivityInjector
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseActivityTest.InjectingApp::class)
class BaseActivityTest {

    class InjectingApp : Application(), HasActivityInjector {
        override fun activityInjector() = AndroidInjector<Activity> { }
    }

    class Screen : BaseActivity() {
        var consume = true
        override fun handleOnBackPressed() = consume
    }

    @Test
    fun backIsConsumedWhenTheScreenSaysSoAndOtherwiseLeaves() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()

        screen.onBackPressed()
        assertFalse(screen.isFinishing)

        screen.consume = false
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
