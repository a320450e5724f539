/*
 * Shows one product from the store's text database, lets the user edit its fields or replace its
 * photo, and saves or deletes the record. On start it reloads every record from the database file
 * into the shared list `ProductFragment.listDBString`, then fills the form from the extras of the
 * launching intent. Save and delete each find the record in that list by id, change the list,
 * empty the file and rewrite every record from the list, then return to `MainActivity`. A new
 * photo comes from the gallery or camera launchers, which set `imageIsChange`; only when that flag
 * is set does an update write the shown picture as a new JPEG and remove the old one. The image
 * view's tag carries the old image's file name between `onCreate` and `updateData`.
 */
package id.my.atoz.mystore

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import id.my.atoz.mystore.data.helper.FileHelper
import id.my.atoz.mystore.databinding.ActivityProductDetailBinding
import id.my.atoz.mystore.ui.product.ProductFragment
import id.my.atoz.mystore.utils.createCustomTempFile
import id.my.atoz.mystore.utils.decodeField
import id.my.atoz.mystore.utils.encodeField
import id.my.atoz.mystore.utils.rotateBitmap
import id.my.atoz.mystore.utils.uriToFile
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.OutputStream

class ProductDetailActivity : AppCompatActivity() {

    /**
     * Set by both picture launchers to the chosen or captured file; in this class it is only
     * logged after that.
     */
    private var getFile: File? = null
    /**
     * Path of the camera's temporary file; `startTakePhoto` sets it before launching the camera,
     * and the camera result reads it, so that result must not arrive first.
     */
    private lateinit var currentPhotoPath: String
    /**
     * True once the gallery or camera returns a picture; `updateData` then saves the image view's
     * current bitmap instead of keeping the original image name.
     */
    var imageIsChange = false
    /**
     * Index in the shared list of the record being deleted or updated; both `deleteData` and
     * `updateData` set it just before removing that entry.
     */
    var searchDBLine = 0
    var deleteImageFile = ""
    var selectedImage = ""

