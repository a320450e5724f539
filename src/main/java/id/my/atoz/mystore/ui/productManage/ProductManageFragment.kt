/*
 * Shows the product list stored in a local text file as a table and lets the user export it to an
 * Excel workbook. When the view is created, loadData makes sure the storage directory and file
 * exist, parses each stored record into listTable and adds a matching table row. exportToExcel
 * reads only listTable, so the export holds exactly what was last loaded. Both methods use
 * binding, so they must run between onCreateView and onDestroyView. Parsing also updates the
 * static ProductFragment.lastProductIdIndex.
 */
package id.my.atoz.mystore.ui.productManage

import android.content.ContentValues.TAG
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import id.my.atoz.mystore.ProductStringRecord
import id.my.atoz.mystore.R
import id.my.atoz.mystore.data.helper.FileHelper
import id.my.atoz.mystore.data.model.FileModel
import id.my.atoz.mystore.databinding.FragmentProductManageBinding
import id.my.atoz.mystore.ui.product.ProductFragment
import id.my.atoz.mystore.utils.decodeField
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import org.apache.poi.xssf.usermodel.XSSFWorkbook

class ProductManageFragment : Fragment() {

    /**
     * Filled by loadData and read by exportToExcel; it is cleared in onCreateView because the
     * fragment can outlive its view, and a second load would otherwise append duplicate records.
     */
    val listTable = ArrayList<ProductStringRecord>()

    private var _binding: FragmentProductManageBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val productManageViewModel =
            ViewModelProvider(this).get(ProductManageViewModel::class.java)

        _binding = FragmentProductManageBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val progressBar: ProgressBar = binding.progressBar
        progressBar.visibility = View.GONE

        val cardView: CardView = binding.cardView
        // Raising the spinner to twice the card's elevation draws it above the card instead of
        // behind it.
        ViewCompat.setElevation(progressBar, cardView.elevation * 2)

        val btnExport: Button = binding.btnExport
        btnExport.setOnClickListener {
            progressBar.visibility = View.VISIBLE

            // The 500 ms delay lets the spinner appear before the export runs on the main thread.
            // If the fragment has lost its view or its context by then, the export is skipped.
            Handler().postDelayed({
                if (_binding != null) context?.let { it1 -> exportToExcel(it1) }
            }, 500)
        }

