/*
 * Runs FileDownloader with its real path resolver and media store under a plain Application. A
 * listener records each callback as a string and keeps the finished file. download idles the main
 * looper once, so the assertions expect every listener event to have been delivered by then. One
 * test decodes a data URI with no network. The other gets a 404 from MockWebServer.
 */
package com.dradelix.mijisou.browser.browser.download

import android.app.Application
import android.os.Environment
import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileDownloaderTest {

    private val server = MockWebServer()
    private val events = mutableListOf<String>()
    private var finished: File? = null
    private val downloader = FileDownloader(
        DownloadPathResolver(DownloadUriParser()), DownloadMediaStore(RuntimeEnvironment.getApplication()))

    private val listener = object : FileDownloader.DownloadListener2 {
        override fun onStarted() { events += "started" }
        // The MIME type is folded into the event string, so the list comparison checks it too.
        override fun onFinished(file: File, mimeType: String?) { events += "finished $mimeType"; finished = file }
        override fun onFailed(message: String) { events += "failed" }
    }

    @After
    fun tearDown() = server.shutdown()

    private fun download(url: String, directory: String = Environment.DIRECTORY_PICTURES) {
        downloader.download(FileDownloader.DownloadRequest(url, null, null, directory), listener)
        // One idle() flushes the main queue; the assertions that follow need the download's
        // callbacks to have been posted there by this point.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dataUriIsDecodedIntoTheFile() {
        // A data URI carries no file name. The assertions require a base name of downloadfile, a
        // .txt extension for text/plain, and the decoded body written as the file's text.
        download("data:text/plain;base64,aGVsbG8=", Environment.DIRECTORY_DOWNLOADS)

        assertEquals(listOf("started", "finished text/plain"), events)
        assertEquals("hello", finished!!.readText())
        assertEquals("downloadfile.txt", finished!!.name)
    }

    @Test
    fun serverErrorReportsFailureAndLeavesNoFile() {
        // The 404 must end in onFailed with no file left under Pictures named after the URL's last
        // path segment.
        server.enqueue(MockResponse().setResponseCode(404))
        download(server.url("/missing.jpg").toString())

        assertEquals(listOf("started", "failed"), events)
        assertFalse(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "missing.jpg").exists())
    }
}
