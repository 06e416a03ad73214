/*
 * Settings screen that shows a list of entries and a search field, all backed by
 * SettingsViewModel. Once the activity is created, the fragment subscribes to the view model's
 * state and then wires listeners. Each entry click launches another screen, and every entry shares
 * one time stamp to drop repeated taps. The search field reports its text and focus to the view
 * model, which sends back the search text and clear-button visibility to show. A submitted query
 * and the back key are both handed to the hosting HomeActivityLegacy2.
 */
package com.dradelix.mijisou.settings

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.browser.omnibar.KeyboardAwareEditText
import com.dradelix.mijisou.browser.global.view.KeyboardUtils
import com.dradelix.mijisou.browser.global.view.SimpleTextWatcher
import com.dradelix.mijisou.home.HomeActivityLegacy2
import com.dradelix.mijisou.settings.developer.DeveloperSettingsActivity
import com.dradelix.mijisou.settings.SettingsViewModel.ViewState
import com.dradelix.permission.PermissionGranter
import io.sentry.Sentry
import kotlinx.android.synthetic.main.fragment_settings.*

class SettingsFragment : Fragment(), HomeActivityLegacy2.BackHandler {

    // Shared by every entry's listener, so an accepted tap on one entry also blocks taps on any
    // other entry for the next second. It starts at zero, so the first tap always passes.
    private var lastClickTime = 0L

