/*
 * Declares the view fields and two bindable variables, a RePoiFragment and a LoadingViewModel, for
 * the re_poi_layout layout, and leaves the setters to a concrete subclass. The static inflate
 * methods create the binding from that layout without a parent.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import app.viewmodel2.LoadingViewModel;

public abstract class RePoiBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.Guideline hbottom;
    public final androidx.constraintlayout.widget.Guideline htop;
    @Bindable
    protected com.galletor.reprime.ui.home.navigation.fragment.RePoiFragment mFragment;
    @Bindable
    protected LoadingViewModel mViewModel;
    public final HomeMenuBinding headerBinding;
    public final android.widget.Button confirmButton;
    public final RePoiFragmentBinding bottomSheetBinding;
    public final androidx.recyclerview.widget.RecyclerView poiList;
    public final androidx.recyclerview.widget.RecyclerView secondList;
    public final android.widget.LinearLayout poiLlSearch;
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Several parameter names differ from their fields: poHead becomes headerBinding, poiButton
     * confirmButton, poiLayout bottomSheetBinding and poiListSearch secondList. Match arguments by
     * position when changing this signature.
     */
    protected RePoiBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline hbottom, androidx.constraintlayout.widget.Guideline htop, HomeMenuBinding poHead, android.widget.Button poiButton, RePoiFragmentBinding poiLayout, androidx.recyclerview.widget.RecyclerView poiList, androidx.recyclerview.widget.RecyclerView poiListSearch, android.widget.LinearLayout poiLlSearch, androidx.constraintlayout.widget.ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hbottom = hbottom;
        this.htop = htop;
        this.headerBinding = poHead;
        this.confirmButton = poiButton;
        this.bottomSheetBinding = poiLayout;
        this.poiList = poiList;
        this.secondList = poiListSearch;
        this.poiLlSearch = poiLlSearch;
        this.root = root;
    }

    public abstract void setFragment(com.galletor.reprime.ui.home.navigation.fragment.RePoiFragment Fragment);

    public abstract void setViewModel(LoadingViewModel ViewModel);

    public static RePoiBinding inflate(LayoutInflater inflater) {
        // Delegates with the library's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RePoiBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the returned root is not yet in
        // any container.
        return (RePoiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.re_poi_layout, null, false, bindingComponent);
    }

    @Nullable
    public com.galletor.reprime.ui.home.navigation.fragment.RePoiFragment getFragment() {
        // Null until a subclass setter stores a fragment.
        return mFragment;
    }

    @Nullable
    public LoadingViewModel getViewModel() {
        // Likewise null until a view model is stored.
        return mViewModel;
    }
}
