package com.dradelix.mijisou.settings

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.dradelix.mijisou.R
import com.dradelix.mijisou.home.HomeActivityLegacy2
import com.dradelix.mijisou.settings.developer.DeveloperSettingsActivity
import com.dradelix.mijisou.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun openSettingsPage(): Pair<HomeActivityLegacy2, SettingsFragment> {
        val home = Robolectric.buildActivity(HomeActivityLegacy2::class.java, HomeActivityLegacy2.newIntent(app)).setup().get()
        home.findViewById<View>(R.id.bottomSettingsTab).performClick()
        val pager = home.findViewById<ViewPager>(R.id.contentView)
        return home to pager.adapter!!.instantiateItem(pager, pager.currentItem) as SettingsFragment
    }

    @Test
    fun eachRowOpensItsScreen() {
        val home = openSettingsPage().first
        mapOf(
            R.id.browserSettings to BrowserSettingsActivity.createIntent(app),
            R.id.permissionSettings to Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            R.id.showAgreement to HelpAndFeedbackActivity.createUserAgreementIntent(app),
            R.id.aboutUs to AboutActivity.createIntent(app),
            R.id.help to HelpAndFeedbackActivity.createFaqIntent(app),
            R.id.feedback to HelpAndFeedbackActivity.createFeedbackIntent(app),
            R.id.developerSettings to DeveloperSettingsActivity.createIntent(app)
        ).forEach { (row, intent) ->
            // rows take one click a second
            Thread.sleep(1001)
            home.findViewById<View>(row).performClick()
            assertEquals(intent.toUri(0), shadowOf(home).nextStartedActivity?.toUri(0))
        }
        assertTrue(home.isFinishing)
    }

    @Test
    fun searchBoxOpensTheQueryInTheBrowserPage() {
        val (home, settings) = openSettingsPage()
        // the home page holds a search box of the same id
        val input = settings.requireView().findViewById<EditText>(R.id.searchInput)
        input.requestFocus()
        input.setText("https://example.com/")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        waitFor("page loaded", Duration.ofMillis(20)) {
            home.findViewById<WebView?>(R.id.browserWebView)?.let { shadowOf(it).lastLoadedUrl } == "https://example.com/"
        }
        assertEquals(0, home.findViewById<ViewPager>(R.id.contentView).currentItem)
        assertEquals("", input.text.toString())
    }
}
