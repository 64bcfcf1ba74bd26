/*
 * Shows the navigation settings screen. Each row's value is read from a stored string preference
 * and shown as a localized label, and tapping a row opens a shared single-choice options screen.
 * onCreate binds the layout and fills the title and language label once. onResume re-reads the
 * four preference-backed labels every time the screen returns to the front. onClick routes taps by
 * view id and rebuilds each option list from the current preference at tap time, passing it to
 * DecimalSeparatorActivity as intent extras with the matching key flagged as selected.
 */
package com.galletor.reprime.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.RouteDetailBinding
import analytics.AppUtils
import analytics.LocaleHelper
import analytics.LocaleHelper.appLocales
import com.galletor.reprime.R
import com.galletor.reprime.ui.custom.views.TitleBarView
import com.galletor.reprime.ui.riderprofile.activity.DecimalSeparatorActivity
import model.ContentViewModel
import java.util.Locale

class NavigationSettingsActivity : AppCompatActivity(), TitleBarView.NavigationListener,
    View.OnClickListener {

    /**
     * Assigned in onCreate before any other method runs, and every label and the title bar are
     * reached through it.
     */
    private lateinit var binding: RouteDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation_settings)
        // Lets lifecycle-aware bindings in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        // The title and language label are filled only once per creation, unlike the preference
        // labels that onResume refreshes.
        setupTitleAndLanguage()
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and on every return, so a preference changed while another screen was
        // in front shows up when this screen comes back.
        refreshAllLabels()
    }

    private fun setupTitleAndLanguage() {
        binding.titleBar.setTitleBar(
            this,
            R.drawable.ic_titlebar_back,
            resources.getString(R.string.navigation).uppercase(Locale.getDefault())
        )
        // Both the first app locale and each literal go through normalizeLanguage, so they are
        // compared in the same form. A null locale makes the subject null, which matches no branch
        // and shows English, as does any language outside the six listed.
        binding.label15.text = when (appLocales()[0]
            ?.toString()?.let { LocaleHelper.normalizeLanguage(it) }) {

            LocaleHelper.normalizeLanguage("en") -> resources.getString(R.string.english)
            LocaleHelper.normalizeLanguage("it") -> resources.getString(R.string.italian)
            LocaleHelper.normalizeLanguage("es") -> resources.getString(R.string.spanish)
            LocaleHelper.normalizeLanguage("pt") -> resources.getString(R.string.portuguese)
            LocaleHelper.normalizeLanguage("de") -> resources.getString(R.string.german)
            LocaleHelper.normalizeLanguage("fr") -> resources.getString(R.string.french)

            else -> resources.getString(R.string.english)
        }
    }

    /**
     * Each helper maps one stored value to its label and falls back to the label of its default
     * for any value it does not know.
     */
    private fun refreshAllLabels() {
        updateBackgroundLabel()
        updateEtaLabel()
        updateAudioControlLabel()
        updateGuidanceVolumeLabel()
    }

    private fun updateEtaLabel() {
        // For example, a stored "off" shows Off, while "on", a missing preference, or any other
        // string shows On.
        binding.label7.text = when (AppUtils.getStringPref("key_eta_setting", "on")) {
            "on" -> resources.getString(R.string.on)
            "off" -> resources.getString(R.string.off)
            else -> resources.getString(R.string.on)
        }
    }

    private fun updateBackgroundLabel() {
        binding.label5.text = when (AppUtils.getStringPref("background", "automatic")) {
            "automatic" -> resources.getString(R.string.automatic)
            "night" -> resources.getString(R.string.night)
            else -> resources.getString(R.string.automatic)
        }
    }
    private fun updateAudioControlLabel() {
        // A stored "alerts_only" shows the alerts-only label, and anything unrecognized shows
        // Unmute, the same as the default "un_mute".
        binding.label2.text = when (AppUtils.getStringPref("key_audio_control", "un_mute")) {
            "mute" -> resources.getString(R.string.mute)
            "alerts_only" -> resources.getString(R.string.alerts_only)
            "un_mute" -> resources.getString(R.string.unmute)
            else -> resources.getString(R.string.unmute)
        }
    }
    private fun updateGuidanceVolumeLabel() {
        binding.label9.text = when (AppUtils.getStringPref("key_guidance_vol", "normal")) {
            "louder" -> resources.getString(R.string.louder)
            "softer" -> resources.getString(R.string.softer)
            "normal" -> resources.getString(R.string.normal)
            else -> resources.getString(R.string.normal)
        }
    }

    override fun onNavigationClick() {
        // The activity finishes first, then the exit animation replaces the default transition.
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right)
    }

    /**
     * Each row has a title view and a value view, and both ids trigger the same action. A null
     * view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_day_night_title, R.id.tv_day_night_value -> {
                // The options screen title is taken from the row's own title label, so it matches
                // what the user tapped.
                openOptionsScreen(
                    binding.label4.text.toString(),
                    resources.getString(R.string.select_your_preferred_mode_of_appearance),
                    buildBackgroundOptions(),
                    true
                )
            }

            R.id.tv_eta, R.id.tv_eta_value -> {
                openOptionsScreen(
                    binding.label6.text.toString(),
                    resources.getString(R.string.select_your_preferred_mode_of_appearance),
                    buildEtaOptions(),
                    true
                )
            }
            R.id.tv_voiceover, R.id.tv_voiceover_value -> {
                // Language is not chosen in the app, so this row only shows a dialog instead of
                // opening the options screen.
                showLanguageUpdateDialog()
            }
            R.id.tv_audio_controls, R.id.tv_audio_control_value ->{
                openOptionsScreen(
                    binding.label3.text.toString(),
                    resources.getString(R.string.select_your_preferred_audio_state),
                    buildAudioControlOptions(),
                    true
                )
            }
            R.id.tv_guidance_volume, R.id.tv_guidance_volume_value -> {
                openOptionsScreen(
                    binding.label8.text.toString(),
                    "",
                    buildGuidanceVolumeOptions(),
                    true
                )
            }
        }
    }

    /**
     * The flag is true only for the item whose key equals the stored value. For example, a stored
     * "alerts_only" gives false, true, false. An unrecognized stored value leaves all three items
     * unselected.
     */
    private fun buildAudioControlOptions(): ArrayList<ContentViewModel> {
        val current = AppUtils.getStringPref(
            "key_audio_control",
            "un_mute"
        )

        return arrayListOf(
            ContentViewModel(
                "mute",
                resources.getString(R.string.mute),
                current == "mute"
            ),
            ContentViewModel(
                "alerts_only",
                resources.getString(R.string.alerts_only),
                current == "alerts_only"
            ),
            ContentViewModel(
                "un_mute",
                resources.getString(R.string.unmute),
                current == "un_mute"
            )
        )
    }
    /**
     * Same pattern as the audio list, with two keys and "automatic" as the default.
     */
    private fun buildBackgroundOptions(): ArrayList<ContentViewModel> {
        val current = AppUtils.getStringPref(
            "background",
            "automatic"
        )

        return arrayListOf(
            ContentViewModel(
                "automatic",
                resources.getString(R.string.automatic),
                current == "automatic"
            ),
            ContentViewModel(
                "night",
                resources.getString(R.string.night),
                current == "night"
            )
        )
    }

    /**
     * Same pattern, with "on" as the default, so a missing preference marks On as selected.
     */
    private fun buildEtaOptions(): ArrayList<ContentViewModel> {
        val current = AppUtils.getStringPref(
            "key_eta_setting",
            "on"
        )

        return arrayListOf(
            ContentViewModel(
                "on",
                resources.getString(R.string.on),
                current == "on"
            ),
            ContentViewModel(
                "off",
                resources.getString(R.string.off),
                current == "off"
            )
        )
    }

    /**
     * Items appear in the order softer, normal, louder, and only the stored key is flagged.
     */
    private fun buildGuidanceVolumeOptions(): ArrayList<ContentViewModel> {
        val current = AppUtils.getStringPref(
            "key_guidance_vol",
            "normal"
        )

        return arrayListOf(
            ContentViewModel(
                "softer",
                resources.getString(R.string.softer),
                current == "softer"
            ),
            ContentViewModel(
                "normal",
                resources.getString(R.string.normal),
                current == "normal"
            ),
            ContentViewModel(
                "louder",
                resources.getString(R.string.louder),
                current == "louder"
            )
        )
    }

    /**
     * Packs the screen data into extras under the keys "title", "description", "optionsList" and
     * "singleSelection". The list can go in as a parcelable extra because it holds
     * ContentViewModel items.
     */
    private fun openOptionsScreen(
        title: String,
        description: String,
        list: ArrayList<ContentViewModel>,
        singleSelection: Boolean
    ) {
        intent = Intent(this, DecimalSeparatorActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("description", description)
        intent.putParcelableArrayListExtra("optionsList", list)
        intent.putExtra("singleSelection", singleSelection)
        startActivity(intent)
        // Set right after startActivity, so the new screen slides in from the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit)
    }

    /**
     * Both dialog callbacks are empty, so the dialog only informs the user and changes nothing.
     */
    private fun showLanguageUpdateDialog() {
        AppUtils.showAlertDialog(
            this,
            getString(R.string.please_update_your_language_from_phone_settings),
            object : AppUtils.AlertDialogListener {
                override fun onOkCLick() {}
                override fun onCancelClick() {}
            }
        )
    }

}
