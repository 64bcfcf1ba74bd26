/*
 * Finds the four children of a header row inside an existing view and wraps them in an immutable
 * holder. bind searches for each id in turn and returns a complete HeaderBinding only when all
 * four are found; otherwise it throws, naming the first id that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.galletor.reprime.R;

public final class HeaderBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView editImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  private final RelativeLayout rootView;

  private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView deleteImage, @NonNull TextView editImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.deleteImage = deleteImage;
    this.editImage = editImage;
    this.titleText = titleText;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id always holds the id
    // currently being searched, so if img_back is found but img_delete is not, the message reports
    // img_delete.
    missingId: {
      id = R.id.img_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.img_edit;
      TextView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.txv_header_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other type fails with
      // ClassCastException, even after all four lookups succeed.
      return new HeaderBinding((RelativeLayout) rootView, backImage, deleteImage, editImage,
          titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
