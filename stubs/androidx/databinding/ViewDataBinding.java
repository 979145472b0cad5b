package androidx.databinding;

/**
 * Stand-in for databinding-runtime's ViewDataBinding (not served here): the binding type a
 * DataBinderMapper returns.
 */
public abstract class ViewDataBinding {
}
