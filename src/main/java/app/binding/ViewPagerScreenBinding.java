/*
 * Holds the view references of a screen that frames an REViewPager with a header layout, a banner
 * image, three text labels and six guidelines, for a concrete subclass to fill. SignupBinding2
 * exposes it as headerBinding. Renaming or removing a field here therefore breaks code that
 * reaches it through that binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.base.viewpager.REViewPager;

public abstract class ViewPagerScreenBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final Guideline guidelineTop;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineBottom;
    public final Guideline guidelineCenter;
    public final Guideline guidelineMiddle;
    public final ImageView bannerImage;
    public final ConstraintLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    /**
     * Typed as REViewPager, so callers get its own methods without a cast.
     */
    public final REViewPager viewPager;

    /**
     * Thirteen views arrive positionally. Six Guideline parameters sit in a row, so the order
     * matters and a swap still compiles without error.
     */
    protected ViewPagerScreenBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout contentLayout,
            Guideline guidelineTop, Guideline guidelineStart, Guideline guidelineEnd,
            Guideline guidelineBottom, Guideline guidelineCenter, Guideline guidelineMiddle,
            ImageView bannerImage, ConstraintLayout headerLayout,
            TextView titleText, TextView subtitleText, TextView footerText,
            REViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.guidelineTop = guidelineTop;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.guidelineMiddle = guidelineMiddle;
        this.bannerImage = bannerImage;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.viewPager = viewPager;
    }
}