    companion object {

        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }

    }

    // Resolved on first use, which is in onActivityCreated. It is scoped to this fragment through
    // ViewModelProviders.
    private val viewModel: SettingsViewModel by lazy {
        ViewModelProviders.of(this).get(SettingsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    // The synthetic view properties need the view inflated in onCreateView, so all setup runs
    // here, after that view exists.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
        setupClickListeners()
        setupSearchInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // Uses the fragment as the lifecycle owner, so updates stop when it is destroyed. Null
        // states are skipped.
        viewModel.stateLiveData.observe(this, Observer<ViewState> {
            it?.let { updateViews(it) }
        })
    }

    // Copies state into the views. Blank search text, such as "  ", is shown as "".
    // showCleanButton switches the clear control between VISIBLE and GONE.
    private fun updateViews(viewState: ViewState) {

        if (viewState.searchText.isNotBlank()) {
            searchInputEntry.text = viewState.searchText
        } else if (viewState.searchText.isBlank()) {
            searchInputEntry.text = ""
        }

        if (!viewState.showCleanButton) {
            cleanSearchBar.visibility = View.GONE
        } else if (viewState.showCleanButton) {
            cleanSearchBar.visibility = View.VISIBLE
        }

    }

    // Every entry ignores clicks that come within a second of the last accepted one
    private fun setupClickListeners() {
        // 浏览器设置
        browserSettings.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Example: the last accepted tap was at 10,000 ms. A tap at 10,800 gives 800,
                // which is not over 1000, so it is ignored. A tap at 11,001 is accepted and
                // recorded. A gap of exactly 1000 is ignored.
                if ((System.currentTimeMillis() - lastClickTime) > 1000L) {
                    lastClickTime = System.currentTimeMillis()
                } else {
                    return
                }

                // Uses the application context. The launch is skipped when the fragment has no
                // context, for example after it is detached.
                context?.applicationContext?.let {
                    startActivity(BrowserSettingsActivity.createIntent(it))
                }
            }
        })

        // 权限设置
        permissionSettings.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                if ((System.currentTimeMillis() - lastClickTime) > 1000L) {
                    lastClickTime = System.currentTimeMillis()
                } else {
                    return
                }

                // If opening the app's permission page throws, the failure is reported to Sentry
                // and the general settings page is opened instead. An exception thrown by that
                // second call is not caught.
                try {
                    PermissionGranter(v.context).openPermissionSettings()
                } catch (e: Exception) {
                    Sentry.capture("jumpPermission Failed , go default Setting")
                    PermissionGranter(v.context).openDefaultSettings()
                }
            }
        })

        // 服务条款
        showAgreement.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if ((System.currentTimeMillis() - lastClickTime) > 1000L) {
                    lastClickTime = System.currentTimeMillis()
                } else {
                    return
                }

                context?.applicationContext?.let {
                    startActivity(HelpAndFeedbackActivity.createUserAgreementIntent(it))
                }
            }
        })

        aboutUs.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if ((System.currentTimeMillis() - lastClickTime) > 1000L) {
                    lastClickTime = System.currentTimeMillis()
                } else {
                    return
                }

                context?.applicationContext?.let {
                    startActivity(AboutActivity.createIntent(it))
                }

            }
        })

        help.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if ((System.currentTimeMillis() - lastClickTime) > 1000L) {
                    lastClickTime = System.currentTimeMillis()
                } else {
                    return
                }

                context?.applicationContext?.let {
                    startActivity(HelpAndFeedbackActivity.createFaqIntent(it))
                }

            }
        })

        feedback.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if ((System.currentTimeMillis() - lastClickTime) > 1000L) {
                    lastClickTime = System.currentTimeMillis()
                } else {
                    return
                }

                context?.applicationContext?.let {
                    startActivity(HelpAndFeedbackActivity.createFeedbackIntent(it))
                }
            }
        })

        developerSettings.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                if ((System.currentTimeMillis() - lastClickTime) > 1000L) {
                    lastClickTime = System.currentTimeMillis()
                } else {
                    return
                }

                // 开发者设置
                context?.applicationContext?.let {
                    startActivity(DeveloperSettingsActivity.createIntent(it))
                }
                // After the developer screen starts, the host activity is finished, but only when
                // it is a HomeActivityLegacy2.
                getHomeActivity()?.finish()
            }
        })

        // 开发者设置
        developerSettingsContainer.visibility = View.GONE

    }

    private fun setupSearchInput() {

        // Tapping the displayed entry text moves focus into the real input field.
        searchInputEntry.setOnClickListener {
            searchInput.requestFocus()
        }

        // Hides the keyboard and parks focus on focusDummy. Returning true keeps the back key from
        // going further. Losing focus fires the focus listener below with hasFocus false.
        searchInput.setOnBackKeyListener(object : KeyboardAwareEditText.OnBackKeyListener{
            override fun onBackKey(): Boolean {
                KeyboardUtils.hideKeyboard(searchInput)
                focusDummy.requestFocus()
                return true
            }
        })

        // Focus changes and text changes both send the current text plus the focus flag, so the
        // view model always sees both values together.
        searchInput.setOnFocusChangeListener { _, hasFocus ->
            viewModel.updateQuery(searchInput.text.toString(), hasFocus)
        }

        searchInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                viewModel.updateQuery(searchInput.text.toString(), searchInput.hasFocus())
            }
        })

        searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Submits on the IME Go action or on any Enter key event. Every other action
                // returns false, so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_GO || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(searchInput)
                    // Focus moves away first, so the view model gets the query with hasFocus
                    // false. The query is then passed to the browser before the field is cleared.
                    // Clearing triggers afterTextChanged, which reports an empty query.
                    focusDummy.requestFocus()
                    getHomeActivity()?.openBrowser(searchInput.text.toString())
                    searchInput.setText("")
                    searchInputEntry.text = ""
                    return true
                } else {
                    return false
                }
            }

        })


    }

    // Returns null under any other host activity, which turns the calls made through it into
    // no-ops.
    private fun getHomeActivity(): HomeActivityLegacy2? {
        return activity as? HomeActivityLegacy2
    }

    // Always claims the back press and asks the host to show home. It returns true even when the
    // host is not a HomeActivityLegacy2 and nothing happens.
    override fun consumeBack(): Boolean {
        getHomeActivity()?.openHome()
        return true
    }
}
