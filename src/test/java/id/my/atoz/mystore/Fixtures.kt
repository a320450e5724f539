package id.my.atoz.mystore

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Test data in the app's own formats, and reading back what a screen shows. */
object Fixtures {
    /** No /sdcard/camtest/ at all, as on a new device. */
    fun noStore() {
        Device.camtest.deleteRecursively()
        Device.prepare()
    }

    /** A clean /sdcard/camtest/ holding these records (and nothing else) in db_my_store.txt. */
    fun storeWith(vararg records: String) {
        noStore()
        Device.camtest.mkdirs()
        Device.dataFile.writeText(records.joinToString("") { "$it;\n" })
    }

    fun record(id: String, name: String, image: String, price: String, priceDozen: String, remark: String = "catatan $id") =
        "$id#$name#$remark#$image#$price#$priceDozen#${price}0#7#true#false"

    /** A real JPEG of the given size and colour. */
    fun jpeg(file: File, width: Int, height: Int, color: Int = Color.RED): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** The product names that the list shows, top row first. */
    fun rowNames(activity: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_records)
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }
            .map { it.findViewById<TextView>(R.id.tvProductName).text.toString() }
    }

    /** The latest dialog's title and message. */
    fun dialogText(): Pair<String, String> {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString() to
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /** A dialog button's click reaches its listener through the main looper. */
    fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app's request for a result from an activity with this action (a gallery, a camera). */
    fun requestFor(activity: Activity, action: String): ShadowActivity.IntentForResult =
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == action }

    fun fill(activity: Activity, vararg values: Pair<Int, String>) =
        values.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    /** The JPEG's centre has about this colour (JPEG shifts it a little). */
    fun assertColour(expected: Int, jpeg: File) {
        val actual = BitmapFactory.decodeFile(jpeg.path).let { it.getPixel(it.width / 2, it.height / 2) }
        for (shift in listOf(16, 8, 0)) {
            assertTrue(Math.abs((expected shr shift and 255) - (actual shr shift and 255)) < 12)
        }
    }
}
