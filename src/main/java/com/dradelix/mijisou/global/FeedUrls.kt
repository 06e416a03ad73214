/*
 * Builds the app's web URLs and a local database file path. Each URL holder calls
 * LocalizedUrl.localize, which appends a lang query parameter picked from the device's default
 * locale. The feedback URL also appends the analytics visitor id. The privacy and policy links can
 * skip the language. The database path joins the app's private files directory with a fixed file
 * name.
 */
package com.dradelix.mijisou.global

import android.content.Context

import java.io.File
import java.util.Locale
import timber.log.Timber

class FeedUrls {
    object LocalizedUrl {
        /**
         * Builds "language_country" from the default locale, or the language alone where it has no
         * country, e.g. zh + CN gives "zh_CN" and "?lang=zh_CN", zh + HK gives "?lang=zh_TW"; any
         * unmatched value falls back to "?lang=en".
         */
        fun localize(baseUrl: String): String {
            val locale = Locale.getDefault()
            // Reads the locale on every call, so a runtime locale change affects the next URL
            // built.
            val lang = if (locale.country.isEmpty()) locale.language else locale.language + "_" + locale.country
            Timber.d("language code = $lang ")
            return when(lang) {
                "en" -> "$baseUrl?lang=en"
                "zh" -> "$baseUrl?lang=zh_CN"
                "zh_CN" -> "$baseUrl?lang=zh_CN"
                "zh_HK" -> "$baseUrl?lang=zh_TW"
                else -> "$baseUrl?lang=en"
            }

        }
        fun getHomeUrl() : String {
            return localize("https://feed.portal.example/")
        }
    }

    object FaqUrl {
        fun getUrl() : String {
            return LocalizedUrl.localize("https://feed.portal.example/faq")
        }
    }

    object FeedbackUrl {
        fun getUrl() : String {
            // Appends with & because localize leaves a ?lang= query on the URL in every branch.
            return LocalizedUrl.localize("https://feed.portal.example/feedback") + "&id=" + AnalyticsHelper.tracker.visitorId
        }
    }

    object PrivacyUrl {
        /**
         * Without the language, the bare URL is returned with no query string at all.
         */
        fun build(withLang: Boolean) = if (withLang) LocalizedUrl.localize("https://feed.portal.example/searchappprivacy") else "https://feed.portal.example/searchappprivacy"
    }

    object PolicyUrl {
        fun build(withLang: Boolean) = if (withLang) LocalizedUrl.localize("https://feed.portal.example/searchapppolicy") else "https://feed.portal.example/searchapppolicy"
    }

    object DatabasePath {
        /**
         * The file sits in app-private internal storage under the fixed name ekdb.kdbx.
         */
        fun getPath(context: Context) = context.filesDir.toString() + File.separator + "ekdb.kdbx"
    }
}
