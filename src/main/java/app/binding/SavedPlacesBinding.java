/*
 * Abstract data binding for the layout_saved_places layout, holding an image, a container and a
 * label. Both inflate paths create the view tree with no parent and without attaching it, then
 * cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public abstract class SavedPlacesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  protected SavedPlacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.label = label;
  }

  /**
   * Uses the application-wide default DataBindingComponent, which may be null if none was set.
   */
  @NonNull
  public static SavedPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SavedPlacesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns the inflated root itself, so the caller must
    // add it to a view group.
    return ((SavedPlacesBinding)inflateInternal(inflater, R.layout.layout_saved_places, null, false, component));
  }
}
