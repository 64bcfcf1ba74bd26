/*
 * Builds the miles fuel-unit sheet's binding. mapBindings fills a 4-entry array, with the root
 * ConstraintLayout at slot 0 and the title, subtitle and divider at slots 1 to 3, all handed to
 * the parent. One dirty bit, set by invalidateAll and cleared by executeBindings, is the only
 * state. No variable id is accepted.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galletor.reprime.R;

/**
 * The miles fuel-unit sheet. It binds no values, only exposes its views.
 */
public class MpgBinding extends BaseLayoutBinding2 {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    public MpgBinding(DataBindingComponent dataBindingComponent, View view) {
        // null for included layouts; 4 slots are the root plus three mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private MpgBinding(DataBindingComponent dataBindingComponent, View view, @NonNull Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (TextView) objArr[1], (TextView) objArr[2], (View) objArr[3]);
        // Clears the tag on the root field the parent stored before setRootTag ties the view to
        // this binding.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // No variable id belongs to this layout, so every id returns false.
        return false;
    }
}
