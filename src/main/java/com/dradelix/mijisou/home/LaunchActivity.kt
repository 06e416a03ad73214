/*
 * Shows a fullscreen splash layout and forwards to SplashActivity once LaunchViewModel emits a
 * state. If the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes
 * before any layout or observation. Default and Home both start SplashActivity and finish this
 * activity, keeping it off the back stack. Any other state, including null, does nothing.
 * viewModelFactory must be injected before observeViewModel first reads the lazy viewModel.
 */
package com.dradelix.mijisou.home

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dradelix.util.ActivityUtils
import com.dradelix.mijisou.R
import com.dradelix.mijisou.global.BaseActivity
import com.dradelix.mijisou.global.ViewModelFactory
import javax.inject.Inject

class LaunchActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LaunchViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Brought to front from an existing task: nothing to launch again
        val broughtToFront = intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0
        if (broughtToFront) {
            finish()
            // Returning stops the layout and the observer from being set up on an activity that is
            // already finishing.
            return
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash)
        ActivityUtils.setStatusBarColor(this, R.color.white)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.state.observe(this, Observer {
            handleViewState(it)
        })
    }

    private fun handleViewState(state: LaunchViewModel.HomeState?) {
        if (state == LaunchViewModel.HomeState.Default) {
            openSplashActivity(true)
        } else if (state is LaunchViewModel.HomeState.Home) {
            openSplashActivity(showIntro = false)
        }
    }

    private fun openSplashActivity(showIntro: Boolean) {
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

}
