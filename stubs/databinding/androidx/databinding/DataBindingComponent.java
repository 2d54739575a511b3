/*
 * Stand-in for the androidx data binding runtime: the component handed to bindings. The tree's
 * binding adapters are all static, so the component carries nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
