/*
 * Binds a navigation screen to a NavigationFragment and a NavigationViewModel. Two string LiveData
 * values from the model are shown in textView2 and textView7, and applyButton clicks are forwarded
 * to the fragment's onResumeFollowClick. Setting either variable, a change in either LiveData, or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and redoes only the work whose mask they hit. LiveData changes reach
 * onFieldChange only through the registrations made in executeBindings, so text updates follow a
 * model only after a pass has run with that model set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import app.viewmodel2.NavigationViewModel;

/**
 * {@link NavigationSliderBinding} 서브 클래스.
 * <p>
 * 이 클래스는 NavigationFragment의 UI 요소들을 데이터 바인딩을 통해 관리합니다.
 * <p>
 * 주요 기능:
 * - 뷰모델의 시작 텍스트와 끝 텍스트를 LiveData로 바인딩
 * - applyButton 클릭을 NavigationFragment로 전달
 * 
 * @see NavigationSliderBinding
 * @see NavigationViewModel
 */
public class NavigationFragmentBinding8 extends NavigationSliderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each id is stored at its slot in the mapBindings array. Slots 0 to 3 have no entry here;
        // the constructor casts bindings[0] to a ConstraintLayout, slots 1 and 2 to TextViews, and
        // slot 3 to a Button.
        viewIdMap.put(R.id.constraintLayout10, 4);
        viewIdMap.put(R.id.location_marker, 5);
        viewIdMap.put(R.id.image_lock, 6);
        viewIdMap.put(R.id.cast_nav, 7);
        viewIdMap.put(R.id.nav_progress, 8);
        viewIdMap.put(R.id.hint_message, 9);
        viewIdMap.put(R.id.unlock_slider, 10);
        viewIdMap.put(R.id.swipe_hint, 11);
        viewIdMap.put(R.id.swipe_thumb, 12);
        viewIdMap.put(R.id.connection_bg, 13);
        viewIdMap.put(R.id.connection_status, 14);
        viewIdMap.put(R.id.menu_options, 15);
        viewIdMap.put(R.id.ip_address, 16);
        viewIdMap.put(R.id.message_constraint, 17);
        viewIdMap.put(R.id.hexMessage, 18);
    }

    /**
     * Created on first need and then reused across rebinds; executeBindings only re-points it at
     * the current fragment.
     */
    private FragmentClickListener fragmentClickListener;
    private long mDirtyFlags = -1L;

    /**
     * 생성자
     * 
     * @param bindingComponent 바인딩 컴포넌트
     * @param root 루트 뷰
     */
    public NavigationFragmentBinding8(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 19 is the array size, one past the highest slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }

    private NavigationFragmentBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields. Slot 0 holds the end-text LiveData and
        // slot 1 the start-text LiveData, both registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.slider.Slider) bindings[10]
            );
        // These four views were found through their layout tags rather than by id, and the tags
        // are cleared once mapping is done. setRootTag then stores this binding on the root view.
        this.textView2.setTag(null);
        this.constraintLayout2.setTag(null);
        this.textView7.setTag(null);
        this.applyButton.setTag(null);
        setRootTag(root);
        // Sets flag 0x10, which lies inside every mask in executeBindings, so the first pass reads
        // both variables and wires every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids 4 and 11 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing, and a value of the wrong type fails with
        // ClassCastException at the cast.
        if (4 == variableId) {
            setFragment((com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment Fragment) {
        // The field is stored before the bit is set, so a pass started by requestRebind reads the
        // new fragment. Bit 0x4 falls only in the listener mask 0x14.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NavigationViewModel ViewModel) {
        // Bit 0x8 is in both text masks, 0x19 and 0x1a, so a new model re-reads and re-registers
        // both LiveData fields but leaves the click listener alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelEndTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelStartTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelEndTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TextLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0 marks the end text dirty; any other id returns false and
                        // causes no rebind. Bit 0x1 lies only in mask 0x19, so just textView7 is
                        // rebound.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelStartTextChanged(androidx.lifecycle.LiveData<java.lang.String> TextLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 lies only in mask 0x1a, so a start-text change rebinds textView2
                        // alone.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a change arriving while the views are
            // being written sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment fragment = this.mFragment;
        androidx.lifecycle.LiveData<java.lang.String> endTextViewModelEndText = null;
        java.lang.String stringValueOfViewModelEndTextGetValue = null;
        NavigationViewModel viewModel = this.mViewModel;
        java.lang.String viewModelStartTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStartText = null;
        FragmentClickListener fragmentClickListenerAndroidViewViewOnClickListener = null;

        // 프래그먼트 클릭 리스너 준비
        if ((dirtyFlags & 0x14L) != 0) {


                // With a null fragment no listener is prepared, the local stays null, and the
                // button's click handler is removed further down.
                if (fragment != null) {
                    // read fragment::onResumeFollowClick
                    if (this.fragmentClickListener == null) {
                        this.fragmentClickListener = new FragmentClickListener();
                    }
                    // setValue returns this same instance for a non-null fragment, so the reused
                    // listener now calls the new fragment.
                    fragmentClickListenerAndroidViewViewOnClickListener = this.fragmentClickListener.setValue(fragment);
                }
        }
        // 데이터 바인딩을 통해 텍스트 업데이트
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel::endText
                    endTextViewModelEndText = viewModel.getDestinationName();
                }

            // Registers local field 0 on the current LiveData. Passing null, as happens when there
            // is no view model, drops the earlier observation, so a replaced model no longer
            // triggers rebinds.
            updateLiveDataRegistration(0, endTextViewModelEndText);


            // A null LiveData leaves the text null, so textView7 is cleared when there is no view
            // model.
            if (endTextViewModelEndText != null) {
                // read viewModel.endText.getValue()
                stringValueOfViewModelEndTextGetValue = endTextViewModelEndText.getValue();
            }
        }
        // 데이터 바인딩을 통해 텍스트 업데이트
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel::startText
                    viewModelStartText = viewModel.getStartText();
                }

            // Same registration for local field 1, which must match the case 1 branch in
            // onFieldChange.
            updateLiveDataRegistration(1, viewModelStartText);


            if (viewModelStartText != null) {
                // read viewModel.startText.getValue()
                viewModelStartTextGetValue = viewModelStartText.getValue();
            }
        }
        // Views are written only after all values are read. For example, after only setViewModel,
        // dirtyFlags is 0x8: 0x8 & 0x1a and 0x8 & 0x19 are nonzero, so both texts are set, while
        // 0x8 & 0x14 is zero, so the button keeps its listener.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelStartTextGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, stringValueOfViewModelEndTextGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // A null listener removes the button's click handler.
            this.applyButton.setOnClickListener(fragmentClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class FragmentClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment value;
        public FragmentClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // When executeBindings attached this listener, value is non-null, because setValue is
            // only called there inside the fragment null check.
            this.value.onResumeFollowClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.endText
        flag 1 (0x2L): viewModel.startText
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
