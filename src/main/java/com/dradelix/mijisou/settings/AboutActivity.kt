/*
 * Drives the about screen: a version label built from build settings, an update check whose
 * progress and result text come from UpdateManager callbacks, links to the agreement and privacy
 * pages, and a download of the app package. Tapping the download link starts a storage-permission
 * request, and grant results come back through onRequestPermissionsResult into
 * onStoragePermissionResult. downloadApk runs the transfer on a background thread and reports
 * start, finish and failure through the notification manager, adding a snackbar and a media scan
 * once the file exists.
 */
package com.dradelix.mijisou.settings

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.dradelix.util.ActivityUtils
import com.dradelix.permission.PermissionGranter
import com.dradelix.mijisou.BuildConfig
import com.dradelix.mijisou.IdConstants.Ids
import com.dradelix.mijisou.R
import com.dradelix.mijisou.update.UpdateCallback
import com.dradelix.mijisou.browser.browser.download.FileDownloadNotificationManager
import com.dradelix.mijisou.browser.browser.download.FileDownloader
import com.dradelix.mijisou.browser.global.SnackbarHelper
import com.dradelix.mijisou.browser.global.view.hide
import com.dradelix.mijisou.browser.global.view.show
import com.dradelix.mijisou.global.BaseActivity
import com.dradelix.update.UpdateManager
import com.dradelix.update.model.UpdateInfo
import permissions.dispatcher.PermissionRequest
import timber.log.Timber
import java.io.File
import javax.inject.Inject
import kotlin.concurrent.thread

class AboutActivity : BaseActivity() {

    private val notificationHider = HideNotificationRunnable()

    /**
     * Injected lateinit fields; they must be set before downloadApk touches them, or access
     * throws.
     */
    @Inject
    lateinit var fileDownloadNotificationManager: FileDownloadNotificationManager

    @Inject
    lateinit var fileDownloader: FileDownloader

