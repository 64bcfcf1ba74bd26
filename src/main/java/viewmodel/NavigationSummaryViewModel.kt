/*
 * Another name for app.viewmodel2.MapViewModel, the same class NavigationRootViewModel names.
 */
package viewmodel

typealias NavigationSummaryViewModel = app.viewmodel2.MapViewModel
