package id.my.atoz.mystore.data.response

data class RegisterResponse(
    val status: Boolean,
    val message: String? = null,
)
