/*
 * Runs sign-in and sign-up in one activity: it opens on a mobile-number screen, then stacks a code
 * screen, a signup form and a consent screen into the frame_main container. Public methods such as
 * sendMobileOtp, verifyOtp, saveSignupDetails and submitSignup store what was entered in fields
 * and pass requests to LoginPresenter. The presenter answers through the NavigationListener
 * overrides, which record API timings, log analytics events, show errors on the current
 * OtpFragment or in dialogs, and move to the next screen. requestStartTime is set just before each
 * request so the matching callback can record how long it took. An SMS Retriever receiver fills a
 * received code into OtpFragment; it is registered in onResume and unregistered in onPause.
 */
package com.galletor.reprime.ui.onboarding.useronboarding.activity

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.ApiConstants
import analytics.AppUtils
import analytics.Logger
import analytics.TypefaceOnlySpan
import app.binding.FrameLayoutBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity
import com.galletor.reprime.ui.userdatavalidation.detailsconfirmation.activity.DetailsConfirmationActivity
import com.galletor.reprime.ui.userdatavalidation.otp.activity.OtpActivity
import com.galletor.reprime.ui.userdatavalidation.popup.activity.TransparentPopActivity
import com.galletor.reprime.ui.userdatavalidation.popup.models.Country
import config.CountryConfig
import consent.ConsentResponse
import fragment.ConsentFragment
import fragment.MobileNumberFragment
import fragment.OtpFragment
import fragment.SignupFragment
import holder.LoginPresenter
import logging.Logger as DebugLogger
import navigation2.NavigationListener
import otp.OtpVerifyRequestModel
import pairing.PairingService
import settings.SettingsPresenter
import signup.SignupRequest
import sms.SmsReceiver
import timing.ApiTiming

class UserOnboardingActivity : REBaseActivity(), NavigationListener {

