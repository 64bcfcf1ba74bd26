/*
 * Binds a menu-item row whose label and icon views are located by id and handed to
 * IconLabelBinding. The row has no variables and no observed fields, so a bind pass does no view
 * work and only clears the pending-work flag. The constructor maps the views, clears the root
 * layout's tag, and calls invalidateAll. The next executeBindings resets mDirtyFlags to zero,
 * after which hasPendingBindings reports false.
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
 * {@link IconLabelBinding} 서브 클래스.
 * <p>
 * 이 클래스는 아이콘과 라벨로 구성된 메뉴 아이템 뷰를 데이터 바인딩합니다.
 * 메뉴 아이템의 아이콘과 텍스트를 표시합니다.
 * <p>
 * 바인딩 변수가 없으므로 executeBindings는 더티 플래그만 초기화합니다.
 * 
 * @see IconLabelBinding
 */
public class MenuItemBinding extends IconLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each slot number is an index into the array returned by mapBindings, so the label lands
        // in bindings[1] and the icon in bindings[2]. Slot 0 has no entry here and is cast to the
        // root layout in the constructor.
        viewIdMap.put(R.id.option_menu_item_name, 1);
        viewIdMap.put(R.id.imageView13, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    /**
     * 생성자
     * 
     * @param bindingComponent 바인딩 컴포넌트
     * @param root 루트 뷰
     */
    public MenuItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 3 is the array size. It must exceed the highest slot in viewIdMap, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here, because the other two views were found by id.
        // setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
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
