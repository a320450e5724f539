/*
 * Shows a product list in a RecyclerView, read from a text file on shared storage, and lets the
 * user narrow it by product name. onCreateView wires the add and search buttons and calls
 * loadData. loadData creates the directory and an empty file when they are absent; otherwise it
 * parses each record into the shared listDBString and binds it. The search button either reloads
 * that list or calls filterData, which fills listDBStringFilter from a fresh read of the same
 * file; both parsers use one record layout and update lastProductIdIndex. getProduct is a separate
 * path that fills the instance list from the product API and binds it with another adapter.
 */
package id.my.atoz.mystore.ui.product

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import id.my.atoz.mystore.LoginActivity
import id.my.atoz.mystore.MainActivity
import id.my.atoz.mystore.ProductAddActivity
import id.my.atoz.mystore.ProductRecord
import id.my.atoz.mystore.ProductStringRecord
import id.my.atoz.mystore.adapter.ListProductAdapter
import id.my.atoz.mystore.adapter.ListProductStringAdapter
import id.my.atoz.mystore.data.helper.FileHelper
import id.my.atoz.mystore.data.model.FileModel
import id.my.atoz.mystore.data.response.ProductResponse
import id.my.atoz.mystore.data.retrofit.ApiConfig
import id.my.atoz.mystore.databinding.FragmentProductBinding
import id.my.atoz.mystore.utils.decodeField
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductFragment : Fragment() {

    private var _binding: FragmentProductBinding? = null

    /**
     * Filled only by getProduct's callback and bound by showRecyclerList; getList hands out this
     * same instance, so callers see its later clears and additions.
     */
    private val list = ArrayList<ProductRecord>()

    /**
     * Companion fields are shared by every instance and outlive the fragment, so both lists keep
     * their contents across view recreation until onCreateView, the search button or filterData
     * clears them.
     */
    companion object{
        var txtLines = 0
        // Holds the cleaned id of the last record with ten or more fields seen by the most recent
        // parse in loadData or filterData; it stays unchanged when no record qualifies.
        var lastProductIdIndex: String = ""
        val listDBString = ArrayList<ProductStringRecord>()
        var listDBStringFilter = ArrayList<ProductStringRecord>()
    }

    fun getList(): ArrayList<ProductRecord> {
        return list
    }

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same ViewModel instance comes back when the view is
        // recreated while the fragment lives; its text feeds tvProduct below.
        val productViewModel =
            ViewModelProvider(this).get(ProductViewModel::class.java)

        _binding = FragmentProductBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The progress bar is hidden on entry; no path in this class passes true, so it stays
        // hidden.
        showLoading(false)
        // Cleared so that a recreated view does not append the file's records a second time to
        // entries left by a previous view.
        listDBString.clear()

        val btnProductAdd: Button = binding.btnAdd
        val btnSearch: Button = binding.btnSearch

        val edSearch: EditText = binding.edSearch

        // Passed to FileHelper.readFromFile as the file to read; loadData builds the same location
        // from its own constants when creating it, so the two must stay in step.
        val dbTitle = "/sdcard/camtest/db_my_store.txt"

        // Opens the add screen and finishes the hosting activity, removing it from the back stack.
        btnProductAdd.setOnClickListener {
            val intent = Intent(context, ProductAddActivity::class.java)
            startActivity(intent)
            activity?.finish()
        }

        // A blank field (empty or whitespace only) clears the filter by reparsing the file into
        // listDBString. Any other text first binds the emptied listDBString, then filterData
        // replaces the adapter with the filtered list; typing "kopi", for example, keeps only
        // records whose decoded name contains "kopi" in any letter case.
        btnSearch.setOnClickListener {
            val keyword = edSearch.text
            if (edSearch.text.isBlank() || edSearch.text.isNullOrEmpty()){
                Toast.makeText(requireContext(),"Clear Filter",Toast.LENGTH_SHORT).show()
                listDBString.clear()
                loadData(dbTitle)
            } else{
                Toast.makeText(requireContext(),"Filter Produk = $keyword",Toast.LENGTH_SHORT).show()
                listDBString.clear()
                showRecyclerListDBString()
                filterData(dbTitle,keyword.toString())
            }
        }


        val textView: TextView = binding.tvProduct
        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed and never writes to a stale TextView.
        productViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }

        loadData(dbTitle)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held; binding throws from here
        // until the next onCreateView.
        _binding = null
    }






    /**
     * Requests one page of products with the given size and offset as a bearer-token call. On
     * success it replaces list with the returned items and rebinds it. Both callbacks read
     * binding, so the view must still exist when the response arrives.
     */
    private fun getProduct(userToken : String, sizeData : String, offsetData: String) {
        Log.e(ContentValues.TAG, "onNetwork: ")


        // Cleared before the request, so the list stays empty if the call fails or returns no
        // body.
        list.clear()

        val token = "Bearer $userToken"

        val progressBar = binding.progressBar
        progressBar.setVisibility(View.GONE)

        val client: Call<ProductResponse> = ApiConfig.getApiService().getProduct(
            token,
            sizeData,
            offsetData)
        client.enqueue(object : Callback<ProductResponse> {

            override fun onResponse(call: Call<ProductResponse>, response: Response<ProductResponse>) {
                if (response.isSuccessful) {

                    val responseBody = response.body()
                    if (responseBody != null) {
                        Log.e(ContentValues.TAG, "onSuccess: ${responseBody.data}")


                        // data must be non-null here or the !! throws; the global count also
                        // includes items later skipped for a missing id.
                        val contentSize = (responseBody.data?.size)!!
                        MainActivity.globalContentSize = contentSize


                        for (i in 0 until contentSize) {
                            val productItem = responseBody.data!![i]
                            // Items with a null id are skipped. Every other field goes through
                            // toString(), so a null value is stored as the text "null".
                            val record = productItem?.id?.let {

                                ProductRecord(
                                        id = it,
                                        company = productItem?.company.toString(),
                                        imageUrl = productItem?.image.toString(),
                                        productName = productItem?.productName.toString(),
                                        category = productItem?.category.toString(),
                                        price = productItem?.price.toString(),
                                        priceDozen = productItem?.priceDozen.toString(),
                                        priceReseller = productItem?.priceReseller.toString(),
                                        stock = productItem?.stock.toString(),
                                        isAvailable = productItem?.isAvailable.toString(),
                                        isDelete = productItem?.isDelete.toString(),
                                        remark = productItem?.remark.toString(),
                                        date = productItem?.createdAt.toString(),
                                )
                            }
                            if (record != null) {
                                list.add(record)
                            }

                        }

                        showRecyclerList()
                    }
                } else {

                    // An unsuccessful HTTP status is treated as an expired session: confirming the
                    // dialog opens LoginActivity and finishes the current activity.
                    val alertDialog = AlertDialog.Builder(binding.root.context)
                    alertDialog.setTitle("Data Error")
                    alertDialog.setMessage(response.message() + "\nSilahkan Login Kembali")
                    alertDialog.setPositiveButton("OK") { dialog, which ->

                        val moveIntent = Intent(context, LoginActivity::class.java)
                        startActivity(moveIntent)
                        activity?.finish()


                        dialog.cancel()
                    }
                    alertDialog.show()

                    Log.e(ContentValues.TAG, "onFailure: ${response.message()}")
                }
            }

            // A network or conversion failure only reports the message; list was already cleared,
            // so the RecyclerView keeps whatever adapter it had.
            override fun onFailure(call: Call<ProductResponse>, t: Throwable) {

                val alertDialog = AlertDialog.Builder(binding.root.context)
                alertDialog.setTitle("Server Error")
                alertDialog.setMessage(t.message)
                alertDialog.setPositiveButton("OK") { dialog, which ->
                    dialog.cancel()
                }
                alertDialog.show()

                Log.e(ContentValues.TAG, "onFailure: ${t.message}")
            }
        })

    }

    private fun showLoading(isLoading: Boolean) {
        val progressBar = binding.progressBar

        when (isLoading) {
            true -> progressBar.visibility = View.VISIBLE
            else -> progressBar.visibility = View.GONE
        }
    }

    /**
     * A new layout manager and adapter are built on each call, and the adapter is given list
     * itself, so its rows reflect that instance.
     */
    private fun showRecyclerList() {
        val rvRecords = binding.rvRecords
        rvRecords.layoutManager = LinearLayoutManager(context)
        val listProductAdapter = ListProductAdapter(list)
        rvRecords.adapter = listProductAdapter
    }

    /**
     * With reverseLayout, item 0 is laid out at the bottom, so the last record parsed from the
     * file appears at the top.
     */
    private fun showRecyclerListDBString() {
        val rvRecords = binding.rvRecords
        val ll = LinearLayoutManager(context)
        ll.reverseLayout = true
        ll.stackFromEnd = true
        rvRecords.layoutManager = ll
        val listProductStringAdapter = ListProductStringAdapter(listDBString)
        rvRecords.adapter = listProductStringAdapter
    }

    /**
     * Same layout as showRecyclerListDBString, bound to the filtered companion list instead.
     */
    private fun showRecyclerListDBStringFilter() {
        val rvRecords = binding.rvRecords
        val ll = LinearLayoutManager(context)
        ll.reverseLayout = true
        ll.stackFromEnd = true
        rvRecords.layoutManager = ll
        val listProductStringAdapterFilter = ListProductStringAdapter(listDBStringFilter)
        rvRecords.adapter = listProductStringAdapterFilter
    }


    /**
     * title is used only for reading; the directory and file are checked and created from the
     * fixed path below. When the directory is missing, it is created along with an empty file, and
     * the later exists() check then succeeds, so the empty file is read and an empty list is
     * bound. When only the file is missing, it is created empty and nothing is bound.
     */
    private fun loadData(title: String){
        val PATH = "/sdcard/camtest/"
        val dataDirectory: File = File(PATH)
        val dataFileName = "db_my_store.txt"

        if (!dataDirectory.exists()) {
            Log.e(ContentValues.TAG, "Directory : Not Exist")
            dataDirectory.mkdir()
            Log.e(ContentValues.TAG, "Directory : Create Directory - $dataDirectory")
            val dataFile = File(PATH + "/" + dataFileName)
            try {
                val bw = BufferedWriter(FileWriter(dataFile.absoluteFile))
                bw.write(android.R.attr.value)
                bw.close()
                Log.e(ContentValues.TAG, "Filename : Create File from Directory- $dataFile")
                // Overwrites whatever the BufferedWriter wrote, leaving the new file empty.
                dataFile.writeText("")
                Log.e(ContentValues.TAG, "Text written to file successfully.")
            } catch (e: IOException) {
                e.printStackTrace()
                // Failing to create the data file shows why and leaves the list empty.
                Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
                return
            }
        }
        val dataFile = File(PATH + "/" + dataFileName)
        if (!dataFile.exists()) {
            try {
                val bw = BufferedWriter(FileWriter(dataFile.absoluteFile))
                bw.write(android.R.attr.value)
                bw.close()
                Log.e(ContentValues.TAG, "Filename : Create File - $dataFile")
                dataFile.writeText("")
                Log.e(ContentValues.TAG, "Text written to file successfully.")
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
            }
        }else{
            val fileModel: FileModel = FileHelper.readFromFile(requireContext(), title)

            val data: String = fileModel.data.toString()
            // Records end with ';', so the piece after the last separator is dropped:
            // "1#...;2#...;" splits into three pieces and jumlahProduk is 2. A file whose last
            // record lacks the trailing ';' loses that record, and an empty file gives one empty
            // piece and a count of 0.
            val product: List<String> = data.split(";")
            val jumlahProduk = product.size - 1
            Log.e(ContentValues.TAG, "Jumlah Product : $jumlahProduk")
            for (i in 0 until jumlahProduk) {
                // counter is the record's position among all split pieces, skipped ones included,
                // so gaps appear where malformed records were dropped.
                val lines = i
                // Fields by position: 0 id, 1 name, 2 remark, 3 image, 4 price, 5 dozen price, 6
                // reseller price, 7 stock, 8 availability, 9 delete flag; fields past index 9 are
                // ignored.
                val productItem: List<String> = product[i].split("#")
                Log.e(ContentValues.TAG, "Jumlah Kolom : " + productItem.size)
                // Records with fewer than ten fields are skipped, which also keeps every indexed
                // read below within bounds.
                if (productItem.size < 10) {
                    continue
                }
                // Each record after a ';' may start with a line break. Only the id field has CRLF
                // or LF stripped; the other fields keep their text as read, name and remark decoded.
                Log.e(ContentValues.TAG, "ProductId: " + productItem[0].replace("(\\r\\n)|\\n".toRegex(), ""))
                Log.e(ContentValues.TAG, "ProductName: " + productItem[1])
                Log.e(ContentValues.TAG, "ProductRemark: " + productItem[2])
                Log.e(ContentValues.TAG, "ProductImage " + productItem[3])
                Log.e(ContentValues.TAG, "ProductPrice: " + productItem[4])
                Log.e(ContentValues.TAG, "ProductPriceDozen: " + productItem[5])
                Log.e(ContentValues.TAG, "ProductPrizeReseller: " + productItem[6])
                Log.e(ContentValues.TAG, "ProductStock: " + productItem[7])
                Log.e(ContentValues.TAG, "ProductIsAvailable: " + productItem[8])
                Log.e(ContentValues.TAG, "ProductIsDelete: " + productItem[9])

                lastProductIdIndex = productItem[0].replace("(\\r\\n)|\\n".toRegex(), "")
                Log.e(ContentValues.TAG, "Last Product Index: $lastProductIdIndex")

                val addData = ProductStringRecord(


                    id = productItem[0].replace("(\\r\\n)|\\n".toRegex(), ""),
                    productName = decodeField(productItem[1]),
                    remark = decodeField(productItem[2]),
                    image = productItem[3],
                    price = productItem[4],
                    priceDozen = productItem[5],
                    priceReseller = productItem[6],
                    stock = productItem[7],
                    isAvailable = productItem[8],
                    isDelete = productItem[9],

                    counter = lines,





                )
                listDBString.add(addData)
            }
            showRecyclerListDBString()
            Log.e(ContentValues.TAG, "Jumlah Produk : $jumlahProduk")
            // A jumlahProduk above 1 means at least three pieces, so product[2] exists; it may be
            // the trailing piece after the last ';'.
            if (jumlahProduk > 1){
                val product0 = product[0].replace("(\\r\\n)|\\n".toRegex(), "")
                val product1 = product[1].replace("(\\r\\n)|\\n".toRegex(), "")
                val product2 = product[2].replace("(\\r\\n)|\\n".toRegex(), "")
                Log.e(ContentValues.TAG, "Jumlah Produk : ($product0)\n($product1)\n($product2)")
            }
        }


    }

    /**
     * Rereads the file on every search rather than filtering listDBString, and keeps the records
     * whose decoded name contains keyword, ignoring case. Unlike loadData, it does not create a
     * missing file.
     */
    private fun filterData(title: String,keyword: String){
        listDBStringFilter.clear()
        val fileModel: FileModel = FileHelper.readFromFile(requireContext(), title)

        val data: String = fileModel.data.toString()
        val product: List<String> = data.split(";")
        val jumlahProduk = product.size - 1
        Log.e(ContentValues.TAG, "Jumlah Product : $jumlahProduk")
        for (i in 0 until jumlahProduk) {
            val lines = i
            val productItem: List<String> = product[i].split("#")
            Log.e(ContentValues.TAG, "Jumlah Kolom : " + productItem.size)
            if (productItem.size < 10) {
                continue
            }
            Log.e(ContentValues.TAG, "ProductId: " + productItem[0].replace("(\\r\\n)|\\n".toRegex(), ""))
            Log.e(ContentValues.TAG, "ProductName: " + productItem[1])
            Log.e(ContentValues.TAG, "ProductRemark: " + productItem[2])
            Log.e(ContentValues.TAG, "ProductImage " + productItem[3])
            Log.e(ContentValues.TAG, "ProductStock: " + productItem[4])
            Log.e(ContentValues.TAG, "ProductPrice: " + productItem[5])
            Log.e(ContentValues.TAG, "ProductPriceDozen: " + productItem[6])
            Log.e(ContentValues.TAG, "ProductPrizeReseller: " + productItem[7])
            Log.e(ContentValues.TAG, "ProductIsAvailable: " + productItem[8])
            Log.e(ContentValues.TAG, "ProductIsDelete: " + productItem[9])

            // Updated for every well-formed record, matching or not, so a search leaves it at the
            // last valid id in the file, as loadData does.
            lastProductIdIndex = productItem[0].replace("(\\r\\n)|\\n".toRegex(), "")
            Log.e(ContentValues.TAG, "Last Product Index: $lastProductIdIndex")

            // Compares against the name as returned by decodeField, the same text placed in the
            // record's productName.
            if (decodeField(productItem[1]).contains(keyword, ignoreCase = true)){
                val addData = ProductStringRecord(


                    id = productItem[0].replace("(\\r\\n)|\\n".toRegex(), ""),
                    productName = decodeField(productItem[1]),
                    remark = decodeField(productItem[2]),
                    image = productItem[3],
                    price = productItem[4],
                    priceDozen = productItem[5],
                    priceReseller = productItem[6],
                    stock = productItem[7],
                    isAvailable = productItem[8],
                    isDelete = productItem[9],

                    counter = lines,





                )
                listDBStringFilter.add(addData)
            }


        }
        showRecyclerListDBStringFilter()

    }

    /**
     * Dismisses the held dialog when the observed lifecycle pauses, then drops the reference so a
     * later pause does nothing and the dialog is no longer held.
     */
    class DialogDismissLifecycleObserver(private var dialog: AlertDialog?)
        : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            dialog?.dismiss()
            dialog = null
        }
    }
}
