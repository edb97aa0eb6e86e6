package app.data.page.dao

/**
 * The data access object of the battery scene database (`ScenesBatteryDatabase.getScenesDao()`): the popup page of that
 * scene counts its records through it.
 */
interface RecordDao {
    fun count(): Int
}
