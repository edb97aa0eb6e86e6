/*
 * Single callback run, without arguments, when an action is triggered.
 */
package app.sdk.listener

interface ActionListener {
    fun onTrigger()
}
