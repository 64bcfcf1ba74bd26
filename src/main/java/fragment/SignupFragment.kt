package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.binding.SignupBinding2
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity

/** Signup form of a new user (SignupFormBinding); the number or email used for the OTP is filled in. */
class SignupFragment : Fragment() {

    private var binding: SignupBinding2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SignupBinding2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val onboarding = requireActivity() as UserOnboardingActivity
        val b = binding!!
        // In this binding phoneInput/passwordInput are the first and last name, nameInput the date
        // of birth, confirmInput the calling code and addressInput the mobile number.
        b.emailInput.setText(onboarding.emailId)
        b.addressInput.setText(onboarding.mobileNumber)
        b.confirmInput.setText(onboarding.callingCode)
        b.confirmInput.setOnClickListener { pickCountry(onboarding) }
        loadCountries()
        b.loginButton.setOnClickListener {
            val fields = listOf(b.phoneInput, b.passwordInput, b.nameInput, b.emailInput, b.confirmInput, b.addressInput)
                .map { it.text.toString().trim() }
            if (fields.any { it.isEmpty() }) {
                b.labelFive.setText(R.string.onboarding_fill_all)
            } else {
                b.labelFive.text = ""
                onboarding.saveSignupDetails(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5])
            }
        }
    }

    private fun pickCountry(onboarding: UserOnboardingActivity) {
        val countries = onboarding.countryList.map { "${it.getCode()} ${it.getDiallingcode()}" }.toTypedArray()
        AlertDialog.Builder(requireContext()).setItems(countries) { _, which -> onboarding.selectCountry(which) }.show()
    }

    /** Takes the country list that the app holds now; the chosen country's calling code fills an empty code. */
    fun loadCountries() {
        val onboarding = activity as? UserOnboardingActivity ?: return
        val code = binding?.confirmInput ?: return
        REApplication.getInstance().getCountryList()?.let { onboarding.countryList = ArrayList(it) }
        if (code.text.isNullOrEmpty()) {
            onboarding.countryList.firstOrNull { it.isSelected() == 1 }?.let { code.setText(it.getDiallingcode()) }
        }
    }

    fun setDialingCode(code: String?) {
        binding?.confirmInput?.setText(code)
    }
}
