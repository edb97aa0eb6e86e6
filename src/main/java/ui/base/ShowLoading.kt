/*
 * State posted when a launch block starts, before the block runs.
 */
package ui.base

data object ShowLoading : UiState()
