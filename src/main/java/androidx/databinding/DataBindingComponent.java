package androidx.databinding;

/**
 * The component through which bindings reach instance binding adapters. All of the app's
 * binding adapters are static, so it declares none.
 */
public interface DataBindingComponent {
}
