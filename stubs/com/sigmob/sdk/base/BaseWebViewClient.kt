// Stand-in for the ad SDK's web view client: blocks every URL that is not http or https.
package com.sigmob.sdk.base

import android.net.Uri
import android.webkit.WebViewClient

open class BaseWebViewClient : WebViewClient() {
    companion object {
        @JvmStatic
        fun isBlockedUrl(url: String): Boolean = Uri.parse(url).scheme !in setOf("http", "https")
    }
}
