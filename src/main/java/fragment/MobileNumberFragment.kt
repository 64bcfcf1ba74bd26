/*
 * Takes either an email or a calling code with a mobile number and hands it to
 * UserOnboardingActivity, which opens the matching OTP step. The email path wins whenever its row
 * is visible and holds text; otherwise the mobile fields are checked. The calling code label
 * starts from the country flagged selected in the activity's countryList, and a dialog over the
 * same list can replace it.
 */
package fragment

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import analytics.AppUtils
import app.binding.FragmentLoginOtpBinding
import com.galletor.reprime.R
import com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity

/**
 * First onboarding screen (FragmentLoginOtpBinding): the mobile number, and beside it the email
 * where email signup is enabled; the row the rider fills is the way in. A guest may continue
 * without an account.
 */
class MobileNumberFragment : Fragment() {

    private var binding: FragmentLoginOtpBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginOtpBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        // In this binding firstOtpBox/firstOtpField are the email row, secondOtp* the mobile row,
        // titleText the calling code and resendText the error line.
        b.firstOtpBox.visibility = if (AppUtils.isEmailSignupEnabled()) View.VISIBLE else View.GONE
        val onboarding = requireActivity() as UserOnboardingActivity
        // If no country has isSelected() equal to 1, the label keeps its layout text.
        onboarding.countryList.firstOrNull { it.isSelected() == 1 }?.let { b.titleText.text = it.getDiallingcode() }
        b.titleText.setOnClickListener { pickCallingCode(onboarding) }
        b.submitButton.setOnClickListener { submit(onboarding) }
        b.includedPanel.textContinue.setOnClickListener { onboarding.continueAsGuest() }
    }

    private fun pickCallingCode(onboarding: UserOnboardingActivity) {
        val codes = onboarding.countryList.map { "${it.getCode()} ${it.getDiallingcode()}" }.toTypedArray()
        // Dialog rows follow countryList order, so the tapped index picks back the same country.
        AlertDialog.Builder(requireContext()).setItems(codes) { _, which ->
            binding?.titleText?.text = onboarding.countryList[which].getDiallingcode()
        }.show()
    }

    private fun submit(onboarding: UserOnboardingActivity) {
        val b = binding ?: return
        val email = b.firstOtpField.text.toString().trim()
        // With email signup disabled the row is hidden, so text left in the email field is ignored
        // and the mobile path runs.
        if (b.firstOtpBox.visibility == View.VISIBLE && email.isNotEmpty()) {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                b.resendText.setText(R.string.onboarding_enter_email)
                return
            }
            b.resendText.text = ""
            onboarding.openEmailOtp(email)
        } else {
            val code = b.titleText.text.toString().trim()
            val mobile = b.secondOtpField.text.toString().trim()
            // Only emptiness is checked; the number's length and digits are not.
            if (code.isEmpty() || mobile.isEmpty()) {
                b.resendText.setText(R.string.onboarding_enter_mobile)
                return
            }
            b.resendText.text = ""
            onboarding.openMobileOtp(code, mobile)
        }
    }

    /**
     * Does nothing before the view exists, since each step goes through the nullable binding. The
     * chosen calling code is kept.
     */
    fun clearFields() {
        binding?.secondOtpField?.text?.clear()
        binding?.firstOtpField?.text?.clear()
        binding?.resendText?.text = ""
    }
}
