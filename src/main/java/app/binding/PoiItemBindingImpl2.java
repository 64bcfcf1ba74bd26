/*
 * Binds one rating card layout holding an image, name, rating, comment, category, distance and
 * opening-hours views, placed by three guidelines. The public constructor finds 18 views under the
 * inflated root, with the root in slot 0 and ids in slots 1–17, and passes 17 of them to the
 * superclass. It keeps the root ConstraintLayout in its own field, then stores the binding on the
 * root and marks it dirty. With no variables or observed fields to bind, executeBindings only
 * clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class PoiItemBindingImpl2 extends RatingItemBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
        sViewsWithIds.put(R.id.view_line_separator, 17);
    }
    // views
    private final ConstraintLayout mRootLayout;

    public PoiItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // 18 is the root's slot 0 plus the 17 ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PoiItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order, not slot order: hline005 (slot 3) comes
        // first, and vline005 and vline095 (slots 1 and 2) come last. Reordering two casts of the
        // same type, such as two TextViews, still compiles but hands the wrong view to that field.
        // The 0 passed first is the count of observed fields.
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[9]
            , (CardView) bindings[4]
            , (ImageView) bindings[5]
            , (RatingBar) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (View) bindings[17]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            );
        // The root is not among the superclass parameters, so this class keeps its own reference
        // to it.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag stores this binding on the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, so the scheduled rebind does not run
        // while this binding is locked.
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
        // Any variable id is reported as set, and nothing is stored, because the layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the base class that no rebind is needed. No fields are observed (count 0 in
        // the constructor), so this is never expected to trigger one.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
