/*
 * Mirrors the other rotate observer, but hands the activity to a RotateAdapterRn instead. Each
 * change reads ACCELEROMETER_ROTATION, defaulting to 0, and requests full-sensor orientation only
 * if it equals 1 and appType is nonzero. Every other case forces portrait.
 */
package unnamed

import android.content.ContentResolver
import android.content.pm.ActivityInfo
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.listener.RotateAdapterRn

class AutoRotateObserverRn(
    handler: Handler?,
    private val rotateAdapterRn: RotateAdapterRn?,
    private val resolver: ContentResolver
) : ContentObserver(handler) {

    /**
     * Needs a value before the first onChange, since it is read on both branches.
     */
    lateinit var context: AppCompatActivity

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        if (Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1 &&
            Dispatcher.getDispatcher().appType != 0
        ) {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
            // A null adapter only skips scheduling; the orientation is still set.
            rotateAdapterRn?.scheduleSensorRegistration(context)
        } else {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }
}
