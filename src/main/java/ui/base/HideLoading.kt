/*
 * State posted after a launch block finishes without throwing.
 */
package ui.base

data object HideLoading : UiState()
