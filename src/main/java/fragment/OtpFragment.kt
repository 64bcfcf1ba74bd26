package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galletor.reprime.R
import com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity

/**
 * Asks for the code sent to the EMAIL argument, or to CODE and MOBILE. The code is requested when
 * the screen first opens and again on resend.
 */
class OtpFragment : Fragment() {

    private var otpField: EditText? = null
    private var errorText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.onboarding_otp, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        otpField = view.findViewById(R.id.otp_code)
        errorText = view.findViewById(R.id.txv_otp_error)
        val args = arguments ?: Bundle()
        val target = args.getString("EMAIL") ?: "${args.getString("CODE")} ${args.getString("MOBILE")}"
        view.findViewById<TextView>(R.id.txv_otp_verification_msg).text = getString(R.string.onboarding_otp_sent_to, target)
        view.findViewById<View>(R.id.btnContinueOtp).setOnClickListener { verify() }
        view.findViewById<View>(R.id.txv_resend).setOnClickListener { requestOtp() }
        if (savedInstanceState == null) requestOtp()
    }

    private fun requestOtp() {
        errorText?.text = ""
        val args = arguments ?: Bundle()
        val onboarding = requireActivity() as UserOnboardingActivity
        val email = args.getString("EMAIL")
        if (email != null) {
            onboarding.sendEmailOtp(email)
        } else {
            onboarding.sendMobileOtp(args.getString("CODE", ""), args.getString("MOBILE", ""))
        }
    }

    private fun verify() {
        val otp = otpField?.text.toString().trim()
        if (otp.isEmpty()) {
            errorText?.setText(R.string.please_enter_valid_otp)
            return
        }
        errorText?.text = ""
        (requireActivity() as UserOnboardingActivity).verifyOtp(otp)
    }

    fun fillOtp(otp: String) {
        otpField?.setText(otp)
    }

    fun showOtpError(message: String) {
        otpField?.text?.clear()
        errorText?.text = message
    }

    fun showErrorMessage(message: String) {
        errorText?.text = message
    }
}
