// Stands in for TinyPinyin's city lexicon (com.github.promeg:tinypinyin-lexicons-android-cncity, not
// served): readings of city names whose characters read otherwise elsewhere; a small table.
package com.github.promeg.tinypinyin.lexicons.android.cncity

import android.content.Context
import com.github.promeg.pinyinhelper.PinyinMapDict

class CnCityDict private constructor() : PinyinMapDict() {

    override fun mapping() = CITIES

    companion object {
        private val CITIES = mapOf(
            "重庆" to arrayOf("CHONG", "QING"),
            "长沙" to arrayOf("CHANG", "SHA"),
            "长春" to arrayOf("CHANG", "CHUN"),
            "长治" to arrayOf("CHANG", "ZHI"),
            "厦门" to arrayOf("XIA", "MEN"),
            "六安" to arrayOf("LU", "AN"),
            "蚌埠" to arrayOf("BENG", "BU"),
            "乐山" to arrayOf("LE", "SHAN")
        )

        private val instance = CnCityDict()

        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context) = instance
    }
}
