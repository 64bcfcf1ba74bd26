/*
 * Binds the views of the grid_layout resource into typed fields. inflate creates the layout and
 * passes its root to bind. bind looks up thirteen child views by id and builds an immutable
 * binding that holds them together with the root. A binding is created only when every lookup
 * succeeds; the first missing view stops the search and raises an exception naming its resource
 * id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.galletor.reprime.R;

public final class GridLayoutBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; the public view fields below were all found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constLayout1;

  @NonNull
  public final ConstraintLayout constLayout2;

  @NonNull
  public final ConstraintLayout constLayout3;

  @NonNull
  public final ConstraintLayout constLayout4;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Only bind calls this private constructor, and only after every view has been found, so no
   * field is ever null.
   */
  private GridLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLayout1, @NonNull ConstraintLayout constLayout2,
      @NonNull ConstraintLayout constLayout3, @NonNull ConstraintLayout constLayout4,
      @NonNull Guideline guideline, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.constLayout1 = constLayout1;
    this.constLayout2 = constLayout2;
    this.constLayout3 = constLayout3;
    this.constLayout4 = constLayout4;
    this.guideline = guideline;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  /**
   * Inflates grid_layout, using parent only for layout parameters, optionally adds the root to
   * parent, then binds it. Passing attachToParent as true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static GridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView in a fixed order and builds the binding. rootView must
   * itself be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static GridLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id is set
    // before each lookup, so after a break it holds the id that was not found. Example: if const_1
    // through img_1 are found but img_2 is not, the break leaves id = R.id.img_2 and the exception
    // names that resource.
    missingId: {
      id = R.id.const_1;
      ConstraintLayout constLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constLayout1 == null) {
        break missingId;
      }

      id = R.id.const_2;
      ConstraintLayout constLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constLayout2 == null) {
        break missingId;
      }

      id = R.id.const_3;
      ConstraintLayout constLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constLayout3 == null) {
        break missingId;
      }

      id = R.id.const_4;
      ConstraintLayout constLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constLayout4 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      return new GridLayoutBinding((ConstraintLayout) rootView, constLayout1, constLayout2,
          constLayout3, constLayout4, guideline, image1, image2, image3, image4, text1, text2,
          text3, text4);
    }
    // Reached only through a break. The resource name of the failed id points the message at the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
