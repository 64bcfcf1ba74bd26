/*
 * Process-wide singleton holding nullable presenter and listener references, both null until
 * assigned.
 */
package app.holder

import navigation2.NavigationListener
import settings.SettingsPresenter

object CallbackHolder {
    var presenter: SettingsPresenter? = null
    var eventListener: NavigationListener? = null
}
