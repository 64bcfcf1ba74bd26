/*
 * Binds the sign-up consent screen: guidelines, contact-method and consent check boxes, labels,
 * buttons and an included toolbar layout. The binding has no expressions of its own. It wires the
 * toolbar include as a contained binding and observes it as local field 0. It keeps a dirty flag
 * so the data-binding scheduler knows when a pass is due, and each pass delegates to the toolbar
 * binding. Invalidation and lifecycle owners are forwarded to the include.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galletor.reprime.R;

public class SignupBinding extends FragmentConsentBinding {

    /**
     * Root view from slot 0; its binding tag is cleared in the constructor.
     */
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set. invalidateAll replaces it with 0x2, and a toolbar change ORs in
     * 0x1.
     */
    private long dirtyFlags = -1L;

    /**
     * Twenty-seven slots: root at 0, the toolbar include at 1 and the views in ID_VIEWS at 2 to
     * 26.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(27);
    private static final SparseIntArray ID_VIEWS;

    static {
        // Declares that the root at slot 0 contains one include, whose binding lands in slot 1.
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"signup_toolbar_view"}, // included layout names
                new int[]{1}, // binding index of each include
                new int[]{R.layout.signup_toolbar_view}); // layout of each include
        // Slot numbers here must match the casts in the private constructor, which pull each view
        // out of the mapped array.
        ID_VIEWS = new SparseIntArray();
        ID_VIEWS.put(R.id.guideline6, 2);
        ID_VIEWS.put(R.id.guideline4, 3);
        ID_VIEWS.put(R.id.guideline7, 4);
        ID_VIEWS.put(R.id.guideline2, 5);
        ID_VIEWS.put(R.id.guideline8, 6);
        ID_VIEWS.put(R.id.guideline50, 7);
        ID_VIEWS.put(R.id.imageView_previous, 8);
        ID_VIEWS.put(R.id.text_previous, 9);
        ID_VIEWS.put(R.id.txt_method, 10);
        ID_VIEWS.put(R.id.phone_check, 11);
        ID_VIEWS.put(R.id.email_check, 12);
        ID_VIEWS.put(R.id.whatsapp_check, 13);
        ID_VIEWS.put(R.id.push_check, 14);
        ID_VIEWS.put(R.id.lbl_future, 15);
        ID_VIEWS.put(R.id.txt_future, 16);
        ID_VIEWS.put(R.id.txt_connect_me, 17);
        ID_VIEWS.put(R.id.community_check, 18);
        ID_VIEWS.put(R.id.promotion_check, 19);
        ID_VIEWS.put(R.id.survey_check, 20);
        ID_VIEWS.put(R.id.all_check, 21);
        ID_VIEWS.put(R.id.txt_disclaimer, 22);
        ID_VIEWS.put(R.id.privacypolicy_check, 23);
        ID_VIEWS.put(R.id.privacypolicy_tv, 24);
        ID_VIEWS.put(R.id.submit_button, 25);
        ID_VIEWS.put(R.id.signup_button, 26);
    }

    public SignupBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 27-slot array from the inflated root, using the include and id
        // tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, INCLUDED_LAYOUTS, ID_VIEWS));
    }

    private SignupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single observer id 0 handled in onFieldChange. Slot 1 is
        // cast to ViewPagerScreenBinding and becomes headerBinding.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[21]
                , (CheckBox) bindings[18]
                , (CheckBox) bindings[12]
                , (Guideline) bindings[5]
                , (Guideline) bindings[3]
                , (Guideline) bindings[7]
                , (Guideline) bindings[2]
                , (Guideline) bindings[4]
                , (Guideline) bindings[6]
                , (ImageView) bindings[8]
                , (TextView) bindings[15]
                , (CheckBox) bindings[11]
                , (CheckBox) bindings[23]
                , (TextView) bindings[24]
                , (CheckBox) bindings[19]
                , (CheckBox) bindings[14]
                , (Button) bindings[26]
                , (Button) bindings[25]
                , (CheckBox) bindings[20]
                , (TextView) bindings[9]
                , (ViewPagerScreenBinding) bindings[1]
                , (TextView) bindings[17]
                , (TextView) bindings[22]
                , (TextView) bindings[16]
                , (TextView) bindings[10]
                , (CheckBox) bindings[13]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Runs after the parent constructor has assigned headerBinding, so the include is
        // registered under this binding.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        // Schedules the first pass so the toolbar include is executed at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full rebind reaches the toolbar too.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists while this binding's flag is set or the toolbar include has pending
        // bindings of its own.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to the include keeps its lifecycle-aware observers in step with this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is registered. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((ViewPagerScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChange(ViewPagerScreenBinding Toolbar, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset without being read, since no expression depends on them. Any
            // later toolbar change sets a new bit.
            this.dirtyFlags = 0;
        }
        // Runs the toolbar include's pending bindings as part of this pass.
        executeBindingsOn(headerBinding);
    }
}
