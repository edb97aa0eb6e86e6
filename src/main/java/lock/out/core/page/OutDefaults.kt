package lock.out.core.page

/** What the lock page falls back on when its settings give no item. */
object OutDefaults {
    /** The content source of the fallback item (a plain name, as no caller shows it). */
    const val DEFAULT_SOURCE = "default"
}
