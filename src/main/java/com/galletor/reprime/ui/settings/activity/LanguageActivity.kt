/*
 * Lets the user choose the app language from six radio buttons and logs analytics when the screen
 * opens, when a language is chosen and when the user leaves. onCreate inflates the layout, reads
 * the "title" extra and calls setupViews, which checks the button matching the first app locale
 * and routes all clicks to onClick. A click stores the code in NavigationSettingsViewModel, sends
 * an infotainment sync, then asks setAppLocale to switch. On success the chosen button is locked
 * in, the others are disabled, and loadingState turns true, which shows the loader and makes
 * onClick ignore further choices. The activity registers itself with REApplication as the current
 * activity until onDestroy.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.bluetooth.transport.NavSettingsFrameBuilder
import app.settings.NavSettingsPrefs
import app.settings2.NavigationSettingsViewModel
import analytics.AppUtils
import analytics.LocaleHelper
import analytics.LocaleHelper.appLocales
import analytics.LocaleHelper.setAppLocale
import cluster.settings.ClusterSettingsSyncer
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import listener.SettingsActionListener

class LanguageActivity : REBaseActivity() , TitleBarView.TitleBarListener, View.OnClickListener,SettingsActionListener {
    private lateinit var englishButton: RadioButton
    private lateinit var italianButton: RadioButton
    private lateinit var portugueseButton: RadioButton
    private lateinit var spanishButton: RadioButton
    private lateinit var germanButton: RadioButton
    private lateinit var frenchButton: RadioButton
    /**
     * Stays false until a locale switch succeeds. Once it is true, onClick skips every language
     * branch and the callback registered in setupViews shows the loader.
     */
    val loadingState = ObservableBoolean(false)

    /**
     * Shared by the toolbar back button and the system back key, so both log the same event.
     */
    private fun sendBackEvent(){
        val parameters = Bundle()
        parameters.putString("eventCategory", "Setting_Options_Selection")
        parameters.putString("eventAction", "Back Clicked")
        parameters.putString("header_title", "Language")
        parameters.putString("previous_screen_type", "General")
        AppUtils.logEvent("Setting_Options_Selection", parameters)
    }

    /**
     * Filled from the launching intent by readIntentTitle.
     */
    private var screenTitle: String = ""

    /**
     * Applied to every button except the chosen one after a successful switch, so no other
     * language can be picked while the locale reloads.
     */
    private fun disableButton(button: RadioButton) {
        button.isChecked = false
        button.isEnabled = false
    }

    private fun readIntentTitle() {
        if (intent != null) {
            screenTitle = intent.getStringExtra("title").toString()
        }
    }

    /**
     * Must run after setContentView, because every findViewById call here needs the inflated
     * layout.
     */
    private fun setupViews() {
        (findViewById<View>(R.id.titleBarView_screen_type) as TitleBarView).setTitleBar(this, R.drawable.abc_ic_ab_back_material, getString(R.string.language))
        englishButton = findViewById<View>(R.id.rbEnglish) as RadioButton
        italianButton = findViewById<View>(R.id.rbItalian) as RadioButton
        portugueseButton = findViewById<View>(R.id.rbPortuguese) as RadioButton
        spanishButton = findViewById<View>(R.id.rbSpanish) as RadioButton
        germanButton = findViewById<View>(R.id.rbGerman) as RadioButton
        frenchButton = findViewById<View>(R.id.rbFrench) as RadioButton

        // All buttons are cleared first so that at most one ends up checked, whatever the layout
        // set by default.
        englishButton.isChecked=false
        italianButton.isChecked=false
        portugueseButton.isChecked=false
        spanishButton.isChecked=false
        germanButton.isChecked=false
        frenchButton.isChecked=false

        // Only the first app locale is used. If the list is empty the safe calls give null, and
        // the else branch falls back to English. Both sides of each comparison below go through
        // normalizeLanguage, so they are compared in the same form.
        val currentLang = appLocales().get(0)?.toString()
            ?.let { LocaleHelper.normalizeLanguage(it) }

        // This is the analytics label, not a locale code. It stays "English" for both the "en"
        // branch and the fallback.
        var language = "English"

        if (currentLang == LocaleHelper.normalizeLanguage("en")) {
            englishButton.isChecked = true
        } else if (currentLang == LocaleHelper.normalizeLanguage("it")) {
            italianButton.isChecked = true
            language = "Italian"
        } else if (currentLang == LocaleHelper.normalizeLanguage("es")) {
            spanishButton.isChecked = true
            language = "Spanish"
        } else if (currentLang == LocaleHelper.normalizeLanguage("pt")) {
            portugueseButton.isChecked = true
            language = "Portuguese"
        } else if (currentLang == LocaleHelper.normalizeLanguage("de")) {
            germanButton.isChecked = true
            language = "German"
        } else if (currentLang == LocaleHelper.normalizeLanguage("fr")) {
            frenchButton.isChecked = true
            language = "French"
        } else {
            englishButton.isChecked = true
        }

        // Logs which language was active when the screen opened, using the label chosen above.
        val parameters = Bundle()
        parameters.putString("eventCategory", "Sub_Settings")
        parameters.putString("eventAction", "Language")
        parameters.putString("eventLabel", language)
        parameters.putString("header_title", "General")
        parameters.putString("previous_screen_type", "Settings Screen")
        AppUtils.logEvent("Sub_Settings", parameters)

        englishButton.setOnClickListener(this)
        italianButton.setOnClickListener(this)
        portugueseButton.setOnClickListener(this)
        spanishButton.setOnClickListener(this)
        germanButton.setOnClickListener(this)
        frenchButton.setOnClickListener(this)

        // Shows the loader once a locale change has been applied
        loadingState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Reacts only when the value becomes true. Setting it back to false does not hide the
            // loader here.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (loadingState.get()) {
                    showLoading()
                }
            }
        })

    }

    /**
     * Created lazily on first access and scoped to this activity, so it is reached only after
     * onCreate has run.
     */
    private val viewModel: NavigationSettingsViewModel by viewModels()

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        val parameters = Bundle()
        parameters.putString("screenname", "Sub App Settings 2 screen")
        parameters.putString("header_title", "Language")
        parameters.putString("previous_screen_type", "General")
        AppUtils.logEvent("openScreen", parameters)
        // Cleared again in onDestroy.
        REApplication.getInstance().setCurrentActivity(this)
        readIntentTitle()
        setupViews()
    }

    /**
     * Mirrors the checks in setupViews, but it reads the raw code from the view model. A code
     * outside the six listed leaves every button unchecked instead of falling back to English.
     */
    private fun selectCurrentLanguage() {
        englishButton.isChecked = false
        italianButton.isChecked = false
        portugueseButton.isChecked = false
        spanishButton.isChecked = false
        germanButton.isChecked = false
        frenchButton.isChecked = false

        when (viewModel.language) {
            "en" -> englishButton.isChecked = true
            "it" -> italianButton.isChecked = true
            "pt" -> portugueseButton.isChecked = true
            "es" -> spanishButton.isChecked = true
            "de" -> germanButton.isChecked = true
            "fr" -> frenchButton.isChecked = true
        }

    }

    /**
     * Only the button update is posted to the UI thread. Reading the prefs and sending the
     * settings run at once on the calling thread, without waiting for it.
     */
    override fun onSettingsUpdated() {
        runOnUiThread { selectCurrentLanguage() }
        val settings = NavSettingsPrefs.getInstance(this)
        NavSettingsFrameBuilder.sendNavigationSettings(this, settings)
    }

    override fun onNavigationClick() {
        sendBackEvent()
        // Both back paths return the same result code with an empty intent, so the caller handles
        // them alike.
        setResult(900000099, Intent())
        finish()
        // Called after finish so the custom exit animation replaces the default one.
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    @Override
    override fun onBackPressed() {
        // The result is set before the default back handling finishes the screen, so the caller
        // gets it.
        sendBackEvent()
        // Set before super.onBackPressed, because the default handling finishes the activity.
        setResult(900000099, Intent())
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down)
    }

    /**
     * Marks the chosen language after a successful switch and keeps that button usable.
     */
    private fun enableButton(button: RadioButton) {
        button.setChecked(true)
        button.setEnabled(true)
    }

    private fun trackLanguageSelection(label: String) {
        val parameters = Bundle()
        parameters.putString("eventCategory", "Setting_Options_Selection")
        parameters.putString("eventAction", "Language")
        parameters.putString("eventLabel", label)
        parameters.putString("header_title", "Language")
        parameters.putString("previous_screen_type", "General")
        AppUtils.logEvent("Setting_Options_Selection", parameters)
    }

    @Override
    override fun onClick(view: View?) {
        // This flag is raised on every click, even when loadingState blocks the language change
        // below.
        REApplication.getInstance().setLanguageChanged(true);
        if (!loadingState.get()) {
            // Any other view id matches no branch and does nothing. A null view throws here.
            when (view!!.getId()) {
                R.id.rbEnglish -> {
                    trackLanguageSelection("English")
                    // The order is analytics, then view model, then sync, then locale. The sync
                    // reads NavSettingsPrefs after the view model has the new code, and the locale
                    // switch comes last.
                    viewModel.setLanguage("en")
                    ClusterSettingsSyncer().sendInfotainmentSync(this, NavSettingsPrefs.getInstance(this))
                    // The callback reports whether the switch worked. On failure the buttons keep
                    // whatever the click left them as, and the user can try again.
                    setAppLocale("en") { success ->
                        if (success) {
                            enableButton(englishButton)
                            disableButton(italianButton)
                            disableButton(portugueseButton)
                            disableButton(spanishButton)
                            disableButton(germanButton)
                            disableButton(frenchButton)
                        }
                        // For example, success = true locks the buttons, sets loadingState to
                        // true, shows the loader and blocks later clicks. success = false leaves
                        // it false, and no change is notified.
                        loadingState.set(success);
                    }
                }
                // Same steps as the English branch, with code "it".
                R.id.rbItalian -> {
                    trackLanguageSelection("Italian")
                    viewModel.setLanguage("it")
                    ClusterSettingsSyncer().sendInfotainmentSync(this, NavSettingsPrefs.getInstance(this))
                    setAppLocale("it") { success ->
                        if (success) {
                            disableButton(englishButton)
                            enableButton(italianButton)
                            disableButton(portugueseButton)
                            disableButton(spanishButton)
                            disableButton(germanButton)
                            disableButton(frenchButton)
                        }
                        loadingState.set(success);
                    }
                }
                // Same steps as the English branch, with code "pt".
                R.id.rbPortuguese -> {
                    trackLanguageSelection("Portuguese")
                    viewModel.setLanguage("pt")
                    ClusterSettingsSyncer().sendInfotainmentSync(this, NavSettingsPrefs.getInstance(this))
                    setAppLocale("pt") { success ->
                        if (success) {
                            disableButton(englishButton)
                            disableButton(italianButton)
                            enableButton(portugueseButton)
                            disableButton(spanishButton)
                            disableButton(germanButton)
                            disableButton(frenchButton)
                        }
                        loadingState.set(success);
                    }
                }
                // Same steps as the English branch, with code "es".
                R.id.rbSpanish -> {
                    trackLanguageSelection("Spanish")
                    viewModel.setLanguage("es")
                    ClusterSettingsSyncer().sendInfotainmentSync(this, NavSettingsPrefs.getInstance(this))
                    setAppLocale("es") { success ->
                        if (success) {
                            disableButton(englishButton)
                            disableButton(italianButton)
                            disableButton(portugueseButton)
                            enableButton(spanishButton)
                            disableButton(germanButton)
                            disableButton(frenchButton)
                        }
                        loadingState.set(success);
                    }
                }
                // Same steps as the English branch, with code "de".
                R.id.rbGerman -> {
                    trackLanguageSelection("German")
                    viewModel.setLanguage("de")
                    ClusterSettingsSyncer().sendInfotainmentSync(this, NavSettingsPrefs.getInstance(this))
                    setAppLocale("de") { success ->
                        if (success) {
                            disableButton(englishButton)
                            disableButton(italianButton)
                            disableButton(portugueseButton)
                            disableButton(spanishButton)
                            enableButton(germanButton)
                            disableButton(frenchButton)
                        }
                        loadingState.set(success);
                    }
                }
                // Same steps as the English branch, with code "fr".
                R.id.rbFrench -> {
                    trackLanguageSelection("French")
                    viewModel.setLanguage("fr")
                    ClusterSettingsSyncer().sendInfotainmentSync(this, NavSettingsPrefs.getInstance(this))
                    setAppLocale("fr") { success ->
                        if (success) {
                            disableButton(englishButton)
                            disableButton(italianButton)
                            disableButton(portugueseButton)
                            disableButton(spanishButton)
                            disableButton(germanButton)
                            enableButton(frenchButton)
                        }
                        loadingState.set(success);
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears the registration made in onCreate before the activity is torn down.
        REApplication.getInstance().setCurrentActivity(null)
        super.onDestroy()
    }
}
