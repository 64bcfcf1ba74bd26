/*
 * Declares the abstract binding base for a screen with a continue button, a chassis text field, a
 * bike image, an included icon header and a title text. Subclasses pass in the views they found,
 * and the constructor keeps them as final fields. Subclasses implement setActivity to store the
 * activity that getActivity returns.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.activity.NonOwnerActivity;

public abstract class AbstractNonOwnerBinding extends ViewDataBinding {

    @NonNull
    public final Button mContinueButton;
    @NonNull
    public final EditText mChassisEdit;
    @NonNull
    public final ImageView mBikeImage;
    @NonNull
    public final IconHeaderBinding mHeaderBinding;
    @NonNull
    public final TextView mTitleText;

    @Bindable
    protected NonOwnerActivity mActivity;

    protected AbstractNonOwnerBinding(Object bindingComponent, View root, int localFieldCount
            , Button continueButton
            , EditText chassisEdit
            , ImageView bikeImage
            , IconHeaderBinding headerBinding
            , TextView titleText) {
        super(bindingComponent, root, localFieldCount);

        mContinueButton = continueButton;
        mChassisEdit = chassisEdit;
        mBikeImage = bikeImage;
        mHeaderBinding = headerBinding;
        mTitleText = titleText;
    }

    /**
     * NonOwnerBinding's version also sets a dirty bit and requests a rebind, so the continue
     * button's click listener is rebuilt. Null is allowed.
     */
    public abstract void setActivity(@Nullable NonOwnerActivity fragmentActivity);

    @Nullable
    public NonOwnerActivity getActivity() {
        return mActivity;
    }
}
