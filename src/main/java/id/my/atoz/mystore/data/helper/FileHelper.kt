package id.my.atoz.mystore.data.helper

import android.content.Context
import android.util.Log
import id.my.atoz.mystore.data.model.FileModel
import java.io.File
import java.io.IOException

object FileHelper {

    /**
     * Reads the whole file at path. A file that can't be read gives a model with no data.
     */
    fun readFromFile(context: Context, path: String): FileModel {
        val fileModel = FileModel()
        fileModel.filename = path
        try {
            fileModel.data = File(path).readText()
        } catch (e: IOException) {
            Log.e("FileHelper", "readFromFile: ${e.message}")
        }
        return fileModel
    }

    /**
     * Writes the model's data to a private app file named after it.
     */
    fun writeToFile(fileModel: FileModel, context: Context) {
        context.openFileOutput(fileModel.filename, Context.MODE_PRIVATE).use {
            it.write(fileModel.data.orEmpty().toByteArray())
        }
    }
}
