/*
 * Abstract data binding base for a screen with a WebView, three guidelines, three icons, a content
 * layout and four text views. The constructor stores each view reference after passing the binding
 * component, root and observed-field count to ViewDataBinding. Every field is final and marked
 * @Nullable, so code that reads them must check for null.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
  /**
   * Separate from the _root passed to the superclass; the two may differ, and this field can be
   * null.
   */
  @Nullable
  public final ConstraintLayout root;

  @Nullable
  public final Guideline topGuideline;

  @Nullable
  public final Guideline middleGuideline;

  @Nullable
  public final Guideline bottomGuideline;

  @Nullable
  public final ImageView firstIcon;

  @Nullable
  public final ImageView secondIcon;

  @Nullable
  public final ImageView thirdIcon;

  @Nullable
  public final LinearLayout contentLayout;

  @Nullable
  public final TextView titleText;

  @Nullable
  public final TextView subtitleText;

  @Nullable
  public final TextView detailText;

  @Nullable
  public final TextView footerText;

  @Nullable
  public final WebView webView;

  /**
   * Stores the references exactly as given, so a null argument becomes a null field for the life
   * of the binding.
   */
  protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, Guideline topGuideline, Guideline middleGuideline,
      Guideline bottomGuideline, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      LinearLayout contentLayout, TextView titleText, TextView subtitleText, TextView detailText,
      TextView footerText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.topGuideline = topGuideline;
    this.middleGuideline = middleGuideline;
    this.bottomGuideline = bottomGuideline;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.webView = webView;
  }
}
