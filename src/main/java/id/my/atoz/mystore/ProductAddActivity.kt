/*
 * Lets the user build a product entry: an image is picked from the gallery or captured with the
 * camera, then added to a text store on external storage with the typed fields. Tapping the image
 * or a bottom-navigation item starts either picker. Each picker's result callback shows the image
 * in binding.imageView and records its file in getFile. The add button runs saveImage. saveImage
 * compresses whatever the image view currently shows to a timestamped JPEG under camtest. It
 * appends a '#'-separated record naming that JPEG to db_my_store.txt, then confirms and returns to
 * MainActivity. startTakePhoto must set currentPhotoPath before the camera callback can read it.
 */
package id.my.atoz.mystore

import android.Manifest
import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import id.my.atoz.mystore.data.helper.FileHelper
import id.my.atoz.mystore.data.model.FileModel
import id.my.atoz.mystore.databinding.ActivityProductAddBinding
import id.my.atoz.mystore.utils.createCustomTempFile
import id.my.atoz.mystore.utils.encodeField
import id.my.atoz.mystore.utils.rotateBitmap
import id.my.atoz.mystore.utils.uriToFile
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ProductAddActivity : AppCompatActivity() {
    /**
     * Set by startTakePhoto just before the camera launches and read in the camera callback. Being
     * lateinit, reading it before the first capture throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPhotoPath: String

    private lateinit var binding: ActivityProductAddBinding
    /**
     * Holds the last image chosen. The gallery callback sets it to the File from uriToFile, and
     * the camera callback sets it to the file at currentPhotoPath.
     */
    private var getFile: File? = null
    /**
     * Assigned "<millis>.jpg" in saveImage and written into the record's image field.
     */
    var imageFileName: String = ""

    /**
     * Request code passed to both ActivityCompat.requestPermissions calls in this class.
     */
    val REQUEST_EXTERNAL_STORAGE = 1

    var PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    companion object {
        const val CAMERA_X_RESULT = 200

        // Single-entry list checked by allPermissionsGranted.
        private val REQUIRED_PERMISSIONS_WRITE =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        private val REQUIRED_PERMISSIONS_READ =
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        private const val REQUEST_CODE_PERMISSIONS = 10

    }

    private fun requestPermission() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
        }
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        }
    }

    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            when {
                permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: false -> {
                }
                permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: false -> {
                }
                else -> {
                }
            }
        }

    fun isStoragePermissionGranted(): Boolean {
        // Returns false right away when not granted. The request finishes later, so a caller must
        // not expect the permission to be held on return.
        when (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PackageManager.PERMISSION_GRANTED -> {
                Log.v("LOG", "Permission granted")
                return true
            }
            else -> {
                Log.v("LOG", "Permission revoked")
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_EXTERNAL_STORAGE
                )
                return false
            }
        }
    }

    /**
     * Nested object, so it needs no activity instance; the caller supplies the Context used for
     * the toasts. MEDIA_MOUNTED shows nothing, MEDIA_MOUNTED_READ_ONLY warns, and every other
     * state gets the "not exist" toast.
     */
    object StorageChecker {
        fun checkStorageAvailability(context: Context) {
            val state = Environment.getExternalStorageState()
            when (state) {
                Environment.MEDIA_MOUNTED -> {
                }
                Environment.MEDIA_MOUNTED_READ_ONLY -> {
                    Toast.makeText(context, "Storage is read only", Toast.LENGTH_SHORT).show()

                }
                else -> {
                    Toast.makeText(context, "Storage is not exist", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private val launcherIntentGallery = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val selectedImg = result.data?.data as Uri
            Log.e(TAG, "selectedImage=" + selectedImg)

            // The preview below is loaded from the URI itself, while getFile keeps the File that
            // uriToFile returns.
            val myFile = uriToFile(selectedImg, this)
            Log.e(TAG, "myFile=" + myFile)
            getFile = myFile
            Log.e(TAG, "getFile=" + getFile)
            val imgItemPhoto = findViewById<ImageView>(R.id.imageView)
            imgItemPhoto.setImageURI(selectedImg)
        }
    }

    private fun startGallery() {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "image/*"
        val chooser = Intent.createChooser(intent, "Choose a Picture")
        launcherIntentGallery.launch(chooser)
    }

    private fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Runs after the camera returns. With RESULT_OK, the full-size image is already at
     * currentPhotoPath, because startTakePhoto passed that file's URI as EXTRA_OUTPUT.
     */
    private val launcherIntentCamera = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            val myFile = File(currentPhotoPath)

            getFile = myFile
            Log.e(TAG, "Camera getFile=" + getFile)
            Log.e(TAG, "Image is Changed  = True")
            val result = myFile.let { file ->
                BitmapFactory.decodeFile(file.path)
            }

            // The decoded bitmap goes through rotateBitmap(result, true) before display. Only the
            // displayed bitmap is rotated; the file on disk is left as the camera wrote it.
            val rotated = rotateBitmap(result, true)
            binding.imageView.setImageBitmap(rotated)

            Log.e(TAG, "ImageView Tag : " + binding.imageView.tag)
        }
    }


    /**
     * True only when every entry of REQUIRED_PERMISSIONS_WRITE is granted. That array has one
     * permission, so this reduces to the write-storage check.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS_WRITE.all {
        ContextCompat.checkSelfPermission(
            baseContext,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The progress bar starts hidden.
        val bpr = findViewById<ProgressBar>(R.id.progressBar)
        bpr.visibility = View.GONE

        val imageView = binding.imageView
        // Tapping the image opens a two-button dialog. The negative button starts the gallery and
        // the positive one starts the camera, and each cancels the dialog after launching.
        imageView.setOnClickListener {

            Toast.makeText(applicationContext, "Open Gallery", Toast.LENGTH_SHORT).show()
            val title = "Add Photo"
            val message = "Pilih Penyedia Foto"
            val builder =
                AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setNegativeButton("      GALLERY      ") { dialog, _ ->
                Toast.makeText(applicationContext, "Open Gallery", Toast.LENGTH_SHORT).show()
                startGallery()
                dialog.cancel()
            }
            builder.setPositiveButton("      CAMERA      ") { dialog, _ ->
                Toast.makeText(applicationContext, "Open Camera", Toast.LENGTH_SHORT).show()
                startTakePhoto()
                dialog.cancel()
            }


            builder.setIcon(R.drawable.warning_icon)
            builder.show()
        }

        val btnProductCancel = binding.btnCancel
        // Starts MainActivity and finishes this screen, so back does not return to the half-filled
        // form.
        btnProductCancel.setOnClickListener {

            val moveIntent = Intent(this, MainActivity::class.java)
            startActivity(moveIntent)
            this.finish()
        }
        val btnProductAdd = binding.btnAdd
        btnProductAdd.setOnClickListener {
            saveImage()
        }

        // Makes the items of the default group non-checkable, so a tapped item does not stay
        // highlighted. The gallery and camera entries act as plain buttons.
        binding.navView.menu.setGroupCheckable(
            Menu.NONE,
            false, true
        )
        // The false values of the inner when are discarded. The lambda's result is always its last
        // expression, true.
        binding.navView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_gallery -> {
                    Toast.makeText(applicationContext, "Open Gallery", Toast.LENGTH_SHORT).show()
                    startGallery()
                    false
                }
                R.id.navigation_camera -> {
                    Toast.makeText(applicationContext, "Open Camera", Toast.LENGTH_SHORT).show()
                    startTakePhoto()
                    false
                }
                else -> false
            }
            true
        }

        // Only asks for write permission when it is missing. The answer arrives later, so the file
        // reads below run in this same pass without waiting for it.
        isStoragePermissionGranted()

        // If an earlier logo image exists at this fixed path, it becomes the starting preview;
        // otherwise only a log line is written.
        val file = File("/sdcard/camtest/store_logo.jpg")
        if (file.exists()) {
            val myBitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath)

            imageView.setImageBitmap(myBitmap)

        } else {
            Log.v("LOG", "File not found")
        }
        val mytitlename = "/sdcard/camtest/db_my_store.txt"
        loadData(mytitlename)
    }

    /**
     * activity!! throws NullPointerException for a null argument. When write permission is
     * missing, read and write are requested together through PERMISSIONS_STORAGE.
     */
    fun verifyStoragePermissions(activity: Activity?) {
        // Check if we have write permission
        val permission = ActivityCompat.checkSelfPermission(
            activity!!,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                activity,
                PERMISSIONS_STORAGE,
                REQUEST_EXTERNAL_STORAGE
            )
        }
    }

    private fun loadData(filetitle: String) {

        FileHelper.readFromFile(this, filetitle)

    }

    /**
     * Checks the name first and then the remark, showing a toast for the first empty one. Only
     * when both are filled does it build a FileModel, with the name as filename and the remark as
     * data, and hand it to FileHelper.writeToFile.
     */
    @Throws(IOException::class)
    private fun saveFile() {
        if (binding.edProductName.text.toString().isEmpty()) {
            Toast.makeText(this, "Title harus diisi terlebih dahulu", Toast.LENGTH_SHORT).show()
        } else if (binding.edProductRemark.text.toString().isEmpty()) {
            Toast.makeText(this, "Kontent harus diisi terlebih dahulu", Toast.LENGTH_SHORT).show()
        } else {
            val Title = binding.edProductName.text.toString()
            val Kontent = binding.edProductRemark.text.toString()

            val fileModel = FileModel()
            fileModel.filename = Title
            fileModel.data = Kontent

            FileHelper.writeToFile(fileModel, this)


            Toast.makeText(this, "Saving " + fileModel.filename + " file", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Saves the image view's current drawable, not the getFile file. Whatever preview is showing
     * is what gets written, including the default logo loaded in onCreate.
     */
    private fun saveImage() {
        val imageView = binding.imageView
        val drawable = imageView.drawable
        val bitmap = drawable.toBitmap()
        print("Creating cw")
        val cw = ContextWrapper(applicationContext)
        print("Creating dir")
        val directory = cw.getDir("ImagesDir", Context.MODE_PRIVATE)
        print("Created dir" + directory)
        val mypath = File(directory, "myImagesDGS.jpg")
        print("path is" + mypath)

        var fos: FileOutputStream? = null
        try {

            val root = Environment.getExternalStorageDirectory()
            // Opening and at once closing a FileOutputStream creates the private file
            // myImagesDGS.jpg, or truncates it to empty; no image bytes go there.
            fos = FileOutputStream(mypath)
            fos.close()
            // mkdirs returns false when the folder already exists; that result is ignored and the
            // write below goes ahead.
            val dir = File(root.absolutePath + "/camtest")
            dir.mkdirs()
            // Example: at millis 1234567890123 the name becomes "1234567890123.jpg", and the
            // record below references this same name.
            imageFileName = String.format("%d.jpg", System.currentTimeMillis())
            val outFile = File(dir, imageFileName)
            val out = FileOutputStream(outFile)

            // JPEG at quality 70, a trade of size against detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
            out.flush()
            out.close()

            Log.d(
                TAG,
                "onPictureTaken - wrote to " + outFile.absolutePath
            )
            // Asks the media scanner to index the new file so gallery apps can list it.
            val scanFileIntent =
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scanFileIntent.data = Uri.fromFile(outFile)
            sendBroadcast(scanFileIntent)

        } catch (e: FileNotFoundException) {
            print("FNF")
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val edProductName = findViewById<EditText>(R.id.edProductName)
        val edProductPrice = findViewById<EditText>(R.id.edProductPrice)
        val edProductPriceDozen = findViewById<EditText>(R.id.edProductPriceDozen)
        val edProductPriceReseller = findViewById<EditText>(R.id.edProductPriceReseller)
        val edProductStock = findViewById<EditText>(R.id.edProductStock)
        val edProductRemark = findViewById<EditText>(R.id.edProductRemark)


        // These are the live Editable objects. String concatenation turns them into text, and the
        // price and stock fields go into the record as typed, without encodeField.
        val valueProductName = edProductName.text
        val valueProductPrice = edProductPrice.text
        val valueProductPriceDozen = edProductPriceDozen.text
        val valueProductPriceReseller = edProductPriceReseller.text
        val valueProductStock = edProductStock.text
        val valueProductRemark = edProductRemark.text
        val output = "/sdcard/camtest/db_my_store.txt"
        val writeFile = File(output)

        try {
            // The current millis also serve as the product id, in the same format as the image
            // name.
            val productId = String.format("%d", System.currentTimeMillis())

            val myfile = File("/sdcard/camtest/db_my_store.txt")
            // The whole file is read and rewritten with the new record appended. A file that does
            // not exist yet reads as empty, and writeText creates it.
            val inputAsString = if (!myfile.exists()) "" else myfile.inputStream().bufferedReader().use {
                        it.readText()
            }

            // Appends a record: id#name#remark#image#price#priceDozen#priceReseller#stock#true#false;
            // with name and remark encoded.
            val textToWrite =
                inputAsString + productId + "#" + encodeField(valueProductName.toString()) + "#" + encodeField(valueProductRemark.toString()) + "#" + imageFileName + "#" + valueProductPrice + "#" + valueProductPriceDozen + "#" + valueProductPriceReseller + "#" + valueProductStock + "#" + "true#false;"
            // Example: with id 111, price 5000, dozen 55000, reseller 4500 and stock 10, the
            // record is 111#<encoded name>#<encoded remark>#111.jpg#5000#55000#4500#10#true#false;
            // appended after the existing text.
            writeFile.writeText(textToWrite)


            Log.e(TAG, "Text written to file successfully.")
        } catch (exception: IOException) {
            exception.printStackTrace()
            // The product isn't added: the screen stays with its fields and says so.
            Toast.makeText(this, "Gagal menyimpan file", Toast.LENGTH_SHORT).show()
            return
        }


        // Reached only after the record write succeeds. Pressing OK moves to MainActivity and
        // finishes this screen.
        val builder =
            AlertDialog.Builder(this)
        builder.setTitle("Product Ditambahkan")
        builder.setMessage("Data Product Sudah Ditambahkan")
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.cancel()
            val moveIntent = Intent(this, MainActivity::class.java)
            startActivity(moveIntent)
            this.finish()
        }



        builder.show()

    }

    @Deprecated("This method has been deprecated in favor of using the\n      {@link OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}.\n      The OnBackPressedDispatcher controls how back button events are dispatched\n      to one or more {@link OnBackPressedCallback} objects.")
    override fun onBackPressed() {
        // The default handling runs first, then MainActivity is started explicitly and finish is
        // called. Back therefore always lands on the main screen rather than whatever lay below in
        // the task.
        super.onBackPressed()
        Log.d("CDA", "onBackPressed Called")
        val moveIntent = Intent(this, MainActivity::class.java)
        startActivity(moveIntent)
        finish()

    }

    /**
     * Launches the system camera with an output file from createCustomTempFile. The file is
     * wrapped by FileProvider, whose authority "id.my.atoz.mystore" must match a provider declared
     * for the app, or getUriForFile throws IllegalArgumentException.
     */
    private fun startTakePhoto() {
        val mIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        mIntent.resolveActivity(packageManager)
        val photoFile: File = createCustomTempFile(application)
        val mphotoUri: Uri = FileProvider.getUriForFile(
            this@ProductAddActivity,
            "id.my.atoz.mystore",
            photoFile
        )
        // Stored before launch because the camera callback only sees the result code and reads the
        // image from this path.
        currentPhotoPath = photoFile.absolutePath

        // The camera writes the full image to this URI, and the result callback reads it from
        // currentPhotoPath instead of from the result intent.
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mphotoUri)

        launcherIntentCamera.launch(mIntent)


    }
}
