/*
 * Holds one quick-access category item's image and name views, and inflates that item's layout.
 * The short inflate uses the default binding component and forwards to the longer one. The longer
 * one has inflateInternal inflate the category item layout and return it as this binding type.
 * Callers then fill the image and text through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

/**
 * View handles of one quick-access category: its cluster image and name.
 */
public abstract class PoiClusterBaseBinding extends ViewDataBinding {

  @NonNull
  public final ImageView categoryForClusterImg;

  @NonNull
  public final TextView categoryPoiItemName;

  /**
   * The subclass passes the two views it found; they are stored unchanged.
   */
  protected PoiClusterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryForClusterImg, TextView categoryPoiItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryForClusterImg = categoryForClusterImg;
    this.categoryPoiItemName = categoryPoiItemName;
  }

  @NonNull
  public static PoiClusterBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is used when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoiClusterBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the new view is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<PoiClusterBaseBinding>inflateInternal(inflater, R.layout.category_poi_item, root, attachToRoot, bindingComponent);
  }
}
