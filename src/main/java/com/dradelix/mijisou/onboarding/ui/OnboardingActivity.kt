/*
 * Runs a paged onboarding: a ViewPager filled by OnboardingPagerAdapter, with dot indicators and a
 * finish button switched on each page change. Click handlers either advance one page or, past the
 * last page, mark onboarding complete through the view model and finish. The view model is first
 * built in setupViewPager during onCreate, so the injected factory must be set by then.
 */
package com.dradelix.mijisou.onboarding.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.dradelix.util.ActivityUtils
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.global.view.DefaultBrowserUtils
import com.dradelix.mijisou.browser.global.view.hide
import com.dradelix.mijisou.browser.global.view.show
import com.dradelix.mijisou.global.BaseActivity
import com.dradelix.mijisou.global.ViewModelFactory
import kotlinx.android.synthetic.main.activity_onboarding.*
import javax.inject.Inject

class OnboardingActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Although lazy, this is first touched in setupViewPager during onCreate, not on a later
     * click.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(OnboardingViewModel::class.java)
    }

    private lateinit var viewPageAdapter: OnboardingPagerAdapter

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        ActivityUtils.setStatusBarColor(this, R.color.emptySafePromptColor1)
        setupViewPager()
    }

    /**
     * With a count of 3, a click on page 1 gives nextPage 2 and scrolls there; a click on page 2
     * gives 3, equal to the count, so completion runs instead. The view argument is unused.
     */
    fun onContinueClicked(view: View) {
        val nextPage = viewPager.currentItem + 1
        // The adapter is set in setupViewPager during onCreate, so it is non-null by the time a
        // click arrives.
        if (nextPage < viewPager.adapter!!.count) {
            viewPager.setCurrentItem(nextPage, true)
        } else {
            viewModel.completeOnboarding()
            finish()
        }
    }

    fun onLaunchDefaultBrowserSettingsClicked(view: View) {
        DefaultBrowserUtils.openDefaultBrowserSettings(this)
    }

    private fun setupViewPager() {
        viewPageAdapter = OnboardingPagerAdapter(supportFragmentManager, viewModel)
        viewPager.adapter = viewPageAdapter
        // onPageSelected fires only when the page changes, not for the page shown at start, so the
        // first screen keeps whatever state the layout gives the dots and finish button.
        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                when(position) {
                    // Page 0 highlights the first dot in blue, whites out the others and hides the
                    // finish button.
                    0 -> {
                        pointContainer.show()
                        finishButton.hide()
                        point0.setBackgroundResource(R.drawable.bg_circle_blue)
                        point1.setBackgroundResource(R.drawable.bg_circle_white)
                        point2.setBackgroundResource(R.drawable.bg_circle_white)
                    }
                    1 -> {
                        pointContainer.show()
                        finishButton.hide()
                        point0.setBackgroundResource(R.drawable.bg_circle_white)
                        point1.setBackgroundResource(R.drawable.bg_circle_blue)
                        point2.setBackgroundResource(R.drawable.bg_circle_white)
                    }
                    // From page 2 on the dots are hidden and the finish button shown; the else
                    // branch does the same for any higher index, so the third dot is never turned
                    // blue.
                    2 -> {
                        pointContainer.hide()
                        finishButton.show()
                    }
                    else -> {
                        pointContainer.hide()
                        finishButton.show()
                    }
                }
            }
        })

    }
}
