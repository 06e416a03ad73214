/*
 * Shows a one-screen onboarding where four images fade in one after another, then reveals a
 * continue button that records completion through the view model and closes the activity. Back
 * presses are swallowed, so the button is the only way out.
 */
package com.dradelix.mijisou.onboarding

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.global.view.show
import com.dradelix.mijisou.global.BaseActivity
import com.dradelix.mijisou.global.ViewModelFactory
import com.dradelix.mijisou.onboarding.ui.OnboardingViewModel
import kotlinx.android.synthetic.main.activity_onboarding_new.*
import javax.inject.Inject

class OnboardingActivityNew : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, and first read inside the click listener, so viewModelFactory must be injected before
     * the button is pressed or the lateinit read throws.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(OnboardingViewModel::class.java)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_new)
        ivOnboarding1.animate()
                .alpha(1.0f)
                .setDuration(600)
                .start()
        // Each start delay equals the end of the previous fade: 600, then 600+1000=1600, then
        // 1600+1000=2600, so the last image is fully visible at 3600 ms.
        ivOnboarding2.animate()
                .alpha(1.0f)
                .setDuration(1000)
                .setStartDelay(600)
                .start()
        ivOnboarding3.animate()
                .alpha(1.0f)
                .setDuration(1000)
                .setStartDelay(1600)
                .start()
        ivOnboarding4.animate()
                .alpha(1.0f)
                .setDuration(1000)
                .setStartDelay(2600)
                .withEndAction {
                    // The button appears one second after the last fade ends, about 4600 ms after
                    // onCreate.
                    ivOnboarding1.postDelayed({
                        btnContinue.show()
                    }, 1000)
                }
                .start()
        btnContinue.setOnClickListener {
            viewModel.completeOnboarding()
            finish()
        }
    }

    // Back is ignored so onboarding can only be left through the continue button
    override fun onBackPressed() {

    }
}
