package com.dradelix.mijisou.browser.global.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Settings for the current page: shows its title and address, and switches search suggestions
 * (autocomplete) on or off.
 */
class PageMenuDialog(context: Context, private val listener: Listener, pageInfo: PageInfo) : BottomSheetDialog(context) {

    interface Listener {
        fun setAutoCompleteEnabled(enabled: Boolean)
    }

    /** What the page menu shows of the current page, from `BrowserTabNewModel.currentPageInfo()`. */
    data class PageInfo(val title: String?, val url: String?, val autoCompleteEnabled: Boolean)

    init {
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listOfNotNull(pageInfo.title, pageInfo.url).forEach { rows.addView(TextView(context).menuRow(it)) }
        rows.addView(SwitchCompat(context).menuRow("搜索建议").apply {
            isChecked = pageInfo.autoCompleteEnabled
            setOnCheckedChangeListener { _, isChecked -> listener.setAutoCompleteEnabled(isChecked) }
        })
        setContentView(rows)
    }
}
