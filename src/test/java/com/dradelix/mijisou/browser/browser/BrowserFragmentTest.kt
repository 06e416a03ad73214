/*
 * Types a query into HomeActivityLegacy2's search box and submits it with the keyboard's Go
 * action. It then finds the single BrowserFragment and polls until its WebView has loaded a URL
 * and the HomeViewModel tab list holds exactly one tab. That tab's URL must carry the query as q,
 * and it must be the URL the WebView last loaded.
 */
package com.dradelix.mijisou.browser.browser

import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import com.dradelix.mijisou.R
import com.dradelix.mijisou.home.HomeActivityLegacy2
import com.dradelix.mijisou.home.HomeViewModel
import com.dradelix.mijisou.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrowserFragmentTest {

    @Test
    fun queryFromTheHomePageSearchBoxLoadsInTheBrowserPagesOnlyTab() {
        val activity = Robolectric.buildActivity(HomeActivityLegacy2::class.java, HomeActivityLegacy2.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val input = activity.findViewById<EditText>(R.id.searchInput)
        input.requestFocus()
        input.setText("hello world")
        // Simulates the keyboard's Go key, which reaches the search box's editor action listener.
        input.onEditorAction(EditorInfo.IME_ACTION_GO)

        // single() fails the test if there is no BrowserFragment or more than one.
        val page = activity.supportFragmentManager.fragments.single { it is BrowserFragment }
        val tabs = ViewModelProviders.of(page).get(HomeViewModel::class.java).tabs
        // the page's first tabs must not add a default tab after the query's and select it
        waitFor("query not loaded; tabs ${tabs.value}", Duration.ofMillis(100)) {
            // Both must hold together: a URL reached the WebView and the tab list settled at one
            // tab. The 100 ms step lets delayed posts run between polls.
            activity.findViewById<WebView>(R.id.browserWebView)?.let { shadowOf(it).lastLoadedUrl } != null && tabs.value?.size == 1
        }
        val url = tabs.value!!.single().url!!
        // getQueryParameter returns the decoded value, so the typed text must come back unchanged,
        // space included.
        assertEquals("hello world", Uri.parse(url).getQueryParameter("q"))
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.browserWebView)).lastLoadedUrl)
    }
}
