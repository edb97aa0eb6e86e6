/*
 * Holds a key and string value as a function that puts them into an editor, without committing.
 */
package app.storage

import android.content.SharedPreferences

class StringPutAction(private val key: String, private val value: String): (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }
}
