package fragment

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import analytics.AppUtils
import com.galletor.reprime.R
import com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity

/** First onboarding screen: the mobile number, or the email when signup goes by email. */
class MobileNumberFragment : Fragment() {

    private var codeField: EditText? = null
    private var mobileField: EditText? = null
    private var emailField: EditText? = null
    private var errorText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.onboarding_mobile_number, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        codeField = view.findViewById(R.id.editText_code)
        mobileField = view.findViewById(R.id.edMobileNumber)
        emailField = view.findViewById(R.id.edEmail)
        errorText = view.findViewById(R.id.tvMobileNuError)
        val emailSignup = AppUtils.isEmailSignup()
        view.findViewById<View>(R.id.layout_login_mobile_number).visibility = if (emailSignup) View.GONE else View.VISIBLE
        emailField?.visibility = if (emailSignup) View.VISIBLE else View.GONE
        val onboarding = requireActivity() as UserOnboardingActivity
        onboarding.countryList.firstOrNull { it.isSelected() == 1 }?.let { codeField?.setText(it.getDiallingcode()) }
        view.findViewById<View>(R.id.btnContinue).setOnClickListener { submit(onboarding, emailSignup) }
    }

    private fun submit(onboarding: UserOnboardingActivity, emailSignup: Boolean) {
        if (emailSignup) {
            val email = emailField?.text.toString().trim()
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                errorText?.setText(R.string.onboarding_enter_email)
                return
            }
            errorText?.text = ""
            onboarding.openEmailOtp(email)
        } else {
            val code = codeField?.text.toString().trim()
            val mobile = mobileField?.text.toString().trim()
            if (code.isEmpty() || mobile.isEmpty()) {
                errorText?.setText(R.string.onboarding_enter_mobile)
                return
            }
            errorText?.text = ""
            onboarding.openMobileOtp(code, mobile)
        }
    }

    fun clearFields() {
        mobileField?.text?.clear()
        emailField?.text?.clear()
        errorText?.text = ""
    }
}