    companion object {
        /**
         * Builds an explicit intent for this screen; callers start it themselves.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AboutActivity::class.java)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        setupToolbar()

        // Drops everything up to the first 'v' and appends the code in parentheses, e.g. name
        // 'v1.2.0' with code 12 gives '1.2.0(12)'; substringAfter returns the whole name when it
        // has no 'v'.
        val versionName = BuildConfig.VERSION_NAME.substringAfter("v")
        val versionCode = BuildConfig.VERSION_CODE
        var displayVersionText = "$versionName($versionCode)"
        // The develop flavor gets a trailing 'd', e.g. '1.2.0(12)d'.
        if(BuildConfig.FLAVOR == "develop"){
            displayVersionText = "${displayVersionText}d"
        }
        val tvVersion: TextView = findViewById(Ids.tvVersion)
        tvVersion.text = displayVersionText

        val checkUpdate: TextView = findViewById(Ids.tvCheckUpdate)
        checkUpdate.setOnClickListener {
            // Each tap installs a new callback on the UpdateManager instance and then calls check,
            // so the callback is in place before checking starts; onStart shows the progress
            // overlay and onFinish hides it.
            UpdateManager.getInstance().setCallback(object : UpdateCallback() {
                override fun onStart() {
                    super.onStart()
                    findViewById<ConstraintLayout>(Ids.progressBarContainer).show()
                }

                override fun onNoUpdate() {
                    super.onNoUpdate()
                    setCheckResultText(getString(R.string.update_no_new_version))
                }

                override fun onError(throwable: Throwable?) {
                    super.onError(throwable)
                    setCheckResultText(getString(R.string.request_failed_please_check_network))
                }

                // A latest-version result shows the same no-new-version text as onNoUpdate.
                override fun onLatest(updateInfo: UpdateInfo?) {
                    super.onLatest(updateInfo)
                    setCheckResultText(getString(R.string.update_no_new_version))
                }

                // An available update writes no result text here; only the superclass handling
                // runs.
                override fun onUpdateAvailable(updateInfo: UpdateInfo) {
                    super.onUpdateAvailable(updateInfo)
                }

                override fun onFinish() {
                    super.onFinish()
                    findViewById<ConstraintLayout>(Ids.progressBarContainer).hide()
                }
            }).check()
        }

        findViewById<ConstraintLayout>(Ids.userAgreementLayout).setOnClickListener {
            openUserAgreementPage()
        }
        findViewById<ConstraintLayout>(Ids.privacyPolicyLayout).setOnClickListener {
            openPrivacyPolicyPage()
        }
        findViewById<ConstraintLayout>(Ids.helpLayout).setOnClickListener {
            showHelpTodoToast()
        }
        // Help and donate rows are hidden right after setup; their click listeners only matter if
        // the rows are shown again.
        findViewById<ConstraintLayout>(Ids.helpLayout).hide()
        findViewById<ConstraintLayout>(Ids.donateLayout).hide()
        findViewById<ConstraintLayout>(Ids.donateLayout).setOnClickListener {
            showDonateTodoToast()
        }
        // Tapping the download text only asks for storage permission; no download is started from
        // this listener.
        findViewById<TextView>(Ids.tvAppDownload).setOnClickListener {
            requestDownloadPermission()
        }
    }

    private fun requestDownloadPermission() {
        requestStoragePermission(this)
    }


    private fun showDonateTodoToast() {
        Toast.makeText(this, "todo", Toast.LENGTH_SHORT).show()
    }

    private fun showHelpTodoToast() {
        Toast.makeText(this, "todo", Toast.LENGTH_SHORT).show()
    }


    private fun openPrivacyPolicyPage() {
        startActivity(HelpAndFeedbackActivity.createPrivacyPolicyIntent(this))
    }

    private fun openUserAgreementPage() {
        startActivity(HelpAndFeedbackActivity.createUserAgreementIntent(this))
    }

    private fun setupToolbar() {
        ActivityUtils.setStatusBarColor(this, R.color.whiteF6F6)
        setSupportActionBar(findViewById(Ids.toolbar))
        val toolbarLeft: ImageView = findViewById(Ids.toolbarLeft)
        toolbarLeft.setOnClickListener {
            onBackPressed()
        }
        val title: TextView = findViewById(Ids.toolbarTitle)
        title.setText(R.string.aboutActivityTitle)
        val toolbarRight: TextView = findViewById(Ids.toolbarRight)
        toolbarRight.hide()
    }

    /**
     * Writes into tvCheckResult, so each new update outcome replaces the previous text.
     */
    private fun setCheckResultText(text: String) {
        findViewById<TextView>(Ids.tvCheckResult).text = text
    }

    fun downloadApk() {
        // Builds a request for the package under SERVICES_URL with an empty second argument and a
        // generic binary MIME type, aimed at the Downloads directory.
        val downloadRequest = FileDownloader.DownloadRequest(
            BuildConfig.SERVICES_URL + "app/browser.apk",
            "",
            "application/octet-stream",
            Environment.DIRECTORY_DOWNLOADS
        )

        // The toast names the file as URLUtil guesses it from the same URL and MIME type, followed
        // by a Chinese message saying the download has started and progress is in the notification
        // bar.
        Toast.makeText(
                this,
                (URLUtil.guessFileName(BuildConfig.SERVICES_URL + "app/browser.apk", "", "application/octet-stream") + " 下载开始,在通知栏查看进度"),
                Toast.LENGTH_SHORT
        )
            .show()



        // fileDownloader.download is called on a new thread rather than the main thread.
        thread {

            fileDownloader.download(downloadRequest, object : FileDownloader.DownloadListener2 {
                override fun onStarted() {
                    Timber.d("onStarted() called")
                    fileDownloadNotificationManager.showDownloadStarted()
                }

                // Announces completion in a snackbar (file name plus a Chinese "download
                // complete"), then hands the file to the media scanner; the finished notification
                // is posted only from the scan callback, once its URI is known.
                override fun onFinished(file: File, mimeType: String?) {
                    Timber.d("onFinished() called with: file = [$file], mimeType = [$mimeType]")
                    SnackbarHelper.showSnackbar(findViewById(Ids.browserContent), "${file.name} 下载完成")

                    MediaScannerConnection.scanFile(this@AboutActivity, arrayOf(file.absolutePath), null) { _, uri ->
                        fileDownloadNotificationManager.showDownloadFinished(file.name, uri, mimeType)
                    }
                }

                // Failures are logged with the downloader's message and shown as a failed
                // notification.
                override fun onFailed(message: String) {
                    Timber.w("Failed to download file [$message]")
                    fileDownloadNotificationManager.showDownloadFailed()
                }
            })
        }
    }

    fun showPermissionDenied() {
        Toast.makeText(this, "permission denied", Toast.LENGTH_SHORT).show()
    }

    /**
     * Offers to open the system settings for a manual grant; the negative button has no handler of
     * its own.
     */
    fun showManualPermissionDialog() {
        MaterialDialog.Builder(this)
            .content(R.string.manual_grant_permission)
            .negativeText(R.string.cancel)
            .positiveText(R.string.go_setting)
            .onPositive { _, _ ->
                PermissionGranter(this).openSettings()
            }
            .show() }

    /**
     * Proceeds with the permission request at once, showing no rationale first.
     */
    fun handlePermissionRequest(request: PermissionRequest) {
        request.proceed()
    }


    /**
     * Passes grant results to onStoragePermissionResult after the base handling, letting the
     * storage request started from the download link reach its outcome.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onStoragePermissionResult(this, requestCode, grantResults)
    }

    /**
     * notificationView is lateinit, so it must be assigned before run, or run throws
     * UninitializedPropertyAccessException.
     */
    private class HideNotificationRunnable : Runnable {
        lateinit var notificationView: View
        override fun run() {
            notificationView.hide()
        }
    }

}
