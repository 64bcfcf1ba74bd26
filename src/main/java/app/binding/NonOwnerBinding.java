/*
 * Binds the non-owner layout: its root, continue button, chassis field, bike image and title, plus
 * an included header. During executeBindings, the activity passed to setActivity is wrapped in a
 * reused ContinueClickListener, which becomes the continue button's click handler; a tap then
 * calls the activity's onClickContinue. Dirty bits coordinate the steps: 1 for header changes, 2
 * for a new activity and 4 for invalidateAll. executeBindings rebinds the button when bit 2 or 4
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.activity.NonOwnerActivity;

public class NonOwnerBinding extends AbstractNonOwnerBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the continue button (not listed by id), 2 the included
        // header, and 3 to 5 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0,
                new String[] {
                        "layout_activity_header"
                },
                new int[] { 2
                },
                new int[] { R.layout.layout_activity_header
                });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView28, 3);
        sViewsWithIds.put(R.id.textView23, 4);
        sViewsWithIds.put(R.id.edt_chassis, 5);
    }
    // views
    private final ConstraintLayout mRootLayout;
    // variables
    private NonOwnerBinding.ContinueClickListener mListener;
    // dirty flag
    private long mDirtyFlags = -1L;
    public NonOwnerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
                , sIncludes, sViewsWithIds));
    }

    private NonOwnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included header, observed as local field 0 in
        // onFieldChange. The casts follow the slot numbers above; for example, the chassis
        // EditText is slot 5.
        super(bindingComponent, root, 1
                , (Button) bindings[1]
                , (EditText) bindings[5]
                , (ImageView) bindings[3]
                , (IconHeaderBinding) bindings[2]
                , (TextView) bindings[4]
        );
        // Clears the layout tags that mapBindings used to find the button and the root.
        this.mContinueButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.setContainedBinding(this.mHeaderBinding);
        this.setRootTag(root);
        // Called last, so the header is already contained and the first rebind covers it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing earlier bits. 0x4 on its own still passes the 0x6
            // test in executeBindings, so the button is rebound.
            mDirtyFlags = 0x4L;
        }
        mHeaderBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is handled, the same id setActivity notifies. Other ids return false.
        if (7 == variableId) {
            setActivity((NonOwnerActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null activity is accepted. The next executeBindings then sets a null click listener on the
     * continue button.
     */
    public void setActivity(@Nullable com.galletor.reprime.ui.home.navigation.activity.NonOwnerActivity fragmentActivity) {
        this.mActivity = fragmentActivity;
        // update
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies id 7, then requests a rebind. The rebind later runs executeBindings with bit 2
        // set.
        notifyPropertyChanged(7);
        // super
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included header, is observed.
        if (localFieldId == 0) {
            return onChangeHeaderBinding((IconHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(IconHeaderBinding headerBinding, int fieldId) {
        // Only field id 0 sets bit 1. That bit is outside mask 0x6, so a header change alone
        // leaves the button's listener untouched and only reaches executeBindingsOn.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change made during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NonOwnerBinding.ContinueClickListener listenerSetActivityAndroidViewViewOnClickListener = null;
        NonOwnerActivity activity = this.mActivity;
        // Mask 0x6 is bit 2 (activity set) or bit 4 (invalidateAll). With a null activity, the
        // listener stays null.
        if ((dirtyFlags & 0x6L) != 0) {
            if(activity != null) {
                // read listener
                NonOwnerBinding.ContinueClickListener listener = this.mListener;
                // The listener is created once and kept in mListener. Later passes only swap the
                // activity it holds.
                if (listener == null) {
                    listener = new NonOwnerBinding.ContinueClickListener();
                    this.mListener = listener;
                }
                listenerSetActivityAndroidViewViewOnClickListener = listener
                        .setActivity(activity);
            }
        }
        // Runs even when the activity is null, which removes any listener set on an earlier pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mContinueButton.setOnClickListener(listenerSetActivityAndroidViewViewOnClickListener);
        }
        // Runs the header's own pending bindings after this binding's.
        executeBindingsOn(mHeaderBinding);
    }

    /**
     * Forwards button clicks to the stored activity's onClickContinue. One instance per binding is
     * kept in mListener.
     */
    public static class ContinueClickListener implements android.view.View.OnClickListener{
        private NonOwnerActivity mActivity;

        /**
         * Returns null for a null activity, so no listener is installed. Otherwise it returns
         * itself, so the result can go straight to setOnClickListener.
         */
        public NonOwnerBinding.ContinueClickListener setActivity(NonOwnerActivity activity) {
            this.mActivity = activity;
            return activity == null ? null : this;
        }

        public void onClick(android.view.View arg0) {
            mActivity.onClickContinue(arg0);
        }
    }
}