    private lateinit var binding: ActivityProductDetailBinding
    /**
     * Builds the form, the copy action, the photo dialogs and the save/delete/cancel bar, then
     * loads the database and fills the fields from the intent extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        imageIsChange = false
        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        progressBar.visibility = View.GONE
        val tvCopyData: TextView = findViewById(R.id.tvCopyData)
        // Copies the name, unit price, pack price and remark as four labelled lines; the reseller
        // price and stock are not included.
        tvCopyData.setOnClickListener { view ->
            val edProductName: EditText = findViewById(R.id.edProductName)
            val edProductPrice: EditText = findViewById(R.id.edProductPrice)
            val edProductPriceDozen: EditText = findViewById(R.id.edProductPriceDozen)
            val edProductRemark: EditText = findViewById(R.id.edProductRemark)
            val copyText = edProductName.text
            val copyText2 = edProductPrice.text
            val copyText3 = edProductPriceDozen.text
            val copyText4 = edProductRemark.text
            val copytextclipboard =
                "Nama Produk = $copyText\nHarga Satuan = $copyText2\nHarga PerPack = $copyText3\nCatatan = $copyText4"

            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Data My Store",copytextclipboard)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                applicationContext,
                "$copytextclipboard >> di-copy ke clipboard",
                Toast.LENGTH_SHORT
            ).show()
        }
        // A missing extra gives null, and `toString()` on null yields the text "null", so the
        // fields and dialog messages show "null" rather than failing.
        val PRODUCT_IMAGE = intent.getStringExtra(EXTRA_PRODUCT_IMAGE).toString()
        val PRODUCT_ID = intent.getStringExtra(EXTRA_PRODUCT_ID).toString()
        val PRODUCT_NAME = intent.getStringExtra(EXTRA_PRODUCT_NAME).toString()
        val PRODUCT_PRICE = intent.getStringExtra(EXTRA_PRODUCT_PRICE).toString()
        val PRODUCT_PRICE_DOZEN = intent.getStringExtra(EXTRA_PRODUCT_PRICE_DOZEN).toString()
        val PRODUCT_PRICE_RESELLER = intent.getStringExtra(EXTRA_PRODUCT_PRICE_RESELLER).toString()
        val PRODUCT_STOCK = intent.getStringExtra(EXTRA_PRODUCT_STOCK).toString()
        val PRODUCT_REMARK = intent.getStringExtra(EXTRA_PRODUCT_REMARK).toString()
        val PRODUCT_LINES = intent.getStringExtra(EXTRA_PRODUCT_LINES).toString()

        val imgItemPhoto: ImageView = findViewById(R.id.imageView)
        val edItemName: EditText = findViewById(R.id.edProductName)
        val edItemPrice: EditText = findViewById(R.id.edProductPrice)
        val edItemPriceDozen: EditText = findViewById(R.id.edProductPriceDozen)
        val edItemPriceReseller: EditText = findViewById(R.id.edProductPriceReseller)
        val edItemStock: EditText = findViewById(R.id.edProductStock)
        val edItemRemark: EditText = findViewById(R.id.edProductRemark)

        // The list is emptied before loading, so each visit holds exactly the records in the file
        // and no entries from an earlier load.
        ProductFragment.listDBString.clear()
        val dbTitle = "/sdcard/camtest/db_my_store.txt"
        // load dbLine ke program
        loadData(dbTitle)

        // Two dialogs in a row: the first asks whether to change the picture, the second picks the
        // source. Its negative button opens the gallery and its positive button opens the camera.
        imgItemPhoto.setOnClickListener {
            val titleString = "Update Photo"
            val messageString = "Apakah anda akan mengganti gambar?"
            val yesString = "      YES     "
            val noString = "      NO      "
            val builder =
                AlertDialog.Builder(this)
            builder.setTitle(titleString)
            builder.setMessage(messageString)
            builder.setNegativeButton(noString) { dialog, _ ->
                dialog.cancel()
            }
            builder.setPositiveButton(yesString) { dialog, _ ->
                val titleString = "Update Photo"
                val messageString2 = "Pilih Penyedia Foto"
                val galleryString = "      GALLERY      "
                val cameraString = "      CAMERA      "
                val builder2 =
                    AlertDialog.Builder(this)
                builder2.setTitle(titleString)
                builder2.setMessage(messageString2)
                builder2.setNegativeButton(galleryString) { dialog, _ ->
                    Toast.makeText(applicationContext, "Open Gallery", Toast.LENGTH_SHORT).show()
                    startGallery()
                    dialog.cancel()
                }
                builder2.setPositiveButton(cameraString) { dialog, _ ->
                    Toast.makeText(applicationContext, "Open Camera", Toast.LENGTH_SHORT).show()
                    startTakePhoto()
                    dialog.cancel()
                }
                builder2.setIcon(R.drawable.warning_icon)
                builder2.show()
                dialog.cancel()
            }
            builder.setIcon(R.drawable.warning_icon)
            builder.show()
        }

        // Items with no group are made non-checkable, so the save, delete and cancel items act as
        // buttons and never stay selected.
        binding.navViewAdd.menu.setGroupCheckable(
            Menu.NONE, false, true
        )

        // Save and delete only open a confirmation dialog here; the file is changed only when the
        // user presses YES.
        binding.navViewAdd.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_save -> {
                    Toast.makeText(applicationContext, "Save", Toast.LENGTH_SHORT).show()

                    val titleString = "Update"
                    val messageString =
                        "Anda akan mengupdate data \n(id : $PRODUCT_ID, produk : $PRODUCT_NAME) ?"
                    val yesString = "       YES       "
                    val noString = "       NO       "
                    val builder =
                        AlertDialog.Builder(this)
                    builder.setTitle(titleString)
                    builder.setMessage(messageString)
                    builder.setNegativeButton(noString) { dialog, _ ->
                        dialog.cancel()
                    }
                    // Passes the id from the intent, so the record is found by that id, not by the
                    // `PRODUCT_LINES` extra.
                    builder.setPositiveButton(yesString) { dialog, _ ->
                        updateData(PRODUCT_ID)

                        dialog.cancel()
                    }
                    builder.setIcon(R.drawable.warning_icon)
                    builder.show()
                    true
                }
                // Delete asks for confirmation, then `deleteData` removes the image file and the
                // record and rewrites the database.
                R.id.navigation_delete -> {
                    // delete the data on list then push to db
                    val listDBToDelete : MutableList<ProductStringRecord> = ProductFragment.listDBString
                    val listIndex = PRODUCT_LINES.toInt()
                    listDBToDelete[listIndex].image

                    val titleString = "Delete"
                    val messageString =
                        "Anda akan menghapus data \n(id : $PRODUCT_ID, produk : $PRODUCT_NAME) ?"
                    val yesString = "       YES       "
                    val noString = "       NO       "
                    val builder =
                        AlertDialog.Builder(this)
                    builder.setTitle(titleString)
                    builder.setMessage(messageString)
                    builder.setNegativeButton(noString) { dialog, _ ->
                        dialog.cancel()
                    }
                    builder.setPositiveButton(yesString) { dialog, _ ->
                        deleteData(PRODUCT_ID)

                        dialog.cancel()
                    }
                    builder.setIcon(R.drawable.warning_icon)
                    builder.show()
                    true
                }
                // Cancel starts `MainActivity` and finishes this screen without writing anything.
                R.id.navigation_cancel -> {
                    Toast.makeText(applicationContext, "Cancel", Toast.LENGTH_SHORT).show()
                    val moveIntent = Intent(this@ProductDetailActivity, MainActivity::class.java)
                    startActivity(moveIntent)
                    finish()
                    true
                }
                else -> true
            }
        }

        // load image
        val imgFile = File("/sdcard/camtest/" + PRODUCT_IMAGE)
        if (imgFile.exists()) {
            val myBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
            imgItemPhoto.setImageBitmap(myBitmap)
            imgItemPhoto.tag = PRODUCT_IMAGE
            Log.e("ContentValues", "selectedImage Drawable=" + imgItemPhoto.tag)
            val backgroundImageName = imgItemPhoto.tag.toString()
            Log.e("ContentValues", "selectedImage Background Name=$backgroundImageName")
        } else {
            Log.v("LOG", "File not found")
        }

        edItemName.setText(PRODUCT_NAME)
        edItemPrice.setText(PRODUCT_PRICE)
        edItemPriceDozen.setText(PRODUCT_PRICE_DOZEN)
        edItemPriceReseller.setText(PRODUCT_PRICE_RESELLER)
        edItemStock.setText(PRODUCT_STOCK)
        edItemRemark.setText(PRODUCT_REMARK)
    }

    /**
     * Scans the shared list for the first record whose id equals `idDelete`. If there are
     * duplicate ids, only the first is removed. If no id matches, nothing changes and the screen
     * stays open.
     */
    private fun deleteData(idDelete: String) {
        val jumlahData = ProductFragment.listDBString.size
        Log.e("ContentValues", "Jumlah data sebelum di remove : $jumlahData")
        for (i in 0 until jumlahData) {
            // search index of data
            val productID = ProductFragment.listDBString[i].id
            if (idDelete == productID) {
                // search data
                searchDBLine = i
                // get params for delete images
                val imageForDelete = ProductFragment.listDBString[i].image
                val productName = ProductFragment.listDBString[i].productName
                // delete image
                if (imageForDelete != null) {
                    // The image file goes first. If a write below fails, the record stays in the
                    // file but its image is gone.
                    deleteImage(imageForDelete)
                }
                // view data for testing
                Log.e("ContentValues", "Image : $imageForDelete\nNama : $productName")
                // remove data from list
                val removedItem = ProductFragment.listDBString.removeAt(searchDBLine)
                Log.e("ContentValues", "Data di remove : $removedItem")
                // writing new list data into text file
                var textToWrite: String?
                val file =
                    File("/sdcard/camtest/db_my_store.txt")
                // The file is truncated first and then written again in full. On either failure
                // the method returns with the record already gone from the in-memory list.
                try {
                    textToWrite = ""
                    file.writeText(textToWrite)
                    Log.e("ContentValues", "Text cleared.")
                } catch (e: IOException) {
                    e.printStackTrace()
                    // A write failure says so and stays on this screen.
                    Toast.makeText(applicationContext, "Gagal menyimpan file", Toast.LENGTH_SHORT).show()
                    return
                }
                // get list data size
                val listDBSize = ProductFragment.listDBString.size
                Log.e("ContentValues", "Jumlah data setelah di remove : $listDBSize")
                var textToWriteList = ""
                // The text is rebuilt from every remaining record, in list order. For example, two
                // records give "id#name#remark#img#p#pd#pr#s#true#false;\n" twice over, which
                // `loadData` splits back on ';'.
                for (ii in 0 until listDBSize) {
                    val productId = ProductFragment.listDBString[ii].id
                    val productNameW = ProductFragment.listDBString[ii].productName
                    val productRemark = ProductFragment.listDBString[ii].remark
                    val productImageW = ProductFragment.listDBString[ii].image
                    val productPrice = ProductFragment.listDBString[ii].price
                    val productPriceDozen = ProductFragment.listDBString[ii].priceDozen
                    val productPriceReseller = ProductFragment.listDBString[ii].priceReseller
                    val productStock = ProductFragment.listDBString[ii].stock
                    // Each record is written as ten '#'-separated fields ending in ";\n", name and
                    // remark encoded. The last two flags are always written as "true" and "false",
                    // whatever was loaded.
                    textToWriteList =
                        "$textToWriteList$productId#${encodeField(productNameW)}#${encodeField(productRemark)}#$productImageW#$productPrice#$productPriceDozen#$productPriceReseller#$productStock#true#false;\n"
                }
                // writing data into text file
                try {
                    textToWrite = textToWriteList
                    file.writeText(textToWrite)
                    Log.e("ContentValues", "Text Write.")
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Gagal menyimpan file", Toast.LENGTH_SHORT).show()
                    return
                }
                // After a successful rewrite, the screen goes back to `MainActivity`. `break`
                // stops the scan because the list indices have changed.
                val moveIntent =
                    Intent(this@ProductDetailActivity, MainActivity::class.java)
                startActivity(moveIntent)
                finish()
                break
            }
        }
    }

