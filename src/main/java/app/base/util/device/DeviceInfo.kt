package app.base.util.device

/** The device's processor count and memory, and the class (0 low, 1 middle, 2 high) they put it in. */
object DeviceInfo {
    class Snapshot(val cpuCount: Int, val maxMemory: Long)

    @JvmStatic
    fun snapshot(): Snapshot = Runtime.getRuntime().let { Snapshot(it.availableProcessors(), it.maxMemory()) }

    @JvmStatic
    fun classify(snapshot: Snapshot): Int {
        val mb = snapshot.maxMemory / (1024 * 1024)
        return when {
            snapshot.cpuCount >= 8 && mb >= 256 -> 2
            snapshot.cpuCount >= 4 && mb >= 128 -> 1
            else -> 0
        }
    }
}
