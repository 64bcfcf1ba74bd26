/*
 * Another name for app.viewmodel2.MapViewModel, which is one class, not a subclass.
 */
package viewmodel

typealias NavigationRootViewModel = app.viewmodel2.MapViewModel
