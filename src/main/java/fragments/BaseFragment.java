/*
 * Re-exposes base.BaseFragment in the fragments package without adding anything.
 */
package fragments;

public class BaseFragment extends base.BaseFragment {
}
