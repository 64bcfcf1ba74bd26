/*
 * Shows the consent form. When submit is tapped, it packs the state of eight check boxes into a
 * ConsentRequest and hands it to the hosting ConsentUpdateActivity. Boxes are read at tap time, so
 * the request reflects what the user sees then.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.riderprofile.activity.ConsentUpdateActivity;

import consent.ConsentRequest;

/**
 * The communication settings form of the consent screen: channels and topics, sent on submit.
 */
public class MetaDataInfo extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_consent, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host must be a ConsentUpdateActivity; any other activity makes the cast in this
        // listener throw.
        view.findViewById(R.id.submit_button).setOnClickListener(v -> {
            ConsentRequest request = new ConsentRequest();
            request.setPhone(checked(view, R.id.phone_check));
            request.setEmail(checked(view, R.id.email_check));
            request.setWhatsapp(checked(view, R.id.whatsapp_check));
            request.setPush(checked(view, R.id.push_check));
            request.setCommunityactivities(checked(view, R.id.community_check));
            request.setPromotionsnews(checked(view, R.id.promotion_check));
            request.setSurveysandresearch(checked(view, R.id.survey_check));
            // Read on its own like the others; this fragment does not tie it to the individual
            // topic boxes.
            request.setAllpromotions(checked(view, R.id.all_check));
            ((ConsentUpdateActivity) requireActivity()).submitConsent(request);
        });
    }

    /**
     * Each id must name a CheckBox in fragment_consent; a missing id fails with a null
     * dereference.
     */
    private static boolean checked(View view, int id) {
        return ((CheckBox) view.findViewById(id)).isChecked();
    }
}
