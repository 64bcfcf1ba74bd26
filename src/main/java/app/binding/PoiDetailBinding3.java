/*
 * Binds a point-of-interest detail card layout that has no includes and no bindable variables. The
 * constructor resolves eighteen id-mapped views plus the root into the superclass fields. After
 * that, the binding cycle only tracks a one-bit dirty flag: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings zeroes it without writing to any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galletor.reprime.R;

public class PoiDetailBinding3  extends RouteCardBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes are registered, so mapBindings gets a null include table.
        sIncludes = null;
        // Slots 1 to 18 come from view ids; slot 0 is the root.
        sViewsWithIds =new SparseIntArray();
        sViewsWithIds.put(R.id.vline005, 1);
        sViewsWithIds.put(R.id.vline095, 2);
        sViewsWithIds.put(R.id.hline005, 3);
        sViewsWithIds.put(R.id.poi_image_container, 4);
        sViewsWithIds.put(R.id.poi_img, 5);
        sViewsWithIds.put(R.id.txt_poi_name, 6);
        sViewsWithIds.put(R.id.ic_save_img, 7);
        sViewsWithIds.put(R.id.txt_rating_no, 8);
        sViewsWithIds.put(R.id.img_rating, 9);
        sViewsWithIds.put(R.id.rating_bar, 10);
        sViewsWithIds.put(R.id.txt_comment_no, 11);
        sViewsWithIds.put(R.id.txt_category_type, 12);
        sViewsWithIds.put(R.id.txt_distance, 13);
        sViewsWithIds.put(R.id.txt_open, 14);
        sViewsWithIds.put(R.id.txt_closes, 15);
        sViewsWithIds.put(R.id.txt_closingtime, 16);
        sViewsWithIds.put(R.id.btn_getdirection, 17);
        sViewsWithIds.put(R.id.btn_save_loc, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PoiDetailBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root at slot 0 plus the eighteen id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PoiDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed. Arguments follow the superclass parameter
        // order, not slot order; for example, R.id.poi_img maps to slot 5 and is passed as the
        // seventh view argument, an ImageView, and slot 9 (img_rating) is cast to LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RatingBar) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        // The root is kept only in this class; its tag is cleared before setRootTag links root to
        // this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked: any invalidation means
                // one pending pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notification returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
