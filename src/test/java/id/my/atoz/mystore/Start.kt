/*
 * Renders the app's first screen to a PNG from a JUnit test. Device.prepare sets up the data
 * first. The activity is found through the package manager's launch intent, so the test starts
 * whatever activity the manifest marks as the launcher, not a named class. After setup and idling
 * the main looper, the decor view is drawn into a bitmap sized to its own layout and written out
 * as a lossless PNG.
 */
package id.my.atoz.mystore

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): Robolectric as the host launches the manifest's launcher activity on the
 * data in /sdcard/camtest and writes the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @Test
    fun start() {
        Device.prepare()
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // Idling runs posted work such as list loading, so the drawn screen shows the loaded
        // state.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        // The qualifiers fix a 360×640 dp screen at xhdpi, which is 2 px per dp, so a full-width
        // window gives a bitmap 720 px wide.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The target folder must already exist, since the file output stream does not create
        // folders.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${launcher.simpleName}; screen written to target/start.png")
    }
}
