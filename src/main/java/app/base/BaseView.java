/*
 * An app-package subtype of base.BaseView that adds no members.
 */
package app.base;

public interface BaseView extends base.BaseView {
}
