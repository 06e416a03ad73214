/*
 * Keeps pager data in a ViewModel: three pages, the fragment lists, and LiveData for the current
 * page and service. reset swaps every fragment for a fresh instance and sets both LiveData values
 * back to 0. After setCurrentService, a pager that recomputes its items gets POSITION_NONE for the
 * hidden service fragment, so that fragment is removed. getItemId also gives page 0 a different id
 * for each non-zero service, so a different fragment is fetched instead of the cached one.
 */
package com.dradelix.mijisou.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.PagerAdapter
import com.dradelix.mijisou.browser.browser.BrowserFragment
import com.dradelix.mijisou.settings.SettingsFragment
import com.dradelix.mijisou.vault.bookmarks.ui.BookmarksFragment

/**
 * Page 0 shows the fragment picked by currentService. Later pages index fixedPageFragments at position -
 * 1. Keeping the fragments in a ViewModel lets the same instances outlive configuration changes.
 */
class HomePagerAdapter2() : ViewModel() {

    companion object {
        private const val NUM_ITEMS = 3
    }

    val currentPosition = MutableLiveData<Int>()
    val currentService = MutableLiveData<Int>()
    private var fixedPageFragments = ArrayList<Fragment>()
    private var serviceFragments = ArrayList<Fragment>()

    init {
        currentPosition.value = 0
        currentService.value = 0
        fixedPageFragments.add(BookmarksFragment())
        fixedPageFragments.add(SettingsFragment.newInstance())
        serviceFragments.add(HomePageFragment.newInstance())
        serviceFragments.add(BrowserFragment.newInstance())
    }

    fun reset() {
        currentPosition.value = 0
        currentService.value = 0
        fixedPageFragments = ArrayList()
        serviceFragments = ArrayList()
        fixedPageFragments.add(BookmarksFragment())
        fixedPageFragments.add(SettingsFragment.newInstance())
        serviceFragments.add(HomePageFragment.newInstance())
        serviceFragments.add(BrowserFragment.newInstance())
    }

    fun setCurrentPosition(pos: Int) {
        currentPosition.value = pos
    }

    fun setCurrentService(service: Int) {
        currentService.value = service
    }

    /**
     * Relies on index 1 holding the BrowserFragment, as init and reset set it up.
     */
    fun searchInBrowser(query: String?) {
        (serviceFragments[1] as BrowserFragment).search(query)
    }

    fun clear() {
    }

    fun getItemPosition(fragment: Any): Int {

        // When currentService is 1, HomePageFragment gets POSITION_NONE and BrowserFragment gets
        // POSITION_UNCHANGED. Bookmarks, settings and unknown objects always stay unchanged.
        if (fragment == serviceFragments[0]) {
            if (currentService.value != 0)
                return PagerAdapter.POSITION_NONE
        } else if (fragment == serviceFragments[1]) {
            if (currentService.value != 1)
                return PagerAdapter.POSITION_NONE
        } else if (fragment == serviceFragments.getOrNull(2)) {
            if (currentService.value != 2)
                return PagerAdapter.POSITION_NONE
        } else if (fragment == serviceFragments.getOrNull(3)) {
            if (currentService.value != 3)
                return PagerAdapter.POSITION_NONE
        } else {
            return PagerAdapter.POSITION_UNCHANGED
        }
        return PagerAdapter.POSITION_UNCHANGED
    }

    fun getCount(): Int {
        return NUM_ITEMS
    }

    fun getItem(position: Int): Fragment {
        if (position == 0)
            // A null service falls back to 0. Position 2 skips this and returns
            // fixedPageFragments[1], the SettingsFragment.
            return serviceFragments[currentService.value ?: 0]
        return fixedPageFragments[position - 1]
    }

    // The first page takes its id from the current service
    fun getItemId(position: Int): Int {
        // Services 1, 2 and 3 map page 0 to id 4, 5 and 6. Service 0 keeps id 0. For
        // example, service 2 gives 5.
        var idx = position
        if (position == 0) {
            if (currentService.value == 1) {
                idx = 4
            } else if (currentService.value == 2) {
                idx = 5
            } else if (currentService.value == 3) {
                idx = 6
            }
        }
        return idx
    }

    /**
     * True only for the two service fragments, never for bookmarks or settings.
     */
    fun isMainFragment(fragment: Fragment): Boolean {
        return fragment == serviceFragments[0] || fragment == serviceFragments[1]
    }

}