    /**
     * Deletes a file by name from the `camtest` folder in external storage, then tells the media
     * scanner about that path so the gallery drops it.
     */
    private fun deleteImage(imageFile: String) {
        try {
            // Create dir
            val sdCard = Environment.getExternalStorageDirectory()
            val dir = File(sdCard.absolutePath + "/camtest")
            val outFile = File(dir, imageFile)
            // Both paths are made canonical before comparing. A name such as "../x.jpg" resolves
            // outside `camtest`, fails the prefix check, and is logged and skipped.
            if (!outFile.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                Log.d("ContentValues", "onPictureDelete - skipped $imageFile")
                return
            }

            // delete file (imageFile)
            outFile.delete()

            // Result to debug
            Log.d("ContentValues", "onPictureDelete - delete from " + outFile.absolutePath)

            // Update gallery making the file available
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(outFile)
            sendBroadcast(intent)
        } catch (e: FileNotFoundException) {
            print("Delete = FNF : File Not Found")
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            print("Exit Delete")
        }
    }

    /**
     * Replaces the record whose id is `productIdUpdate` with a new record built from the form
     * fields, rewrites the database, clears the list and returns to `MainActivity`. If no id
     * matches, it does nothing.
     */
    private fun updateData(productIdUpdate: String){
        val imgItemPhoto: ImageView = findViewById(R.id.imageView)
        val edItemName: EditText = findViewById(R.id.edProductName)
        val edItemPrice: EditText = findViewById(R.id.edProductPrice)
        val edItemPriceDozen: EditText = findViewById(R.id.edProductPriceDozen)
        val edItemPriceReseller: EditText = findViewById(R.id.edProductPriceReseller)
        val edItemStock: EditText = findViewById(R.id.edProductStock)
        val edItemRemark: EditText = findViewById(R.id.edProductRemark)
        var newImage = ""
        var bitmapImage: Bitmap? = null

        // get data position
        val jumlahData = ProductFragment.listDBString.size
        Log.e("LOG", "Jumlah Data = $jumlahData")
        for (iii in 0 until jumlahData) {
            Log.e("LOG", "i = $iii")
            val id = ProductFragment.listDBString[iii].id
            Log.e("LOG", "ID = $id")
            if (id == productIdUpdate) {
                // cek image, apakah ada perubahan ?
                if (imageIsChange) {
                    // get imageView
                    val imageView: ImageView = binding.imageView
                    // get bitmap
                    bitmapImage = imageView.drawable.toBitmap()
                    print("Creating cw")
                    val cw = ContextWrapper(applicationContext)
                    print("Creating dir")
                    val directory = cw.getDir("ImagesDir", MODE_PRIVATE)
                    print("Created dir$directory")
                    val mypath = File(directory, "myImagesDGS.jpg")
                    print("path is$mypath")
                    var out: OutputStream? = null
                    // save image to file folder
                    val outFile: File
                    var fileName: String
                    try {
                        // Create dir
                        val sdCard = Environment.getExternalStorageDirectory()
                        out = FileOutputStream(mypath)
                        out.close()
                        val dir = File(sdCard.absolutePath + "/camtest")
                        dir.mkdirs()
                        // The new image name is the current time in milliseconds followed by
                        // ".jpg", which `newImage` carries into the record.
                        fileName = String.format("%d.jpg", System.currentTimeMillis())
                        outFile = File(dir, fileName)
                        newImage = fileName
                        out = FileOutputStream(outFile)
                        // JPEG quality 70 out of 100. `bitmapImage` was set from the drawable just
                        // above, so `!!` only holds while the view has a drawable.
                        bitmapImage!!.compress(Bitmap.CompressFormat.JPEG, 70, out)
                        out.flush()
                        out.close()

                        // Result to debug
                        Log.d(
                            "ContentValues", "onPictureTaken - wrote to " + outFile.absolutePath
                        )

                        // Update gallery making the file available
                        val intent =
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        intent.data = Uri.fromFile(outFile)
                        sendBroadcast(intent)
                    } catch (e: FileNotFoundException) {
                        print("FNF")
                        e.printStackTrace()
                        Toast.makeText(applicationContext, "Gagal menyimpan file", Toast.LENGTH_SHORT).show()
                        return
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Toast.makeText(applicationContext, "Gagal menyimpan file", Toast.LENGTH_SHORT).show()
                        return
                    } finally {
                        out?.close()
                    }
                    // delete old image
                    val oldFileImage = imgItemPhoto.tag
                    Log.d("ContentValues", "Old Image File : $oldFileImage")
                    if (oldFileImage != null) {
                        deleteImage(oldFileImage.toString())
                    }
                } else {
                    // Without a new picture, the record keeps the image name from the launching
                    // intent.
                    newImage = intent.getStringExtra(EXTRA_PRODUCT_IMAGE).toString()
                }
                // delete index at iii position
                searchDBLine = iii
                ProductFragment.listDBString.removeAt(searchDBLine)

                // add the updated data to the list
                val updatedRecord = ProductStringRecord(
                    String.format("%d", System.currentTimeMillis()),
                    edItemName.text.toString(),
                    edItemRemark.text.toString(),
                    newImage,
                    edItemPrice.text.toString(),
                    edItemPriceDozen.text.toString(),
                    edItemPriceReseller.text.toString(),
                    edItemStock.text.toString(),
                    "true",
                    "false",
                    searchDBLine
                )
                ProductFragment.listDBString.add(updatedRecord)
                val file =
                    File("/sdcard/camtest/db_my_store.txt")
                var textToWrite: String?
                try {
                    // writing new list data into text file
                    textToWrite = ""
                    file.writeText(textToWrite)
                    Log.e("ContentValues", "Text cleared.")
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Gagal menyimpan file", Toast.LENGTH_SHORT).show()
                    return
                }
                // get list data size
                val listDBSize = ProductFragment.listDBString.size
                var textToWriteList = ""
                for (ii in 0 until listDBSize) {
                    val productId = ProductFragment.listDBString[ii].id
                    val productName = ProductFragment.listDBString[ii].productName
                    val productRemark = ProductFragment.listDBString[ii].remark
                    val productImage = ProductFragment.listDBString[ii].image
                    val productPrice = ProductFragment.listDBString[ii].price
                    val productPriceDozen = ProductFragment.listDBString[ii].priceDozen
                    val productPriceReseller = ProductFragment.listDBString[ii].priceReseller
                    val productStock = ProductFragment.listDBString[ii].stock
                    textToWriteList =
                        "$textToWriteList$productId#${encodeField(productName)}#${encodeField(productRemark)}#$productImage#$productPrice#$productPriceDozen#$productPriceReseller#$productStock#true#false;\n"
                }
                // writing data into text file
                try {
                    textToWrite = textToWriteList
                    file.writeText(textToWrite)
                    Log.e("ContentValues", "Text Writed.")

                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Gagal menyimpan file", Toast.LENGTH_SHORT).show()
                    return
                }

                // delete list data
                ProductFragment.listDBString.clear()
                val moveIntent =
                    Intent(this@ProductDetailActivity, MainActivity::class.java)
                startActivity(moveIntent)
                finish()
                break
            }
        }
    }

