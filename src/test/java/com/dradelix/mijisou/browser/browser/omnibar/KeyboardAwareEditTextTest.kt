/*
 * Exercises KeyboardAwareEditText's pre-IME back handling. A listener that counts its calls and
 * returns true is attached. A full back press, down then up, is dispatched. The up event must be
 * reported as consumed, and the listener must have been called exactly once.
 */
package com.dradelix.mijisou.browser.browser.omnibar

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardAwareEditTextTest {

    @Test
    fun backIsConsumedOncePerPressWhenTheListenerSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        // The view is built over a ContextThemeWrapper carrying the application's theme, so its
        // attributes resolve against that theme.
        val editText = KeyboardAwareEditText(ContextThemeWrapper(app, app.applicationInfo.theme))
        var heard = 0
        editText.setOnBackKeyListener(object : KeyboardAwareEditText.OnBackKeyListener {
            override fun onBackKey(): Boolean {
                heard++
                return true
            }
        })

        // The down event's return value is not checked. A listener fired on both down and up would
        // still fail the count of 1 below.
        editText.dispatchKeyEventPreIme(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(editText.dispatchKeyEventPreIme(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        assertEquals(1, heard)
    }
}
