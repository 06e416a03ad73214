// Stands in for TinyPinyin's PinyinMapDict (com.github.promeg:tinypinyin, not served): a dictionary
// giving words their readings, one pinyin per character.
package com.github.promeg.pinyinhelper

abstract class PinyinMapDict {
    abstract fun mapping(): Map<String, Array<String>>
}
