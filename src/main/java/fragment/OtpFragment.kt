/*
 * Shows where the one-time code went, asks UserOnboardingActivity to send it, and hands the typed
 * code back through verifyOtp. An EMAIL argument, when present, picks the email channel for both
 * the message and every request; otherwise CODE and MOBILE are used. The activity pushes results
 * back through fillOtp, showOtpError and showErrorMessage.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentOtpBinding
import com.galletor.reprime.R
import com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity

/**
 * Asks for the code sent to the EMAIL argument, or to CODE and MOBILE (FragmentOtpBinding). The
 * code is requested when the screen first opens and again on resend.
 */
class OtpFragment : Fragment() {

    private var binding: FragmentOtpBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOtpBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        val args = arguments ?: Bundle()
        // A missing CODE or MOBILE appears as the text null here, while requestOtp sends empty
        // strings instead.
        val target = args.getString("EMAIL") ?: "${args.getString("CODE")} ${args.getString("MOBILE")}"
        b.txvOtpVerificationMsg.text = getString(R.string.onboarding_otp_sent_to, target)
        b.btnContinueOtp.setOnClickListener { verify() }
        b.txvResend.setOnClickListener { requestOtp() }
        b.cancel.setOnClickListener { requireActivity().onBackPressed() }
        // After a rotation or restore the state bundle is non-null, so no second code is sent.
        if (savedInstanceState == null) requestOtp()
    }

    private fun requestOtp() {
        binding?.txvOtpError?.text = ""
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
        val b = binding ?: return
        val otp = b.otpView.text.toString().trim()
        // Only emptiness is checked, not length or digits.
        if (otp.isEmpty()) {
            b.txvOtpError.setText(R.string.please_enter_valid_otp)
            return
        }
        b.txvOtpError.text = ""
        (requireActivity() as UserOnboardingActivity).verifyOtp(otp)
    }

    fun fillOtp(otp: String) {
        binding?.otpView?.setText(otp)
    }

    /**
     * Also clears the typed code so the rider starts over; showErrorMessage keeps it.
     */
    fun showOtpError(message: String) {
        binding?.otpView?.text?.clear()
        binding?.txvOtpError?.text = message
    }

    fun showErrorMessage(message: String) {
        binding?.txvOtpError?.text = message
    }
}
