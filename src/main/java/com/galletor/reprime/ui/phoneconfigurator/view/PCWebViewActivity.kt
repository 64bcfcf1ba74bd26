/*
 * Creates a WebView in code as the whole content, with JavaScript on, and loads the "MIY_URL"
 * extra in it.
 */
package com.galletor.reprime.ui.phoneconfigurator.view

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galletor.reprime.base.REBaseActivity

/**
 * Full-screen web page of a More card: loads the MIY_URL extra.
 */
class PCWebViewActivity : REBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // Without the extra the view stays blank.
        intent.getStringExtra("MIY_URL")?.let { webView.loadUrl(it) }
    }
}