        val textView: TextView = binding.textProductManage
        productManageViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }

        listTable.clear()

        // This path is only passed on to FileHelper.readFromFile; loadData builds the same path
        // itself for its existence checks.
        val dbTitle = "/sdcard/camtest/db_my_store.txt"
        loadData(dbTitle)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Builds a sheet with one header row and then one row per listTable entry at row index loop +
     * 1, so three loaded products fill rows 1 to 3. Prices are written as text cells because they
     * are stored as strings. The method runs on the main thread and uses binding, so the view must
     * still exist when it is called.
     */
    fun exportToExcel(context: Context) {
        val PATH = "/sdcard/camtest/"
        val progressBar: ProgressBar = binding.progressBar
        val directoryName: String = PATH
        val fileName = "db_my_store.xlsx"

        val workbook = XSSFWorkbook()
        val sheet = workbook.createSheet("Data Product")

        var row = sheet.createRow(0)
        var cell = row.createCell(0)
        cell.setCellValue("Nama Produk")
        cell = row.createCell(1)
        cell.setCellValue("Harga Satuan")
        cell = row.createCell(2)
        cell.setCellValue("Harga Per Pack")
        cell = row.createCell(3)
        cell.setCellValue("Keterangan")

        // With an empty listTable the range 0..-1 is empty, and only the header row is written.
        for (loop in 0..listTable.size-1) {
            row = sheet.createRow(loop+1)
            cell = row.createCell(0)
            cell.setCellValue(listTable[loop].productName)
            cell = row.createCell(1)
            cell.setCellValue(listTable[loop].price)
            cell = row.createCell(2)
            cell.setCellValue(listTable[loop].priceDozen)
            cell = row.createCell(3)
            cell.setCellValue(listTable[loop].remark)
        }

        val file = File("$directoryName/$fileName")

        try {
            val fos = FileOutputStream(file)
            // use closes the stream even when write throws, so a failed export does not leave the
            // file handle open.
            fos.use { workbook.write(it) }
            // File berhasil disimpan
            Toast.makeText(context, "File berhasil disimpan", Toast.LENGTH_SHORT).show()
            progressBar.visibility = View.GONE

            // Membuat AlertDialog
            val builder = AlertDialog.Builder(binding.root.context)
            builder.setTitle("Data Excel")
            builder.setMessage("Data Excel Berhasil Disimpan\ncamtest\\db_my_store.xlsx")
            builder.setPositiveButton("OK") { dialog, which ->
                // Kode yang akan dieksekusi saat tombol OK ditekan
                dialog.cancel()
            }

            // Menampilkan AlertDialog
            builder.show()

        } catch (e: IOException) {
            // Gagal menyimpan file
            Toast.makeText(context, "Gagal menyimpan file", Toast.LENGTH_SHORT).show()
            // Hiding the spinner here as well as after a successful write keeps it from staying
            // visible after a failed export.
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Ensures the directory and data file exist. The file is read, filling both listTable and the
     * table view, only when it was already present or was just created together with the
     * directory. A file created in the second check leaves the table without even a header row
     * until the next load.
     */
    private fun loadData(title: String) {
        val PATH = "/sdcard/camtest/"
        val directoryName: String = PATH
        val fileName: String = "db_my_store.txt"

        // check the directory is exist or not
        var fileObject = File(directoryName)

        // When the directory is missing, it is created here along with an empty data file. On
        // failure the method returns; otherwise it falls through, and the second check finds the
        // new file and reads it.
        if (!fileObject.exists()) {

            // directory not exist

            Log.e(TAG, "Directory : Not Exist")

            // create directory using mkdir()
            // mkdir() return true if the directory is created

            fileObject.mkdir()

            // log the path of the created directory
            Log.e(TAG, "Directory : Create Directory - $fileObject")

            // create file inside the new directory
            // using the File() constructor

            fileObject = File("$directoryName/$fileName")

            try {
                val fw = FileWriter(fileObject.absoluteFile)
                val bw = BufferedWriter(fw)
                bw.write(android.R.attr.value)
                bw.close()
                Log.e(TAG, "Filename : Create File from Directory- $fileObject")
                val textToWrite = ""

                // writeText replaces what the BufferedWriter wrote, so the new file ends up empty.
                fileObject.writeText(textToWrite)

                Log.e(TAG, "Text written to file successfully.")

            } catch (e: IOException) {
                e.printStackTrace()
                // The reason is shown and the table stays empty.
                Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
                return
            }
        }

        // check the Filename is exist or not
        fileObject = File("$directoryName/$fileName")
        // This branch runs only when the file is still missing, which after the block above means
        // the directory existed without the file.
        if (!fileObject.exists()) {
            // file not exist, create it

            try {
                val fw = FileWriter(fileObject.absoluteFile)
                val bw = BufferedWriter(fw)
                bw.write(android.R.attr.value)
                bw.close()
                Log.e(TAG, "Filename : Create File - $fileObject")
                val textToWrite = ""

                fileObject.writeText(textToWrite)

                Log.e(TAG, "Text written to file successfully.")

            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
            }
        }else {

            // file exists, read the file content

            val tableLayout: TableLayout = binding.tableLayout
            var tableRow = TableRow(context)

            var textView = TextView(context)
            textView.setText("Nama Produk")
            textView.setPadding(0, 0, 4, 0)
            tableRow.addView(textView)

            textView = TextView(context)
            textView.setText("Harga\nSatuan")
            textView.setPadding(0, 0, 4, 0)
            tableRow.addView(textView)

            textView = TextView(context)
            textView.setText("Harga\nPer Pack")
            textView.setPadding(0, 0, 4, 0)
            tableRow.addView(textView)

            textView = TextView(context)
            textView.setText("Catatan")
            tableRow.addView(textView)

            // Only the header row gets the message_green background; product rows keep the
            // default.
            tableRow.setBackgroundResource(R.drawable.message_green)
            tableLayout.addView(tableRow)

            val fileModel: FileModel = FileHelper.readFromFile(requireContext(), title)

            // products are separated by ";" and their fields by "#"
            val productArrayString = fileModel.data.toString().split(";")
            // The piece after the last ";" is never parsed, so each record is expected to end with
            // ";". For example, "1#...;2#...;" splits into three pieces and yields two products,
            // and an empty file splits into one empty piece and yields none.
            val numberOfProduct = productArrayString.size - 1
            Log.e(TAG, "Jumlah Product : $numberOfProduct")

            for(loop in 0..numberOfProduct-1){
                // Each record must have at least ten "#" fields, indexes 0 to 9; a shorter one
                // throws IndexOutOfBoundsException and stops the load.
                val productItem = productArrayString[loop].split("#")
                Log.e(TAG, "Jumlah Kolom : ${productItem.size}")
                Log.e(TAG, "ProductId: ".plus(productItem[0].replace("(\\r\\n)|\\n".toRegex(), "")))
                Log.e(TAG, "ProductName: ".plus(productItem[1]))
                Log.e(TAG, "ProductRemark: ".plus(productItem[2]))
                Log.e(TAG, "ProductImage ".plus(productItem[3]))
                Log.e(TAG, "ProductPrice: ".plus(productItem[4]))
                Log.e(TAG, "ProductPriceDozen: ".plus(productItem[5]))
                Log.e(TAG, "ProductPrizeReseller: ".plus(productItem[6]))
                Log.e(TAG, "ProductStock: "+productItem[7])
                Log.e(TAG, "ProductIsAvailable: ".plus(productItem[8]))
                Log.e(TAG, "ProductIsDelete: ".plus(productItem[9]))

                // Line breaks are stripped from the id because a record can start on a new line
                // after the previous ";". After the loop this holds the id of the last record
                // parsed, or keeps its old value when there are none.
                ProductFragment.lastProductIdIndex = productItem[0].replace("(\\r\\n)|\\n".toRegex(), "")
                Log.e(TAG, "Last Product Index: ".plus(ProductFragment.lastProductIdIndex))

                val productId = productItem[0].replace("(\\r\\n)|\\n".toRegex(), "")
                // Only the name and remark go through decodeField; every other field is stored
                // exactly as read, and counter is the record's position in the file.
                val productString = ProductStringRecord(
                    id = productId,
                    productName = decodeField(productItem[1]),
                    remark = decodeField(productItem[2]),
                    image = productItem[3],
                    price = productItem[4],
                    priceDozen = productItem[5],
                    priceReseller = productItem[6],
                    stock = productItem[7],
                    isAvailable = productItem[8],
                    isDelete = productItem[9],
                    counter = loop
                )

                listTable.add(productString)

                // Cells follow the header order: decoded name, price, pack price, decoded remark.
                tableRow = TableRow(context)

                var textView = TextView(context)
                textView.setText(decodeField(productItem[1]))
                textView.setPadding(0, 0, 4, 0)
                tableRow.addView(textView)

                textView = TextView(context)
                textView.setText(productItem[4])
                textView.setPadding(0, 0, 4, 0)
                tableRow.addView(textView)

                textView = TextView(context)
                textView.setText(productItem[5])
                textView.setPadding(0, 0, 4, 0)
                tableRow.addView(textView)

                textView = TextView(context)
                textView.setText(decodeField(productItem[2]))
                tableRow.addView(textView)

                tableLayout.addView(tableRow)

            }
        }
    }
}
