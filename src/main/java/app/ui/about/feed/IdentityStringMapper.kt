/*
 * Returns each string unchanged, for use as a pass-through transform.
 */
package app.ui.about.feed

object IdentityStringMapper : (String) -> String {
    override fun invoke(v: String): String = v
}
