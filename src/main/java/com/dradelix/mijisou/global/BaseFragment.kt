package com.dradelix.mijisou.global

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A fragment injected through the graph when it is attached.
 */
abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Whether the fragment consumed a back press; by default it does not.
     */
    open fun onBackPressed(): Boolean = false
}
