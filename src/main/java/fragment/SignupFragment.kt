package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity

/** Signup form of a new user; the number or email used for the OTP is filled in. */
class SignupFragment : Fragment() {

    private var countrySpinner: Spinner? = null
    private var codeField: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.onboarding_signup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val onboarding = requireActivity() as UserOnboardingActivity
        val firstName = view.findViewById<EditText>(R.id.edFirstName)
        val lastName = view.findViewById<EditText>(R.id.edLastName)
        val dob = view.findViewById<EditText>(R.id.edDOB)
        val email = view.findViewById<EditText>(R.id.edEmail)
        val mobile = view.findViewById<EditText>(R.id.editText_phone)
        val error = view.findViewById<TextView>(R.id.tvMobileError)
        codeField = view.findViewById(R.id.editText_code)
        countrySpinner = view.findViewById(R.id.spinner_country)
        email.setText(onboarding.emailId)
        mobile.setText(onboarding.mobileNumber)
        codeField?.setText(onboarding.callingCode)
        countrySpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                onboarding.selectCountry(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        loadCountries()
        view.findViewById<View>(R.id.text_next).setOnClickListener {
            val fields = listOf(firstName, lastName, dob, email, codeField!!, mobile).map { it.text.toString().trim() }
            if (fields.any { it.isEmpty() }) {
                error.setText(R.string.onboarding_fill_all)
            } else {
                error.text = ""
                onboarding.saveSignupDetails(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5])
            }
        }
    }

    /** Shows the country list that the app holds now, keeping the chosen country selected. */
    fun loadCountries() {
        val onboarding = activity as? UserOnboardingActivity ?: return
        val spinner = countrySpinner ?: return
        REApplication.getInstance().getCountryList()?.let { onboarding.countryList = ArrayList(it) }
        val countries = onboarding.countryList
        spinner.adapter = ArrayAdapter(
            spinner.context, android.R.layout.simple_spinner_dropdown_item,
            countries.map { "${it.getCode()} ${it.getDiallingcode()}" }
        )
        val selected = countries.indexOfFirst { it.isSelected() == 1 }
        if (selected >= 0) spinner.setSelection(selected)
    }

    fun setDialingCode(code: String?) {
        codeField?.setText(code)
    }
}
