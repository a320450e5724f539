/*
 * Robolectric tests of the product detail screen. Each test starts with two stored records, Teh
 * Celup and Gula Pasir, each with a 40×30 JPEG of its own colour. A test opens one record by
 * tapping its row on the start screen. It then works the bottom bar, each item of which asks for
 * confirmation. The tests check the data file and the photo files. An update moves the record to
 * the end under a new id. A delete removes the record and its JPEG. A refused answer or a write
 * failure leaves everything as it was.
 */
package id.my.atoz.mystore

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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
class ProductDetailTest {
    /**
     * Fields given here are the id, the name, the image name, the unit price, the pack price and
     * the remark. The tests compare whole records to these strings.
     */
    private val teh = Fixtures.record("100", "Teh Celup", "teh.jpg", "3000", "30000", "kotak hijau")
    private val gula = Fixtures.record("200", "Gula Pasir", "gula.jpg", "14000", "160000", "1 kg")
    private val tehPhoto = File(Device.camtest, "teh.jpg")
    private val gulaPhoto = File(Device.camtest, "gula.jpg")

    @Before
    fun twoProductsWithPhotos() {
        // The photos are written after the store, so each record's image name points at an
        // existing file.
        Fixtures.storeWith(teh, gula)
        Fixtures.jpeg(tehPhoto, 40, 30, Color.RED)
        Fixtures.jpeg(gulaPhoto, 40, 30, Color.BLUE)
    }

