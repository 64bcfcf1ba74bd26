/*
 * Abstract binding base for a saved-locations list layout. It stores the guidelines, header image,
 * RecyclerView, empty-state text and divider that the concrete subclass maps and passes in. It
 * also holds two bindable variables, a SavedLocationsFragment presenter and a
 * ScreenStateViewModel, whose setters are declared abstract. Any parent binding or caller
 * therefore sets them only through whatever the subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation2.SavedLocationsFragment;
import app.viewmodel2.ScreenStateViewModel;

public abstract class SavedLocationListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * The fields are protected so the generated subclass can read them when it binds; outside code
   * goes through the setters.
   */
  @Bindable
  protected SavedLocationsFragment presenter;

  @Bindable
  protected ScreenStateViewModel locationsViewModel;

  protected SavedLocationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, ImageView headerImage, RecyclerView locationsList, TextView emptyText,
      View divider, Guideline startGuideline, Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topGuideline = topGuideline;
    this.headerImage = headerImage;
    this.locationsList = locationsList;
    this.emptyText = emptyText;
    this.divider = divider;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  /**
   * Both setters accept null, so implementations must bind views without a presenter or view
   * model.
   */
  public abstract void setPresenter(@Nullable SavedLocationsFragment presenter);

  public abstract void setLocationsViewModel(@Nullable ScreenStateViewModel locationsViewModel);
}
