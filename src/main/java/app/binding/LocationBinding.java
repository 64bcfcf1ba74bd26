/*
 * Abstract binding base exposing a save button and a bindable Location variable, which subclasses
 * hold and read while binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.places.dummydata.Location;

public abstract class LocationBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @Bindable
  protected Location location;

  protected LocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
  }
}
