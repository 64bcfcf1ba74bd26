package androidx.databinding;

/** The component that data binding's compiler writes for an app; this app's binding adapters are all static. */
public interface DataBindingComponent {
}
