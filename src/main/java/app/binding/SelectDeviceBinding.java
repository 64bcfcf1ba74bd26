package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.SelectDeviceActivity;

/**
 * 기기 선택 화면의 UI 요소를 데이터 바인딩하는 ViewDataBinding 추상 클래스.
 * <p>
 * 이 클래스는 기기 선택 화면의 레이아웃, 헤더, 아이콘 등을 관리합니다.
 * 
 * @see SelectDeviceActivity
 */
public abstract class SelectDeviceBinding extends ViewDataBinding {

    // views
    /**
     * 콘텐츠 레이아웃
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * 장치 선택 레이아웃
     */
    @NonNull
    public final LinearLayout deviceListLayout;
    /**
     * 헤더 레이아웃
     */
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * 루트 레이아웃
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * 툴바 뷰
     */
    @NonNull
    public final IconHeaderBinding toolbar;
    /**
     * 빈 상태 레이아웃
     */
    @NonNull
    public final LinearLayout emptyStateLayout;
    /**
     * 하단 버튼 레이아웃
     */
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * 왼쪽 아이콘
     */
    @NonNull
    public final ImageView iconLeft;
    /**
     * 오른쪽 아이콘
     */
    @NonNull
    public final ImageView iconRight;
    // variables
    @Bindable
    protected SelectDeviceActivity mSelectDeviceActivity;
    /**
     * 생성자
     */
    protected SelectDeviceBinding(
            @Nullable Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            @NonNull LinearLayout deviceListLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull IconHeaderBinding toolbar,
            @NonNull LinearLayout emptyStateLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight
    ) {
        // _localFieldCount is the number of observable slots that the concrete binding registers.
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout and contentLayout are both ConstraintLayout, and four LinearLayouts follow
        // them. A swapped argument would still compile, so callers must keep this parameter order.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.deviceListLayout = deviceListLayout;
        this.headerLayout = headerLayout;
        // toolbar is a nested IconHeaderBinding, not a view. The header's views are reached
        // through it.
        this.toolbar = toolbar;
        this.emptyStateLayout = emptyStateLayout;
        this.footerLayout = footerLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
    }
    /**
     * This sets mSelectDeviceActivity.
     */
    public abstract void setActivity(@Nullable SelectDeviceActivity selectDeviceActivity);

    @Nullable
    public SelectDeviceActivity getActivity() {
        return mSelectDeviceActivity;
    }
}
