package androidx.databinding;

/**
 * The app's binding component, which the data-binding runtime takes by this name: the project's
 * binding adapters are all static, so it hands out no adapter instances.
 */
public interface DataBindingComponent {
}