    /**
     * `super.onBackPressed()` already closes the screen; `MainActivity` is also started
     * explicitly, as the cancel button does.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        Log.d("CDA", "onBackPressed Called")
        val moveIntent = Intent(this@ProductDetailActivity, MainActivity::class.java)
        startActivity(moveIntent)
        finish()
    }

    /**
     * Wraps a get-content request for any image type in a chooser; the result goes to
     * `launcherIntentGallery`.
     */
    private fun startGallery() {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "image/*"
        val chooser = Intent.createChooser(intent, "Choose a Picture")
        launcherIntentGallery.launch(chooser)
    }

    /**
     * Makes sure the `camtest` folder and the database file exist, creating them empty when
     * missing. Otherwise it parses every record into the shared list. `title` is used only for the
     * read; the folder and file name are fixed here.
     */
    private fun loadData(title: String) {
        val PATH = "/sdcard/camtest/"
        val directoryName = PATH
        val fileName = "db_my_store.txt"
        // Here is where the directory is created.
        val directory = File(directoryName)
        // On a first run the directory and the file are both created. An I/O error shows its
        // message and returns before the record parse.
        if (!directory.exists()) {
            Log.e("ContentValues", "Directory : Not Exist")
            directory.mkdir()
            Log.e("ContentValues", "Directory : Create Directory - $directory")

            // Create new file.
            val file = File(directoryName + "/" + fileName)
            try {
                val fw = FileWriter(file.absoluteFile)
                val bw = BufferedWriter(fw)
                bw.write(android.R.attr.value)
                bw.close()
                Log.e("ContentValues", "Filename : Create File from Directory- $file")

                // Write data into text file
                val textToWrite = ""
                file.writeText(textToWrite)
                Log.e("ContentValues", "Text written to file successfully.")
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(applicationContext, e.message, Toast.LENGTH_SHORT).show()
                return
            }
        }
        val file = File(directoryName + "/" + fileName)
        // if file doesnt exists, then create it
        if (!file.exists()) {
            try {
                val fw = FileWriter(file.absoluteFile)
                val bw = BufferedWriter(fw)
                bw.write(android.R.attr.value)
                bw.close()
                Log.e("ContentValues", "Filename : Create File - $file")

                // Write data into text file
                val textToWrite = ""
                file.writeText(textToWrite)
                Log.e("ContentValues", "Text written to file successfully.")
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(applicationContext, e.message, Toast.LENGTH_SHORT).show()
            }
        } else {

            // get data from text file
            val fileModel = FileHelper.readFromFile(this, title)
            // Records end with ';', so the piece after the last one is only the trailing newline
            // or empty. For example, "A;\nB;\n" splits into "A", "\nB" and "\n", giving 2
            // products.
            val products = fileModel.data.toString().split(";".toRegex()).toTypedArray()
            val numberOfProduct = products.size - 1
            Log.e("ContentValues", "Jumlah Product : $numberOfProduct")

            for (i in 0 until numberOfProduct) {
                val lines = i
                // Each record must split into at least ten '#' fields, otherwise the indexing
                // below throws. The newline left by the previous record's ";\n" is stripped from
                // field 0.
                val productItem = products[i].split("#".toRegex()).toTypedArray()
                Log.e("ContentValues", "Jumlah Kolom : " + productItem.size)
                Log.e(
                    "ContentValues",
                    "ProductId: " + productItem[0].replace("(\\r\\n)|\\n".toRegex(), "")
                )
                Log.e("ContentValues", "ProductName: " + productItem[1])
                Log.e("ContentValues", "ProductRemark: " + productItem[2])
                Log.e("ContentValues", "ProductImage " + productItem[3])
                Log.e("ContentValues", "ProductPrice: " + productItem[4])
                Log.e("ContentValues", "ProductPriceDozen: " + productItem[5])
                Log.e("ContentValues", "ProductPrizeReseller: " + productItem[6])
                Log.e("ContentValues", "ProductStock: " + productItem[7])
                Log.e("ContentValues", "ProductIsAvailable: " + productItem[8])
                Log.e("ContentValues", "ProductIsDelete: " + productItem[9])
                // Overwritten on every record, so after the loop it holds the id of the last
                // record in the file.
                ProductFragment.lastProductIdIndex =
                    productItem[0].replace("(\\r\\n)|\\n".toRegex(), "")
                Log.e("ContentValues", "Last Product Index: " + ProductFragment.lastProductIdIndex)

                val productId = productItem[0].replace("(\\r\\n)|\\n".toRegex(), "")
                // Name and remark are decoded to undo the `encodeField` used when writing. The
                // other fields are kept as raw strings, and `lines` is the record's position in
                // the file.
                val records = ProductStringRecord(
                    productId,
                    decodeField(productItem[1]),
                    decodeField(productItem[2]),
                    productItem[3],
                    productItem[4],
                    productItem[5],
                    productItem[6],
                    productItem[7],
                    productItem[8],
                    productItem[9],
                    lines
                )
                ProductFragment.listDBString.add(records)
            }
            Log.e("ContentValues", "Jumlah Produk : $numberOfProduct")
            // With more than one product, `products` has at least three pieces, so index 2 exists
            // for this log.
            if (numberOfProduct > 1) {
                val p1 =
                    products[0].replace("(\\r\\n)|\\n".toRegex(), "")
                val p2 =
                    products[1].replace("(\\r\\n)|\\n".toRegex(), "")
                val p3 =
                    products[2].replace("(\\r\\n)|\\n".toRegex(), "")

                Log.e(
                    "ContentValues",
                    "Jumlah Produk : ($p1)\n($p2)\n($p3)"
                )
            }
        }
    }

