/*
 * Declares an empty interface that setAnalyzer accepts and the controller stores.
 */
package app.camera.control

interface FrameAnalyzer
