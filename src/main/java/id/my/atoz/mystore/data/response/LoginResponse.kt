package id.my.atoz.mystore.data.response

/**
 * The shop server's answer to login and logout.
 */
data class LoginResponse(
    val status: Boolean,
    val message: String? = null,
    val userId: String? = null,
    val token: String? = null,
)
