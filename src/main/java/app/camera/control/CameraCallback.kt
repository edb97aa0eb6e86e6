/*
 * Declares an empty interface that controllers accept through setCallback.
 */
package app.camera.control

interface CameraCallback
