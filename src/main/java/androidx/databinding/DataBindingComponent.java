package androidx.databinding;

/**
 * The binding-adapter component that the data-binding compiler generates for the app. The app's
 * layouts use only static binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
