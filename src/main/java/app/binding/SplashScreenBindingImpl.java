/*
 * Binds a splash screen layout: a root ConstraintLayout with a back image, three text labels, an
 * inner ConstraintLayout, six guidelines and an REViewPager. The public constructor collects 13
 * views from the inflated root, with the root in slot 0 and ids in slots 1–12, and passes all of
 * them to the superclass. It then clears the content layout's tag, stores the binding on the root
 * and marks it dirty. No variables or observed fields exist, so executeBindings only resets the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.base.viewpager.REViewPager;

public class SplashScreenBindingImpl extends ViewPagerScreenBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_h_0, 1);
        sViewsWithIds.put(R.id.guideline25, 2);
        sViewsWithIds.put(R.id.guideline251, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tvLabelSignUp, 5);
        sViewsWithIds.put(R.id.guidelineStart, 6);
        sViewsWithIds.put(R.id.tvLabelNoAccount, 7);
        sViewsWithIds.put(R.id.rel_mob, 8);
        sViewsWithIds.put(R.id.tvLabelLetsCreateAnAccount, 9);
        sViewsWithIds.put(R.id.view_pager_splash_screen, 10);
        sViewsWithIds.put(R.id.guideline_h_10, 11);
        sViewsWithIds.put(R.id.guideline_v_95, 12);
    }

    public SplashScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: slot 0 for the root and 1–12 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SplashScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots come in the order 0, 2, 3, 1,
        // 11, 6, 12, 4, 8, 9, 7, 5, 10. For example, the first Guideline argument is guideline25
        // (slot 2), not guideline_h_0 (slot 1). Swapping two same-typed casts would still compile
        // but bind the wrong view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[1]
            , (Guideline) bindings[11]
            , (Guideline) bindings[6]
            , (Guideline) bindings[12]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (REViewPager) bindings[10]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // After this call, hasPendingBindings returns true until the scheduled executeBindings
        // resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every variable id returns true without storing anything, since this layout binds no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset runs under the same lock as invalidateAll, so a concurrent invalidation is
            // either seen before or applied after this write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
