/*
 * Binds the route screen. mapBindings fills 21 slots with the root, plain views and six included
 * layouts, which go to the superclass constructor. The constructor then registers the included
 * bindings as children, so invalidation, pending checks, the lifecycle owner and execution all
 * cascade to them. The fragment, title and route view model each set their own dirty bit, and
 * observed LiveData or child changes set one bit per local field id 0 to 12 through onFieldChange.
 * executeBindings takes the dirty bits, reads and re-registers only the LiveData they call for,
 * then updates visibility, click listeners and child variables, and finally runs the children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewBindingAdapters;
import app.viewmodel2.RouteViewModel;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

public class RouteFragmentBinding5 extends RouteFragmentBinding4 {
  /**
   * Sized to the 21 slots that mapBindings fills.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);

  private static final SparseIntArray sViewsWithIds;

  static {
    // Under the root (slot 0), three included layouts go to slots 10, 12 and 15. Slots 5, 8 and 9
    // each host one include, placed in slots 11, 13 and 14.
    sIncludes.setIncludes(0,
        new String[] {"layout_navigation_header", "bottomsheet_routefragment_quick_access",
            "locationsaved_successful_bottomsheet_waypoint"},
        new int[] {10, 12, 15},
        new int[] {R.layout.layout_navigation_header, R.layout.bottomsheet_routefragment_quick_access,
            R.layout.locationsaved_successful_bottomsheet_waypoint});
    sIncludes.setIncludes(5, new String[] {"bottomsheet_navigate"}, new int[] {11},
        new int[] {R.layout.bottomsheet_navigate});
    sIncludes.setIncludes(8, new String[] {"bottomsheet_poi_list_waypoint"}, new int[] {13},
        new int[] {R.layout.bottomsheet_poi_list_waypoint});
    sIncludes.setIncludes(9, new String[] {"bottomsheet_save_location_waypoint"}, new int[] {14},
        new int[] {R.layout.bottomsheet_save_location_waypoint});
    sViewsWithIds = new SparseIntArray();
    // Slots 16 to 20 hold the views found by resource id rather than by binding tag.
    sViewsWithIds.put(R.id.guideline95, 16);
    sViewsWithIds.put(R.id.destinations_recyclerview, 17);
    sViewsWithIds.put(R.id.duration, 18);
    sViewsWithIds.put(R.id.drop_pin_hint, 19);
    sViewsWithIds.put(R.id.textView19, 20);
  }

  /**
   * Bit layout: 0x1 to 0x1000 are local fields 0 to 12, 0x2000 is the fragment, 0x4000 the title,
   * 0x8000 the route view model and 0x10000 a full invalidate. The initial -1 sets all of them.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView1;

  @NonNull
  private final View mboundView10;

  /**
   * These three listener objects are created lazily in executeBindings and reused on later passes;
   * only the fragment they call into is swapped.
   */
  private PrimaryClickListener rbbandroidViewViewOnClickListene;

  private SecondaryClickListener rbbandroidViewViewOnClickListeneOne;

  private TertiaryClickListener rbbandroidViewViewOnClickListeneTwo;

  public RouteFragmentBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private RouteFragmentBinding5(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 13 is the number of local observable fields, matching onFieldChange cases 0 to 12.
    super(bindingComponent, root, 13
        , (AppCompatImageView) bindings[4]
        , (RecyclerView) bindings[17]
        , (CoordinatorLayout) bindings[5]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[19]
        , (TextView) bindings[18]
        , (ConstraintLayout) bindings[2]
        , (Guideline) bindings[16]
        , (CoordinatorLayout) bindings[8]
        , (RouteItemBinding2) bindings[15]
        , (HomeMenuBinding) bindings[10]
        , (RouteScreenBinding) bindings[11]
        , (RecyclerView) bindings[7]
        , (RouteListBinding) bindings[13]
        , (RouteFragmentBinding6) bindings[12]
        , (RouteBinding) bindings[14]
        , (CoordinatorLayout) bindings[9]
        , (TextView) bindings[20]
        , (ImageView) bindings[6]
        );
    this.backImage.setTag(null);
    this.coordinator.setTag(null);
    this.titleText.setTag(null);
    this.footerLayout.setTag(null);
    this.bottomSheet.setTag(null);
    // Registers the included binding as a child of this one, so its own changes can reach
    // onFieldChange here.
    setContainedBinding(this.routeHeaderBinding);
    this.mboundView1 = (ConstraintLayout) bindings[0];
    this.mboundView1.setTag(null);
    this.mboundView10 = (View) bindings[1];
    this.mboundView10.setTag(null);
    setContainedBinding(this.navigationBinding);
    setContainedBinding(this.warningBinding);
    this.secondRouteList.setTag(null);
    setContainedBinding(this.actionBinding);
    setContainedBinding(this.footerBinding);
    setContainedBinding(this.optionBinding);
    this.mainCoordinator.setTag(null);
    this.headerIcon.setTag(null);
    setRootTag(root);
    // Runs the first full pass, which sets bit 0x10000 and invalidates every child.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10000 appears in every mask that executeBindings tests, so a full invalidate runs every
      // branch once.
      mDirtyFlags = 0x10000L;
    }
    // The children are invalidated as well, so they rebind along with this pass.
    navigationBinding.invalidateAll();
    warningBinding.invalidateAll();
    footerBinding.invalidateAll();
    actionBinding.invalidateAll();
    optionBinding.invalidateAll();
    routeHeaderBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The screen counts as pending if any child still has work, not only when this binding's own
    // flags are set.
    if (navigationBinding.hasPendingBindings()) {
        return true;
    }
    if (warningBinding.hasPendingBindings()) {
        return true;
    }
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    if (actionBinding.hasPendingBindings()) {
        return true;
    }
    if (optionBinding.hasPendingBindings()) {
        return true;
    }
    if (routeHeaderBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 4, 3 and 11 select the fragment, title and route view model; any other id returns false.
    if (4 == variableId) {
      setFragment((RouteFragment) variable);
    }
    else if (3 == variableId) {
      setTitle((String) variable);
    }
    else if (11 == variableId) {
      setRouteData((RouteViewModel) variable);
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
      // Bit 0x2000 falls under mask 0x12000, which rebuilds the click listeners and passes the
      // fragment on to the children.
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Bit 0x4000 is tested only by mask 0x14000, which sends the title to warningBinding as its
      // details text.
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setRouteData(@Nullable RouteViewModel RouteData) {
    this.mRouteData = RouteData;
    synchronized(this) {
      // Bit 0x8000 is part of every 0x18xxx mask, so a new view model re-reads every LiveData and
      // is passed to the children.
      mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // LiveData observation needs a lifecycle owner, so each child gets the same owner as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    navigationBinding.setLifecycleOwner(lifecycleOwner);
    warningBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
    actionBinding.setLifecycleOwner(lifecycleOwner);
    optionBinding.setLifecycleOwner(lifecycleOwner);
    routeHeaderBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the local field id; an id outside 0 to 12 returns false and no rebind follows.
    switch (localFieldId) {
      case 0 :
        return updateHeaderState((RouteListBinding) object, fieldId);
      case 1 :
        return updateQuickAccessState((RouteFragmentBinding6) object, fieldId);
      case 2 :
        return updateLoadingState((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return updateErrorState((MutableLiveData<Boolean>) object, fieldId);
      case 4 :
        return updateVisibleState((MutableLiveData<Boolean>) object, fieldId);
      case 5 :
        return updateEmptyState((MutableLiveData<Boolean>) object, fieldId);
      case 6 :
        return updateSaveLocationState((RouteScreenBinding) object, fieldId);
      case 7 :
        return updatePoiState((RouteBinding) object, fieldId);
      case 8 :
        return updateNavigateState((HomeMenuBinding) object, fieldId);
      case 9 :
        return updateEnabledState((MutableLiveData<Boolean>) object, fieldId);
      case 10 :
        return updateRefreshState((MutableLiveData<Boolean>) object, fieldId);
      case 11 :
        return updateSyncState((MutableLiveData<Boolean>) object, fieldId);
      case 12 :
        return updateBottomSheetState((RouteItemBinding2) object, fieldId);
    }
    return false;
  }

  /**
   * Each handler below follows this pattern: fieldId 0 sets the bit for its local field (case n
   * sets 1 << n) and returns true to request a rebind; any other property id returns false.
   */
  private boolean updateHeaderState(RouteListBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean updateQuickAccessState(RouteFragmentBinding6 object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 comes from the LiveData that executeBindings registers as field 2; it drives
   * routeHeaderBinding root visibility.
   */
  private boolean updateLoadingState(MutableLiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8 comes from field 3, whose value is negated for footerLayout and mboundView10.
   */
  private boolean updateErrorState(MutableLiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x10 comes from field 4 and drives mainCoordinator.
   */
  private boolean updateVisibleState(MutableLiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x20 comes from field 5 and drives coordinator.
   */
  private boolean updateEmptyState(MutableLiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean updateSaveLocationState(RouteScreenBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean updatePoiState(RouteBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean updateNavigateState(HomeMenuBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x200 comes from field 9 and drives bottomSheet.
   */
  private boolean updateEnabledState(MutableLiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x400 comes from field 10 and drives secondRouteList and headerIcon.
   */
  private boolean updateRefreshState(MutableLiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x800 comes from field 11 and drives footerBinding root visibility.
   */
  private boolean updateSyncState(MutableLiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x1000 marks the binding as pending; the child bindings are re-executed at the end of
   * executeBindings.
   */
  private boolean updateBottomSheetState(RouteItemBinding2 object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes the flags and resets them under one lock, so any change that arrives during this pass
    // sets fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Copies the variables into locals so the whole pass sees one consistent set, even if a setter
    // runs meanwhile.
    RouteFragment fragment = mFragment;
    String title = mTitle;
    RouteViewModel routeData = mRouteData;
    // These defaults are used when a branch is skipped. A null listener removes click handling,
    // and false is passed to setVisible.
    PrimaryClickListener primaryListenerValue = null;
    SecondaryClickListener secondaryListenerValue = null;
    TertiaryClickListener tertiaryListenerValue = null;
    boolean routeUiStateValue = false;
    boolean mainDisabledValue = false;
    boolean saveLocationVisibleValue = false;
    boolean mainEnabledValue = false;
    boolean routeListVisibleValue = false;
    boolean refreshValue = false;
    boolean navigationRequiredValue = false;

    // With a null fragment this block is skipped and all three listeners stay null. For example,
    // setFragment(null) sets 0x2000, and the later setOnClickListener calls then clear the
    // handlers.
    if ((dirtyFlags & 0x12000L) != 0 && fragment != null) {
      // click listeners are created once and rebound to the current fragment
      if (rbbandroidViewViewOnClickListene == null) {
        rbbandroidViewViewOnClickListene = new PrimaryClickListener();
      }
      // bindFragment returns the listener itself because the fragment is non-null here.
      primaryListenerValue = rbbandroidViewViewOnClickListene.bindFragment(fragment);
      if (rbbandroidViewViewOnClickListeneOne == null) {
        rbbandroidViewViewOnClickListeneOne = new SecondaryClickListener();
      }
      secondaryListenerValue = rbbandroidViewViewOnClickListeneOne.bindFragment(fragment);
      if (rbbandroidViewViewOnClickListeneTwo == null) {
        rbbandroidViewViewOnClickListeneTwo = new TertiaryClickListener();
      }
      tertiaryListenerValue = rbbandroidViewViewOnClickListeneTwo.bindFragment(fragment);
    }
    // The outer mask is the union of the LiveData bits (0xe3c) with the view model and invalidate
    // bits. For example, a change on field 9 sets 0x200: the outer test passes, but only the
    // 0x18200 branch reads anything.
    if ((dirtyFlags & 0x18e3cL) != 0) {
      if ((dirtyFlags & 0x18004L) != 0) {
        // A null routeData yields a null LiveData. updateLiveDataRegistration then drops the
        // previous observer for id 2, and safeUnbox(null) gives false.
        LiveData<Boolean> routeUiState = routeData != null ? routeData.getRouteUiState() : null;
        updateLiveDataRegistration(2, routeUiState);
        routeUiStateValue = ViewDataBinding.safeUnbox(routeUiState != null ? routeUiState.getValue() : null);
      }
      if ((dirtyFlags & 0x18008L) != 0) {
        LiveData<Boolean> mainEnabledUiState = routeData != null ? routeData.getMainEnabledUiState() : null;
        updateLiveDataRegistration(3, mainEnabledUiState);
        // The value is negated, so a null view model gives mainDisabledValue true and footerLayout
        // and mboundView10 get true.
        mainDisabledValue = !ViewDataBinding.safeUnbox(mainEnabledUiState != null ? mainEnabledUiState.getValue() : null);
      }
      if ((dirtyFlags & 0x18010L) != 0) {
        LiveData<Boolean> saveLocationVisibleUiState = routeData != null ? routeData.getSaveLocationVisibleUiState() : null;
        updateLiveDataRegistration(4, saveLocationVisibleUiState);
        saveLocationVisibleValue = ViewDataBinding.safeUnbox(saveLocationVisibleUiState != null ? saveLocationVisibleUiState.getValue() : null);
      }
      if ((dirtyFlags & 0x18020L) != 0) {
        // Field 5 registers the same getter as field 3. It keeps the value as read, so coordinator
        // and footerLayout always receive opposite booleans.
        LiveData<Boolean> mainEnabledUiState = routeData != null ? routeData.getMainEnabledUiState() : null;
        updateLiveDataRegistration(5, mainEnabledUiState);
        mainEnabledValue = ViewDataBinding.safeUnbox(mainEnabledUiState != null ? mainEnabledUiState.getValue() : null);
      }
      if ((dirtyFlags & 0x18200L) != 0) {
        LiveData<Boolean> routeListVisibleUiState = routeData != null ? routeData.getRouteListVisibleUiState() : null;
        updateLiveDataRegistration(9, routeListVisibleUiState);
        routeListVisibleValue = ViewDataBinding.safeUnbox(routeListVisibleUiState != null ? routeListVisibleUiState.getValue() : null);
      }
      if ((dirtyFlags & 0x18400L) != 0) {
        LiveData<Boolean> refreshUiState = routeData != null ? routeData.getRefreshUiState() : null;
        updateLiveDataRegistration(10, refreshUiState);
        refreshValue = ViewDataBinding.safeUnbox(refreshUiState != null ? refreshUiState.getValue() : null);
      }
      if ((dirtyFlags & 0x18800L) != 0) {
        LiveData<Boolean> navigationRequired = routeData != null ? routeData.isNavigationRequired() : null;
        updateLiveDataRegistration(11, navigationRequired);
        navigationRequiredValue = ViewDataBinding.safeUnbox(navigationRequired != null ? navigationRequired.getValue() : null);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x12000L) != 0) {
        // The values may be null here, which detaches the click handling set on an earlier pass.
        this.backImage.setOnClickListener(primaryListenerValue);
        this.titleText.setOnClickListener(secondaryListenerValue);
        // The same fragment reaches each child, through whichever setter name that child declares.
        this.routeHeaderBinding.setFragment(fragment);
        this.navigationBinding.setMenuHandler(fragment);
        this.warningBinding.setFragment(fragment);
        this.actionBinding.setFragment(fragment);
        this.footerBinding.setFragment(fragment);
        this.optionBinding.setRouteFragment(fragment);
        this.headerIcon.setOnClickListener(tertiaryListenerValue);
    }
    if ((dirtyFlags & 0x18020L) != 0) {
        ViewBindingAdapters.setVisible(this.coordinator, mainEnabledValue);
    }
    if ((dirtyFlags & 0x18008L) != 0) {
        ViewBindingAdapters.setVisible(this.footerLayout, mainDisabledValue);
        ViewBindingAdapters.setVisible(this.mboundView10, mainDisabledValue);
    }
    if ((dirtyFlags & 0x18200L) != 0) {
        ViewBindingAdapters.setVisible(this.bottomSheet, routeListVisibleValue);
    }
    if ((dirtyFlags & 0x18004L) != 0) {
        // The header child is shown or hidden as a whole through its root view, using the field 2
        // value.
        ViewBindingAdapters.setVisible(this.routeHeaderBinding.getRoot(), routeUiStateValue);
    }
    if ((dirtyFlags & 0x18000L) != 0) {
        // Pushed even when routeData is null, so the children also drop a previous view model.
        this.routeHeaderBinding.setRouteData(routeData);
        this.warningBinding.setViewModel(routeData);
        this.actionBinding.setRouteData(routeData);
        this.footerBinding.setViewModel(routeData);
        this.optionBinding.setViewModel(routeData);
    }
    if ((dirtyFlags & 0x14000L) != 0) {
        this.warningBinding.setDetailsText(title);
    }
    if ((dirtyFlags & 0x18400L) != 0) {
        ViewBindingAdapters.setVisible(this.secondRouteList, refreshValue);
        ViewBindingAdapters.setVisible(this.headerIcon, refreshValue);
    }
    if ((dirtyFlags & 0x18800L) != 0) {
        ViewBindingAdapters.setVisible(this.footerBinding.getRoot(), navigationRequiredValue);
    }
    if ((dirtyFlags & 0x18010L) != 0) {
        ViewBindingAdapters.setVisible(this.mainCoordinator, saveLocationVisibleValue);
    }
    // Runs after the children have received their new variables, so each child binds with current
    // values in this same pass.
    executeBindingsOn(navigationBinding);
    executeBindingsOn(warningBinding);
    executeBindingsOn(footerBinding);
    executeBindingsOn(actionBinding);
    executeBindingsOn(optionBinding);
    executeBindingsOn(routeHeaderBinding);
  }

    /**
     * Each listener class holds the current fragment. bindFragment returns null for a null
     * fragment, so a view never gets a listener with nothing to call.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private RouteFragment value;

        public RouteFragmentBinding5.PrimaryClickListener bindFragment(RouteFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The listener is attached only after bindFragment returned it for a non-null
            // fragment.
            this.value.onMapModeClicked(arg0);
        }
    }

    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private RouteFragment value;

        public RouteFragmentBinding5.SecondaryClickListener bindFragment(RouteFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the fragment stored by the last bindFragment call.
            this.value.onAddWaypointConfirmClick(arg0);
        }
    }

    public static class TertiaryClickListener implements android.view.View.OnClickListener{
        private RouteFragment value;

        public RouteFragmentBinding5.TertiaryClickListener bindFragment(RouteFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the fragment stored by the last bindFragment call, like
            // the other two listeners.
            this.value.setRouteListAdapter(arg0);
        }
    }
}
