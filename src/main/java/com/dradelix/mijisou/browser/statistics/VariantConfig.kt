package com.dradelix.mijisou.browser.statistics

import java.util.Random

/**
 * The variants a new install can be put in; [pick] chooses one at random.
 */
class VariantConfig @JvmOverloads constructor(private val variants: List<String>, private val random: Random = Random()) {

    fun pick(): String = variants[random.nextInt(variants.size)]
}
