/*
 * Fans each log call out to every planted LogTree. plant appends under a lock and then publishes a
 * fresh array copy in a volatile field, so LogRouter and getTrees read the current set without
 * locking, and a tree planted during a call only sees later calls. The top-level functions forward
 * to LogRouter, which is itself a LogTree and loops over that snapshot; error maps to
 * logWithException. tagged stores a tag in each tree's ThreadLocal for the calling thread only.
 */
package logging

object Logger {

    fun getTrees(): Array<LogTree> {
        // Returns the shared snapshot array itself, not a copy.
        return treeSnapshot
    }

    private val trees = ArrayList<LogTree>()

    @Volatile
    private var treeSnapshot = emptyArray<LogTree>()

    val forest = LogRouter

    /** Registers a tree; each later log call reaches it through a fresh snapshot. */
    fun plant(tree: LogTree) {
        synchronized(trees) {
            trees.add(tree)
            treeSnapshot = trees.toTypedArray()
        }
    }

    object LogRouter : LogTree() {
        override fun verbose(message: String, vararg args: Any?) {
            for (log in getTrees()) {
                log.verbose(message, *args)
            }
        }

        override fun debug(message: String, vararg args: Any?) {
            for (log in getTrees()) {
                log.debug(message, *args)
            }
        }

        override fun logThrowable(t: Throwable) {
            for (log in getTrees()) {
                log.logThrowable(t)
            }
        }

        override fun logWithException(t: Throwable, message: String, vararg args: Any?) {
            for (log in getTrees()) {
                log.logWithException(t, message, *args)
            }
        }

        override fun warn(message: String, vararg args: Any?) {
            for (log in getTrees()) {
                log.warn(message, *args)
            }
        }

        override fun info(message: String, vararg args: Any?) {
            for (log in getTrees()) {
                log.info(message, *args)
            }
        }

        /**
         * Sets the tag only on trees already planted, and only for the current thread; the same
         * router is returned so a log call can chain onto it.
         */
        fun tagged(tag: String): LogTree {
            for (log in treeSnapshot) {
                log.tag.set(tag)
            }
            return this
        }
    }

    fun tagged(tag: String): LogTree {
        return forest.tagged(tag)
    }

    abstract class LogTree {
        /**
         * Holds one value per thread, and each tagged call on that thread overwrites it.
         */
        val tag = ThreadLocal<String>()

        abstract fun verbose(message: String, vararg args: Any?)

        abstract fun debug(message: String, vararg args: Any?)

        abstract fun logThrowable(t: Throwable)

        abstract fun logWithException(t: Throwable, message: String, vararg args: Any?)

        abstract fun warn(message: String, vararg args: Any?)

        abstract fun info(message: String, vararg args: Any?)


    }


    fun verbose(message: String, vararg args: Any?) {
        forest.verbose(message, *args)
    }

    fun debug(message: String, vararg args: Any?) {
        forest.debug(message, *args)
    }

    fun logThrowable(t: Throwable) {
        forest.logThrowable(t)
    }

    fun error(t: Throwable, message: String, vararg args: Any?) {
        forest.logWithException(t, message, *args)
    }

    fun warn(message: String, vararg args: Any?) {
        forest.warn(message, *args)
    }

    fun info(message: String, vararg args: Any?) {
        forest.info(message, *args)
    }
}
