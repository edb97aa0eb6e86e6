/*
 * Deletes files or whole directory trees and turns byte counts into short readable strings. delete
 * resolves a path or File and hands directories to deleteRecursively. formatSize and
 * formatSizeWithUnit pick a scale from fixed thresholds, and getSizeUnit uses the same boundaries,
 * so it names the unit that formatSize's number is in.
 */
package app.util.text

import java.io.File
import java.util.Locale

@Suppress("MemberVisibilityCanBePrivate", "unused")
object FileUtils {

  fun delete(file: String?): Boolean = delete(toFile(file))

  /**
   * Null gives false, a missing path counts as deleted and gives true, and a path that exists but
   * is neither file nor directory gives false.
   */
  fun delete(file: File?): Boolean {
    if (file == null) return false
    return if (file.isDirectory) deleteRecursively(file) else !file.exists() || file.isFile && file.delete()
  }

  fun toFile(file: String?): File? = if (file == null || file.isEmpty()) null else File(file)

  fun getSizeUnit(size: Long): String =
    if (size < UNIT_KB) "B" else if (size < UNIT_MB) "KB" else if (size < UNIT_GB) "MB" else if (size < UNIT_TB) "GB" else "TB"

  /**
   * Below 1000 of a unit the value stays in that unit: two decimals under 10, one under 100, a
   * truncated whole number under 1000. For example, 5000 gives 5000/1024 = "4.88", and 2097152
   * gives "2.00". The decimal separator follows the default locale.
   */
  fun formatSize(size: Long): String = when {
    size < 1000                      -> "%d".format(Locale.getDefault(), size)
    size < 10 * 1024L                -> "%1.2f".format(Locale.getDefault(), size / SIZE1)
    size < 100 * 1024L               -> "%1.1f".format(Locale.getDefault(), size / SIZE1)
    size < 1000 * 1024L              -> "%d".format(Locale.getDefault(), (size / SIZE1).toInt())
    size < 10 * 1024 * 1024L         -> "%1.2f".format(Locale.getDefault(), size / SIZE1 / 1024)
    size < 100 * 1024 * 1024L        -> "%1.1f".format(Locale.getDefault(), size / SIZE1 / 1024)
    size < 1000 * 1024 * 1024L       -> "%d".format(Locale.getDefault(), (size / SIZE1 / 1024).toInt())
    size < 10 * 1024 * 1024 * 1024L  -> "%1.2f".format(Locale.getDefault(), size / SIZE1 / SIZE1 / SIZE1)
    // 107374182400 is 100 * 1024^3 and 1073741824000 is 1000 * 1024^3, which keeps the GB steps at
    // 10, 100 and 1000.
    size < 107374182400L             -> "%1.1f".format(Locale.getDefault(), size / SIZE1 / SIZE1 / SIZE1)
    size < 1073741824000L            -> "%d".format(Locale.getDefault(), (size / SIZE1 / SIZE1 / SIZE1).toInt())
    else                             -> "%1.2f".format(Locale.getDefault(), size / SIZE1 / SIZE1 / SIZE1 / SIZE1)
  }

  fun formatSizeWithUnit(size: Long): String = when {
    size < 1000                      -> "%dB".format(Locale.getDefault(), size)
    size < 10 * 1024L                -> "%1.2fKB".format(Locale.getDefault(), size / SIZE1)
    size < 100 * 1024L               -> "%1.1fKB".format(Locale.getDefault(), size / SIZE1)
    size < 1000 * 1024L              -> "%dKB".format(Locale.getDefault(), (size / SIZE1).toInt())
    size < 10 * 1024 * 1024L         -> "%1.2fMB".format(Locale.getDefault(), size / SIZE1 / 1024)
    size < 100 * 1024 * 1024L        -> "%1.1fMB".format(Locale.getDefault(), size / SIZE1 / 1024)
    size < 1000 * 1024 * 1024L       -> "%dMB".format(Locale.getDefault(), (size / SIZE1 / 1024).toInt())
    size < 10 * 1024 * 1024 * 1024L  -> "%1.2fGB".format(Locale.getDefault(), size / SIZE1 / SIZE1 / SIZE1)
    size < 107374182400L             -> "%1.1fGB".format(Locale.getDefault(), size / SIZE1 / SIZE1 / SIZE1)
    size < 1073741824000L            -> "%dGB".format(Locale.getDefault(), (size / SIZE1 / SIZE1 / SIZE1).toInt())
    else                             -> "%1.2fTB".format(Locale.getDefault(), size / SIZE1 / SIZE1 / SIZE1 / SIZE1)
  }

  /**
   * Deletes children depth-first and stops at the first failure, so entries already removed stay
   * gone. It returns true only if the directory itself was removed or never existed.
   */
  fun deleteRecursively(file: File): Boolean {
    if (!file.exists()) return true
    if (!file.isDirectory) return false
    val list = file.listFiles()
    if (list != null && list.isNotEmpty()) {
      for (f in list) {
        if (f.isFile) {
          if (!f.delete()) return false
        } else if (f.isDirectory) {
          if (!deleteRecursively(f)) return false
        }
      }
    }
    return file.delete()
  }

  private const val UNIT_KB = 1000
  private const val UNIT_MB = 1024 * 1000
  /**
   * 1048576000 still fits in an Int, but the terabyte bound does not, so it needs the Long
   * multiplier.
   */
  private const val UNIT_GB = 1024 * UNIT_MB
  private const val UNIT_TB = 1024L * UNIT_GB

  /**
   * A Float divisor makes every division floating-point, so the %f branches keep their fractions.
   */
  private const val SIZE1 = 1024f
}
