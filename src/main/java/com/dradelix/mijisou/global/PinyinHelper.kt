/*
 * Sets up the pinyin library with a city-name dictionary. It also builds a second configuration
 * that forces single readings for two polyphonic characters. Only the city-dictionary
 * configuration is installed globally by init.
 */
package com.dradelix.mijisou.global

import android.content.Context

import com.github.promeg.pinyinhelper.Pinyin
import com.github.promeg.pinyinhelper.PinyinMapDict
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict

object PinyinHelper {
    /**
     * Each mapped character gets exactly one reading, which replaces its other pronunciations in
     * any config that includes this dict.
     */
    class PolyphoneDict: PinyinMapDict() {
        override fun mapping() = mapOf("解" to arrayOf("XIE"), "仇" to arrayOf("QIU"))
    }

    private lateinit var defaultConfig: Pinyin.Config
    private lateinit var polyphoneConfig: Pinyin.Config

    /**
     * Both configs are lateinit, so this must run before either is read. Calling it again rebuilds
     * them.
     */
    fun init(context: Context) {
        defaultConfig = Pinyin.newConfig().with(CnCityDict.getInstance(context))
        polyphoneConfig = Pinyin.newConfig().with(CnCityDict.getInstance(context)).with(PolyphoneDict())

        Pinyin.init(defaultConfig)
    }
}
