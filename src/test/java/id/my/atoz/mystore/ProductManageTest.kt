/*
 * Robolectric tests of the product table that opens from the start screen's drawer. The table
 * shows the data file's records in file order under a fixed header. The export button writes the
 * same records to db_my_store.xlsx on the sheet "Data Product". The tests read the table's
 * TextViews and the workbook's first four cells per row and compare both with the records.
 */
package id.my.atoz.mystore

import android.os.Looper
import android.widget.Button
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProductManageTest {
    /**
     * The workbook's header row. The screen's header differs from it: it wraps two labels with
     * '\n' and says "Catatan" for the last column.
     */
    private val header = listOf("Nama Produk", "Harga Satuan", "Harga Per Pack", "Keterangan")

    /** Opens the table from the start screen's drawer. */
    private fun openTable(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The drawer action is followed by idling the main looper, so the posted work that shows
        // the table has run before any view is looked up.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_product_manage, 0)
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** Opens the table, exports, and reads the table and the workbook back. */
    private fun tableAndExport(): Pair<List<List<String>>, List<List<String>>> {
        val main = openTable()
        val table = main.findViewById<TableLayout>(R.id.tableLayout)
        val shown = (0 until table.childCount).map { table.getChildAt(it) as TableRow }
            .map { row -> (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() } }

        main.findViewById<Button>(R.id.btnExport).performClick()
        // Half a second of looper time lets delayed export work finish before the toast and the
        // dialog are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("File berhasil disimpan", ShadowToast.getTextOfLatestToast())
        assertEquals("Data Excel", Fixtures.dialogText().first)
        val sheet = XSSFWorkbook(File(Device.camtest, "db_my_store.xlsx")).getSheet("Data Product")
        // Each sheet row gives exactly four string cells. A row or cell that is missing or not
        // text fails the read rather than being skipped.
        val exported = (0..sheet.lastRowNum).map { r -> (0..3).map { sheet.getRow(r).getCell(it).stringCellValue } }
        return shown to exported
    }

    @Test
    fun tableListsRecordsInFileOrderAndExportWritesThem() {
        Fixtures.storeWith(
            Fixtures.record("1", "Kopi", "", "15000", "170000", "bubuk"),
            Fixtures.record("2", "Teh", "", "3000", "30000", "celup"),
            Fixtures.record("3", "Gula", "", "14000", "160000", "1 kg"),
        )

        val (shown, exported) = tableAndExport()

        val records = listOf(listOf("Kopi", "15000", "170000", "bubuk"), listOf("Teh", "3000", "30000", "celup"),
            listOf("Gula", "14000", "160000", "1 kg"))
        assertEquals(listOf(listOf("Nama Produk", "Harga\nSatuan", "Harga\nPer Pack", "Catatan")) + records, shown)
        assertEquals(listOf(header) + records, exported)
    }

    @Test
    fun emptyDataFileGivesHeadersOnly() {
        Fixtures.storeWith()

        val (shown, exported) = tableAndExport()

        assertEquals(1, shown.size)
        assertEquals(listOf(header), exported)
    }

    @Test
    fun tableWhereTheDataFileCannotBeCreatedShowsWhy() {
        Fixtures.noStore()
        Device.camtest.writeText("") // a file where the folder should be
        val main = openTable()

        assertEquals(0, main.findViewById<TableLayout>(R.id.tableLayout).childCount)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("db_my_store.txt"))
        Device.camtest.delete()
    }
}
