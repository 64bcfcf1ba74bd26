package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.galletor.reprime.R
import com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity
import consent.ConsentResponse

/** Last signup step: the communication topics the user agrees to; submitting creates the account. */
class ConsentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.onboarding_consent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.submit_button).setOnClickListener {
            val consent = ConsentResponse()
            consent.setCommunityactivities(view.findViewById<CheckBox>(R.id.community_check).isChecked)
            consent.setPromotionsnews(view.findViewById<CheckBox>(R.id.promotion_check).isChecked)
            consent.setSurveysandresearch(view.findViewById<CheckBox>(R.id.survey_check).isChecked)
            consent.setAllpromotions(view.findViewById<CheckBox>(R.id.all_check).isChecked)
            (requireActivity() as UserOnboardingActivity).submitSignup(consent)
        }
    }
}