    /**
     * Reloads countries in SignupFragment when a local "country_data" broadcast arrives, and
     * ignores it when any other fragment is on top. It is registered in onCreate and unregistered
     * in onDestroy.
     */
    private val countryDataReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val fragment = supportFragmentManager.findFragmentById(R.id.frame_main)
            if (fragment is SignupFragment) {
                fragment.loadCountries()
            }
        }
    }

    private lateinit var binding: FrameLayoutBinding
    private lateinit var loginPresenter: LoginPresenter
    /**
     * Taken from the application's country list in onCreate when one exists. selectCountry indexes
     * it by position.
     */
    var countryList: ArrayList<Country> = ArrayList()

    private var currentFragment: Fragment? = null
    /**
     * Holds a fragment that showFragmentClearingStack could not commit because state was already
     * saved; onResume shows it and clears this field.
     */
    private var pendingFragment: Fragment? = null

    /**
     * Filled in two steps: saveSignupDetails sets the personal details, and submitSignup adds the
     * verified code before sending.
     */
    private val signupRequest = SignupRequest()
    var mobileNumber: String? = null
        private set
    var emailId: String? = null
        private set
    var callingCode: String? = null
        private set
    /**
     * The last code given to verifyOtp, reused by submitSignup inside the signup request.
     */
    private var otp: String? = null
    private var consentResponse: ConsentResponse? = null
    /**
     * Set just before each presenter request; callbacks subtract it from the current time to build
     * ApiTiming entries. A request sent at 10,000 ms and answered at 10,450 ms records 450.
     */
    private var requestStartTime = 0L
    private var isSignupSubmitted = false

    /**
     * Read from the "callingActivity" extra, default 0. finishOnboarding delays its finish when
     * this equals 7 and the intent has no BookNow extra.
     */
    private var callingActivity = 0;

    /**
     * Created once by setupSmsRetriever and kept across calls, so the listener stays on the same
     * instance that onResume registers.
     */
    private var smsReceiver: SmsReceiver? = null
    private var smsIntentFilter: IntentFilter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_onboarding)
        binding.lifecycleOwner = this
        isUserOnboarding = true
        if (REApplication.getInstance().getCountryList() != null) {
            countryList = (REApplication.getInstance().getCountryList() as? ArrayList<Country>)!!
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(countryDataReceiver, IntentFilter("country_data"))
        val bundle = Bundle()
        bundle.putString("screenname", "App Settings screen")
        AppUtils.logEvent("openScreen", bundle)
        initPresenter()
        // The first screen gets no back-stack entry, so Back from it leaves the activity instead
        // of showing an empty container.
        replaceFragment(MobileNumberFragment(), shouldAddToBackStack = false)
        // SMS retrieval starts here so a code SMS can be caught from the first screen.
        // setupSmsRetriever must build the receiver before onResume runs, because onResume is what
        // registers it.
        initBaseView()
        startSmsRetrieval()
        setupSmsRetriever()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onPause, which runs before this, has already unregistered the receiver; only the
        // reference is dropped here.
        smsReceiver = null
        LocalBroadcastManager.getInstance(this).unregisterReceiver(countryDataReceiver)
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws when the receiver was never registered, for example when
        // registration in onResume failed, so the error is caught.
        try {
            unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // The SMS Retriever broadcast comes from Play services, so the receiver is exported.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(smsReceiver, smsIntentFilter, Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(smsReceiver, smsIntentFilter)
            }
        } catch (e: Exception) {
        }
        // Shows a fragment that showFragmentClearingStack deferred, now that state can change
        // again. The field is cleared first so the same fragment is not shown twice.
        pendingFragment?.let {
            pendingFragment = null
            showFragmentClearingStack(it)
        }
    }

    fun initPresenter() {
        // Stored here so finishOnboarding can compare it later.
        callingActivity = intent.getIntExtra("callingActivity", 0)
        loginPresenter = LoginPresenter(this, SettingsPresenter())

    }

    /* ================= FRAGMENT NAVIGATION ================= */

    private fun replaceFragment(fragment: Fragment?, shouldAddToBackStack: Boolean) {
        if (fragment == null) return
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.add(R.id.frame_main, fragment)
        if (shouldAddToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
        currentFragment = fragment
    }

    /**
     * Pops only the top back-stack entry, clears the fields of any MobileNumberFragment still
     * attached, then adds the new fragment with its own entry. If state is already saved, a commit
     * would throw, so the fragment is kept in pendingFragment for onResume.
     */
    private fun showFragmentClearingStack(fragment: Fragment?) {
        if (fragment == null) return
        try {
            val manager = supportFragmentManager
            if (manager.isStateSaved) {
                pendingFragment = fragment
                return
            }
            // The pop runs right away, so the fragment list read next already reflects it.
            // Example: with the mobile screen at the bottom and OtpFragment on one entry, this
            // removes OtpFragment and clears the mobile screen.
            manager.popBackStackImmediate()
            val fragments = supportFragmentManager.fragments
            for (i in fragments.indices) {
                try {
                    val currentFragment = fragments[i]
                    if (currentFragment is MobileNumberFragment) {
                        currentFragment.clearFields()
                    }
                } catch (e: java.lang.Exception) {
                    DebugLogger.debug("Fragment Back Stack Error: %s", e.localizedMessage)
                }
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.frame_main, fragment)
            transaction.addToBackStack(null)
            transaction.commit()
            currentFragment = fragment
        } catch (ignored: java.lang.Exception) {
        }
    }

    /* ================= EMAIL / MOBILE SEND OTP ================= */

    fun sendEmailOtp(email: String) {
        // Kept for verifyOtp, which builds the e-mail credential from it.
        emailId = email
        loginPresenter.requestEmailOtp(email)
    }


    /**
     * Restarts SMS retrieval before each send so a new code SMS can be caught. The calling code
     * loses every -, +, ^, : and comma, so "+1-684" is sent as "1684". mobileNumber is stored by
     * openMobileOtp, not here.
     */
    fun sendMobileOtp(code: String, mobile: String) {
        startSmsRetrieval()
        setupSmsRetriever()
        requestStartTime = System.currentTimeMillis()
        loginPresenter.requestMobileOtp(code.replace("[-+^:,]".toRegex(), ""), mobile)

    }

    /* ================= OTP VERIFY ================= */

    fun verifyOtp(otp: String) {
        requestStartTime = System.currentTimeMillis()
        this.otp = otp
        // The credential is "id:code", where id is the e-mail or the mobile depending on the
        // stored signup mode. For example, mobile 5551234 with code 1234 becomes "5551234:1234".
        val userCredential =
            if (AppUtils.isEmailSignup()) "$emailId:$otp" else "$mobileNumber:$otp"
        // toByteArray uses UTF-8 by default, and NO_WRAP keeps line breaks out of the Base64 text.
        val encoded = Base64.encodeToString(userCredential.toByteArray(), Base64.NO_WRAP)
        val request = OtpVerifyRequestModel(encoded)
        loginPresenter.verifyOtp(request)
    }

    /* ================= SIGNUP ================= */

    fun saveSignupDetails(
        firstName: String,
        lastName: String,
        dob: String,
        email: String,
        code: String,
        mobile: String
    ) {
        // Only fills the request and sends nothing; sending waits for submitSignup, after the
        // consent screen added below.
        signupRequest.setLName(lastName)
        signupRequest.setFName(firstName)
        signupRequest.setDob(dob)
        signupRequest.setEmail(email)
        signupRequest.setMobile(mobile)
        // Stripped the same way as in sendMobileOtp.
        signupRequest.setCallingCode(code.replace("[-+^:,]".toRegex(), ""))
        replaceFragment(ConsentFragment(), shouldAddToBackStack = true)
    }

    fun submitSignup(consentResponse: ConsentResponse?) {
        requestStartTime = System.currentTimeMillis()
        isSignupSubmitted = true
        // Uses the code kept by verifyOtp, so verifyOtp must have run earlier in this activity
        // instance.
        signupRequest.setOtp(otp)
        // Kept for the analytics topic text and for saveConsent after success.
        this.consentResponse = consentResponse
        loginPresenter.submitSignup(signupRequest)
    }

    /**
     * Records the Signup API timing, logs a success event with the chosen consent topics, saves
     * consent when there is some, and then finishes onboarding.
     */
    override fun onSpeechText(message: String?) {
        REApplication.getInstance().apiTimings.add(
            ApiTiming(
                "Signup API",
                System.currentTimeMillis() - requestStartTime,
                message
            )
        )
        val bundle = Bundle()
        bundle.putString("eventCategory", "Sign Up Form")
        bundle.putString("eventAction", "Create Account")
        bundle.putString("eventLabel", "Success")
        bundle.putString(
            "communicationInfoTopic",
            buildConsentText(consentResponse)
        )
        AppUtils.logEvent("Sign_Up_Form", bundle)

        consentResponse?.let { loginPresenter.saveConsent(it) }

        requestStartTime = System.currentTimeMillis()
        finishOnboarding()
        handleLoginSuccess()
    }

    /**
     * Logs the server message to analytics only. When the OTP screen is on top it shows the
     * generic invalid-code text there; otherwise nothing is shown.
     */
    override fun onPlaceName(message: String) {
        logOtpFailure(message)

        val fragment = supportFragmentManager.findFragmentById(R.id.frame_main)
        if (fragment is OtpFragment) {
            val msg = getString(R.string.otp_invalid)
            fragment.showOtpError(msg)
        }
    }

    /**
     * Marks the login source as signup, records the OTP Verification timing, and moves to the
     * signup form.
     */
    override fun onAddressUpdate(message: String?) {
        REApplication.getInstance().loginSource = "signup"

        REApplication.getInstance().apiTimings.add(
            ApiTiming(
                "OTP Verification API",
                System.currentTimeMillis() - requestStartTime,
                message
            )
        )
        val bundle = Bundle()
        bundle.putString("eventCategory", "OTP")
        bundle.putString("eventAction", "Continue click")
        bundle.putString("eventLabel", "success")
        AppUtils.logEvent("OTP", bundle)
        // Going through showFragmentClearingStack pops the code screen's entry, so Back from the
        // form returns to the cleared mobile screen, not to the code screen.
        showFragmentClearingStack(SignupFragment())
    }

    /**
     * Known codes map to texts; any other code, including null, passes an empty message to
     * showErrorDialog.
     */
    override fun onRequestError(code: Int?, error: String) {
        logOtpFailure(error)
        var message = ""
        when (code) {
            500 -> message = resources.getString(R.string.server_error)
            400 -> message = resources.getString(R.string.failed_to_save_user_session)
            410 -> message = resources.getString(R.string.id_is_required)
            414 -> message = resources.getString(R.string.otp_has_expired)
        }
        AppUtils.showErrorDialog(this, message)
    }

    /* ================= MESSAGE HANDLING ================= */

    override fun onRouteName(message: String?) {
        // Logs a failed Create Account event with the server text and the consent topics.
        val bundle = Bundle()
        bundle.putString("eventCategory", "Sign Up Form")
        bundle.putString("eventAction", "Create Account")
        bundle.putString("eventLabel", "fail")
        bundle.putString("errorMessage", message)
        bundle.putString(
            "communicationInfoTopic",
            buildConsentText(consentResponse)
        )
        AppUtils.logEvent("Sign_Up_Form", bundle)

        // Which "already exists" message is shown depends only on the way this sign-in took.
        if (AppUtils.isEmailSignup()) {
            AppUtils.showErrorDialog(
                this@UserOnboardingActivity,
                getString(R.string.mobile_exist)
            )
        } else {
            AppUtils.showErrorDialog(
                this@UserOnboardingActivity,
                getString(R.string.email_exist)
            )
        }

    }

    /**
     * Passes the server message unchanged to the OTP screen, and ignores it when another fragment
     * is on top.
     */
    override fun onStreetName(message: String) {
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_main)
        if (fragment is OtpFragment) {
            fragment.showErrorMessage(message)
        }
    }

    /**
     * Only records the Send OTP timing, measured from the start time set in sendMobileOtp.
     */
    override fun onTurnInstruction(message: String?) {
        REApplication.getInstance().apiTimings.add(
            ApiTiming(
                "Send OTP API",
                System.currentTimeMillis() - requestStartTime, message
            )
        )
    }

    /**
     * Code 600 shows the support dialog; any other code shows the server message. In both cases OK
     * calls onBackPressed.
     */
    override fun onStatusChanged(errorCode: Int, message: String) {
        if (errorCode == 600) {
            showAlertDialog(
                this,
                AppUtils.OnOkClickListener { goBackFromAlert(this) }
            )
        } else {
            AppUtils.showErrorDialogWithAction(
                this,
                message,
                AppUtils.OnOkClickListener { goBackFromSignupError(this) }
            )
        }
    }

    /**
     * Marks the source as login, records the OTP Verification timing, clears the new-user flag,
     * finishes onboarding and opens the data checks.
     */
    override fun onLanguageChanged(message: String?) {
        REApplication.getInstance().loginSource = "login"


        REApplication.getInstance().apiTimings.add(
            ApiTiming(
                "OTP Verification API",
                System.currentTimeMillis() - requestStartTime, message
            )
        )
        AppUtils.setNewUser(false)
        finishOnboarding()
        // finish() only schedules closing, so these calls still run after finishOnboarding.
        openDataChecks()
        handleLoginSuccess()
    }

    /**
     * The data checks after an existing rider signs in, stacked so that the last one shows first:
     * the details to confirm, the address form when the rider has no city, and the mobile number
     * confirmed by code after an e-mail sign-in.
     */
    private fun openDataChecks() {
        val user = REApplication.getInstance().loginResponse.data.user
        // Example: an e-mail sign-in whose user has no city but has a mobile builds the list
        // details, popup, OtpActivity.
        val checks = arrayListOf(Intent(this, DetailsConfirmationActivity::class.java))
        if (user.city.isNullOrEmpty()) checks.add(Intent(this, TransparentPopActivity::class.java))
        if (AppUtils.isEmailSignup() && !user.mobile.isNullOrEmpty()) checks.add(Intent(this, OtpActivity::class.java))
        startActivities(checks.toTypedArray())
    }

    /** A guest goes home without an account; a screen that needs one sends the guest back here. */
    fun continueAsGuest() {
        // This is the Activity's getCallingActivity(), which is non-null only when the activity
        // was started for a result, not the callingActivity field. A caller that is waiting gets
        // control back through finish alone.
        if (getCallingActivity() == null) startActivity(Intent(this, REHomeActivity::class.java))
        finish()
    }

    /**
     * Both paths mark the user logged in. With a waiting caller it sets RESULT_OK and closes.
     * Without one, it starts home in a new, cleared task with the notification and deep-link
     * extras, and returns without calling finish here.
     */
    fun finishOnboarding() {
        if (getCallingActivity() != null) {
            REApplication.getInstance().setUserLoggedIn(true)
            setResult(RESULT_OK, Intent())
        } else {
            REApplication.getInstance().setUserLoggedIn(true)
            val intent = Intent(this, REHomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra(
                "isServiceNotification",
                getIntent().getBooleanExtra("isServiceNotification", false)
            )
            intent.putExtra(
                "isNavigationNotification",
                getIntent().getBooleanExtra("isNavigationNotification", false)
            )
            intent.putExtra("tripId", getIntent().getStringExtra("tripId"))
            intent.putExtra(
                "isNavigationDeepLink",
                getIntent().getBooleanExtra("isNavigationDeepLink", false)
            )
            intent.putExtra("nav_deeplink", getIntent().getStringExtra("nav_deeplink"))
            startActivity(intent)

            return
        }

        // Here intent is the activity's launch intent, because the local intent above belongs only
        // to the else block. When this holds, closing waits 2000 ms behind a loading state.
        if (callingActivity == 7 && !intent.hasExtra("BookNow")) {
            scheduleFinish()
        } else {
            finish()
        }

    }

    /**
     * Always shows the max-attempts text on the OTP screen; errorMessage goes only to analytics.
     */
    override fun onTimeText(errorMessage: String) {
        logOtpFailure(errorMessage)
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_main)
        if (fragment is OtpFragment) {
            val message = resources.getString(R.string.max_otp_attempts_exceeds)
            fragment.showOtpError(message)
        }
    }

    /**
     * Logs a failed Create Account event, then shows the expired-code dialog, whose OK pops every
     * back-stack entry back to the first screen.
     */
    override fun onDistanceText(message: String?) {
        val bundle = Bundle()
        bundle.putString("eventCategory", "Sign Up Form")
        bundle.putString("eventAction", "Create Account")
        bundle.putString("eventLabel", "fail")
        bundle.putString("errorMessage", message)
        bundle.putString(
            "communicationInfoTopic",
            buildConsentText(consentResponse)
        )
        AppUtils.logEvent("Sign_Up_Form", bundle)
        AppUtils.showErrorDialogWithAction(
            this,
            getString(R.string.otp_expired),
            AppUtils.OnOkClickListener { popAllBackStack(this) }
        )
    }

    private fun handleAlertOk(
        dialog: AlertDialog,
        listener: AppUtils.OnOkClickListener?,
        v: View?
    ) {
        // The dialog is dismissed before the listener runs, so a listener that navigates does not
        // leave it open.
        dialog.dismiss()
        listener?.onOkCLick()
    }

    /**
     * Builds a non-cancelable dialog from dialog_customalert: the trouble-sign-in text, a space,
     * then the support address as a link that calls sendEmail. Any failure while building is
     * logged and no dialog appears.
     */
    fun showAlertDialog(context: Context, listener: AppUtils.OnOkClickListener?) {
        try {
            val inflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_customalert, null)
            val alertMessage = dialogView.findViewById<TextView>(R.id.textView_alert_message)
            val alertDialogOkButton = dialogView.findViewById<TextView>(R.id.textView_alert_okbutton)

            alertDialogOkButton.text = getString(R.string.customalert_ok_global)

            val montserratRegular =
                ResourcesCompat.getFont(this@UserOnboardingActivity, R.font.montserrat_regular)

            val email = ApiConstants.customerSupport

            val spannable = SpannableStringBuilder(getString(R.string.trouble_sign_in))

            spannable.setSpan(
                TypefaceOnlySpan(montserratRegular),
                0,
                getString(R.string.trouble_sign_in).length,
                0
            )

            spannable.append(" ")

            spannable.append(email)

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    sendEmail()
                }
            }

            // The bounds are counted from the end. A 30-character message, a space and a
            // 20-character address give length 51, so the link covers 31 to 51.
            spannable.setSpan(
                clickableSpan,
                spannable.length - email.length,
                spannable.length,
                0
            )

            spannable.setSpan(
                TypefaceOnlySpan(montserratRegular),
                spannable.length - email.length,
                spannable.length,
                0
            )

            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            alertMessage.movementMethod = LinkMovementMethod.getInstance()

            alertMessage.setTextColor(resources.getColor(R.color.white))

            alertMessage.setText(spannable, TextView.BufferType.SPANNABLE)


            val dialogBuilder = AlertDialog.Builder(context)
            dialogBuilder.setView(dialogView)
            // With Back and outside taps turned off, OK is the only way out, and it runs the
            // listener.
            dialogBuilder.setCancelable(false)
            val alertDialog = dialogBuilder.create()
            alertDialog.show()
            alertDialogOkButton.setOnClickListener {
                handleAlertOk(
                    alertDialog, listener, it
                )
            }
        } catch (e: java.lang.Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Logs a failed Create Account event. Codes 413, 419, 410, 500 and 400 map to texts; any other
     * code passes an empty message to the dialog.
     */
    override fun onNetworkError(code: Int?, error: String?) {
        val bundle = Bundle()
        bundle.putString("eventCategory", "Sign Up Form")
        bundle.putString("eventAction", "Create Account")
        bundle.putString("eventLabel", "fail")
        bundle.putString("errorMessage", error)
        bundle.putString(
            "communicationInfoTopic",
            buildConsentText(consentResponse)

        )
        AppUtils.logEvent("Sign_Up_Form", bundle)
        var message = ""
        when (code) {
            413 -> {
                message = resources.getString(R.string.max_otp_attempts_exceeds)
            }
            419 -> {
                message = resources.getString(R.string.please_enter_valid_otp)
            }
            410 -> {
                message = resources.getString(R.string.id_is_required)
            }
            500 -> {
                message = resources.getString(R.string.server_error)
            }
            400 -> {
                message = resources.getString(R.string.failed_to_save_user_session)
            }
        }
        AppUtils.showErrorDialog(this@UserOnboardingActivity, message)
    }


    /**
     * Left empty, so this activity takes no action on these callbacks.
     */
    override fun onVoiceUrl(message: String?) {
    }

    override fun onServiceError(code: Int?, error: String?) {
    }

    /**
     * Resets the stored login state and switches to e-mail mode before showing the code screen;
     * verifyOtp and onRouteName read this mode later.
     */
    fun openEmailOtp(email: String) {
        AppUtils.resetLoginState()
        AppUtils.setEmailSignup(true)
        val fragment: Fragment = OtpFragment()
        val bundle = Bundle()
        bundle.putString("EMAIL", email)
        fragment.arguments = bundle
        replaceFragment(fragment, shouldAddToBackStack = true)

    }

    fun openMobileOtp(code: String, mobile: String) {
        // This pattern removes only -, + and ^, so "+1-684" is stored as "1684" while ":" or ","
        // would stay. The unstripped code goes into the CODE argument.
        callingCode = code.replace("[-+^]*".toRegex(), "")
        mobileNumber = mobile
        AppUtils.setEmailSignup(false)
        val fragment: Fragment = OtpFragment()
        val bundle = Bundle()
        bundle.putString("CODE", code)
        bundle.putString("MOBILE", mobile)
        fragment.arguments = bundle
        replaceFragment(fragment, shouldAddToBackStack = true)
    }

    /**
     * Clears every entry flagged 1 and flags the one at position, leaving exactly one selected.
     * position must lie within countryList. Only when SignupFragment is on top does it also update
     * the application's country code and config, inform PairingService and set the dialing code.
     */
    fun selectCountry(position: Int) {
        for (i in countryList!!.indices) {
            if (countryList!![i].isSelected() == 1) {
                countryList!![i].setSelected(0)
            }
        }
        countryList!![position].setSelected(1)
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_main)
        if (fragment is SignupFragment) {
            REApplication.getInstance().countryCode = countryList!!.get(position).getCode()
            // Looked up by the code just stored; a code missing from the map gives a null config.
            REApplication.getInstance().countryConfig =
                AppUtils.getCountryConfigMap().get(REApplication.getInstance().countryCode) as CountryConfig?
            PairingService.getInstance().updateCountry(this, REApplication.getInstance().countryCode)
            fragment.setDialingCode(countryList!![position].getDiallingcode())
        }

    }

    /**
     * Shared by the code-failure callbacks: logs one OTP fail event carrying the message.
     */
    private fun logOtpFailure(message: String) {
        val bundle1 = Bundle()
        bundle1.putString("eventCategory", "OTP")
        bundle1.putString("eventAction", "Continue click")
        bundle1.putString("eventLabel", "fail")
        bundle1.putString("errorMessage", message)
        AppUtils.logEvent("OTP", bundle1)
    }

    /**
     * Joins the labels of the consent options that are true with "|", in a fixed order, and adds a
     * separator only after the first label. With promotions and surveys on, the result is the
     * promotions label, "|", then the survey label. A null consent gives an empty string.
     */
    private fun buildConsentText(consent: ConsentResponse?): String {
        val sb = StringBuilder()

        if (consent?.getCommunityactivities() == true) {
            sb.append(getString(R.string.community_activity))
        }

        if (consent?.getPromotionsnews() == true) {
            if (sb.isNotEmpty()) sb.append("|")
            sb.append(getString(R.string.promotions_news))
        }

        if (consent?.getSurveysandresearch() == true) {
            if (sb.isNotEmpty()) sb.append("|")
            sb.append(getString(R.string.survey_reserch))
        }

        if (consent?.getAllpromotions() == true) {
            if (sb.isNotEmpty()) sb.append("|")
            sb.append(getString(R.string.all))
        }

        return sb.toString()
    }

    private fun scheduleFinish() {
        showLoading()
        // Handler() with no argument uses the current thread's looper, the main one here, so
        // finish runs on the main thread after 2000 ms.
        Handler().postDelayed(
            { finishActivity(this) },
            2000L
        )
    }

    private fun setupSmsRetriever() {
        // Each call creates a new filter and reuses the current receiver, if any. onResume
        // registers whichever one is current at that time.
        smsIntentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        smsReceiver = smsReceiver ?: SmsReceiver()
        smsReceiver?.setListener(object : SmsReceiver.SmsListener {
            // Fills the code only when OtpFragment is on top; an SMS that arrives on any other
            // screen is dropped.
            override fun onSmsRetrieved(otp: String) {
                val fragment = supportFragmentManager
                    .findFragmentById(R.id.frame_main)

                if (fragment is OtpFragment) {
                    fragment.fillOtp(otp)
                }
            }
        })
    }

    private fun startSmsRetrieval() {
        // Asks Play services to watch for a matching SMS; the result arrives as an
        // SMS_RETRIEVED_ACTION broadcast to the receiver from setupSmsRetriever.
        val client: SmsRetrieverClient = SmsRetriever.getClient(this)
        client.startSmsRetriever()
    }

    /**
     * Static helpers used as dialog and timer callbacks, each taking the activity explicitly.
     */
    companion object {
        private fun finishActivity(activity: UserOnboardingActivity) {
            activity.finish()
        }

        private fun goBackFromAlert(activity: UserOnboardingActivity) {
            activity.onBackPressed()
        }

        private fun goBackFromSignupError(activity: UserOnboardingActivity) {
            activity.onBackPressed()
        }

        /**
         * popBackStack only queues the pop, so the count and entries read in the loop stay as they
         * were. The first iteration, on entry 0 with INCLUSIVE, already covers the whole stack,
         * and any errors from the others are only logged.
         */
        private fun popAllBackStack(activity: UserOnboardingActivity) {
            val fm = activity.supportFragmentManager
            val count = fm.backStackEntryCount
            for (i in 0 until count) {
                try {
                    fm.popBackStack(
                        fm.getBackStackEntryAt(i).id, FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                } catch (e: Exception) {
                    DebugLogger.debug("Fragment Back Stack Error: %s", e.localizedMessage)
                }
            }
        }
    }

    /**
     * Opens a chooser for a message/rfc822 send to the support address. If no app can handle it, a
     * short toast is shown instead.
     */
    private fun sendEmail() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(ApiConstants.customerSupport))
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.text_send_mail)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.err_not_installed_email_app, Toast.LENGTH_SHORT).show()
        }
    }
}
