/*
 * Binds a settings layout with a title bar, two guidelines, a settings list and a text view that
 * shows the title variable. setTitle, or setVariable with id 2, stores the string, sets bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings acts when either bit
 * passes mask 0x3. It writes the title text and hides the view when the title is null or empty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.custom.views.TitleBarView;

public class SettingsBindingImpl extends TitleListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1, the text view bound to the title, is not in this table. With the root at slot 0
        // there are 6 slots, matching mapBindings.
        sViewsWithIds.put(R.id.titleBarView_settings, 2);
        sViewsWithIds.put(R.id.guideline_left, 3);
        sViewsWithIds.put(R.id.guideline_right, 4);
        sViewsWithIds.put(R.id.rv_settings_list, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (RecyclerView) bindings[5]
            , (TitleBarView) bindings[2]
            , (TextView) bindings[1]
            );
        // emptyText is the only view written by executeBindings, and its tag is cleared once it
        // has been captured.
        this.emptyText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the first bind runs even if no title was set. It
                // then hides the text, because a null title counts as empty.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 2 is accepted. Other ids return false.
        if (2 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a title set during the bind triggers
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Zero is View.VISIBLE, the value used when the title has text.
        int titleVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // a null title counts as empty
                boolean titleEmpty = (title != null ? title.length() : 0) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // hide the text while the title is empty
                if (titleEmpty) {
                    // GONE also removes the view from layout, so an empty title takes no space.
                    // For example, "" has length 0, so titleEmpty is true and the view is GONE,
                    // while "Wi-Fi" leaves it VISIBLE.
                    titleVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyText.setVisibility(titleVisibility);
            // The text is set even when the view is hidden, so a null title also clears old text.
            TextViewBindingAdapter.setText(this.emptyText, title);
        }
    }
}
