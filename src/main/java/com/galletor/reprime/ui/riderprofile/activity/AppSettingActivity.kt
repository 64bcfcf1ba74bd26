/*
 * Shows the rider's general app settings (language, distance, fuel consumption, decimal separator,
 * temperature and clock format) as a list of current values, and opens a separate screen to change
 * each one. Values come from a NavigationSettingsViewModel scoped to this activity and are turned
 * into localized labels by the update helpers. onCreate inflates the data-binding layout and
 * configures the title bar and rows once. onResume logs a screen-view event and re-reads every
 * value, so labels match any edit made in a child screen once it finishes. Row taps arrive through
 * onClick, which starts the matching settings activity.
 */
package com.galletor.reprime.ui.riderprofile.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import analytics.AppUtils
import analytics.LocaleHelper
import analytics.LocaleHelper.appLocales
import app.binding.TitleBarLayoutBinding
import app.settings2.NavigationSettingsViewModel
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.custom.views.TitleBarView
import com.galletor.reprime.ui.settings.activity.FuelConsumptionActivity
import com.galletor.reprime.ui.settings.activity.LanguageActivity
import com.galletor.reprime.ui.settings.activity.ClockActivity
import com.galletor.reprime.ui.settings.activity.NotificationActivity
import com.galletor.reprime.ui.settings.activity.SpeedDistanceActivity
import com.galletor.reprime.ui.settings.activity.TemperatureActivity
import com.galletor.reprime.ui.userdatavalidation.popup.models.NotificationSetting
import java.util.Locale

