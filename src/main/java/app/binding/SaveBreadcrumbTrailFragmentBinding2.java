/*
 * Attaches a SaveBreadcrumbTrailFragment and a RouteInfoViewModel to a layout of 60 mapped view
 * slots plus one included layout at slot 13, sending clicks and radio-group changes to the
 * fragment and showing the view model's LiveData texts and update-enabled styling. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of the bits, re-reads just the values whose bits are set, re-registers
 * observers on the current LiveData objects and applies the results to views. The fragment and
 * view model are also passed down to the included binding, which shares this binding's lifecycle
 * owner, invalidation and pending state and is executed at the end of every pass.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.viewmodel2.RouteInfoViewModel;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.SaveBreadcrumbTrailFragment;
import com.galletor.reprime.ui.home.navigation.utils.TouchableWrapper;

public class SaveBreadcrumbTrailFragmentBinding2 extends SaveBreadcrumbTrailBinding {

    /**
     * Describes the one included layout, layout_skip_bct_save, which lives under root slot 0 and
     * is mapped to slot 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root layout from slot 0; this and the three views below have no field in the superclass, so
     * they are kept here.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 3, which receives the onUpdateClick forwarder.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Slot 4, whose background and text colour follow the updateEnable value.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Slot 5, whose drawable switches between the enabled and disabled update icons.
     */
    @NonNull
    private final ImageView mboundView5;
    // holder for function references
    private SaveTrailClickListener2 mFragmentOnUpdateClickListener;
    private SaveTrailClickListener1 mFragmentOnSaveClickListener;
    private SaveTrailCheckedListener mFragmentOnVisibilityChangedListener;
    private SaveTrailClickListener3 mFragmentOnTermsClickListener;
    private SaveTrailClickListener4 mFragmentOnCancelClickListener;
    /**
     * Bits set from outside executeBindings: 0x1 title, 0x2 span, 0x4 subTitle, 0x8 description,
     * 0x10 included layout, 0x20 updateEnable, 0x40 hint, 0x80 fragment, 0x100 view model and
     * 0x200 full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    // local field ids of the observed values
    private static final int BINDABLE_TITLE_LIVEDATA = 0;
    /**
     * Ids 0 to 6 must match both the indexes given to updateLiveDataRegistration in
     * executeBindings and the field count 7 passed to the superclass constructor.
     */
    private static final int BINDABLE_SPANNABLE_LIVEDATA = 1;
    private static final int BINDABLE_SUBTITLE_LIVEDATA = 2;
    private static final int BINDABLE_DESCRIPTION_LIVEDATA = 3;
    private static final int BINDABLE_SKIP_LAYOUT = 4;
    private static final int BINDABLE_UPDATE_ENABLE_LIVEDATA = 5;
    private static final int BINDABLE_HINT_LIVEDATA = 6;

    static {
        // Sized for all 60 binding slots; setIncludes ties the include at slot 13 to root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(60);
        sIncludes.setIncludes(0,
                new String[] {"layout_skip_bct_save"},
                new int[] {13},
                new int[] {R.layout.layout_skip_bct_save});
        // Slots 14 to 59 belong to views that have ids but no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 14);
        sViewsWithIds.put(R.id.accept_terms, 15);
        sViewsWithIds.put(R.id.guideline93, 16);
        sViewsWithIds.put(R.id.get_directions, 17);
        sViewsWithIds.put(R.id.guideline74, 18);
        sViewsWithIds.put(R.id.scrollView, 19);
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
        sViewsWithIds.put(R.id.route_name, 33);
        sViewsWithIds.put(R.id.textView32, 34);
        sViewsWithIds.put(R.id.ride_public, 35);
        sViewsWithIds.put(R.id.ride_private, 36);
        sViewsWithIds.put(R.id.textView33, 37);
        sViewsWithIds.put(R.id.route_description, 38);
        sViewsWithIds.put(R.id.textView34, 39);
        sViewsWithIds.put(R.id.images, 40);
        sViewsWithIds.put(R.id.guideline94, 41);
        sViewsWithIds.put(R.id.terrain, 42);
        sViewsWithIds.put(R.id.rural_road, 43);
        sViewsWithIds.put(R.id.broken_tarmac, 44);
        sViewsWithIds.put(R.id.off_road, 45);
        sViewsWithIds.put(R.id.highway, 46);
        sViewsWithIds.put(R.id.ride_category, 47);
        sViewsWithIds.put(R.id.linearlayoutCategory, 48);
        sViewsWithIds.put(R.id.day_ride, 49);
        sViewsWithIds.put(R.id.long_ride, 50);
        sViewsWithIds.put(R.id.weekend_ride, 51);
        sViewsWithIds.put(R.id.multi_day_ride, 52);
        sViewsWithIds.put(R.id.textView35, 53);
        sViewsWithIds.put(R.id.level_easy, 54);
        sViewsWithIds.put(R.id.level_medium, 55);
        sViewsWithIds.put(R.id.level_hard, 56);
        sViewsWithIds.put(R.id.add_tags, 57);
        sViewsWithIds.put(R.id.tags, 58);
        sViewsWithIds.put(R.id.layoutTags, 59);
    }

    public SaveBreadcrumbTrailFragmentBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        // 60 is the slot count, one more than the highest index 59 in sViewsWithIds.
        this(component, root, mapBindings(component, root, 60, sIncludes, sViewsWithIds));
    }
    private SaveBreadcrumbTrailFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 declares the observable local fields listed in the BINDABLE_ constants.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[44]
            , (SaveBreadcrumbTrailFragmentBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[49]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (co.lujun.androidtagview.TagContainerLayout) bindings[59]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[54]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[56]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[55]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[50]
            , (com.google.android.gms.maps.MapView) bindings[21]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[52]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[33]
            , (android.widget.TextView) bindings[43]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[58]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[53]
            , (TouchableWrapper) bindings[20]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[51]
            );
        this.breadcrumbTitle.setTag(null);
        // Registers the included binding as a child of this one so that it is tracked together
        // with this binding.
        setContainedBinding(this.fragmentSkipMainLy);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        // Slots 0, 3, 4 and 5 are read here, after the superclass has taken its slots, and their
        // mapping tags are cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.radioGroup.setTag(null);
        this.saveButton.setTag(null);
        this.textView30.setTag(null);
        this.trailTitle.setTag(null);
        this.spanText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is part of every mask tested in executeBindings (0x280, 0x36f, 0x300, 0x301 to
            // 0x340), so one bit forces every branch to run.
            mDirtyFlags = 0x200L;
        }
        // The included layout is invalidated as well, so it also rebinds fully.
        fragmentSkipMainLy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending while either this binding or the included one still has dirty
        // bits.
        if (fragmentSkipMainLy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from an observed object to the handler for its local field id; each
        // handler returns true to ask for a rebind, and unknown ids return false.
        switch (localFieldId) {
            case BINDABLE_TITLE_LIVEDATA :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case BINDABLE_SPANNABLE_LIVEDATA :
                return onChangeViewModelSpan((androidx.lifecycle.LiveData<android.text.SpannableString>) object, fieldId);
            case BINDABLE_SUBTITLE_LIVEDATA :
                return onChangeViewModelSubTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case BINDABLE_DESCRIPTION_LIVEDATA :
                return onChangeViewModelDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case BINDABLE_SKIP_LAYOUT :
                return onChangeFragmentSkipMainLy((SaveBreadcrumbTrailFragmentBinding) object, fieldId);
            case BINDABLE_UPDATE_ENABLE_LIVEDATA :
                return onChangeViewModelUpdateEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case BINDABLE_HINT_LIVEDATA :
                return onChangeViewModelHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {

            switch (fieldId) {
                // fieldId 0 signals a change of the LiveData's value; only that case marks bit
                // 0x1, and any other id returns false.
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
        return false;
    }
    private boolean onChangeViewModelSpan(androidx.lifecycle.LiveData<android.text.SpannableString> ViewModelSpan, int fieldId) {

            switch (fieldId) {
                // Same rule as the title handler, marking bit 0x2 for the span text.
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            }
        return false;
    }
    private boolean onChangeViewModelSubTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubTitle, int fieldId) {

            switch (fieldId) {
                // Marks bit 0x4 so that only labelTwo is refreshed, along with anything else that
                // is already dirty.
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelDescription, int fieldId) {

            switch (fieldId) {
                // Marks bit 0x8, which controls textView30.
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
            }
        return false;
    }
    private boolean onChangeFragmentSkipMainLy(SaveBreadcrumbTrailFragmentBinding FragmentSkipMainLy, int fieldId) {

        switch (fieldId) {
            // Bit 0x10 is in none of the masks tested in executeBindings, so it only causes a pass
            // that ends with executeBindingsOn on the included layout.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUpdateEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUpdateEnable, int fieldId) {

            switch (fieldId) {
                // Marks bit 0x20, which re-reads updateEnable and restyles mboundView4 and
                // mboundView5.
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
            }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.lifecycle.LiveData<java.lang.String> ViewModelHint, int fieldId) {

            switch (fieldId) {
                // Marks bit 0x40, which refreshes labelThree.
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
            }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, so its LiveData observers follow the
        // same lifecycle as this binding's.
        fragmentSkipMainLy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the fragment and id 11 the view model; any other id returns false.
        if (4 == variableId) {
            setFragment((SaveBreadcrumbTrailFragment) variable);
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
    public void setFragment(@Nullable SaveBreadcrumbTrailFragment Fragment) {
        // Bit 0x80 together with 0x200 forms mask 0x280, which rebuilds all listeners and passes
        // the fragment to the included layout.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RouteInfoViewModel ViewModel) {
        // Bit 0x100 appears in every view-model mask (0x301 to 0x340 and 0x300), so a new view
        // model re-reads all LiveData and re-registers every observer.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step lets changes that arrive during this pass set
        // new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SaveBreadcrumbTrailFragment fragment = this.mFragment;
        RouteInfoViewModel viewModel = mViewModel;
        SaveTrailClickListener2 fragmentOnUpdateClick = null;
        SaveTrailClickListener1 fragmentOnSaveClick = null;
        SaveTrailCheckedListener fragmentOnVisibilityChanged = null;
        SaveTrailClickListener3 fragmentOnTermsClick = null;
        SaveTrailClickListener4 fragmentOnCancelClick = null;
        int updateTextColor = 0;
        SpannableString viewModelSpanGetValue = null;
        String viewModelTitleGetValue = null;
        String viewModelDescriptionGetValue = null;
        String viewModelSubTitleGetValue = null;
        Drawable updateBackground = null;
        String viewModelHintGetValue = null;
        Drawable updateIcon = null;

        // 0x280 is fragment or full invalidation. With a null fragment all five locals stay null,
        // so the listener calls below remove the earlier listeners.
        if ((dirtyFlags & 0x280L) != 0 && fragment != null) {
            if (mFragmentOnUpdateClickListener == null) {
                mFragmentOnUpdateClickListener = new SaveTrailClickListener2();
            }
            fragmentOnUpdateClick = mFragmentOnUpdateClickListener.withValue(fragment);
            if (mFragmentOnSaveClickListener == null) {
                mFragmentOnSaveClickListener = new SaveTrailClickListener1();
            }
            fragmentOnSaveClick = mFragmentOnSaveClickListener.withValue(fragment);
            if (mFragmentOnVisibilityChangedListener == null) {
                mFragmentOnVisibilityChangedListener = new SaveTrailCheckedListener();
            }
            fragmentOnVisibilityChanged = mFragmentOnVisibilityChangedListener.withValue(fragment);
            if (mFragmentOnTermsClickListener == null) {
                mFragmentOnTermsClickListener = new SaveTrailClickListener3();
            }
            fragmentOnTermsClick = mFragmentOnTermsClickListener.withValue(fragment);
            if (mFragmentOnCancelClickListener == null) {
                mFragmentOnCancelClickListener = new SaveTrailClickListener4();
            }
            fragmentOnCancelClick = mFragmentOnCancelClickListener.withValue(fragment);
        }

        // 0x36f covers the view model, the six LiveData bits and invalidation, but not the
        // fragment bit 0x80 or 0x10; a change to the fragment alone skips all LiveData reads.
        if ((dirtyFlags & 0x36fL) != 0) {

            // 0x301 is title, view model or invalidation. With a null view model the registration
            // below gets null and labelOne is set to null text.
            if ((dirtyFlags & 0x301L) != 0) {
                    LiveData<String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Moves observer slot 0 onto the current LiveData, so later changes to its
                    // value reach onFieldChange as BINDABLE_TITLE_LIVEDATA.
                    updateLiveDataRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    LiveData<SpannableString> viewModelSpan = null;
                    if (viewModel != null) {
                        // read viewModel.span
                        viewModelSpan = viewModel.getSpan();
                    }
                    // Slot 1 observes the span LiveData; its value goes to spanText as a
                    // SpannableString.
                    updateLiveDataRegistration(1, viewModelSpan);

                    if (viewModelSpan != null) {
                        viewModelSpanGetValue = viewModelSpan.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    LiveData<String> viewModelSubTitle = null;
                    if (viewModel != null) {
                        // read viewModel.subTitle
                        viewModelSubTitle = viewModel.getSubTitle();
                    }
                    // Slot 2 observes subTitle, shown in labelTwo.
                    updateLiveDataRegistration(2, viewModelSubTitle);

                    if (viewModelSubTitle != null) {
                        viewModelSubTitleGetValue = viewModelSubTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    LiveData<String> viewModelDescription = null;
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    // Slot 3 observes description, shown in textView30.
                    updateLiveDataRegistration(3, viewModelDescription);

                    if (viewModelDescription != null) {
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    LiveData<Boolean> viewModelUpdateEnable = null;
                    if (viewModel != null) {
                        // read viewModel.updateEnable
                        viewModelUpdateEnable = viewModel.getUpdateEnable();
                    }
                    // Slot 5 observes updateEnable, the only Boolean source; it drives three view
                    // properties at once.
                    updateLiveDataRegistration(5, viewModelUpdateEnable);

                    // safeUnbox turns a missing LiveData or a null value into false, so the
                    // disabled look is the default.
                    boolean updateEnabled = ViewDataBinding.safeUnbox(
                            viewModelUpdateEnable != null ? viewModelUpdateEnable.getValue() : null);

                if ((dirtyFlags & 0x320L) != 0) {
                    if (updateEnabled) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // Example: true gives re_update_enable_icon, ic_update_enable_bg and white
                    // text; false or null gives re_update_disabled_icon, ic_update_disable_bg and
                    // black text.
                    updateIcon = AppCompatResources.getDrawable(mboundView5.getContext(),
                            updateEnabled ? R.drawable.re_update_enable_icon : R.drawable.re_update_disabled_icon);
                    if (updateEnabled) {
                        updateBackground = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_update_enable_bg);
                    } else {
                        updateBackground = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_update_disable_bg);
                    }
                    // The colour is resolved through mboundView4 so that it follows that view's
                    // context.
                    updateTextColor = getColorFromResource(mboundView4, updateEnabled ? R.color.white : R.color.black);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    LiveData<String> viewModelHint = null;
                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
                    // Slot 6 observes hint, shown in labelThree.
                    updateLiveDataRegistration(6, viewModelHint);

                    if (viewModelHint != null) {
                        viewModelHintGetValue = viewModelHint.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x280L) != 0) {
            // breadcrumbTitle calls onTermsClick, mboundView3 onUpdateClick, the radio group
            // onVisibilityChanged, saveButton onSaveClick and trailTitle onCancelClick; the
            // included binding also receives the fragment.
            this.breadcrumbTitle.setOnClickListener(fragmentOnTermsClick);
            this.fragmentSkipMainLy.setFragment(fragment);
            this.mboundView3.setOnClickListener(fragmentOnUpdateClick);
            // The null second listener means no attribute-change listener is attached, so only the
            // fragment is told of checked changes.
            RadioGroupBindingAdapter.setListeners(this.radioGroup, fragmentOnVisibilityChanged, null);
            this.saveButton.setOnClickListener(fragmentOnSaveClick);
            this.trailTitle.setOnClickListener(fragmentOnCancelClick);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // 0x300 is view model or invalidation; the included layout always gets the same view
            // model as this binding.
            this.fragmentSkipMainLy.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Values read above stay null when their LiveData or the view model is null, which
            // sets empty text.
            TextViewBindingAdapter.setText(this.labelOne, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.labelTwo, viewModelSubTitleGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.labelThree, viewModelHintGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Background, text colour and icon change together under the single updateEnable bit.
            ViewBindingAdapter.setBackground(this.mboundView4, updateBackground);
            this.mboundView4.setTextColor(updateTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, updateIcon);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.textView30, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.spanText, viewModelSpanGetValue);
        }
        // Runs last, so the included binding applies the fragment and view model it was just given
        // in this same pass.
        executeBindingsOn(fragmentSkipMainLy);
    }
    /**
     * Forwards clicks to onSaveClick; like the other four listener classes, withValue returns null
     * for a null fragment, so nothing is installed then.
     */
    public static class SaveTrailClickListener1 implements android.view.View.OnClickListener {
        private SaveBreadcrumbTrailFragment value;
        public SaveTrailClickListener1 withValue(SaveBreadcrumbTrailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onUpdateClick and is attached to mboundView3.
     */
    public static class SaveTrailClickListener2 implements android.view.View.OnClickListener {
        private SaveBreadcrumbTrailFragment value;
        public SaveTrailClickListener2 withValue(SaveBreadcrumbTrailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpdateClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onTermsClick and is attached to breadcrumbTitle.
     */
    public static class SaveTrailClickListener3 implements android.view.View.OnClickListener {
        private SaveBreadcrumbTrailFragment value;
        public SaveTrailClickListener3 withValue(SaveBreadcrumbTrailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTermsClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onCancelClick and is attached to trailTitle.
     */
    public static class SaveTrailClickListener4 implements android.view.View.OnClickListener {
        private SaveBreadcrumbTrailFragment value;
        public SaveTrailClickListener4 withValue(SaveBreadcrumbTrailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0); 
        }
    }
    /**
     * Passes the radio group and the newly checked button id to the fragment's
     * onVisibilityChanged.
     */
    public static class SaveTrailCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener{
        private SaveBreadcrumbTrailFragment value;
        public SaveTrailCheckedListener withValue(SaveBreadcrumbTrailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onVisibilityChanged(arg0, arg1); 
        }
    }
}
