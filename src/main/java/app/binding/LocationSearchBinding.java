package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation2.SavedLocationsFragment;
import app.viewmodel2.ScreenStateViewModel;

/**
 * 위치 검색 화면의 UI 요소를 데이터 바인딩하는 ViewDataBinding 추상 클래스.
 * 
 * @see ScreenStateViewModel
 * @see SavedLocationsFragment
 */
public abstract class LocationSearchBinding extends ViewDataBinding {

    // views
    /**
     * 콘텐츠 섹션 컨테이너 레이아웃
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * 아이콘 이미지 뷰
     */
    @NonNull
    public final android.widget.ImageView iconImage;
    /**
     * 제목 텍스트 뷰
     */
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * 부제목 텍스트 뷰
     */
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * 상태 텍스트 뷰
     */
    @NonNull
    public final android.widget.TextView statusText;
    /**
     * 최상위 가이드라인 (위치 조정용)
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    /**
     * 중간 가이드라인 (위치 조정용)
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline middleGuideline;
    /**
     * 하단 가이드라인 (위치 조정용)
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    /**
     * 구분선 뷰
     */
    @NonNull
    public final View dividerView;
    /**
     * 기본 액션 버튼
     */
    @NonNull
    public final android.widget.Button primaryButton;
    /**
     * 보조 액션 버튼
     */
    @NonNull
    public final android.widget.Button secondaryButton;
    /**
     * 검색 입력 필드
     */
    @NonNull
    public final android.widget.EditText searchField;

    // variables
    /**
     * 바인딩되는 SavedLocationsFragment 인스턴스.
     * 데이터 바인딩을 통해 XML 레이아웃에서 접근 가능.
     */
    @Bindable
    protected SavedLocationsFragment placeInfo;
    /**
     * 바인딩되는 ScreenStateViewModel 인스턴스.
     */
    @Bindable
    protected ScreenStateViewModel locationViewModel;

    /**
     * 생성자
     */
    protected LocationSearchBinding(
            @Nullable Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull android.widget.Button primaryButton,
            @NonNull android.widget.Button secondaryButton,
            @NonNull android.widget.EditText searchField,
            @NonNull android.widget.ImageView iconImage,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            @NonNull android.widget.TextView titleText,
            @NonNull android.widget.TextView subtitleText,
            @NonNull android.widget.TextView statusText,
            @NonNull androidx.constraintlayout.widget.Guideline topGuideline,
            @NonNull androidx.constraintlayout.widget.Guideline middleGuideline,
            @NonNull androidx.constraintlayout.widget.Guideline bottomGuideline,
            @NonNull View dividerView
    ) {
        // _localFieldCount is the number of observable slots that the concrete binding registers.
        super(_bindingComponent, _root, _localFieldCount);
        // The parameters arrive in a different order from the field declarations. Both buttons
        // share a type, and so do the three text views and the three guidelines, so swapped
        // arguments would still compile. Callers must follow this parameter order.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.searchField = searchField;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.dividerView = dividerView;
    }
    /**
     * These setters are implemented by the concrete binding for this layout. placeInfo and
     * locationViewModel are protected so that the concrete binding can assign them.
     */
    public abstract void setPlaceInfo(@Nullable SavedLocationsFragment placeInfo);
    public abstract void setLocationViewModel(@Nullable ScreenStateViewModel locationViewModel);
}
