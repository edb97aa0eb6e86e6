/*
 * Declares an empty interface that setPreviewListener accepts and the controller stores.
 */
package app.camera.control

interface PreviewListener
