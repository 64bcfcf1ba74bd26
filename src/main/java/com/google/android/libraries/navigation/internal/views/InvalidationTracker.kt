/*
 * Forwards each invalidation request to the supplied callback and ignores the Int it returns.
 */
package com.google.android.libraries.navigation.internal.views

internal class InvalidationTracker(
    private val invalidate: (ViewModel2) -> Int
) {
    private val viewModels: HashSet<ViewModel2> = HashSet()

    fun invalidateViewModel(viewModel: ViewModel2) {
        invalidate.invoke(viewModel)
    }
}
