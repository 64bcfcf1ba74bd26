/*
 * Shows one web page. onCreate reads a JSON string from the "web_URL" intent extra, takes its
 * campaign URL and loads it into the bound web view. The back icon and the system back key leave
 * by the same rule, but the icon first steps back through the page's history. When this activity
 * is the only one in its task, leaving starts the splash screen rather than just closing.
 */
package com.galletor.reprime.ui.riderprofile.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.splash.activity.MainSplashScreenActivity

import app.binding.WebContentBinding

class WebViewActivity : REBaseActivity(), View.OnClickListener {

    /**
     * Stays null unless the intent JSON holds a campaign_url key.
     */
    private var campaignUrl: String? = null
    private lateinit var binding: WebContentBinding

    private fun initWebView() {
        // Clicks go to onClick, which acts only on the img_back id.
        binding.thirdIcon?.setOnClickListener(this)

        val webView = binding.webView
        campaignUrl?.let {
            webView?.loadUrl(it)
        }

    }

    override fun onBackPressed() {
        // A task root has nothing below it to return to, so the splash screen is started before
        // this one finishes.
        if (isTaskRoot) {
            this.startActivity(Intent(this, MainSplashScreenActivity::class.java))
            this.finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            /* Back*/
            R.id.img_back -> {
                // Page history is used up first, so a back tap after two link hops goes back twice
                // before leaving.
                if (binding.webView?.canGoBack() == true) {
                    binding.webView?.goBack()
                } else {
                    if (isTaskRoot) {
                        this.startActivity(Intent(this, MainSplashScreenActivity::class.java))
                        this.finish()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_in_app_web_view)
        binding.lifecycleOwner = this

        val jsonString = intent.getStringExtra("web_URL")
        val json: JsonObject = Gson().fromJson(jsonString, JsonObjectTypeToken().type)
        // Without the key nothing is loaded and the web view stays blank.
        if (json.has("campaign_url"))
            campaignUrl = json.get("campaign_url").asString


        initWebView()
    }
}
