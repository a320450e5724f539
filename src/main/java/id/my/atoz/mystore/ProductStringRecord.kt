package id.my.atoz.mystore

/**
 * One record of the data file, id#name#remark#image#price#priceDozen#priceReseller#stock#
 * isAvailable#isDelete; in that order, and counter, its position in the file.
 */
data class ProductStringRecord(
    val id: String,
    val productName: String,
    val remark: String,
    val image: String,
    val price: String,
    val priceDozen: String,
    val priceReseller: String,
    val stock: String,
    val isAvailable: String,
    val isDelete: String,
    val counter: Int,
)
