/*
 * Robolectric tests of the add-product screen, driven as a user would drive it. Each test reaches
 * ProductAddActivity from the start screen's button. It fills the form, gives the photo from the
 * gallery, the camera or not at all, and confirms the dialog. It then reads the data file
 * directly. The data file holds records ended by ';' with fields split by '#'. From the asserts,
 * index 1 is the name, 2 the remark, 3 the JPEG name, 4 to 7 the prices and stock, and 8 and 9 the
 * flags "true" and "false". The tests also check failure, cancel and back.
 */
package id.my.atoz.mystore

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.Button
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductAddTest {
    /** From the start screen's btnAdd, as a user opens it. */
    private fun openAddScreen(): ProductAddActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<Button>(R.id.btnAdd).performClick()
        assertTrue(main.isFinishing)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ProductAddActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ProductAddActivity::class.java, intent).setup().get()
    }

    /** Adds the filled product; returns the new record and the screen that OK opens. */
    private fun add(activity: ProductAddActivity): Pair<List<String>, Intent> {
        activity.findViewById<Button>(R.id.btnAdd).performClick()
        assertEquals("Product Ditambahkan", Fixtures.dialogText().first)
        Fixtures.clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        val records = Device.dataFile.readText().split(";").filter { it.isNotBlank() }
        return records.last().trim().split("#") to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun addWithGalleryPhotoSavesJpegAndRecordThenListsIt() {
        // One older record already exists, so the list check at the end can prove that the new
        // record is shown before it, with the newest first.
        Fixtures.storeWith(Fixtures.record("1", "Teh", "", "3000", "30000"))
        val picked = Fixtures.jpeg(File(Device.camtest, "picked/photo.jpg"), 60, 40, Color.rgb(0, 160, 0))
        val activity = openAddScreen()

        activity.findViewById<ImageView>(R.id.imageView).performClick()
        // The photo tap opens a choice dialog whose negative button picks the gallery.
        Fixtures.clickDialogButton(DialogInterface.BUTTON_NEGATIVE) // GALLERY
                // requestFor finds the activity-for-result request with the chooser action. Its
                // request code is needed to deliver the result back to the same handler.
                val gallery = Fixtures.requestFor(activity, Intent.ACTION_CHOOSER)
        shadowOf(activity).callOnActivityResult(gallery.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        Fixtures.fill(activity, R.id.edProductName to "Kopi Baru", R.id.edProductPrice to "12000",
            R.id.edProductPriceDozen to "130000", R.id.edProductPriceReseller to "11000",
            R.id.edProductStock to "5", R.id.edProductRemark to "enak")
        val (fields, next) = add(activity)

        assertEquals(listOf("Kopi Baru", "enak"), fields.subList(1, 3))
        assertEquals(listOf("12000", "130000", "11000", "5", "true", "false"), fields.subList(4, 10))
        assertTrue(fields[3].matches(Regex("\\d+\\.jpg")))
        // The colour check proves that the picked image's pixels were copied into the new JPEG
        // under the app's own name, not just referenced.
        Fixtures.assertColour(Color.rgb(0, 160, 0), File(Device.camtest, fields[3]))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(listOf("Kopi Baru", "Teh"), Fixtures.rowNames(main))
    }

    @Test
    fun cameraPhotoFromTheBottomBarIsShownTurned() {
        Fixtures.storeWith()
        val activity = openAddScreen()

        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_camera
        val camera = Fixtures.requestFor(activity, MediaStore.ACTION_IMAGE_CAPTURE)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("id.my.atoz.mystore", output.authority)
        // The stand-in camera writes its photo through the URI that the app handed it.
        val shot = Fixtures.jpeg(File(Device.camtest, "shot.jpg"), 40, 30)
        activity.contentResolver.openOutputStream(output)!!.use { out -> shot.inputStream().use { it.copyTo(out) } }
        // The result carries no data intent, so the screen must read the photo from the URI it
        // handed out, not from the result.
        shadowOf(activity).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null)

        val shown = (activity.findViewById<ImageView>(R.id.imageView).drawable as BitmapDrawable).bitmap
        assertEquals(30 to 40, shown.width to shown.height)
    }

    @Test
    fun addWithoutPhotoSavesThePlaceholder() {
        Fixtures.storeWith()
        val activity = openAddScreen()
        Fixtures.fill(activity, R.id.edProductName to "Garam")

        val (fields, _) = add(activity)

        assertEquals("Garam", fields[1])
        Fixtures.assertColour(Color.rgb(144, 202, 249), File(Device.camtest, fields[3]))
    }

    @Test
    fun firstSaveCreatesTheDataFile() {
        Fixtures.storeWith()
        val activity = openAddScreen()
        Device.dataFile.delete()
        Fixtures.fill(activity, R.id.edProductName to "Garam")

        assertEquals("Garam", add(activity).first[1])
    }

    @Test
    fun saveThatCannotWriteTheDataFileSaysSoAndStays() {
        Fixtures.storeWith()
        val activity = openAddScreen()
        Device.dataFile.delete()
        Device.dataFile.mkdir() // a folder where the data file should be
        Fixtures.fill(activity, R.id.edProductName to "Garam")

        activity.findViewById<Button>(R.id.btnAdd).performClick()

        assertEquals("Gagal menyimpan file", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        Device.dataFile.delete()
    }

    @Test
    fun separatorsTypedIntoNameAndRemarkStayInTheirFields() {
        Fixtures.storeWith()
        val activity = openAddScreen()
        Fixtures.fill(activity, R.id.edProductName to "Kopi #1; Arabika", R.id.edProductPrice to "9000",
            R.id.edProductRemark to "100% #robusta;")

        val (fields, next) = add(activity)

        assertEquals(listOf("9000", "true", "false"), listOf(fields[4], fields[8], fields[9]))
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(listOf("Kopi #1; Arabika"), Fixtures.rowNames(main))
    }

    @Test
    fun cancelAndBackReturnToTheStartScreen() {
        Fixtures.storeWith()
        val cancelled = openAddScreen()
        cancelled.findViewById<Button>(R.id.btnCancel).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(cancelled).nextStartedActivity.component!!.className)
        assertTrue(cancelled.isFinishing)

        val backed = openAddScreen()
        @Suppress("DEPRECATION") backed.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(backed).nextStartedActivity.component!!.className)
        assertTrue(backed.isFinishing)
    }
}
