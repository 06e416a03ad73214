/*
 * Drives HomeActivityLegacy2 under Robolectric through one long scenario against a local
 * ServicesServer, which is started once for the class. First the feed WebView is sent a simulated
 * offline error through its own WebViewClient, and the main looper is advanced to see the retry.
 * Then the search box is filled and the suggestion list is polled with waitFor. Last, the scan
 * button's camera request is answered as granted and the started activities are searched for the
 * scanner. Every step works on the same activity, so their order matters: the feed checks read
 * lastLoadedUrl before later steps change it.
 */
package com.dradelix.mijisou.home

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradelix.mijisou.BuildConfig
import com.dradelix.mijisou.R
import com.dradelix.mijisou.qrscan.CaptureActivity
import com.dradelix.mijisou.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ServicesServer
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomePageFragmentTest {

    companion object {
        private lateinit var server: ServicesServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // Only the port is taken from SERVICES_URL, so the server answers on whatever port the
            // build points the app at.
            server = ServicesServer.start(URI.create(BuildConfig.SERVICES_URL).port)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * A fixed error that reports a failed host lookup, the code a WebViewClient gets when there is
     * no network.
     */
    private val offline = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_INTERNET_DISCONNECTED"
    }

    /**
     * Builds a minimal GET request for the given URL. mainFrame decides whether the error belongs
     * to the page itself or to a subresource such as an image.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun offlineFeedShowsItsErrorPageThenRetriesSearchBoxSuggestsAndGrantedCameraOpensTheScanner() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HomeActivityLegacy2::class.java, HomeActivityLegacy2.newIntent(app)).setup().get()
        val feed = activity.findViewById<WebView>(R.id.feedContent)
        // This is the URL the activity loaded into the feed during setup. The error is reported
        // for exactly this URL, so the client treats it as the feed page failing.
        val feedUrl = shadowOf(feed).lastLoadedUrl
        shadowOf(feed).webViewClient.onReceivedError(feed, request(feedUrl), offline)
        assertEquals("file:///android_asset/error.html", shadowOf(feed).lastLoadedUrl)
        // Five seconds of simulated main-looper time lets a delayed retry run without a real wait.
        // After it, the feed URL must be the last load again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(feedUrl, shadowOf(feed).lastLoadedUrl)
        // an image of the page that fails shows no error page and reloads nothing
        feed.loadUrl("about:blank")
        shadowOf(feed).webViewClient.onReceivedError(feed, request("${feedUrl}logo.png", mainFrame = false), offline)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // about:blank is still the last load, which shows that neither the error page nor a retry
        // was loaded.
        assertEquals("about:blank", shadowOf(feed).lastLoadedUrl)

        val input = activity.findViewById<EditText>(R.id.searchInput)
        input.requestFocus()
        input.setText("app")
        val suggestions = activity.findViewById<RecyclerView>(R.id.autoCompleteSuggestionsList)
        // Polls in 100 ms steps until the first row's phrase reads apple. Rows are bound after the
        // text changes, so reading them at once could find no view holder.
        waitFor("no suggestions", Duration.ofMillis(100)) {
            suggestions.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.phrase)?.text == "apple"
        }
        assertEquals(View.VISIBLE, suggestions.visibility)

        activity.findViewById<View>(R.id.ivHomeScan).performClick()
        val camera = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), camera.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Each nextStartedActivity call takes one intent and returns null when none remain, which
        // ends the sequence. So every started activity is checked, not just the first.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }
        assertTrue(CaptureActivity::class.java.name in started)
    }
}
