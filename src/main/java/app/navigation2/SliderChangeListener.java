package app.navigation2;

import com.google.android.material.slider.Slider;
import com.google.android.material.slider.a_2;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment;

/**
 * Adapts the slider's a_2 callback to NavigationFragment's static handler.
 */
public final class SliderChangeListener implements a_2 {
    public final NavigationFragment navigationFragment;

    public SliderChangeListener(NavigationFragment navigationFragment) {
        this.navigationFragment = navigationFragment;
    }

    @Override
    public final void a(Object sliderObj, float val, boolean fullScroll) {
        // The callback passes an Object. Anything other than a Slider throws ClassCastException
        // here.
        Slider slider = (Slider)sliderObj;
        handleSliderChange(slider, val, fullScroll);
    }

    public final void handleSliderChange(Slider slider, float val, boolean fullScroll) {
        NavigationFragment.onSliderValueChanged(this.navigationFragment, slider, val, fullScroll);
    }
}
