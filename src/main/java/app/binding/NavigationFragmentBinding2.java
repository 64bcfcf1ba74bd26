/*
 * Binds the stop-recording popup. A 10-entry array gives slot 0 to the root FrameLayout and slots
 * 1 to 9 to the parent's views. setVariable with id 4, or setFragment, stores the fragment and
 * sets dirty bit 1. invalidateAll sets bit 2. executeBindings reads and clears the flags under the
 * lock, then outside it points the button's click at one cached listener that forwards to the
 * fragment. With no fragment it removes the button's listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment;

/**
 * Binds the stop-recording popup to NavigationFragment (id 4): its button confirms the stop.
 */
public class NavigationFragmentBinding2 extends NavigationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Created on first need and reused, so later passes only swap its fragment.
     */
    @Nullable
    private StopRecordingClickListener mStopRecordingClickListener;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.layout_container, 2);
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.image_view_second, 6);
        sViewsWithIds.put(R.id.button_second, 7);
        sViewsWithIds.put(R.id.text_view, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    public NavigationFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // 10 slots are the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NavigationFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (ConstraintLayout) bindings[2], (Guideline) bindings[3],
                (Guideline) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (Button) bindings[7],
                (TextView) bindings[8], (View) bindings[9]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the "everything" bit; bit 1 marks the fragment.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 4 is the fragment; other ids return false.
        if (4 == variableId) {
            setFragment((NavigationFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable NavigationFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Bit 1 makes the next pass rebind the click listener.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock, so a setter that runs during the
            // pass sets fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 3 covers bit 1 (the fragment) and bit 2 (everything); with both clear the button is
        // left as it is.
        if ((dirtyFlags & 3) != 0) {
            StopRecordingClickListener listener = null;
            if (this.mFragment != null) {
                if (this.mStopRecordingClickListener == null) {
                    this.mStopRecordingClickListener = new StopRecordingClickListener();
                }
                // setValue returns the listener itself because the fragment is non-null here.
                listener = this.mStopRecordingClickListener.setValue(this.mFragment);
            }
            // With no fragment, listener stays null and the button's click listener is removed.
            this.button.setOnClickListener(listener);
        }
    }

    /**
     * Forwards a click to whichever fragment setValue last stored.
     */
    public static class StopRecordingClickListener implements View.OnClickListener {
        private NavigationFragment value;

        public StopRecordingClickListener setValue(NavigationFragment value) {
            this.value = value;
            // Returning null for a null fragment lets callers pass the result straight to
            // setOnClickListener and detach the click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The listener is only attached when a fragment was set, so value is non-null on
            // click.
            this.value.onStopRecordingConfirmClick(view);
        }
    }
}
