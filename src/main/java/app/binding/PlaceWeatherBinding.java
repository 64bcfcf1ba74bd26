/*
 * Binds a row made of a guideline, a dotted-line view, an image, a place-name text, a weather
 * container, a weather icon and a temperature text, all located by id and passed to
 * RouteItemBinding3. There are no observed fields, and a bind pass does nothing but clear
 * mDirtyFlags. After construction, the views keep whatever the layout or the caller puts in them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

/**
 * {@link RouteItemBinding3} 서브 클래스.
 * <p>
 * 이 클래스는 장소 정보와 날씨 정보를 표시하는 뷰를 데이터 바인딩합니다.
 * 장소 이름, 이미지, 날씨 아이콘, 온도 등의 정보를 표시합니다.
 * <p>
 * 바인딩 변수가 없으므로 executeBindings는 더티 플래그만 초기화합니다.
 * 
 * @see RouteItemBinding3
 */
public class PlaceWeatherBinding extends RouteItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each id lands at its slot in the mapBindings array. Slot 0 has no entry and is cast to
        // the root ConstraintLayout in the constructor.
        viewIdMap.put(R.id.guideline78, 1);
        viewIdMap.put(R.id.view_dottedline, 2);
        viewIdMap.put(R.id.imageView12, 3);
        viewIdMap.put(R.id.placeName, 4);
        viewIdMap.put(R.id.weather_info_container, 5);
        viewIdMap.put(R.id.weather_icon, 6);
        viewIdMap.put(R.id.temperature, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;

    /**
     * All bits are set at first. The constructor's invalidateAll replaces them with 0x1L, and
     * hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * 생성자
     * 
     * @param bindingComponent 바인딩 컴포넌트
     * @param root 루트 뷰
     */
    public PlaceWeatherBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 is the array size: root slot 0 plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private PlaceWeatherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root layout's tag is cleared, because the other views were found by id.
        // setRootTag then stores this binding on the root view so it can be looked up from that
        // view.
        this.rootLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (the count passed to super is 0), so there is no case to
        // match. Every call returns false, and no rebind is scheduled.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
