/*
 * Intercepts WebView resource requests: URLs the base client flags as blocked get a locally built
 * response instead of network content, and every other URL gets the base client's handling.
 */
package com.sigmob.sdk.mraid2;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;

import com.sigmob.sdk.base.BaseWebViewClient;
import unnamed.StringLookup;

//加载mraid的webviewclient
public class BlockedRequestWebClient extends BaseWebViewClient {

    private static final String MIME_TYPE = StringLookup.huren("");
    private static final String ENCODING = StringLookup.huren("");
    private static final String BLOCKED_BODY = StringLookup.huren("");

    private WebResourceResponse buildBlockedResponse() {
        // The body bytes come from getBytes, so they use the platform default charset.
        ByteArrayInputStream stream = new ByteArrayInputStream(BLOCKED_BODY.getBytes());
        return new WebResourceResponse(StringLookup.huren(""), StringLookup.huren(""), stream);
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        if (BaseWebViewClient.isBlockedUrl(url)) {
            return buildBlockedResponse();
        }
        // Requests that are not blocked defer to the base client and keep its interception
        // behavior.
        return super.shouldInterceptRequest(view, url);
    }
}
