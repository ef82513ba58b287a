package contract

/**
 * Marks a screen that hosts a view model's loading state.
 */
interface BaseView
