package com.dradelix.mijisou.global

import android.os.Bundle
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import dagger.android.AndroidInjection

abstract class BaseActivity : AppCompatActivity() {

    // Back presses are not consumed here and go on to the default handling
    open fun handleOnBackPressed(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so fragments restored there find their
        // dependencies.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the callback follows its lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (this@BaseActivity.handleOnBackPressed()) return
                // Not consumed: the default handling runs with this callback stepped aside.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button is handled the same as a back press.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object

}
