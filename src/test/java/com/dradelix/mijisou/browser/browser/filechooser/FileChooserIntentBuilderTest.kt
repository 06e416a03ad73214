/*
 * Checks how FileChooserIntentBuilder.parseResult turns a chooser result Intent into an array of
 * Uris. A single data Uri gives a one-element array. ClipData gives one Uri per item, in clip
 * order. An Intent with neither gives null.
 */
package com.dradelix.mijisou.browser.browser.filechooser

import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileChooserIntentBuilderTest {

    private val builder = FileChooserIntentBuilder()
    private val first = Uri.parse("content://files/1")
    private val second = Uri.parse("content://files/2")

    @Test
    fun parsesOneFileManyFilesOrNone() {
        assertArrayEquals(arrayOf(first), builder.parseResult(Intent().setData(first)))

        // ClipData.newRawUri starts the clip with the first Uri and addItem appends the second, so
        // the expected order is first, then second.
        val many = Intent().apply { clipData = ClipData.newRawUri("", first).apply { addItem(ClipData.Item(second)) } }
        assertArrayEquals(arrayOf(first, second), builder.parseResult(many))

        assertNull(builder.parseResult(Intent()))
    }
}
