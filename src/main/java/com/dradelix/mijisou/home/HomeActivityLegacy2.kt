/*
 * Hosts a DragUnableViewPager whose items 0, 1 and 2 are chosen by three bottom tabs, filled by
 * HomePagerAdapter, with a view model of type HomePagerAdapter2 that holds the current page
 * position and the current service number. Swipes and tab clicks move the pager, and the page
 * listener writes the position into the view model, whose observer restyles the tabs. The service
 * value, set from intents, openBrowser or openHome, drives the first tab's icon and label and
 * refreshes the adapter. onCreate must call setContentView before setupTabs and observeViewModel,
 * since both look views up by id. Back presses go first to a page fragment implementing
 * BackHandler, then to a double-press exit check.
 */
package com.dradelix.mijisou.home

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.dradelix.util.ActivityUtils
import com.dradelix.mijisou.R
import com.dradelix.mijisou.startup.AppInitializer
import com.dradelix.mijisou.global.BaseActivity
import com.dradelix.mijisou.global.GuidePrefs
import com.dradelix.mijisou.global.ViewModelFactory
import com.dradelix.widgets.viewpager.DragUnableViewPager
import org.greenrobot.eventbus.EventBus
import logging.core.Logger
import javax.inject.Inject

class HomeActivityLegacy2 : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var pageAdapter: HomePagerAdapter

    /**
     * Built on first access from viewModelFactory, so the factory must be set before that first
     * access, which is pagerViewModel.reset() in onCreate.
     */
    private val pagerViewModel: HomePagerAdapter2 by lazy {
        ViewModelProviders.of(this, viewModelFactory)
                .get(HomePagerAdapter2::class.java)
    }


    /**
     * Sets service 1 and animates back to pager item 0 before handing the query, which may be
     * null, to the view model.
     */
    fun openBrowser(query: String? = null) {
        switchService(1)
        pagerViewModel.searchInBrowser(query)
    }

    /**
     * Passes the query at once but posts the switch to service 1 and item 0 on the pager's queue,
     * so it runs about 100 ms later.
     */
    fun openBrowserDelayed(query: String?) {
        pagerViewModel.searchInBrowser(query)
        findViewById<DragUnableViewPager>(R.id.contentView).postDelayed({
            applyService(1)
        }, 100)
    }

    fun openHome() {
        switchService(0)
    }

    fun openVpim() {
    }

    /**
     * Animates to pager item 1, then clears the view model's state.
     */
    fun openContact() {
        findViewById<DragUnableViewPager>(R.id.contentView).setCurrentItem(1, true)
        pagerViewModel.clear()
    }

    /**
     * Falls back to service 0 only while the browser service 1 is active; any other value, or no
     * value yet, is left alone.
     */
    fun resetBrowserService() {
        pagerViewModel.currentService.value?.let {
            if (it == 1)
                pagerViewModel.setCurrentService(0)
        }
    }

    /**
     * 切换 service
     */
    private fun switchService(service: Int) {
        //先把要改的状态保存起来
        pagerViewModel.setCurrentService(service)
        //切换回到首页的 contentView
        findViewById<DragUnableViewPager>(R.id.contentView).setCurrentItem(0, true)
    }

    /**
     * 切换 service 的状态 0: 首页 1： Browser 2: vpim 3: desktop
     */
    private fun applyService(service: Int) {
        pagerViewModel.setCurrentService(service)
        //切换回到首页的 contentView
        findViewById<DragUnableViewPager>(R.id.contentView).setCurrentItem(0, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes every fragment the manager already holds in one committed transaction, so the
        // adapter built below starts without fragments left from an earlier instance of this
        // activity.
        supportFragmentManager.run {
            val transaction = beginTransaction()
            fragments.forEach {
                transaction.remove(it)
            }
            transaction.commit()
        }
        //复位
        pagerViewModel.reset()
        // The adapter is created before the layout exists and is attached to the pager after
        // setContentView.
        pageAdapter = HomePagerAdapter(supportFragmentManager, pagerViewModel)
        setContentView(R.layout.activity_home)
        // Defers AppInitializer.initialize() by posting it about 500 ms later on the bottom bar's
        // queue, after the first layout work.
        findViewById<ConstraintLayout>(R.id.bottomNavigationBar).postDelayed({
            AppInitializer.initialize()
        }, 500)
        ActivityUtils.setStatusBarColor(this, R.color.commonBlack)
        findViewById<DragUnableViewPager>(R.id.contentView).setAdapter(pageAdapter)
        observeViewModel()
        setupTabs()

        //去引导
        val filter = IntentFilter()
        filter.addAction("com.dradelix.app.TUTORIAL")
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // activity's lifetime.
        registerReceiver(resultReceiver, filter)

    }

    // ViewPager 的滚动状态
    private var pageScrollState = ViewPager.SCROLL_STATE_IDLE

    private fun showVaultGuideIfHome() {
        // The guide check is skipped while the pager is dragging or settling.
        if (pageScrollState != ViewPager.SCROLL_STATE_IDLE) return
        // The guide is only considered when the page under the current item is a HomePageFragment.
        val fragment = pageAdapter.getFragment(findViewById<DragUnableViewPager>(R.id.contentView).currentItem)
        if (fragment is HomePageFragment) {
            // The callback gets true only on the first check of "guide_vault_entrance", so
            // showScanGuide runs on every check but the first.
            GuidePrefs.checkGuide(this, "guide_vault_entrance"
            ) { firstTime -> if (!firstTime) fragment.showScanGuide() }
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(intent?.getBooleanExtra("START_FOR_FINISH",false) == true){
            finish()
        }
        // The flags are checked in order and the first one set wins; an intent with both
        // RESET_HOME_PAGE and OPEN_CONTACT only calls openHome.
        if (intent?.getBooleanExtra("RESET_HOME_PAGE", false) == true) {
            openHome()
            return
        }
        if (intent?.getBooleanExtra("OPEN_VPIM", false) == true) {
            openVpim()
            return
        }
        if (intent?.getBooleanExtra("OPEN_CONTACT", false) == true) {
            openContact()
            return
        }
        //复制内容
        val sharedData = intent?.getStringExtra("extra_share_contact_data") ?: ""
        // Non-empty shared text is copied to the clipboard with an empty label, and nothing else
        // in the intent is handled.
        if (!TextUtils.isEmpty(sharedData)) {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("", sharedData))
            return
        }
        intent?.run {
            // Missing extras fall back to service 0 without a scroll, so a plain intent that
            // reaches this point returns the service to home.
            val targetService = getIntExtra("extra_target", 0)
            val scrollTo: Boolean = getBooleanExtra("extra_scroll_to", false)
            if (scrollTo)
                findViewById<DragUnableViewPager>(R.id.contentView).setCurrentItem(0, false)
            pagerViewModel.setCurrentService(targetService)
        }
        //是否需要查询
        intent?.getStringExtra("extra_query_string")?.run {
            // A non-empty query then calls openBrowser, which overrides the service just set with
            // 1 and animates to item 0.
            if (isEmpty()) return
            openBrowser(this)
        }
    }

    private fun observeViewModel() {
        //獲取 viewpage 當前顯示頁面位置
        pagerViewModel.currentPosition.observe(this, Observer { position: Int? ->
            position?.run {
                // The position value itself is unused; updateTabState reads the pager's
                // currentItem directly.
                updateTabState()
            }
        })
        //獲取當前使用者選擇的 service (0:home 1:Browser 2:Vpim 3:desktop)
        pagerViewModel.currentService.observe(this, Observer { service: Int? ->
            service?.run {
                // Null values from either LiveData are skipped; both observers stop with this
                // activity's lifecycle.
                updateBottomBar(this)
            }
        })
    }

    /**
     * Shared by all three tabs: a click less than 300 ms after the last accepted click on any tab
     * is ignored. With a click at 1000 ms, one at 1250 is dropped and one at 1300 is accepted.
     */
    private var lastTabClick: Long = 0
    private fun setupTabs() {
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // when tabs change.
        findViewById<DragUnableViewPager>(R.id.contentView).setOffscreenPageLimit(3)
        findViewById<DragUnableViewPager>(R.id.contentView).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pagerViewModel.setCurrentPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Stored so showVaultGuideIfHome can skip its check while a swipe is dragging or
                // settling.
                pageScrollState = state
                if (pageScrollState == ViewPager.SCROLL_STATE_IDLE) {
                    showVaultGuideIfHome()
                }
            }
        })


        //首页按钮
        findViewById<TextView>(R.id.bottomServiceTab).setOnClickListener {
            if (System.currentTimeMillis() - lastTabClick < 300) return@setOnClickListener
            lastTabClick = System.currentTimeMillis()
            findViewById<DragUnableViewPager>(R.id.contentView).setCurrentItem(0, false)
        }
        //保险箱按钮
        findViewById<TextView>(R.id.bottomVaultTab).setOnClickListener {
            if (System.currentTimeMillis() - lastTabClick < 300) return@setOnClickListener
            lastTabClick = System.currentTimeMillis()
            findViewById<DragUnableViewPager>(R.id.contentView).setCurrentItem(1, false)
        }

        //設定按鈕
        findViewById<TextView>(R.id.bottomSettingsTab).setOnClickListener {
            if (System.currentTimeMillis() - lastTabClick < 300) return@setOnClickListener
            lastTabClick = System.currentTimeMillis()
            findViewById<DragUnableViewPager>(R.id.contentView).setCurrentItem(2, false)
        }

        // Starts on item 0 without animation after the listener is attached.
        findViewById<DragUnableViewPager>(R.id.contentView).setCurrentItem(0, false)
    }

    /**
     * The tab for the current item is disabled and bold, the other two enabled and normal; item 1,
     * for example, disables and bolds the vault tab only.
     */
    private fun updateTabState() {
        findViewById<TextView>(R.id.bottomServiceTab).isEnabled = findViewById<DragUnableViewPager>(R.id.contentView).currentItem != 0
        findViewById<TextView>(R.id.bottomVaultTab).isEnabled = findViewById<DragUnableViewPager>(R.id.contentView).currentItem != 1
        findViewById<TextView>(R.id.bottomSettingsTab).isEnabled = findViewById<DragUnableViewPager>(R.id.contentView).currentItem != 2
        if (findViewById<TextView>(R.id.bottomServiceTab).isEnabled) {
            findViewById<TextView>(R.id.bottomServiceTab).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else {
            findViewById<TextView>(R.id.bottomServiceTab).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        if (findViewById<TextView>(R.id.bottomVaultTab).isEnabled) {
            findViewById<TextView>(R.id.bottomVaultTab).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else {
            findViewById<TextView>(R.id.bottomVaultTab).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        if (findViewById<TextView>(R.id.bottomSettingsTab).isEnabled) {
            findViewById<TextView>(R.id.bottomSettingsTab).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else {
            findViewById<TextView>(R.id.bottomSettingsTab).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        // Item 0 also runs the guide check, which returns early while the pager is still moving.
        if (findViewById<DragUnableViewPager>(R.id.contentView).currentItem == 0) {
            showVaultGuideIfHome()
        }
    }

    /**
     * Picks the first tab's icon and label from the service number, with any value outside 0 to 3
     * shown as home; only service 0 also runs the guide check.
     */
    private fun updateBottomBar(currentService: Int) {
        Logger.debug("updateBottomBar() called with: currentService = [$currentService]")
        var drawable: Drawable
        var buttonText: String
        drawable = when (currentService) {
            0 -> {
                getDrawable(R.drawable.ic_bottom_bar_home_selector)!!.also {
                    buttonText = getString(R.string.home)
                }.also {
                    showVaultGuideIfHome()
                }
            }
            1 -> {
                getDrawable(R.drawable.ic_bottom_bar_browser_selector)!!.also {
                    buttonText = getString(R.string.browse)
                }
            }
            2 -> {
                getDrawable(R.drawable.ic_bottom_bar_vpim_selector)!!.also {
                    buttonText = getString(R.string.vpim)
                }
            }
            3 -> {
                getDrawable(R.drawable.ic_bottom_bar_bind_desktop_selector)!!.also {
                    buttonText = getString(R.string.bind_desktop)
                }
            }
            else ->
                getDrawable(R.drawable.ic_bottom_bar_home_selector)!!.also {
                    buttonText = getString(R.string.home)
                }
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first or the icon may not show.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        findViewById<TextView>(R.id.bottomServiceTab).setCompoundDrawables(null, drawable, null, null)
        findViewById<TextView>(R.id.bottomServiceTab).text = buttonText
        // Asks the pager to query the adapter again after every service change.
        pageAdapter.notifyDataSetChanged()
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, HomeActivityLegacy2::class.java)
        }
    }

    /**
     * fragment 处理返回键
     */
    interface BackHandler {
        /**
         * Returns true when the fragment handled the back press itself; false passes it on to the
         * exit check.
         */
        fun consumeBack(): Boolean
    }

    private var lastBackPressed: Long = 0

    override fun onBackPressed() {
        // Only the fragment under the pager's current item is offered the back press.
        val position = findViewById<DragUnableViewPager>(R.id.contentView).currentItem
        val fragment = pageAdapter.getFragment(position)
        if (fragment is BackHandler) {
            if (!fragment.consumeBack()) {
                handleBack()
            }
        } else {
            handleBack()
        }
    }

    private fun handleBack() {
        confirmExit()
    }


    /**
     * 连续2次返回键退出
     */
    private fun confirmExit() {
        // A press more than 3000 ms after the last one only shows a toast; a later one within that
        // window exits. Presses at 10000 and 12000 ms exit, while 10000 and 14000 ms show the
        // toast twice; a gap of exactly 3000 ms exits.
        val now = System.currentTimeMillis()
        if (now - lastBackPressed > 3000) {
            Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show()
            lastBackPressed = System.currentTimeMillis()
        } else {
            lastBackPressed = System.currentTimeMillis()
            super.onBackPressed()
        }
    }

    class HomeResultReceiver(private val activity: HomeActivityLegacy2) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // status is null only when the intent itself is null; a missing extra gives 0.
            val status = intent?.getIntExtra("result", 0)
            when (status) {
                1 -> {
                }
                null -> {

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unregisterReceiver(resultReceiver)
    }

    /**
     * Property initializers run during construction, so this receiver already exists when onCreate
     * registers it even though it is declared last.
     */
    private val resultReceiver : HomeResultReceiver = HomeResultReceiver(this)
}
