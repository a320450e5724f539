package id.my.atoz.mystore.data.model

/**
 * A text file: its name or path and its content.
 */
class FileModel {
    var filename: String? = null
    var data: String? = null
}
