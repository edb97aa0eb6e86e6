/*
 * Error state that carries an exception message, which may be null.
 */
package ui.base

data class ErrorState(val message: String?) : UiState()
