package id.my.atoz.mystore.data.response

/**
 * The shop server's product list.
 */
data class ProductResponse(
    val data: List<ProductItem?>? = null,
)

data class ProductItem(
    val id: Int? = null,
    val company: String? = null,
    val image: String? = null,
    val productName: String? = null,
    val category: String? = null,
    val price: String? = null,
    val priceDozen: String? = null,
    val priceReseller: String? = null,
    val stock: String? = null,
    val isAvailable: String? = null,
    val isDelete: String? = null,
    val remark: String? = null,
    val createdAt: String? = null,
)
