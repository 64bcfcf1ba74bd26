/*
 * Binds a route-editing screen's views to a RouteInfoViewModel and an EditBreadcrumbTrailFragment.
 * The setters and the LiveData change callbacks only set bits in mDirtyFlags. executeBindings
 * later takes and clears those bits, re-reads only the LiveData values whose bits are set, and
 * writes them into the matching views. The isUpdateEnabled value also chooses the update control's
 * text colour, background and icon, and whether its row is clickable. Three small listener classes
 * forward radio-group changes and clicks to the fragment; one instance of each is cached and
 * re-pointed when the fragment changes, and every access to mDirtyFlags after construction takes
 * the binding's own lock.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.RouteInfoViewModel;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.gms.maps.MapView;
import com.galletor.reprime.BR;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.EditBreadcrumbTrailFragment;
import com.galletor.reprime.ui.home.navigation.utils.TouchableWrapper;

/**
 * Works with two bound variables, the fragment (variable id 4) and the view model (variable id
 * 11), and with eight observed LiveData slots numbered 0 to 7, as the flag mapping below lists.
 */
public class BreadcrumbTrailBinding extends EditBreadcrumbTrailBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Views found by id fill slots 13 to 57; slots 0
     * to 12 are not in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value must equal the index the constructor casts from bindings. For example,
        // R.id.accept_terms goes to slot 14, which is cast to CheckBox as the first view argument
        // of the super call.
        sViewsWithIds.put(R.id.footer, 13);
        sViewsWithIds.put(R.id.accept_terms, 14);
        sViewsWithIds.put(R.id.guideline93, 15);
        sViewsWithIds.put(R.id.get_directions, 16);
        sViewsWithIds.put(R.id.guideline74, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.textView24, 19);
        sViewsWithIds.put(R.id.touch_wrapper, 20);
        sViewsWithIds.put(R.id.map_route, 21);
        sViewsWithIds.put(R.id.guideline92, 22);
        sViewsWithIds.put(R.id.constraintLayout_start_time, 23);
        sViewsWithIds.put(R.id.tv_starttime, 24);
        sViewsWithIds.put(R.id.imageView18, 25);
        sViewsWithIds.put(R.id.constraintLayout_end_time, 26);
        sViewsWithIds.put(R.id.tv_endtime, 27);
        sViewsWithIds.put(R.id.constraintLayout_distance, 28);
        sViewsWithIds.put(R.id.tv_distancecoverd, 29);
        sViewsWithIds.put(R.id.constraintLayout_duration, 30);
        sViewsWithIds.put(R.id.tv_duration, 31);
        sViewsWithIds.put(R.id.textView31, 32);
        sViewsWithIds.put(R.id.textView32, 33);
        sViewsWithIds.put(R.id.ride_public, 34);
        sViewsWithIds.put(R.id.ride_private, 35);
        sViewsWithIds.put(R.id.textView33, 36);
        sViewsWithIds.put(R.id.textView34, 37);
        sViewsWithIds.put(R.id.images, 38);
        sViewsWithIds.put(R.id.guideline94, 39);
        sViewsWithIds.put(R.id.terrain, 40);
        sViewsWithIds.put(R.id.rural_road, 41);
        sViewsWithIds.put(R.id.broken_tarmac, 42);
        sViewsWithIds.put(R.id.off_road, 43);
        sViewsWithIds.put(R.id.highway, 44);
        sViewsWithIds.put(R.id.ride_category, 45);
        sViewsWithIds.put(R.id.linearlayout, 46);
        sViewsWithIds.put(R.id.day_ride, 47);
        sViewsWithIds.put(R.id.long_ride, 48);
        sViewsWithIds.put(R.id.weekend_ride, 49);
        sViewsWithIds.put(R.id.multi_day_ride, 50);
        sViewsWithIds.put(R.id.textView35, 51);
        sViewsWithIds.put(R.id.level_easy, 52);
        sViewsWithIds.put(R.id.level_medium, 53);
        sViewsWithIds.put(R.id.level_hard, 54);
        sViewsWithIds.put(R.id.add_tags, 55);
        sViewsWithIds.put(R.id.tags, 56);
        sViewsWithIds.put(R.id.layoutTags, 57);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The update row; executeBindings sets its click listener and its clickable state from
     * isUpdateEnabled.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * The update label, whose background and text colour follow isUpdateEnabled.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Shows the enabled or disabled update icon.
     */
    @NonNull
    private final ImageView mboundView4;
    // listeners
    private RideTypeCheckListener routeTypeCheckedListener;
    /**
     * Cached listener instances, like routeTypeCheckedListener above. Each is created the first
     * time a non-null fragment is bound, and after that it is re-pointed through setValue instead
     * of being re-created.
     */
    private DirectionsClickListener cancelClickedEventListener;
    /**
     * Unlike the other two, this one is refreshed whenever the fragment, the view model or
     * isUpdateEnabled changes, not only when the fragment changes.
     */
    private ActionClickListener updateRouteClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.span
        flag 2 (0x4L): viewModel.endTime
        flag 3 (0x8L): viewModel.distance
        flag 4 (0x10L): viewModel.duration
        flag 5 (0x20L): viewModel.level
        flag 6 (0x40L): viewModel.isUpdateEnabled
        flag 7 (0x80L): viewModel.icon
        flag 8 (0x100L): fragment
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidate all
        flags 11, 13, 15 (0x800L, 0x2000L, 0x8000L): viewModel.isUpdateEnabled is false
        flags 12, 14, 16 (0x1000L, 0x4000L, 0x10000L): viewModel.isUpdateEnabled is true
    flag mapping end*/

    public BreadcrumbTrailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 58-slot array (indices 0 to 57), which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private BreadcrumbTrailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData observer slots and matches cases 0 to 7 in onFieldChange.
        // The view arguments must follow the parent constructor's parameter order, each cast to
        // the widget type of its slot.
        super(bindingComponent, root, 8
            , (CheckBox) bindings[14]
            , (TextView) bindings[55]
            , (TextView) bindings[42]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[23]
            , (AppCompatRadioButton) bindings[47]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[16]
            , (Guideline) bindings[17]
            , (Guideline) bindings[22]
            , (Guideline) bindings[15]
            , (Guideline) bindings[39]
            , (TextView) bindings[44]
            , (ImageView) bindings[25]
            , (RecyclerView) bindings[38]
            , (TagContainerLayout) bindings[57]
            , (AppCompatRadioButton) bindings[52]
            , (AppCompatRadioButton) bindings[54]
            , (AppCompatRadioButton) bindings[53]
            , (LinearLayout) bindings[46]
            , (AppCompatRadioButton) bindings[48]
            , (MapView) bindings[21]
            , (AppCompatRadioButton) bindings[50]
            , (TextView) bindings[43]
            , (TextView) bindings[45]
            , (RadioButton) bindings[35]
            , (RadioButton) bindings[34]
            , (RadioGroup) bindings[11]
            , (EditText) bindings[12]
            , (EditText) bindings[10]
            , (TextView) bindings[41]
            , (NestedScrollView) bindings[18]
            , (Button) bindings[1]
            , (TextView) bindings[6]
            , (EditText) bindings[56]
            , (TextView) bindings[40]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[33]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            , (TextView) bindings[51]
            , (TouchableWrapper) bindings[20]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[24]
            , (AppCompatRadioButton) bindings[49]
            );
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        // Slot 0 is the root ConstraintLayout. Its tag and the tags of every view that
        // executeBindings writes to are cleared once they are captured.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.radioGroup.setTag(null);
        this.editText1.setTag(null);
        this.editText2.setTag(null);
        this.button.setTag(null);
        this.textView10.setTag(null);
        this.textView13.setTag(null);
        // Attaches this binding to the root view, so the data binding library can find the binding
        // from that view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass can touch all of them.
        // It replaces the all-ones start value of mDirtyFlags with the single invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x400 instead of OR-ing it in is enough, because every mask tested in
                // executeBindings contains 0x400; this one bit forces every value to be recomputed
                // and applied.
                mDirtyFlags = 0x400L;
        }
        // Schedules a later executeBindings pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass clears the flags, and again
            // after any setter call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 11 are the same ids the setters pass to notifyPropertyChanged. Any other id is
        // reported with false, and a value of the wrong type fails its cast with
        // ClassCastException.
        if (4 == variableId) {
            setFragment((EditBreadcrumbTrailFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((RouteInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable EditBreadcrumbTrailFragment Fragment) {
        // The field is assigned before bit 0x100 is set under the lock, so a pass that later sees
        // the bit reads the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells property-change listeners that variable 4 changed; requestRebind on the next line
        // schedules the view update.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RouteInfoViewModel ViewModel) {
        // Only 0x200 is set, but every view-model mask in executeBindings (0x601 to 0x680 and
        // 0x740) contains it. So a new view model re-reads all eight LiveData values and
        // re-registers all eight observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passes to
        // updateLiveDataRegistration. Slot 1 holds the LiveData from getSpan, handled by
        // onChangeViewModelDescription, and slot 6 holds isUpdateEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((LiveData<SpannableString>) object, fieldId);
            case 2 :
                return onChangeViewModelEndTime((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDistance((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDuration((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelLevel((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIcon((LiveData<String>) object, fieldId);
        }
        // A slot outside 0 to 7 reports no change.
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        // Each handler acts only when fieldId is BR._all. It sets just its own bit, so the next
        // pass re-reads only that value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested through 0x602 before textView13 is written.
     */
    private boolean onChangeViewModelDescription(LiveData<SpannableString> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTime(LiveData<String> ViewModelEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistance(LiveData<String> ViewModelDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(LiveData<String> ViewModelDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevel(LiveData<String> ViewModelLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is part of both the 0x640 and 0x740 masks. A change here therefore recomputes the
     * update row's colour, background, icon and click state, and refreshes its listener.
     */
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives textView5 through mask 0x680.
     */
    private boolean onChangeViewModelIcon(LiveData<String> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs sets a fresh bit and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditBreadcrumbTrailFragment fragment = mFragment;
        RouteInfoViewModel viewModel = mViewModel;
        // 0x740 covers the fragment (0x100), the view model (0x200), isUpdateEnabled (0x40) and
        // invalidate-all (0x400). Any of these can change the update row's listener or its enabled
        // state.
        long updateClickFlags = dirtyFlags & 0x740L;
        DirectionsClickListener fragmentOnCancelClick;
        RideTypeCheckListener fragmentOnVisibilityChecked;
        ActionClickListener fragmentOnUpdateRouteClick;
        if (updateClickFlags != 0) {
            // The cancel and radio-group listeners depend only on the fragment, so they are
            // rebuilt only under 0x500. When only the view model or isUpdateEnabled changed, these
            // locals are null, but they are never applied, because their use below tests the same
            // 0x500 mask.
            if ((dirtyFlags & 0x500L) != 0 && fragment != null) {
                DirectionsClickListener cancelListener = cancelClickedEventListener;
                if (cancelListener == null) {
                    cancelListener = new DirectionsClickListener();
                    cancelClickedEventListener = cancelListener;
                }
                // setValue stores the fragment and returns the listener itself, or null for a null
                // fragment, which clears the listener on the view.
                fragmentOnCancelClick = cancelListener.setValue(fragment);
                RideTypeCheckListener checkListener = routeTypeCheckedListener;
                if (checkListener == null) {
                    checkListener = new RideTypeCheckListener();
                    routeTypeCheckedListener = checkListener;
                }
                fragmentOnVisibilityChecked = checkListener.setValue(fragment);
            } else {
                fragmentOnCancelClick = null;
                fragmentOnVisibilityChecked = null;
            }
            // With a null fragment the update row's listener becomes null, even while
            // isUpdateEnabled is true.
            if (fragment != null) {
                ActionClickListener updateListener = updateRouteClickListener;
                if (updateListener == null) {
                    updateListener = new ActionClickListener();
                    updateRouteClickListener = updateListener;
                }
                fragmentOnUpdateRouteClick = updateListener.setValue(fragment);
            } else {
                fragmentOnUpdateRouteClick = null;
            }
        } else {
            // Reached only when none of the 0x740 bits is set. These nulls are never applied,
            // because every use of them tests 0x740 or 0x500, and 0x500 lies inside 0x740.
            fragmentOnUpdateRouteClick = null;
            fragmentOnCancelClick = null;
            fragmentOnVisibilityChecked = null;
        }
        String viewModelEndTimeGet;
        String viewModelDistanceGet;
        String viewModelDurationGet;
        Drawable updateBackground;
        Drawable updateIcon;
        String viewModelIconGet;
        SpannableString viewModelDescriptionGet;
        String viewModelTitleGet;
        int updateTextColor;
        boolean viewModelEnabledGet;
        String viewModelLevelGet;
        // 0x7ff spans bits 0 to 10. Every write below tests a mask inside it, so when none of
        // these bits is set no view is touched.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Example: a title-only change gives dirtyFlags 0x1. Only this branch reads a value,
            // all the others stay null, and only textView3 is written, because each write tests
            // the same mask as its read.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                // Runs even for a null view model, passing null, which drops the observer in slot
                // 0. With a new model it re-points slot 0 at that model's title LiveData.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<SpannableString> viewModelDescription;
                if (viewModel != null) {
                    // The value comes from getSpan as a SpannableString and ends up in textView13.
                    viewModelDescription = viewModel.getSpan();
                } else {
                    viewModelDescription = null;
                }
                updateLiveDataRegistration(1, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.getValue();
                } else {
                    viewModelDescriptionGet = null;
                }
            } else {
                viewModelDescriptionGet = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<String> viewModelEndTime;
                if (viewModel != null) {
                    viewModelEndTime = viewModel.getEndTime();
                } else {
                    viewModelEndTime = null;
                }
                updateLiveDataRegistration(2, viewModelEndTime);
                if (viewModelEndTime != null) {
                    viewModelEndTimeGet = viewModelEndTime.getValue();
                } else {
                    viewModelEndTimeGet = null;
                }
            } else {
                viewModelEndTimeGet = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<String> viewModelDistance;
                if (viewModel != null) {
                    viewModelDistance = viewModel.getDistance();
                } else {
                    viewModelDistance = null;
                }
                updateLiveDataRegistration(3, viewModelDistance);
                if (viewModelDistance != null) {
                    viewModelDistanceGet = viewModelDistance.getValue();
                } else {
                    viewModelDistanceGet = null;
                }
            } else {
                viewModelDistanceGet = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<String> viewModelDuration;
                if (viewModel != null) {
                    viewModelDuration = viewModel.getDuration();
                } else {
                    viewModelDuration = null;
                }
                updateLiveDataRegistration(4, viewModelDuration);
                if (viewModelDuration != null) {
                    viewModelDurationGet = viewModelDuration.getValue();
                } else {
                    viewModelDurationGet = null;
                }
            } else {
                viewModelDurationGet = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<String> viewModelLevel;
                if (viewModel != null) {
                    viewModelLevel = viewModel.getLevel();
                } else {
                    viewModelLevel = null;
                }
                updateLiveDataRegistration(5, viewModelLevel);
                if (viewModelLevel != null) {
                    viewModelLevelGet = viewModelLevel.getValue();
                } else {
                    viewModelLevelGet = null;
                }
            } else {
                viewModelLevelGet = null;
            }
            // isUpdateEnabled is read under the wider 0x740 mask, because the row's clickable
            // flag, applied under 0x740, needs the current value even when only the fragment
            // changed.
            if (updateClickFlags != 0) {
                MutableLiveData<Boolean> viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.isUpdateEnabled();
                } else {
                    viewModelEnabled = null;
                }
                updateLiveDataRegistration(6, viewModelEnabled);
                // safeUnbox turns a null or unset Boolean into false, so a missing value gives the
                // disabled look and an unclickable row.
                viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModelEnabledGet) {
                        dirtyFlags |= 0x1000L | 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x2000L | 0x8000L;
                    }
                }
                // Example: true gives white text, re_update_enable_icon and ic_update_enable_bg;
                // false gives black, re_update_disabled_icon and ic_update_disable_bg. A
                // fragment-only change skips this work, and the 0x640 test below then leaves those
                // views unchanged.
                if ((dirtyFlags & 0x640L) != 0) {
                    updateTextColor = getColorFromResource(this.mboundView3,
                            viewModelEnabledGet ? R.color.white : R.color.black);
                    if (viewModelEnabledGet) {
                        updateIcon = AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.re_update_enable_icon);
                    } else {
                        updateIcon = AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.re_update_disabled_icon);
                    }
                    updateBackground = AppCompatResources.getDrawable(this.mboundView3.getContext(),
                            viewModelEnabledGet ? R.drawable.ic_update_enable_bg : R.drawable.ic_update_disable_bg);
                } else {
                    updateIcon = null;
                    updateBackground = null;
                    updateTextColor = 0;
                }
            } else {
                updateIcon = null;
                updateBackground = null;
                updateTextColor = 0;
                viewModelEnabledGet = false;
            }
            // The icon value is a String and is shown as text in textView5.
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<String> viewModelIcon;
                if (viewModel != null) {
                    viewModelIcon = viewModel.getIcon();
                } else {
                    viewModelIcon = null;
                }
                updateLiveDataRegistration(7, viewModelIcon);
                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.getValue();
                } else {
                    viewModelIconGet = null;
                }
            } else {
                viewModelIconGet = null;
            }
        } else {
            viewModelIconGet = null;
            viewModelLevelGet = null;
            updateIcon = null;
            viewModelDistanceGet = null;
            viewModelDurationGet = null;
            updateBackground = null;
            viewModelTitleGet = null;
            viewModelEndTimeGet = null;
            viewModelEnabledGet = false;
            updateTextColor = 0;
            viewModelDescriptionGet = null;
        }
        // Each write tests exactly the mask its value was computed under, so a value left null
        // because its bit was clear never overwrites a view.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.textView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.textView4, viewModelEndTimeGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.textView5, viewModelIconGet);
        }
        if ((dirtyFlags & 0x740L) != 0) {
            // The update row gets fragmentOnUpdateRouteClick and is clickable only while
            // isUpdateEnabled is true.
            ViewBindingAdapter.setOnClick(this.mboundView2, fragmentOnUpdateRouteClick, viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Background, text colour and icon are applied together, so the update control always
            // shows one consistent enabled or disabled look.
            ViewBindingAdapter.setBackground(this.mboundView3, updateBackground);
            this.mboundView3.setTextColor(updateTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, updateIcon);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // Only the checked-change listener is attached; the null argument means no
            // inverse-binding listener is set on the group.
            RadioGroupBindingAdapter.setListeners(this.radioGroup, fragmentOnVisibilityChecked, null);
            this.button.setOnClickListener(fragmentOnCancelClick);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Duration goes to editText1 and distance to editText2, replacing the field text
            // whenever that value or the view model changes.
            TextViewBindingAdapter.setText(this.editText1, viewModelDurationGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.editText2, viewModelDistanceGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.textView10, viewModelLevelGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.textView13, viewModelDescriptionGet);
        }
    }
    // Listener Stub Implementations
    public static class RideTypeCheckListener implements RadioGroup.OnCheckedChangeListener{
        /**
         * Set through setValue, which returns null instead of this when given null, so
         * executeBindings can hand the result straight to the view.
         */
        private EditBreadcrumbTrailFragment value;
        public RideTypeCheckListener setValue(EditBreadcrumbTrailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
                // Passes the group and the checked button id on to the fragment unchanged.
                this.value.onVisibilityChecked(arg0, arg1);
        }
    }
    /**
     * Forwards clicks on the button view to the fragment's onCancelClick.
     */
    public static class DirectionsClickListener implements View.OnClickListener{
        private EditBreadcrumbTrailFragment value;
        public DirectionsClickListener setValue(EditBreadcrumbTrailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
                this.value.onCancelClick(arg0);
        }
    }
    /**
     * Forwards clicks on the update row to the fragment's onUpdateRouteClick.
     */
    public static class ActionClickListener implements View.OnClickListener{
        private EditBreadcrumbTrailFragment value;
        public ActionClickListener setValue(EditBreadcrumbTrailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
                this.value.onUpdateRouteClick(arg0);
        }
    }
}
