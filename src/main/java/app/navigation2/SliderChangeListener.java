/*
 * Forwards every value change of a Material slider, along with the slider and the user-initiated
 * flag, to NavigationFragment's static handler with the fragment given at construction. Nothing is
 * computed or filtered here.
 */
package app.navigation2;

import com.google.android.material.slider.Slider;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment;

/**
 * Adapts the slider's change callback to NavigationFragment's static handler.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final NavigationFragment navigationFragment;

    public SliderChangeListener(NavigationFragment navigationFragment) {
        this.navigationFragment = navigationFragment;
    }

    @Override
    public final void onValueChange(Slider slider, float val, boolean fullScroll) {
        handleSliderChange(slider, val, fullScroll);
    }

    public final void handleSliderChange(Slider slider, float val, boolean fullScroll) {
        // The fragment is passed explicitly because the target handler is static.
        NavigationFragment.onSliderValueChanged(this.navigationFragment, slider, val, fullScroll);
    }
}
