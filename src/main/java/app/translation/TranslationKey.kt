/*
 * Lists every key; each registered bundle must translate all of them.
 */
package app.translation

enum class TranslationKey {
    WAY_POINT_REACHED;
}
