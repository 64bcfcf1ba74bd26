package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentConsentBinding
import com.galletor.reprime.R
import com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity
import consent.ConsentResponse

/**
 * Last signup step (FragmentConsentBinding): the communication topics the user agrees to;
 * submitting creates the account.
 */
class ConsentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentConsentBinding.inflate(inflater, container, false)
        // In this binding checkBoxSecond is community, checkBoxSixth promotions, checkBoxEighth
        // surveys, checkBoxFirst all; declineButton is the submit button. The ways to reach the
        // rider (textFour and the phone, email, WhatsApp and push boxes) belong to the consent
        // update, which sends them; a new account's consent carries only the topics.
        listOf(b.textFour, b.checkBoxFourth, b.checkBoxThird, b.checkBoxNinth, b.checkBoxSeventh).forEach { it.visibility = View.GONE }
        b.declineButton.setText(R.string.onboarding_create_account)
        b.declineButton.setOnClickListener {
            val consent = ConsentResponse()
            consent.setCommunityactivities(b.checkBoxSecond.isChecked)
            consent.setPromotionsnews(b.checkBoxSixth.isChecked)
            consent.setSurveysandresearch(b.checkBoxEighth.isChecked)
            consent.setAllpromotions(b.checkBoxFirst.isChecked)
            (requireActivity() as UserOnboardingActivity).submitSignup(consent)
        }
        return b.root
    }
}
