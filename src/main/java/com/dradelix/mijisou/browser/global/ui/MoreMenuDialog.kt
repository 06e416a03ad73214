package com.dradelix.mijisou.browser.global.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The browser's "more" menu: page settings, bookmarks, add bookmark, close all tabs, about.
 * Closing it, by an item or otherwise, brings the navigation bar back.
 */
class MoreMenuDialog(context: Context, private val listener: Listener) : BottomSheetDialog(context) {

    interface Listener {
        fun showPageMenu()
        fun openAbout()
        fun openBookmarks()
        fun addBookmark()
        fun showNavBar()
        fun clearTabs()
    }

    init {
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listOf<Pair<String, () -> Unit>>(
            "页面设置" to listener::showPageMenu,
            "书签" to listener::openBookmarks,
            "添加书签" to listener::addBookmark,
            "关闭所有标签页" to listener::clearTabs,
            "关于" to listener::openAbout
        ).forEach { (label, action) ->
            rows.addView(TextView(context).menuRow(label).apply {
                setOnClickListener {
                    dismiss()
                    action()
                }
            })
        }
        setContentView(rows)
        setOnDismissListener { listener.showNavBar() }
    }
}

/** Makes this view a menu row showing [label]. */
internal fun <T : TextView> T.menuRow(label: String): T = apply {
    text = label
    textSize = 16f
    val padding = (16 * resources.displayMetrics.density).toInt()
    setPadding(padding, padding, padding, padding)
}
