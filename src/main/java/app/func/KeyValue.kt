/*
 * Holds a string pair whose name can be reassigned but whose value cannot.
 */
package app.func

data class KeyValue(var name: String = "", val value: String = "") {

}
