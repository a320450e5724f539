/*
 * Robolectric tests of the start screen's product list. The list is built from the data file: it
 * creates an empty file when none exists and shows an error toast when the file can't be created.
 * Rows are listed with the last record first and show the prices and any existing photo. A
 * case-insensitive name search narrows the list, and a blank search restores it.
 */
package id.my.atoz.mystore

import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.my.atoz.mystore.adapter.ListProductStringAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductListTest {
    /**
     * Only kopi.jpg is written, so Gula Pasir names a photo that is missing, and KOPI Susu names
     * none.
     */
    private fun threeProducts() {
        Fixtures.storeWith(
            Fixtures.record("1", "Kopi Bubuk", "kopi.jpg", "15000", "170000"),
            Fixtures.record("2", "Gula Pasir", "gula.jpg", "14000", "160000"),
            Fixtures.record("3", "KOPI Susu", "", "5000", "55000"),
        )
        Fixtures.jpeg(File(Device.camtest, "kopi.jpg"), 40, 30)
    }

    @Test
    fun startCreatesTheDataFileAndShowsNoRows() {
        Fixtures.noStore()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals("", Device.dataFile.readText())
        // The adapter may not be set when there are no rows, hence the fallback to 0.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_records).adapter?.itemCount ?: 0)
    }

    @Test
    fun listShowsEveryRecordLastFirstWithPricesAndPhoto() {
        threeProducts()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(listOf("KOPI Susu", "Gula Pasir", "Kopi Bubuk"), Fixtures.rowNames(activity))
        val list = activity.findViewById<RecyclerView>(R.id.rv_records)
        // Adapter position 0 is the file's first record, Kopi Bubuk, which the prices 15000 and
        // 170000 and its 40-pixel photo confirm. rowNames lists that same record last, so the
        // screen order runs opposite to adapter order.
        val photoRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("15000", photoRow.findViewById<TextView>(R.id.tvPrice).text.toString())
        assertEquals("170000", photoRow.findViewById<TextView>(R.id.tvtvPricePerPack).text.toString())
        val photo = photoRow.findViewById<ImageView>(R.id.imageView).drawable as BitmapDrawable
        assertEquals(40, photo.bitmap.width)
        val noPhoto = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.imageView)
        assertNull((noPhoto.drawable as BitmapDrawable?)?.bitmap)
        // A row that showed a photo and is reused for a record whose photo is not here shows none.
        val adapter = list.adapter as ListProductStringAdapter
        // One holder bound first to the record with a photo and then to one without must drop the
        // old bitmap. Otherwise a recycled row would show the wrong product's photo.
        val reused = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(reused, 0)
        adapter.bindViewHolder(reused, 1)
        assertNull((reused.imgPhoto.drawable as BitmapDrawable?)?.bitmap)
    }

    @Test
    fun startWhereTheDataFileCannotBeCreatedShowsWhyAndNoRows() {
        Fixtures.noStore()
        Device.camtest.writeText("") // a file where the folder should be
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(ShadowToast.getTextOfLatestToast().contains("db_my_store.txt"))
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_records).adapter?.itemCount ?: 0)
        Device.camtest.delete()
    }

    @Test
    fun searchKeepsMatchingNamesInAnyCaseAndBlankClearsTheFilter() {
        threeProducts()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val search = activity.findViewById<EditText>(R.id.edSearch)
        val button = activity.findViewById<Button>(R.id.btnSearch)

        search.setText("kOpI")
        button.performClick()
        assertEquals(listOf("KOPI Susu", "Kopi Bubuk"), Fixtures.rowNames(activity))

        search.setText("  ")
        button.performClick()
        assertEquals("Clear Filter", ShadowToast.getTextOfLatestToast())
        assertEquals(3, Fixtures.rowNames(activity).size)
    }
}
