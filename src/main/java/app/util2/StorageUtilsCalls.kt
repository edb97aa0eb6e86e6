package app.util2

/** The helpers of StorageUtils.kt, called as members of StorageUtils: they hand on to them. */
object StorageUtils {
    @JvmStatic
    fun createColoredText(text: String, color: Int) = text.createColoredText(color)

    @JvmStatic
    fun getStorageUsage(): String = app.util2.getStorageUsage()
}
