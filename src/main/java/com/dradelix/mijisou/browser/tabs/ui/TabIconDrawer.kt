/*
 * Draws the open-tab count onto a copy of the gray tabs icon and returns it as a drawable.
 * createIcon turns the count into a short label. drawLabel copies the icon into a mutable bitmap,
 * measures the label with a bold, anti-aliased primary-colour paint, and draws it centred with
 * offsets taken from dimension resources.
 */
package com.dradelix.mijisou.browser.tabs.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.dradelix.mijisou.R

class TabIconDrawer {

    companion object {

        fun createIcon(context: Context, tabsCount: Int): Drawable {

            // Counts 0 to 99 are shown as digits, so 7 gives "7"; 100 or more gives "~". Negative
            // counts also fall in the first branch.
            val count = if (tabsCount < 100) tabsCount.toString() else "~"

            return drawLabel(context, count)
        }

        private fun drawLabel(context: Context, label: String): Drawable {

            // The copy is made mutable because a Canvas can only draw into a mutable bitmap. The
            // !! throws if the drawable resource cannot be loaded.
            val icon = context.getDrawable(R.drawable.ic_tabs_gray_24dp)!!.toBitmap().copy(Bitmap.Config.ARGB_8888, true)

            val paint = createTextPaint(context)
            val rect = Rect()
            paint.getTextBounds(label, 0, label.length, rect)

            val canvas = Canvas(icon)
            // getTextBounds measures relative to the baseline origin, so subtracting the bounds'
            // centre puts the text centre on the icon centre. For example, a 48px icon with
            // centerX 6 gives x = 24 - 6 = 18 before the X offset. centerY is negative, say -8,
            // which gives a baseline of 24 + 8 = 32. The X offset shifts the text left and the Y
            // offset shifts it down.
            canvas.drawText(label, (icon.width / 2f) - (rect.centerX()) - getXOffset(context),
                (icon.height / 2f) - (rect.centerY()) + getYOffset(context), paint)

            return BitmapDrawable(context.resources, icon)
        }

        private fun createTextPaint(context: Context): Paint {
            val paint = Paint()
            paint.color = ContextCompat.getColor(context, R.color.colorPrimary)
            paint.style = Paint.Style.FILL
            paint.textSize = context.resources.getDimensionPixelSize(R.dimen.tabIconTextSize).toFloat()
            paint.isAntiAlias = true
            paint.typeface = Typeface.DEFAULT_BOLD
            return paint
        }

        private fun getXOffset(context: Context): Int {
            return context.resources.getDimensionPixelSize(R.dimen.tabIconXOffset)
        }

        private fun getYOffset(context: Context): Int {
            return context.resources.getDimensionPixelSize(R.dimen.tabIconYOffset)
        }

    }
}
