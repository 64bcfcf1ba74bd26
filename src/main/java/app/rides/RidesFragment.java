/*
 * Builds the rides screen from child fragments. When the community rides feature value is "N", the
 * rides layout is hidden and no child fragment is created. Otherwise the layout is shown and four
 * frame holders each get a child: a WelsaToFragment highlight, a CustomRidesFragment with viewtype
 * "marqueeride", the dealer rides list and the user-created rides.
 */
package app.rides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import analytics.AppUtils;
import app.welsato.WelsaToFragment;
import app.rides2.CustomRidesFragment;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.rides.custom.FragmentFrameHolder;

import usercreated.UserCreatedRidesFragment;

import pairing.PairingService;

import base.BaseFragment;

public class RidesFragment extends BaseFragment {
    ConstraintLayout ridesLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_rides, container, false);
        setupRidesSection(rootView);
        return rootView;
    }

    private void setupRidesSection(View rootView) {
        ridesLayout = rootView.findViewById(R.id.constraint_rides);
        String isCommunityRidesEnabled = AppUtils.getConfig().getDefaultFeatures().getIs_community_rides_enabled();
        // The check ignores case, and any value other than "N" or "n" enables the section.
        if (isCommunityRidesEnabled.equalsIgnoreCase("N")) {
            ridesLayout.setVisibility(View.GONE);
        } else {
            ridesLayout.setVisibility(View.VISIBLE);
            setupRideFragments(rootView);
        }
    }

    private void setupRideFragments(View rootView) {

        FragmentFrameHolder dealerRidesFragmentFrame = rootView.findViewById(R.id.fl_dealer_rides);
        FragmentFrameHolder marqueeRidesFragmentHighlights = rootView.findViewById(R.id.fl_marquee_rides_highlight);
        FragmentFrameHolder marqueeRidesFragmentTour = rootView.findViewById(R.id.fl_marquee_rides_tour);
        FragmentFrameHolder userCreatedRidesFragmentFrame = rootView.findViewById(R.id.fl_user_created_rides);

        // WelsaToFragment state is reset before the child fragments are added again.
        WelsaToFragment.reset();
        // A fresh WelsaToFragment is requested right after the reset, so it starts from the
        // cleared state.
        marqueeRidesFragmentHighlights.showFragment(getActivity(), WelsaToFragment.newInstance(), null);
        Fragment marqueeFragmentTour = new CustomRidesFragment();
        Bundle args = new Bundle();
        args.putString("viewtype", "marqueeride");
        marqueeFragmentTour.setArguments(args);
        marqueeRidesFragmentTour.showFragment(getActivity(), marqueeFragmentTour, null);

        // The PairingService ride lock is held only while the dealer rides fragment is handed to
        // its frame. DealerRidesFragment also calls unlockRides when it is destroyed or detached.
        PairingService.getInstance().lockRides();

        DealerRidesFragment dealerRidesFragment = new DealerRidesFragment();
        dealerRidesFragmentFrame.showFragment(getActivity(), dealerRidesFragment, null);

        PairingService.getInstance().unlockRides();

        UserCreatedRidesFragment userCreatedRidesFragment = new UserCreatedRidesFragment();
        userCreatedRidesFragmentFrame.showFragment(getActivity(), userCreatedRidesFragment, null);
    }
}
