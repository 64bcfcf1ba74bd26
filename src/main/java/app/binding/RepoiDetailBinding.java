/*
 * Binds the repoi detail layout to a REPOIDetailFragment through two image views. The first image
 * gets a fixed IndexedClickListener built in the constructor, which calls back into onItemClick
 * here and pops the fragment's back stack; the second gets a reusable RepoiClickListener that
 * calls the fragment's openLocationOnMap. setRepoDetailFragment marks bit 1, invalidateAll marks
 * bit 2, and executeBindings applies whichever listeners those bits cover.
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

import app.listeners.IndexedClickListener;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment;

public class RepoiDetailBinding extends RepoDetailBinding implements IndexedClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private RepoiClickListener mFragmentClickListener;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 means a new fragment, bit 2 a full rebind.
     */
    private long mDirtyFlags = -1;

    static {
        // The guideline goes to slot 3 and the title text to slot 4.
        sViewsWithIds.put(R.id.guideline95, 3);
        sViewsWithIds.put(R.id.text_title, 4);
    }

    public RepoiDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onItemClick(int i, @NonNull View view) {
        REPOIDetailFragment iPOIDetailFragment = this.repoDetailFragment;
        boolean z = iPOIDetailFragment != null;
        if (z) {
            iPOIDetailFragment.popBackStack();
        }
    }

    @Override
    public void setRepoDetailFragment(@Nullable REPOIDetailFragment repoiDetailFragment) {
        this.repoDetailFragment = repoiDetailFragment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 4 is the same id setVariable routes to this setter.
        notifyPropertyChanged(4);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        RepoiClickListener repoiClickListener;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        @Nullable
        REPOIDetailFragment iPOIDetailFragment = this.repoDetailFragment;
        // Mask 3 covers both bits. For example, after setRepoDetailFragment alone j is 1: the
        // second image's listener is updated but the first image's is not, since 1 & 2 is 0.
        long j2 = j & 3;
        // A null fragment leaves the listener null, which clears the second image's click handler.
        if (!(j2 == 0 || iPOIDetailFragment == null)) {
            RepoiClickListener repoiClickListener2 = this.mFragmentClickListener;
            if (repoiClickListener2 == null) {
                repoiClickListener = new RepoiClickListener();
                this.mFragmentClickListener = repoiClickListener;
                repoiClickListener2 = repoiClickListener;
            }
            repoiClickListener = repoiClickListener2.withFragment(iPOIDetailFragment);
        } else {
            repoiClickListener = null;
        }
        if ((j & 2) != 0) {
            // mCallback1 is final and never replaced, so it is set only on a full rebind.
            this.imageView1.setOnClickListener(this.mCallback1);
        }
        if (j2 != 0) {
            this.imageView2.setOnClickListener(repoiClickListener);
        }
    }

    private RepoiDetailBinding(DataBindingComponent dataBindingComponent, View view, @NonNull Object[] objArr) {
        super(dataBindingComponent, view, 0, (Guideline) objArr[3], (ImageView) objArr[1], (ImageView) objArr[2], (TextView) objArr[4]);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // mCallback1 is created before invalidateAll so the first rebind finds it assigned; index
        // 1 is what onItemClick receives.
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 4 is accepted; any other id returns false.
        if (4 != i) {
            return false;
        }
        setRepoDetailFragment((REPOIDetailFragment) obj);
        return true;
    }

    public static class RepoiClickListener implements View.OnClickListener {
        private REPOIDetailFragment value;

        // Returns null when no fragment is set, so the view's listener is cleared.
        public RepoiClickListener withFragment(REPOIDetailFragment iPOIDetailFragment) {
            this.value = iPOIDetailFragment;
            return iPOIDetailFragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.openLocationOnMap(view);
        }
    }
}
