package id.my.atoz.mystore

import android.Manifest
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.file.Paths

/**
 * The device's part under Robolectric: shared storage at /sdcard, where the app keeps its data,
 * and the storage permissions that a user grants.
 */
object Device {
    val camtest = File("/sdcard/camtest")
    val dataFile = File(camtest, "db_my_store.txt")

    fun prepare() {
        File("/sdcard").mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /** Runs the main looper, as a device does, until the condition holds (Retrofit calls back there). */
    fun idleUntil(condition: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting on the main looper")
    }
}
