/*
 * Holds typed references to the seven views of the barcode scanner screen and creates itself by
 * inflating that layout through the data binding library. A caller inflates with a LayoutInflater,
 * then reaches the camera preview, overlay, status and result texts and close icon through the
 * public final fields. This class binds no variables of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public abstract
class BarcodeScannerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RelativeLayout cameraContainer;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Passes the component, root view and local field count to ViewDataBinding, then stores each
     * view in the order of the parameters.
     */
    protected BarcodeScannerBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout rootLayout,
            RelativeLayout cameraContainer,
            ImageView overlayImage,
            PreviewView cameraPreview,
            TextView statusText,
            TextView resultText,
            ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cameraContainer = cameraContainer;
        this.overlayImage = overlayImage;
        this.cameraPreview = cameraPreview;
        this.statusText = statusText;
        this.resultText = resultText;
        this.closeIcon = closeIcon;
    }

    @NonNull
    public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the library's default binding component, so callers need not supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BarcodeScannerBinding inflate(
            @NonNull LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_barcode_scanner, null, false, _bindingComponent);
    }
}
