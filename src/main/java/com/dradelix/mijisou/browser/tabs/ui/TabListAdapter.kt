/*
 * Shows the open browser tabs as a list, each row with a title, a round favicon and a snapshot
 * image read from a JPEG in the external cache named after the tab id. update replaces the whole
 * list and the selected tab and redraws all rows. bindTab then loads both images through
 * ImageLoader and wires clicks that go straight to the TabActionListener. The snapshot is resized
 * by SnapshotTransformation, given rounded corners and keyed by path plus file time, so a
 * rewritten snapshot is loaded again.
 */
package com.dradelix.mijisou.browser.tabs.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.Key
import com.bumptech.glide.request.RequestOptions
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.global.getFaviconUri
import com.dradelix.mijisou.browser.global.image.ImageLoader
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.browser.tabs.session.id
import org.jetbrains.anko.dip
import java.io.File
import java.security.MessageDigest

class TabListAdapter(
    private val context: Context,
    private val listener: TabActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter never removes a closed tab itself; its rows change only when update is called.
     */
    interface TabActionListener {

        fun onTabSelected(tab: Tab)

        fun onTabClosed(tab: Tab)

        fun onLastTabClosed()
    }

    companion object {

        // Shared by snapshot transformations; drawing with it is synchronized on the paint itself
        val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
    }

    /**
     * Replaced, not edited, by update; getItemCount and bindTab read positions from it, so it has
     * to match what RecyclerView was last notified of.
     */
    private var tabs: MutableList<Tab> = mutableListOf()
    private var selectedTab: Tab? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTab(holder as TabViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_tab, parent, false)
        val favicon = root.findViewById<ImageView>(R.id.favicon)
        val title = root.findViewById<TextView>(R.id.title)
        val tabImage = root.findViewById<ImageView>(R.id.tabImage)
        val selectedBg = root.findViewById<FrameLayout>(R.id.tabSelectedBackground)
        val close = root.findViewById<ImageView>(R.id.close)
        val closeDelegate = root.findViewById<View>(R.id.closeTouchDelegate)

        return TabViewHolder(root, favicon, title, tabImage, selectedBg, close, closeDelegate)
    }

    override fun getItemCount(): Int = tabs.size

    /**
     * Runs for each row shown, so both image loads and all click listeners are set afresh for the
     * tab now at that position.
     */
    fun bindTab(holder: TabViewHolder, position: Int) {
        val tab = tabs[position]

        holder.title.text = tab.getDisplayTitle(context)

        ImageLoader.with(holder.root)
            .load(getFaviconUri(tab.resolveUri()))
            .placeholder(R.drawable.ic_web_logo_default)
            .error(R.drawable.ic_web_logo_default)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.favicon)

        // The highlight shows only on the row whose id matches the selected tab's id.
        holder.selectedBg.visibility = if (tab.id != selectedTab?.id) View.INVISIBLE else View.VISIBLE

        // lastModified returns 0 while the snapshot file does not exist, so the key still changes
        // once the file is written.
        val imagePath = holder.root.context.externalCacheDir.toString() + "/tabs/" + "${tab.id}.jpg"
        val file = File(imagePath)
        // The file's modification time is part of the signature so an updated snapshot is not served from cache
        ImageLoader.with(context)
            .load(imagePath)
            .transform(SnapshotTransformation(context.applicationContext), RoundedCorners(context.dip(15)))
            .signature(TabImageKey("$imagePath:${file.lastModified()}"))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(holder.tabImage)

        bindClicks(holder, tab)
    }

    private fun bindClicks(holder: TabViewHolder, tab: Tab) {
        holder.root.setOnClickListener { listener.onTabSelected(tab) }
        holder.close.setOnClickListener { closeTab(tab) }
        holder.closeDelegate.setOnClickListener {
            closeTab(tab)
        }
    }

    /**
     * The size check uses the list from the last update, which still holds the closed tab unless
     * the listener has called update in between, so a size of 1 means the only tab was closed.
     */
    private fun closeTab(tab: Tab) {
        listener.onTabClosed(tab)
        if (tabs.size == 1) listener.onLastTabClosed()
    }

    /**
     * A null list is ignored and keeps the old rows and selection; otherwise the list is copied
     * and every row is rebound, as no per-item change is worked out.
     */
    fun update(updatedTabs: List<Tab>?, selected: Tab?) {
        if(updatedTabs == null) return

        tabs = updatedTabs.toMutableList()
        selectedTab = selected
        notifyDataSetChanged()
    }

    data class TabViewHolder(
        val root: View,
        val favicon: ImageView,
        val title: TextView,
        val tabImage: ImageView,
        val selectedBg: FrameLayout,
        val close: ImageView,
        val closeDelegate: View
    ) : RecyclerView.ViewHolder(root)

    /**
     * Two keys are equal only for the same path string, and bindTab adds the file time to it, so
     * "/tabs/5.jpg:100" and "/tabs/5.jpg:200" count as different images.
     */
    class TabImageKey(private val path: String) : Key {

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(path.toByteArray(Key.CHARSET))
        }

        override fun equals(other: Any?): Boolean = other is TabImageKey && other.path == path

        override fun hashCode(): Int = path.hashCode()
    }

    /**
     * All instances compare equal and write the same digest bytes, so caching treats every
     * instance as one transformation, whatever context it holds.
     */
    class SnapshotTransformation(private val context: Context) : BitmapTransformation() {

        private val key = "com.dradelix.app.browser.SnapshotTransformation"

        private val keyBytes = key.toByteArray(Key.CHARSET)

        override fun equals(other: Any?) = other is SnapshotTransformation

        override fun hashCode() = key.hashCode()

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(keyBytes)
        }

        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val displayMetrics = context.resources.displayMetrics
            // Limits the snapshot to half of the screen width minus 60dp of spacing
            val maxWidth = (displayMetrics.widthPixels - 60 * displayMetrics.density) / 2

            // Example: widthPixels 1080 and density 3 give maxWidth (1080 - 180) / 2 = 450, so an
            // outWidth of 500 becomes 450 while the height stays at outHeight.
            val targetWidth = if (outWidth > maxWidth) maxWidth.toInt() else outWidth
            val targetHeight = outHeight

            // A bitmap that already fits is returned as is, with no pool copy.
            if (toTransform.width == targetWidth && toTransform.height == targetHeight) return toTransform

            val matrix = Matrix()

            // Cross-multiplying picks the larger scale factor, so the image covers the whole
            // target and the overflow is cut. With no translation, the crop keeps the top-left.
            // E.g. 1080x1920 into 450x400: 1080*400 < 1920*450, so scale = 450/1080 ≈ 0.417,
            // giving 450x800 with the bottom 400 rows cut.
            val scale = if (toTransform.width * targetHeight > toTransform.height * targetWidth) {
                targetHeight / toTransform.height.toFloat()
            } else {
                targetWidth / toTransform.width.toFloat()
            }
            matrix.setScale(scale, scale)

            // The pool bitmap may hold old pixels; the scale choice makes the drawing cover all of
            // it, and setAlpha carries over whether the source has alpha.
            val result = pool.get(targetWidth, targetHeight, toTransform.config)
            TransformationUtils.setAlpha(toTransform, result)
            synchronized(paint) {
                Canvas(result).apply {
                    drawBitmap(toTransform, matrix, paint)
                    // Detaches the canvas from the result so it keeps no reference after return.
                    setBitmap(null)
                }
            }

            return result
        }
    }
}
