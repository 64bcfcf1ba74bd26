/*
 * Abstract holder for a small status header: an icon, a label and the root ConstraintLayout, each
 * assigned once in the constructor, with no bindable variables.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusHeaderBinding extends ViewDataBinding {
    // views
    @Nullable
    public final android.widget.ImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.widget.TextView label;

    protected StatusHeaderBinding(@Nullable Object bindingComponent, @NonNull View root,
                               int localFieldCount
            , @Nullable android.widget.ImageView iconImage
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , @Nullable android.widget.TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.label = label;
    }
}
