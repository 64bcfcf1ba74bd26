/*
 * Plain view binding, without data binding, for the optional_permission_items layout, giving typed
 * access to two option layouts, a title, a description, an image and a switch. inflate creates the
 * view tree and hands it to bind, which looks up each child by id and builds the immutable holder.
 * If any child is missing, bind throws with the name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galletor.reprime.R;

public final class PermissionItemBinding {

  /**
   * Private, and exposed only through getRootLayout, so callers get the root without being able to
   * swap it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final LinearLayout optionLayout2;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat switchButton;

  private PermissionItemBinding(
          @NonNull ConstraintLayout rootLayout,
          @NonNull LinearLayout optionLayout,
          @NonNull LinearLayout optionLayout2,
          @NonNull TextView description,
          @NonNull ImageView image,
          @NonNull TextView title,
          @NonNull SwitchCompat switchButton) {
    this.rootLayout = rootLayout;
    this.optionLayout = optionLayout;
    this.optionLayout2 = optionLayout2;
    this.description = description;
    this.image = image;
    this.title = title;
    this.switchButton = switchButton;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return this.rootLayout;
  }

  /**
   * Inflating with attachToParent true needs a non-null parent, because parent.addView would
   * otherwise throw a NullPointerException.
   */
  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, even when attachment is requested, so the inflated root
    // itself is returned and then added by hand below.
    View root = inflater.inflate(R.layout.optional_permission_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  /**
   * The view passed in must be a ConstraintLayout that holds every required child, or this method
   * throws.
   */
  @NonNull
  public static PermissionItemBinding bind(@NonNull View view) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, and id always
    // holds the lookup that failed at that moment.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(view, R.id.linearLayout);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout optionLayout2 = ViewBindings.findChildViewById(view, R.id.linearLayout2);
      if (optionLayout2 == null) {
        break missingId;
      }

      id = R.id.permission_description;
      TextView description = ViewBindings.findChildViewById(view, R.id.permission_description);
      if (description == null) {
        break missingId;
      }

      id = R.id.permission_image_optiaonal;
      ImageView image = ViewBindings.findChildViewById(view, R.id.permission_image_optiaonal);
      if (image == null) {
        break missingId;
      }

      id = R.id.permission_mainTitle;
      TextView title = ViewBindings.findChildViewById(view, R.id.permission_mainTitle);
      if (title == null) {
        break missingId;
      }

      id = R.id.permission_switch_btn;
      SwitchCompat switchButton = ViewBindings.findChildViewById(view, R.id.permission_switch_btn);
      if (switchButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new PermissionItemBinding((ConstraintLayout) view, optionLayout, optionLayout2, description, image, title, switchButton);
    }
    // The resource name of the first missing id goes into the message; for example, a layout
    // without permission_switch_btn fails on that id after the other five were found.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

}
