/*
 * Binds a point-of-interest detail card with an image, a name, a rating bar and counts, category,
 * distance, opening and closing texts, and direction and save buttons. The public constructor
 * collects 19 slots from the inflated tree. The private one passes slots 1 to 18 to
 * RatingCardBinding and keeps slot 0, the root, in its own field. With no variables or observed
 * fields, the dirty flag only marks the pending first pass until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

public class PoiDetailBinding2 extends RatingCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 18 keyed by view id; slot 0 is absent from this table and is filled with the root
     * view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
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
    private final ConstraintLayout mboundView0;

    public PoiDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 19 is the highest slot (18) plus one; a smaller count would overrun the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PoiDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows RatingCardBinding's parameters, not slot numbers:
        // btn_getdirection (17) and btn_save_loc (18) come first, and the two vertical guidelines
        // (1 and 2) come last. Each cast must match the type of the view in that slot.
        super(bindingComponent, root, 0
                , (Button) bindings[17]
                , (Button) bindings[18]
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
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links this binding to root, and
        // invalidateAll queues the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initializer, which has already run by the time the constructor
            // body calls this method.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
