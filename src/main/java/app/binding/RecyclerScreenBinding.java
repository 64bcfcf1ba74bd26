/*
 * Holds the content ConstraintLayout and the RecyclerView of a list screen for a concrete subclass
 * to fill. It declares no variables and no inflate helpers.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;

    /**
     * Both views are stored as given, with no null check.
     */
    protected RecyclerScreenBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout contentLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }
}
