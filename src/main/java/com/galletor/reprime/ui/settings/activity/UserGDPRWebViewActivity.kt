/*
 * Shows a web page in a WebView under a title bar, and picks the page from the title passed in the
 * intent extra. A title of "GDPR" or "User Manual" loads a page; any other title leaves the
 * WebView empty.
 */
package com.galletor.reprime.ui.settings.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView

class UserGDPRWebViewActivity : REBaseActivity(), TitleBarView.TitleBarListener {
    private lateinit var webView: WebView
    private var title: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_gdpr)
        readTitleFromIntent()
        setupWebView()
    }

    private fun readTitleFromIntent() {
        if (intent != null)
        // A missing extra becomes the text "null", which matches neither branch below.
        title = intent.getStringExtra("title").toString()
    }

    private fun setupWebView() {
        val titleBarView = findViewById<TitleBarView>(R.id.titleBarView_usergdpr_settings)
        titleBarView.setTitleBar(this, R.drawable.ic_back, title)
        webView = findViewById(R.id.webView)
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.setWebViewClient(WebViewClient())
        if(title == "GDPR") {
            webView.loadUrl("https://www.google.com")
        } else if(title == "User Manual") {
            webView.loadUrl("https://www.google.com")
        }

        // These settings are applied after loadUrl has already been called for the chosen page.
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)
    }

    override fun onNavigationClick() {
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    //to end the activity on the backpress
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()

    }
}
