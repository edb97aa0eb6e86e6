/*
 * Declares an empty interface that carries no members of its own.
 */
package app.camera.control

interface CameraOption
