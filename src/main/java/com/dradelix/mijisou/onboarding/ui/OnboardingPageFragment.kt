/*
 * Defines a sealed family of onboarding page fragments that differ only in the layout they
 * inflate. Each nested subclass returns one layout resource and the shared onCreateView inflates
 * it. Because the class is sealed, these four nested classes are the only page types.
 */
package com.dradelix.mijisou.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.dradelix.mijisou.R

sealed class OnboardingPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the view to the fragment manager, which adds the returned
        // view to the container itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    /**
     * Must return a valid layout resource; it is read each time the fragment's view is created.
     */
    @LayoutRes
    abstract fun getLayoutResId(): Int

    class FireBrowserPageFragment : OnboardingPageFragment() {
        @LayoutRes
        override fun getLayoutResId(): Int {
            return R.layout.content_onboarding_browser_fire
        }
    }

    class VpimPageFragment : OnboardingPageFragment() {
        @LayoutRes
        override fun getLayoutResId(): Int {
            return R.layout.content_onboarding_vpim
        }
    }

    class AutoLoginPageFragment : OnboardingPageFragment() {
        @LayoutRes
        override fun getLayoutResId(): Int {
            return R.layout.content_onboarding_auto_login
        }
    }

    class BindPageFragment : OnboardingPageFragment() {
        @LayoutRes
        override fun getLayoutResId(): Int {
            return R.layout.content_onboarding_bind
        }
    }
}
