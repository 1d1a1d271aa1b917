package android.databinding;

/**
 * Supplies the objects that hold instance binding adapters. Every binding adapter of this app is
 * static, so it has no getters.
 */
public interface DataBindingComponent {
}
