package id.my.atoz.mystore

/**
 * A product as the shop server lists it. ListProductAdapter destructures it by position, so the
 * order of these fields is part of its contract.
 */
data class ProductRecord(
    val id: Int,
    val company: String,
    val imageUrl: String?,
    val productName: String,
    val category: String,
    val price: String,
    val priceDozen: String,
    val priceReseller: String,
    val stock: String,
    val isAvailable: String,
    val isDelete: String,
    val remark: String,
    val date: String,
)
