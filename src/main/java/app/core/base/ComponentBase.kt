/*
 * Extends Component without adding any members of its own.
 */
package app.core.base

interface ComponentBase : Component
