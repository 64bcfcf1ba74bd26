/*
 * Exposes the nine views of a navigation drawer layout and one bindable NavigationFragment. A
 * subclass implements setFragment to store the fragment in mFragment, and getFragment only reads
 * it back.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment;

public abstract class NavigationBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View divider;

  /**
   * Null until setFragment stores a value; protected so the implementing subclass can assign it
   * directly.
   */
  @Bindable
  protected NavigationFragment mFragment;

  protected NavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout layoutContainer, Guideline guidelineStart,
      Guideline guidelineEnd, ImageView imageView, ImageView imageViewSecond, Button buttonSecond,
      TextView textView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layoutContainer = layoutContainer;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.imageView = imageView;
    this.imageViewSecond = imageViewSecond;
    this.buttonSecond = buttonSecond;
    this.textView = textView;
    this.divider = divider;
  }

  /**
   * Implementations also receive null, so bindings that use the fragment must tolerate its
   * absence.
   */
  public abstract void setFragment(@Nullable NavigationFragment fragment);

    @Nullable
    public NavigationFragment getFragment() {
        return mFragment;
    }
}
