/*
 * Abstract data-binding base that exposes one non-null FragmentFrameHolder view as a public final
 * field, passing the binding component, root view and observable-field count up to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.rides.custom.FragmentFrameHolder;

public abstract class FragmentFrameBinding extends ViewDataBinding {

    @NonNull
    public final FragmentFrameHolder fragmentFrame;

    protected FragmentFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentFrameHolder fragmentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentFrame = fragmentFrame;
    }

}
