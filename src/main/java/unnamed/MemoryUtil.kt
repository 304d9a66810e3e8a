/*
 * Reads the device's available memory from ActivityManager and reports whether it falls outside 0
 * to 500 MB.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

object MemoryUtil {

    // True without a context, or when available memory is not within (0, 500] MB.
    fun isAvailMemOutOfRange(context: Context?): Boolean {
        if (context == null) return true
        var memInfo: ActivityManager.MemoryInfo
        try {
            memInfo = readMemoryInfo(context)
        } catch (ex: Exception) {
            // A failed lookup counts as in range, unlike a missing context.
            return false
        }
        // Bytes become MB here, for example 524288000 bytes gives exactly 500.0, which is still in
        // range.
        val availableMb = memInfo.availMem.toDouble() / (1024 * 1024)
        return !(availableMb > 0.0) || !(availableMb <= 500.0)
    }

    private fun readMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo
    }
}
