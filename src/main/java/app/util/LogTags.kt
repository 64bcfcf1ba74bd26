package app.util

class LogTags {
    companion object TagFactory {
        /**
         * Returns a tag with a max length of 23 chars that contains useful information about the provided class.
         * @param clazz Use the [Class] construct from the Java language to pass this param.
         */
        fun tagFor(clazz: Class<*>): String {
            // 23 is the longest tag android.util.Log accepts below API 26; longer class names are
            // cut to fit.
            return clazz.simpleName.take(23)
        }
    }
}
