// Stands in for TinyPinyin's Pinyin (com.github.promeg:tinypinyin, not served): the configuration of
// the word dictionaries used to turn Chinese into pinyin.
package com.github.promeg.pinyinhelper

object Pinyin {
    /**
     * The dictionaries in use, from the last init.
     */
    var dicts: List<PinyinMapDict> = emptyList()
        private set

    class Config internal constructor(internal val dicts: List<PinyinMapDict>) {
        fun with(dict: PinyinMapDict) = Config(dicts + dict)
    }

    fun newConfig() = Config(emptyList())

    fun init(config: Config) {
        dicts = config.dicts
    }
}
