/*
 * Binds the infotainment device status layout. mapBindings fills a seven-slot array: slot 0 is the
 * root ConstraintLayout and slots 1 to 6 are the six views listed in sViewsWithIds, which go to
 * the superclass constructor. The only variable is the fragment, accepted through setVariable id
 * 4. No view reads it, so executeBindings only clears the dirty flags. invalidateAll sets a single
 * dirty bit and requests a rebind, which keeps hasPendingBindings true until that pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.InfotainmentDeviceFragment;

public class InfotainmentStatusBinding extends InfotainmentDeviceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to the slot in the bindings array where mapBindings places that view; slot 0
   * is left for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.nav_device_status_icon, 1);
    sViewsWithIds.put(R.id.device_name, 2);
    sViewsWithIds.put(R.id.guideline4, 3);
    sViewsWithIds.put(R.id.guideline5, 4);
    sViewsWithIds.put(R.id.tv_connect, 5);
    sViewsWithIds.put(R.id.options_button, 6);
  }

  /**
   * Starts with all bits set (-1), so the binding counts as pending even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public InfotainmentStatusBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the array size: the root plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private InfotainmentStatusBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (ImageView) bindings[1]
        , (Button) bindings[6]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, and setRootTag then records this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit this class ever sets.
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
    // Id 4 selects the fragment; any other id returns false, so the caller knows the variable was
    // not handled here.
    if (4 == variableId) {
      setFragment((InfotainmentDeviceFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable InfotainmentDeviceFragment Fragment) {
    // Stores the fragment only, with no dirty bit and no rebind request; executeBindings reads
    // nothing from it.
    this.fragment = Fragment;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding was built with zero local fields, so no observed object can mark it dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags under the same lock used by invalidateAll and hasPendingBindings, so a
      // concurrent invalidate is not lost between the check and the clear.
      mDirtyFlags = 0;
    }
  }
}
