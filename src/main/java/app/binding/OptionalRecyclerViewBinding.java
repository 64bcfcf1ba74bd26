/*
 * Finds the RecyclerView with id optional_recyclerView inside a given root and wraps both in a
 * small holder. The constructor is private, so bind is how instances are made.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.galletor.reprime.R;

public final class OptionalRecyclerViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView optionalRecyclerView;

    private OptionalRecyclerViewBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.optionalRecyclerView = recyclerView;
    }

    @NonNull
    public static OptionalRecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump to the error path with id still set, so the
        // message can name the missing resource.
        missingId:
        {
            id = R.id.optional_recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView,id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException here.
            return new OptionalRecyclerViewBinding((ConstraintLayout) rootView, recyclerView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view raises NullPointerException with the id's resource name instead of
        // returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
