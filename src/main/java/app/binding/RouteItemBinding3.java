/*
 * Holds seven view references, namely a guideline, three image views, two text views and a
 * ConstraintLayout, which a subclass assigns once through the protected constructor. There are no
 * bindable variables, so callers set images and text on these fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class RouteItemBinding3 extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Kept as its own field; whether it is also the view getRoot() returns depends on the root
   * passed to the constructor.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Three ImageView and two TextView parameters are positional, so swapping two of them compiles
   * yet wires the wrong views.
   */
  protected RouteItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView iconImage, TextView titleText, TextView subtitleText,
      ImageView badgeImage, ImageView arrowImage, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
    this.rootLayout = rootLayout;
  }
}
