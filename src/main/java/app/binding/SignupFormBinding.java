/*
 * Binding for the sign-up form, which exposes its inputs, error labels, guidelines and buttons
 * through the SignupBinding2 superclass and includes a header layout with its own binding. It sets
 * no view properties itself. Its dirty flags, invalidation, pending-binding checks, lifecycle
 * owner and execution all cascade into the included header binding, so the header refreshes
 * whenever this binding does. Changes on the header are observed as local field 0 and mark this
 * binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galletor.reprime.R;

public class SignupFormBinding extends SignupBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    // Twenty-four slots; the root at index 0 includes signup_toolbar_view, whose binding goes into
    // slot 1, so slots 0 and 1 do not appear in sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    sIncludes.setIncludes(0, new String[] { "signup_toolbar_view" }, new int[] { 1 }, new int[] { R.layout.signup_toolbar_view });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline2, 2);
    sViewsWithIds.put(R.id.guideline14, 3);
    sViewsWithIds.put(R.id.guidelineStart, 4);
    sViewsWithIds.put(R.id.guidelineEnd, 5);
    sViewsWithIds.put(R.id.guidelineLeft, 6);
    sViewsWithIds.put(R.id.guidelineTop, 7);
    sViewsWithIds.put(R.id.edFirstName, 8);
    sViewsWithIds.put(R.id.tvFirstNameError, 9);
    sViewsWithIds.put(R.id.edLastName, 10);
    sViewsWithIds.put(R.id.tvLastNameError, 11);
    sViewsWithIds.put(R.id.edEmail, 12);
    sViewsWithIds.put(R.id.tvEmailError, 13);
    sViewsWithIds.put(R.id.editText_code, 14);
    sViewsWithIds.put(R.id.editText_phone, 15);
    sViewsWithIds.put(R.id.tvMobileError, 16);
    sViewsWithIds.put(R.id.edDOB, 17);
    sViewsWithIds.put(R.id.tvDobError, 18);
    sViewsWithIds.put(R.id.privacypolicy_check, 19);
    sViewsWithIds.put(R.id.privacypolicy_tv, 20);
    sViewsWithIds.put(R.id.imageView_calendar, 21);
    sViewsWithIds.put(R.id.btnCreateAccount, 22);
    sViewsWithIds.put(R.id.text_next, 23);
  }

  public SignupFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // mapBindings fills all 24 slots, including inflating a binding for the included header,
    // before the private constructor distributes them.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
  }

  private SignupFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observed field 0 for the included header binding, which
    // onFieldChange sends to onChangeToolbar.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[22]
        , (android.widget.EditText) bindings[17]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[14]
        , (android.widget.EditText) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.CheckBox) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.Button) bindings[23]
        , (app.binding.ViewPagerScreenBinding) bindings[1]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[16]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the header as a child binding so it follows this binding's lifecycle owner and
    // rebind scheduling.
    setContainedBinding(this.headerBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The header is invalidated too, so one invalidateAll refreshes both layouts.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the header counts as pending here, because executeBindings is what runs
    // the header's bindings.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner so its LiveData-backed expressions observe the same
    // lifecycle.
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the header binding registered through the constructor's field count.
        return onChangeToolbar((app.binding.ViewPagerScreenBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(app.binding.ViewPagerScreenBinding Toolbar, int fieldId) {
    // Field id 0 is the whole-object change notification; any other property change on the header
    // is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared without being read, because the only work here is running the header's
    // pending bindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(headerBinding);
  }
}
