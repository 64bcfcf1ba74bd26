package settings;

/**
 * The account model that presenters are built with. It has no server calls yet.
 */
public class SettingsPresenter {
}
