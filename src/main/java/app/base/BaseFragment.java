/*
 * An app-package subtype of base.BaseFragment that adds no members.
 */
package app.base;

public class BaseFragment extends base.BaseFragment {
}
