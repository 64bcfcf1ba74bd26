/*
 * Binds the trip info row to a SearchIconViewModel, drawing the value of its location icon
 * LiveData into the imageX image. A new view model (bit 2), a LiveData emission (bit 1) or
 * invalidateAll (bit 4) each set a flag and lead to a rebind. In that rebind the LiveData is
 * re-read, re-registered in observer slot 0 and its value passed to
 * ImageBindingAdapters.bindImageSrc.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapters.ImageBindingAdapters;
import app.viewmodel2.SearchIconViewModel;
import com.galletor.reprime.R;

public class TripInfoBinding extends InfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // The id table fills slots 2 to 6; slot 1, the image, is the only view that receives data.
        sViewsWithIds.put(R.id.guideline70, 2);
        sViewsWithIds.put(R.id.primary_text, 3);
        sViewsWithIds.put(R.id.secondary_text, 4);
        sViewsWithIds.put(R.id.distance, 5);
        sViewsWithIds.put(R.id.view_separator, 6);
    }

    public TripInfoBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only change id 0 marks bit 1; returning true lets the library schedule the rebind.
     */
    private boolean onLiveDataChanged(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SearchIconViewModel searchIconViewModel) {
        this.viewModel = searchIconViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Id 11 matches the id setVariable routes to this setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        @Nullable
        SearchIconViewModel searchIconViewModel = this.viewModel;
        // Mask 7 covers all three bits, so any change re-reads the icon. For example, with a null
        // view model the registration is dropped, safeUnbox yields 0 and bindImageSrc receives 0.
        if ((j & 7) != 0) {
            LiveData<Integer> locationIcon = searchIconViewModel != null ? searchIconViewModel.getLocationIcon() : null;
            // Observer slot 0 corresponds to the one local field declared to the superclass, so
            // emissions arrive in onFieldChange with id 0.
            updateLiveDataRegistration(0, locationIcon);
            i = ViewDataBinding.safeUnbox(locationIcon != null ? locationIcon.getValue() : null);
        } else {
            i = 0;
        }
        if ((j & 7) != 0) {
            ImageBindingAdapters.bindImageSrc(this.imageX, i);
        }
    }

    private TripInfoBinding(DataBindingComponent dataBindingComponent, View view, @NonNull Object[] objArr) {
        // Slot order differs from parameter order: distance text from 5, guideline 2, image 1,
        // primary and secondary texts 3 and 4, separator 6.
        super(dataBindingComponent, view, 1, (TextView) objArr[5], (Guideline) objArr[2], (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[4], (View) objArr[6]);
        this.imageX.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onLiveDataChanged((LiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (11 != i) {
            return false;
        }
        setViewModel((SearchIconViewModel) obj);
        return true;
    }
}
