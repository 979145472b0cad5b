package androidx.databinding;

/**
 * Stand-in for databinding-runtime's DataBindingComponent (not served here): the component a
 * binding's adapters come from.
 */
public interface DataBindingComponent {
}
