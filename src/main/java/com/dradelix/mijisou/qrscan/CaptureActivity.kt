// Stands in for the camera QR-code scanner: the camera is a device this host does not have. A plain
// screen that opens and, on a tap or back, returns to its caller with RESULT_CANCELED (nothing scanned).
package com.dradelix.mijisou.qrscan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

class CaptureActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        setContentView(TextView(this).apply {
            text = "扫一扫"
            setOnClickListener { finish() }
        })
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, CaptureActivity::class.java)
    }
}
