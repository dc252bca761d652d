package app.navigation

/**
 * Marks a tab screen that shows the search: the nav host turns the search on while one is attached,
 * and the app's fragment navigator opens it without custom animations.
 */
interface AllowanceListener
