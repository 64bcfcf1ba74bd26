/*
 * Four presentation modes; each constant's ordinal follows declaration order.
 */
package app.view2

enum class ViewType {
    EMBEDDED_VIEW,
    FULLSCREEN_VIEW,
    SMART_HELMET_VIEW,
    BROWSER_VIEW
}