class AppSettingActivity : REBaseActivity(), TitleBarView.TitleBarListener,
    View.OnClickListener {

    /**
     * Created lazily on first access and kept in this activity's ViewModelStore, so the same
     * instance survives configuration changes; the providers supply the store, the default factory
     * and the default creation extras, since no extras producer is passed.
     */
    private val viewModel by ViewModelLazy(
        NavigationSettingsViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    /**
     * Assigned in onCreate before setupViews; every update helper dereferences it, so none of them
     * may run before onCreate has set the content view.
     */
    private lateinit var binding: TitleBarLayoutBinding

    /**
     * A true viewModel.format selects the 24-hour label and false selects the 12-hour one.
     */
    private fun updateTimeFormat() {
        val tempUnit = if (viewModel.format) {
            resources.getString(R.string.hrs_24)
        } else {
            resources.getString(R.string.hrs_12)
        }
        binding.clockValue.text = tempUnit
    }

    /**
     * Only the exact string DECIMAL_COMMA shows the comma label; any other value falls back to the
     * point label.
     */
    private fun updateDecimalSeparator() {
        val isComma = viewModel.decimalSeparator == "DECIMAL_COMMA"
        if (isComma) {
            binding.decimalSeparatorValue.text = getString(R.string.decimal_comma)
        } else {
            binding.decimalSeparatorValue.text = getString(R.string.decimal_point)
        }
    }

    /**
     * Only KILOMETER and MILES are mapped, e.g. MILES shows the miles_unit label; any other value
     * leaves the previously displayed text unchanged.
     */
    private fun updateDistanceUnit() {
        val currentDistance = viewModel.speedDistance
        if (currentDistance == "KILOMETER") {
            binding.distanceValue.text = getString(R.string.kilo_meter)
        } else if (currentDistance == "MILES") {
            binding.distanceValue.text = getString(R.string.miles_unit)
        }
    }

    /**
     * Called from onResume, so the whole list is rebuilt from the view model each time the screen
     * returns to the foreground.
     */
    private fun refreshAllSettings() {
        updateLanguage()
        updateDistanceUnit()
        updateFuelUnit()
        updateDecimalSeparator()
        updateTemperatureUnit()
        updateTimeFormat()
    }

    /**
     * Maps the four known fuel consumption codes to their labels; an unknown code leaves fuelValue
     * as it was.
     */
    private fun updateFuelUnit() {
        val unit = viewModel.fuelConsumption
        when (unit) {
            "KM_LTR" -> {
                binding.fuelValue.text = getString(R.string.km_l)
            }
            "MPG_UK" -> {
                binding.fuelValue.text = getString(R.string.mpg)
            }
            "MPG_US" -> {
                binding.fuelValue.text = getString(R.string.mpgus)
            }
            "LTR_100KM" -> {
                binding.fuelValue.text =getString(R.string.l_100)
            }
        }
    }

    /**
     * Takes the first app locale; when there is none, the safe-call chain yields null and the else
     * branch shows English. Both sides pass through normalizeLanguage, so they are compared in the
     * same form, e.g. a first locale of it matches the Italian branch. Unmatched languages also
     * show English.
     */
    private fun updateLanguage() {
        val currentLanguage = appLocales().get(0)?.toString()?.let {
            LocaleHelper.normalizeLanguage(it)
        }
        binding.languageValue.text = when (currentLanguage){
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
     * Matching is on the exact codes CELCIUS and FARENHEIT; any other value keeps the previous
     * text.
     */
    private fun updateTemperatureUnit() {
        val currentTemp = viewModel.temperature
        val isCelsius = currentTemp == "CELCIUS"
        if (isCelsius) {
            binding.temperatureValue.text = getString(R.string.celcius)
        } else if (currentTemp == "FARENHEIT") {
            binding.temperatureValue.text = getString(R.string.farhenite)
        }
    }

    /**
     * Run once from onCreate, after the binding exists.
     */
    private fun setupViews() {
        binding.titleBar.setTitleBar(
            this,
            R.drawable.ic_arror_navigation,
            resources.getString(R.string.general).uppercase(Locale.getDefault())
        )
        binding.contactUs.setOnClickListener {
            onContactUsClick(this, it)
        }
        binding.expanded = false
        // the notifications row is shown only if at least one notification setting is visible
        val isNoti = (REApplication.getInstance().userSettings.generalSettings.notificationSettingsList
                as ArrayList<NotificationSetting>).any { it.isIsVisible }
        // An empty list also gives false, so the row is hidden when there are no notification
        // settings at all.
        if(isNoti)
            binding.notificationsLayout.visibility = View.VISIBLE
        else
            binding.notificationsLayout.visibility = View.GONE

    }

    /**
     * Replaces this activity's own intent with the ContactUs intent before starting it, then
     * applies the slide-in transition.
     */
    private fun onContactUsClick(appSettingActivity: AppSettingActivity, it: View?) {
        appSettingActivity.intent = Intent(appSettingActivity, ContactUsActivity::class.java)
        appSettingActivity.startActivity(appSettingActivity.intent)
        appSettingActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_setting)
        // Lets LiveData bound in the layout update in step with this activity's lifecycle.
        binding.lifecycleOwner = this
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning from a child screen logs another
        // screen view before the labels are refreshed.
        val bundlescreen = Bundle()
        bundlescreen.putString("screenname", "Sub App Settings Screen")
        bundlescreen.putString("header_title", "General")
        AppUtils.logEvent("openScreen", bundlescreen)
        refreshAllSettings()
    }

    /**
     * The title bar's navigation icon closes the screen; calling overridePendingTransition right
     * after finish replaces the default exit animation.
     */
    override fun onNavigationClick() {
        val bundle = Bundle()
        bundle.putString("eventCategory", "Sub_Settings")
        bundle.putString("eventAction", "Back clicked")
        bundle.putString("header_title", "General")
        bundle.putString("previous_screen_type", "Settings Screen")
        finish()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right)
    }


    /**
     * Uses the same exit animation as the title bar button, applied after the default back
     * handling has finished the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right)
    }

    /**
     * The title and value views of each row share one branch, so tapping either one opens the same
     * screen; the row's title text goes along as the title extra. Most rows use
     * startActivityForResult, while the decimal separator and clock rows use plain startActivity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_lang_title, R.id.tv_lang_title_value -> {
                val languageIntent = Intent(this, LanguageActivity::class.java)
                languageIntent.putExtra("title", binding.languageTitle.text.toString())
                startActivityForResult(languageIntent, 900000099)
            }

            R.id.tv_notifications_title, R.id.tv_notifications_title_value -> {
                val languageIntent = Intent(this, NotificationActivity::class.java)
                languageIntent.putExtra("title", binding.notificationsTitle.text.toString())
                startActivityForResult(languageIntent, 90009999)
            }

            R.id.tv_dist, R.id.tv_dist_value -> {
                val measurementIntent = Intent(this, SpeedDistanceActivity::class.java)
                measurementIntent.putExtra("title", binding.distanceTitle.text.toString())
                startActivityForResult(measurementIntent, 900000099)

            }

            R.id.tv_temp_title, R.id.tv_temp_title_value -> {
                val languageIntent = Intent(this, TemperatureActivity::class.java)
                languageIntent.putExtra("title", binding.temperatureTitle.text.toString())
                startActivityForResult(languageIntent, 900000099)
            }

            R.id.tv_fuel_title, R.id.tv_fuel_title_value -> {
                val measurementIntent = Intent(this, FuelConsumptionActivity::class.java)
                measurementIntent.putExtra("title", binding.fuelTitle.text.toString())
                startActivityForResult(measurementIntent, 900000099)

            }

            // This row alone passes no title extra and adds the slide-in transition.
            R.id.tv_title, R.id.tv_title_value -> {
                startActivity(Intent(this, DecimalSeparatorActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit)

            }

            R.id.tv_clock_title, R.id.tv_clock_title_value -> {
                val intent = Intent(this, ClockActivity::class.java)
                intent.putExtra("title", binding.clockTitle.text.toString())
                startActivity(intent)
            }
        }
    }
}
