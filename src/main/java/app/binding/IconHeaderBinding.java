/*
 * Keeps a guideline, an image view and a text view as final fields. A subclass assigns them once
 * through the protected constructor, and there are no bindable variables, so callers set the icon
 * and text directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class IconHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  protected IconHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
