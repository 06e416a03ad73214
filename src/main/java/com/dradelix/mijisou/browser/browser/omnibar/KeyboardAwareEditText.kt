package com.dradelix.mijisou.browser.browser.omnibar

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that tells its listener when back is pressed while it has focus, before the
 * keyboard takes the key.
 */
class KeyboardAwareEditText : AppCompatEditText {

    interface OnBackKeyListener {
        /**
         * Returns true when the back key is consumed.
         */
        fun onBackKey(): Boolean
    }

    private var onBackKeyListener: OnBackKeyListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setOnBackKeyListener(listener: OnBackKeyListener) {
        onBackKeyListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // The listener hears the release, once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && onBackKeyListener?.onBackKey() == true) {
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