    // Get image from gallery
    private val launcherIntentGallery =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val selectedImg: Uri = result.data?.data as Uri
                Log.e("ContentValues", "selectedImage=$selectedImg")
                // The copy returned by `uriToFile` is only remembered in `getFile` and
                // `selectedImage`; the saved JPEG is taken later from the image view.
                val myFile = uriToFile(selectedImg, this)
                Log.e("ContentValues", "myFile=$myFile")

                getFile = myFile
                Log.e("ContentValues", "Gallery getFile=$getFile")

                val imgItemPhoto: ImageView = findViewById(R.id.imageView)
                selectedImage = myFile.toString()
                imgItemPhoto.setImageURI(selectedImg)
                imageIsChange = true
                Log.e("ContentValues", "Image is Changed  = True")

                Log.e("ContentValues", "ImageView Tag : " + binding.imageView.tag)
            }
        }

    /**
     * The camera writes its photo to a new temporary file, shared through a `FileProvider` URI
     * under this app's authority. The file's path is kept for the result callback.
     */
    private fun startTakePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.resolveActivity(packageManager)

        val tempFile = createCustomTempFile(application)

        val photoURI = FileProvider.getUriForFile(
            this@ProductDetailActivity,
            "id.my.atoz.mystore",
            tempFile
        )

        currentPhotoPath = tempFile.absolutePath
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        launcherIntentCamera.launch(intent)
    }

    // Get image from camera
    private val launcherIntentCamera =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val myFile = File(currentPhotoPath)
                getFile = myFile

                Log.e("ContentValues", "Camera getFile=$getFile")

                imageIsChange = true
                Log.e("ContentValues", "Image is Changed  = True")

                val result1 = BitmapFactory.decodeFile(myFile.path)
                val bitmaps = rotateBitmap(result1,true)
                binding.imageView.setImageBitmap(bitmaps)
                Log.e("ContentValues", "ImageView Tag : " + binding.imageView.tag)

            }
        }

    /**
     * Keys for the intent extras that the launching screen must supply; all values are read as
     * strings, the line index included.
     */
    companion object {
        const val EXTRA_PRODUCT_IMAGE = "extra_product_image"
        const val EXTRA_PRODUCT_ID = "extra_product_id"
        const val EXTRA_PRODUCT_NAME = "extra_product_name"
        const val EXTRA_PRODUCT_PRICE = "extra_product_price"
        const val EXTRA_PRODUCT_PRICE_DOZEN = "extra_product_price_dozen"
        const val EXTRA_PRODUCT_PRICE_RESELLER = "extra_product_price_reseller"
        const val EXTRA_PRODUCT_STOCK = "extra_product_stock"
        const val EXTRA_PRODUCT_REMARK = "extra_product_remark"
        const val EXTRA_PRODUCT_LINES = "extra_product_lines"
    }

}
