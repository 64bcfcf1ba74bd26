/*
 * Binds a route row layout to a RouteFragment. The constructor maps the inflated view tree into a
 * 12-slot array, hands the views to the RouteOverlayBinding superclass and schedules a first
 * rebind. setFragment, reached directly or through setVariable, stores the fragment and marks a
 * dirty bit. executeBindings later reads and clears the bits under the instance lock, then wires
 * two reused click listeners that forward taps on the back and right icons to the fragment. The
 * synchronized dirty-flag long is the only state the setter and the rebind pass share.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

public class RouteItemBinding extends RouteOverlayBinding {
  /**
   * Null because this layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array; slots 0 to 2 are absent because those views are
   * found by binding tags rather than by id.
   */
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  // created lazily on the first binding with a fragment
  @Nullable
  private MarkerClickListener mFragMarkerClickAndroidViewViewOnClickListener;

  // created lazily on the first binding with a fragment
  @Nullable
  private SwapClickListener mFragSwapClickAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 marks a changed fragment and bit 0x2 a full rebind; starting at -1 keeps
   * hasPendingBindings true until invalidateAll in the constructor narrows the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_dottedline, 3);
    sViewsWithIds.put(R.id.marker, 4);
    sViewsWithIds.put(R.id.view_bottom_dottedline, 5);
    sViewsWithIds.put(R.id.placeName, 6);
    sViewsWithIds.put(R.id.separator, 7);
    sViewsWithIds.put(R.id.swap, 8);
    sViewsWithIds.put(R.id.remove_waypoint, 9);
    sViewsWithIds.put(R.id.guideline75, 10);
    sViewsWithIds.put(R.id.guideline76, 11);
  }

  public RouteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // Twelve slots cover indices 0 through 11: the root, the two tag-found icons and the nine ids
    // listed above.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
  }

  private RouteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        );
    // Clears the binding tags on the tag-found views after mapping, so the tree carries no
    // leftover binding markers.
    this.backIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rightIcon.setTag(null);
    setRootTag(root);
    // Forces a first executeBindings pass so the icons get their listeners, or null ones, even if
    // no fragment is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with the full-rebind bit; requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock that setFragment and executeBindings use, so a flag set on
        // another thread is seen.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 4, the fragment, is accepted; every other id returns false so the caller
    // knows the variable was not set.
    if (4 == variableId) {
      setFragment((com.galletor.reprime.ui.home.navigation.fragment.RouteFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable RouteFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // ORs in the fragment bit rather than assigning, so a pending full rebind is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock lets changes made during this pass schedule
    // another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galletor.reprime.ui.home.navigation.fragment.RouteFragment fragment = mFragment;
    android.view.View.OnClickListener fragmentOnAddWaypointCancelClickAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener fragmentOnNavigateClickAndroidViewViewOnClickListener = null;

    // Mask 0x3 covers both the fragment bit and the full-rebind bit, so either one rewires the
    // listeners; with a null fragment both listeners stay null and the icons have their click
    // handlers removed.
    if ((dirtyFlags & 0x3) != 0) {



        // Each listener object is created once and then reused; its setFragment returns the
        // listener itself, which becomes the value passed to setOnClickListener.
        if (fragment != null) {
            // read Fragment::onAddWaypointCancelClick
            fragmentOnAddWaypointCancelClickAndroidViewViewOnClickListener = (((mFragMarkerClickAndroidViewViewOnClickListener == null) ? (mFragMarkerClickAndroidViewViewOnClickListener = new MarkerClickListener()) : mFragMarkerClickAndroidViewViewOnClickListener).setFragment(fragment));
            // read Fragment::onNavigateClick
            fragmentOnNavigateClickAndroidViewViewOnClickListener = (((mFragSwapClickAndroidViewViewOnClickListener == null) ? (mFragSwapClickAndroidViewViewOnClickListener = new SwapClickListener()) : mFragSwapClickAndroidViewViewOnClickListener).setFragment(fragment));
        }

        this.backIcon.setOnClickListener(fragmentOnAddWaypointCancelClickAndroidViewViewOnClickListener);
        this.rightIcon.setOnClickListener(fragmentOnNavigateClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class MarkerClickListener implements android.view.View.OnClickListener{
    private RouteFragment value;
    /**
     * Returns null for a null fragment so that no listener is installed; otherwise returns this
     * for use as the click listener.
     */
    public MarkerClickListener setFragment(RouteFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the tapped view to the fragment stored by the last setFragment call.
      this.value.onAddWaypointCancelClick(arg0);
    }
  }
  public static class SwapClickListener implements android.view.View.OnClickListener{
    private RouteFragment value;
    /**
     * Same contract as MarkerClickListener.setFragment: null in gives null out, otherwise this.
     */
    public SwapClickListener setFragment(RouteFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the tapped view to the stored fragment's onNavigateClick.
      this.value.onNavigateClick(arg0);
    }
  }
}
