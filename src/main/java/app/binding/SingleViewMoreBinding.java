/*
 * Looks up a layout's container, image and text views by id and holds them as fields, failing at
 * once when one is missing. inflate creates the layout and then defers to bind. bind checks the
 * three ids in order and names the first absent one in the exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galletor.reprime.R;

public final class SingleViewMoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private SingleViewMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static SingleViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.single_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleViewMoreBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a break leaves it on the missing view. For example, a
    // missing img_1 leaves id at R.id.img_1, and the message gives that resource's name.
    int id;
    missingId: {
      id = R.id.const_1;
      ConstraintLayout const1 = ViewBindings.findChildViewById(rootView, id);
      if (const1 == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SingleViewMoreBinding((ConstraintLayout) rootView, const1, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
