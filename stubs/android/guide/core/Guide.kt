// Stands in for the guide.core overlay library (not served): shows a layout over the activity with
// a dashed circle around a target view, until dismissed. Touches inside the circle reach the target.
package guide.core

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

class Guide private constructor(private val activity: Activity) {
    private val options = GuideOptions()
    private var layoutId = 0
    private var onLayout: View.() -> Unit = {}
    private var overlay: Overlay? = null

    fun options(block: GuideOptions.() -> Unit) = options.block()

    /**
     * The layout shown over the activity; block runs on it each time it is shown.
     */
    fun layout(@LayoutRes layoutId: Int, block: View.() -> Unit) {
        this.layoutId = layoutId
        onLayout = block
    }

    fun isShowing() = overlay != null

    internal fun show(target: View) {
        if (isShowing()) return
        val view = Overlay(target)
        LayoutInflater.from(activity).inflate(layoutId, view, true)
        view.onLayout()
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.requestFocus()
        overlay = view
    }

    fun dismiss() {
        overlay?.let { (it.parent as ViewGroup).removeView(it) }
        overlay = null
    }

    private inner class Overlay(private val target: View) : FrameLayout(activity) {
        private val density = resources.displayMetrics.density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = 2 * density
            pathEffect = DashPathEffect(floatArrayOf(6 * density, 4 * density), 0f)
        }

        init {
            setWillNotDraw(false)
            setBackgroundColor(0xB3000000.toInt())
            setOnClickListener { if (options.autoDismiss) dismiss() }
            isFocusableInTouchMode = true
            setOnKeyListener { _, keyCode, event ->
                val back = keyCode == KeyEvent.KEYCODE_BACK && options.cancelable
                if (back && event.action == KeyEvent.ACTION_UP) dismiss()
                back
            }
        }

        /** Centre x, centre y and radius of the mark, in this view's coordinates. */
        private fun mark(): FloatArray {
            val here = IntArray(2).also { getLocationInWindow(it) }
            val there = IntArray(2).also { target.getLocationInWindow(it) }
            return floatArrayOf(
                there[0] - here[0] + target.width / 2f,
                there[1] - here[1] + target.height / 2f,
                maxOf(target.width, target.height) / 2f + options.padding)
        }

        override fun onDraw(canvas: Canvas) {
            val (x, y, radius) = mark()
            when (options.shape) {
                GuideOptions.Shape.DASH_CIRCLE -> canvas.drawCircle(x, y, radius, paint)
            }
        }

        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            val (x, y, radius) = mark()
            val inMark = Math.hypot((ev.x - x).toDouble(), (ev.y - y).toDouble()) <= radius
            if (ev.actionMasked == MotionEvent.ACTION_DOWN && inMark) return false
            return super.dispatchTouchEvent(ev)
        }
    }

    companion object {
        fun create(activity: Activity, block: Guide.() -> Unit) = Guide(activity).apply(block)
    }
}
