/*
 * Creates a value once from the first call's argument under double-checked locking, then caches
 * it, drops the creator and ignores later arguments.
 */
package activity

abstract class SafeLazy<T, A>(creator: ((A) -> T)) {

    private var creator: ((A) -> T)? = creator

    @Volatile
    private var value: T? = null

    fun getValue(arg: A): T {
        return this.value ?: synchronized(this) {
            this.value ?: this.creator!!(arg).also {
                this.value = it
                this.creator = null
            }
        }
    }
}
