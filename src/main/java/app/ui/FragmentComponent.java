package app.ui;

/**
 * HiltFragment casts the generated component to this and calls inject at most once per fragment.
 */
public interface FragmentComponent {
    void inject(InfoDialogFragment fragment);
}
