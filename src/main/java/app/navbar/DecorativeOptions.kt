package app.navbar

/**
 * A host whose content view is decorated by a DelegateRegistry.
 */
interface DecorativeOptions
