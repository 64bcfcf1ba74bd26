package com.galletor.reprime.ui.riderprofile.activity

import analytics.AppUtils
import analytics.LocaleHelper
import analytics.LocaleHelper.appLocales
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.binding.RouteDetailBinding
import app.settings2.NavigationSettingsViewModel
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import com.galletor.reprime.ui.home.navigation.activity.TripperRouteSettingsActivity
import com.galletor.reprime.ui.settings.activity.BackgroundActivity
import java.util.Locale

/**
 * Shows the navigation settings menu, filling in the current theme and app-language labels.
 * onCreate sets the title and the language label once. onResume logs the screen view and refreshes
 * the theme label, so a change made on a screen opened from here shows up when the user returns.
 * onClick routes taps on title/value view pairs either to the background or route settings
 * screens, or to a dialog telling the user to change the language in phone settings. Back
 * navigation, from the title bar or the system button, is logged through trackBackClicked.
 */
class NavigationSettingsActivity : REBaseActivity() , TitleBarView.TitleBarListener, View.OnClickListener{
    private val viewModel : NavigationSettingsViewModel by viewModels()
    private lateinit var binding : RouteDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation_settings)
        binding.lifecycleOwner = this
        updateLanguageLabel()
    }

    override fun onResume() {
        super.onResume()
        var map= Bundle()
        map.putString("screenname", "Sub App Settings screen")
        map.putString("header_title", "Navigation")
        AppUtils.trackEvent("openScreen", map)
        updateThemeLabel()
    }

    override fun onNavigationClick() {
        trackBackClicked()
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        trackBackClicked()
    }

    /**
     * Only "AUTO" and "DARK" change the label. Any other value leaves whatever text label5 already
     * had.
     */
    private fun updateThemeLabel(){
        when (viewModel.background) {
            "AUTO" -> {
                binding.label5.text = getString(R.string.auto)
            }
            "DARK" -> {
                binding.label5.text = getString(R.string.dark_theme)
            }
        }
    }

    private fun showLanguageUpdateDialog() {
        // Both dialog callbacks are empty, so the dialog is purely informational and either button
        // just dismisses it.
        AppUtils.showAlertDialog(this, getString(R.string.please_update_your_language_from_phone_settings), object : AppUtils.AlertDialogListener {
            override fun onOkCLick() {
            }

            override fun onCancelClick() {
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Each branch matches both the title view and its value view, so tapping either one
            // triggers the same action.
            R.id.tv_day_night_title, R.id.tv_day_night_value -> {
                val intent = Intent(this, BackgroundActivity::class.java)
                intent.putExtra("title", binding.label4.text.toString())
                // Both screens are started with the same request code, 9009999. The label4 text is
                // passed as the "title" extra.
                startActivityForResult(intent, 9009999)
            }

            // The route settings tap is logged with the label "NA" before the screen opens,
            // because there is no value to report for it.
            R.id.tv_route_settings_title, R.id.tv_route_options_value -> {
                var map= Bundle()
                map.putString("eventCategory", "Sub_Settings")
                map.putString("eventAction", "Route Settings")
                map.putString("header_title", "Navigation")
                map.putString("eventLabel", "NA")
                map.putString("previous_screen_type", "Settings Screen")
                AppUtils.trackEvent("Sub_Settings", map)
                val intent = Intent(this, TripperRouteSettingsActivity::class.java)
                intent.putExtra("title", binding.label4.text.toString())
                startActivityForResult(intent, 9009999)

            }

            R.id.tv_eta, R.id.tv_eta_value->{

            }

            R.id.tv_voiceover, R.id.tv_voiceover_value->{
             showLanguageUpdateDialog()

            }
            R.id.tv_audio_controls,R.id.tv_audio_control_value->{

            }
            R.id.tv_guidance_volume->{

            }
        }
    }

    private fun updateLanguageLabel() {
        binding.titleBar.setTitleBar(this, R.drawable.ic_back, resources.getString(R.string.navigation).uppercase(
            Locale.getDefault()))
        // Takes only the first app locale. Both it and each candidate code go through
        // LocaleHelper.normalizeLanguage, so the comparison works on normalized forms rather than
        // raw locale strings. A null locale or one that matches none of the six codes falls
        // through to the English label.
        val language = appLocales().get(0)?.toString()?.let { LocaleHelper.normalizeLanguage(it) }
        when {
            language == LocaleHelper.normalizeLanguage("en") -> {
                binding.label15.text = resources.getString(R.string.english)
            }

            language == LocaleHelper.normalizeLanguage("it") -> {
                binding.label15.text = resources.getString(R.string.italian)
            }

            language == LocaleHelper.normalizeLanguage("es") -> {
                binding.label15.text = resources.getString(R.string.spanish)
            }

            language == LocaleHelper.normalizeLanguage("pt") -> {
                binding.label15.text = resources.getString(R.string.portuguese)
            }

            language == LocaleHelper.normalizeLanguage("de") -> {
                binding.label15.text = resources.getString(R.string.german)
            }

            language == LocaleHelper.normalizeLanguage("fr") -> {
                binding.label15.text = resources.getString(R.string.french)
            }

            else -> binding.label15.text = resources.getString(R.string.english)

        }
    }

    /**
     * Shared by onNavigationClick and onBackPressed, so both kinds of back navigation log the same
     * "Back Clicked" event under Sub_Settings.
     */
    private fun trackBackClicked(){
        var map= Bundle()
        map.putString("eventCategory", "Sub_Settings")
        map.putString("eventAction", "Back Clicked")
        map.putString("header_title", "Navigation")
        map.putString("previous_screen_type", "Settings Screen")
        AppUtils.trackEvent("Sub_Settings", map)
    }
}