    /** Taps the product's row on the start screen, as a user does. */
    private fun openDetail(name: String): ProductDetailActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Fixtures.rowNames(main)
        val list = main.findViewById<RecyclerView>(R.id.rv_records)
        // Every adapter position is mapped to its row view. The !! fails if a position has no view
        // holder. first throws NoSuchElementException if no row shows the name, so a bad lookup
        // fails loudly.
        val row = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tvProductName).text == name }
        row.performClick()
        // The detail screen is built from the intent that the row tap started, so it receives the
        // record the way the app passes it.
        return Robolectric.buildActivity(ProductDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Selecting a bottom-bar item opens a confirmation dialog, and answer is the dialog button
     * pressed on it.
     */
    private fun bottomBar(activity: Activity, item: Int, answer: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view_add).selectedItemId = item
        Fixtures.clickDialogButton(answer)
    }

    /**
     * Records are trimmed and empties dropped, so the ';' that ends the last record leaves no
     * blank entry.
     */
    private fun records() = Device.dataFile.readText().split(";").map { it.trim() }.filter { it.isNotEmpty() }

    private fun assertOpensMain(activity: Activity) {
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun detailShowsTheTappedRecordAndCopiesItsFields() {
        val detail = openDetail("Gula Pasir")

        val shown = listOf(R.id.edProductName, R.id.edProductPrice, R.id.edProductPriceDozen,
            R.id.edProductPriceReseller, R.id.edProductStock, R.id.edProductRemark)
            .map { detail.findViewById<EditText>(it).text.toString() }
        assertEquals(listOf("Gula Pasir", "14000", "160000", "140000", "7", "1 kg"), shown)
        assertEquals(40, (detail.findViewById<ImageView>(R.id.imageView).drawable as BitmapDrawable).bitmap.width)

        Fixtures.fill(detail, R.id.edProductRemark to "2 kg")
        detail.findViewById<TextView>(R.id.tvCopyData).performClick()
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Nama Produk = Gula Pasir\nHarga Satuan = 14000\nHarga PerPack = 160000\nCatatan = 2 kg",
            clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun updateWithGalleryPhotoRewritesTheRecordAtTheEndAndReplacesItsJpeg() {
        val detail = openDetail("Teh Celup")
        val picked = Fixtures.jpeg(File(Device.camtest, "picked/new.jpg"), 50, 50, Color.rgb(0, 160, 0))

        detail.findViewById<ImageView>(R.id.imageView).performClick()
        // For a record that already has a photo, the tap first asks whether to change it, answered
        // YES. Then comes the same camera or gallery choice as on the add screen.
        Fixtures.clickDialogButton(DialogInterface.BUTTON_POSITIVE) // YES
        Fixtures.clickDialogButton(DialogInterface.BUTTON_NEGATIVE) // GALLERY
        val gallery = Fixtures.requestFor(detail, Intent.ACTION_CHOOSER)
        shadowOf(detail).callOnActivityResult(gallery.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        Fixtures.fill(detail, R.id.edProductName to "Teh Melati")
        bottomBar(detail, R.id.navigation_save, DialogInterface.BUTTON_POSITIVE)

        // Destructuring needs exactly these two records in this order. The untouched Gula record
        // stays first and the updated Teh record moves to the end with a new id.
        val (kept, updated) = records()
        assertEquals(gula, kept)
        val fields = updated.split("#")
        assertTrue(fields[0] != "100")
        assertEquals("Teh Melati", fields[1])
        assertTrue(fields[3].matches(Regex("\\d+\\.jpg")))
        // The old teh.jpg is deleted once the new JPEG replaces it, so no orphan photo stays
        // behind.
        assertFalse(tehPhoto.exists())
        Fixtures.assertColour(Color.rgb(0, 160, 0), File(Device.camtest, fields[3]))
        assertOpensMain(detail)
    }

    @Test
    fun saveWithoutNewPhotoKeepsTheImageName() {
        val detail = openDetail("Teh Celup")
        Fixtures.fill(detail, R.id.edProductPrice to "3500")

        bottomBar(detail, R.id.navigation_save, DialogInterface.BUTTON_POSITIVE)

        val fields = records().last().split("#")
        assertEquals(listOf("Teh Celup", "kotak hijau", "teh.jpg", "3500"), fields.subList(1, 5))
        assertTrue(tehPhoto.exists())
    }

    @Test
    fun separatorsTypedIntoAnUpdateStayInTheirFieldsWhenOtherRecordsAreSaved() {
        val detail = openDetail("Teh Celup")
        Fixtures.fill(detail, R.id.edProductName to "Teh #1; Melati", R.id.edProductRemark to "50% #hijau;")
        bottomBar(detail, R.id.navigation_save, DialogInterface.BUTTON_POSITIVE)
        bottomBar(openDetail("Gula Pasir"), R.id.navigation_save, DialogInterface.BUTTON_POSITIVE)

        assertEquals(2, records().size)
        val again = openDetail("Teh #1; Melati")
        assertEquals("50% #hijau;", again.findViewById<EditText>(R.id.edProductRemark).text.toString())
    }

    @Test
    fun updateOrDeleteThatCannotWriteTheDataFileSaysSoAndStays() {
        val updated = openDetail("Teh Celup")
        val deleted = openDetail("Gula Pasir")
        Device.dataFile.delete()
        Device.dataFile.mkdir() // a folder where the data file should be

        bottomBar(updated, R.id.navigation_save, DialogInterface.BUTTON_POSITIVE)
        assertEquals("Gagal menyimpan file", ShadowToast.getTextOfLatestToast())
        // Resetting the toasts makes the next assertion prove that the delete showed its own
        // error, not the update's leftover one.
        ShadowToast.reset()
        bottomBar(deleted, R.id.navigation_delete, DialogInterface.BUTTON_POSITIVE)
        assertEquals("Gagal menyimpan file", ShadowToast.getTextOfLatestToast())
        assertFalse(updated.isFinishing || deleted.isFinishing)
        Device.dataFile.delete()
    }

    @Test
    fun deleteRemovesTheRecordAndItsJpeg() {
        val detail = openDetail("Teh Celup")

        bottomBar(detail, R.id.navigation_delete, DialogInterface.BUTTON_POSITIVE)

        assertEquals(listOf(gula), records())
        assertFalse(tehPhoto.exists())
        assertTrue(gulaPhoto.exists())
        assertOpensMain(detail)
    }

    @Test
    fun noChangesNothingAndCancelReturnsToTheStartScreen() {
        val before = Device.dataFile.readText()
        val detail = openDetail("Teh Celup")

        bottomBar(detail, R.id.navigation_save, DialogInterface.BUTTON_NEGATIVE)
        bottomBar(detail, R.id.navigation_delete, DialogInterface.BUTTON_NEGATIVE)
        assertEquals(before, Device.dataFile.readText())
        assertTrue(tehPhoto.exists())

        detail.findViewById<BottomNavigationView>(R.id.nav_view_add).selectedItemId = R.id.navigation_cancel
        assertOpensMain(detail)
    }
}
