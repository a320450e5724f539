/*
 * Declares the HTTP endpoints of the store's backend as a Retrofit interface; Retrofit builds the
 * implementation, and each method returns an unexecuted Call that the caller must enqueue or
 * execute to send the request. Product calls take the access token as the Authorization header
 * value, while login and register send form fields and get back response types that Gson converts.
 * Each add or update pair differs only in whether a multipart image part is included.
 */
package id.my.atoz.mystore.data.retrofit

import id.my.atoz.mystore.data.response.LoginResponse
import id.my.atoz.mystore.data.response.ProductResponse
import id.my.atoz.mystore.data.response.RegisterResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {

    /**
     * companyName is a plain String rather than a RequestBody, so Retrofit turns it into a part
     * through the Gson converter the service is built with, while the other text parts are sent
     * exactly as the caller built them.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("api/posts")
    fun addProductWithImage(
        @Header("Authorization") token: String,
        @Part("company_name") companyName: String,
        @Part image: MultipartBody.Part,
        @Part("item_name") itemName: RequestBody,
        @Part("category") category:  RequestBody,
        @Part("price") price: RequestBody,
        @Part("stock") stock:  RequestBody,
        @Part("is_available") isAvailable: RequestBody,
        @Part("is_delete") isDeleted: RequestBody,
    ): Call<ProductResponse>

    /**
     * Same request as addProductWithImage with the image part left out, for a product saved
     * without a picture.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("api/posts")
    fun addProductWithOutImage(
        @Header("Authorization") token: String,
        @Part("company_name") companyName: String,
        @Part("item_name") itemName: RequestBody,
        @Part("category") category:  RequestBody,
        @Part("price") price: RequestBody,
        @Part("stock") stock:  RequestBody,
        @Part("is_available") isAvailable: RequestBody,
        @Part("is_delete") isDeleted: RequestBody,
    ): Call<ProductResponse>

    /**
     * Uses the same path and the same parts as the add methods, so the request carries nothing
     * that marks it as an update apart from the field values the caller fills in.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("api/posts")
    fun updateProductWithImage(
        @Header("Authorization") token: String,
        @Part("company_name") companyName: String,
        @Part image: MultipartBody.Part,
        @Part("item_name") itemName: RequestBody,
        @Part("category") category:  RequestBody,
        @Part("price") price: RequestBody,
        @Part("stock") stock:  RequestBody,
        @Part("is_available") isAvailable: RequestBody,
        @Part("is_delete") isDeleted: RequestBody,
    ): Call<ProductResponse>

    @Multipart
    @Headers("Accept: application/json")
    @POST("api/posts")
    fun updateProductWithOutImage(
        @Header("Authorization") token: String,
        @Part("company_name") companyName: String,
        @Part("item_name") itemName: RequestBody,
        @Part("category") category:  RequestBody,
        @Part("price") price: RequestBody,
        @Part("stock") stock:  RequestBody,
        @Part("is_available") isAvailable: RequestBody,
        @Part("is_delete") isDeleted: RequestBody,
    ): Call<ProductResponse>

    /**
     * Both query values are required strings; Retrofit appends them as service and company
     * parameters to the api/posts/ path.
     */
    @GET("api/posts/")
    @Headers("Accept: application/json")
    fun getProduct(@Header("Authorization") token: String,
                       @Query("service") service: String,
                       @Query("company") company: String): Call<ProductResponse>

    /**
     * FormUrlEncoded sends the three fields as an application/x-www-form-urlencoded body, and this
     * call carries no Authorization header.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("api/auth/login")
    fun loginUser(@Field("email") email: String,
                  @Field("password") password: String,
                  @Field("company") company: String): Call<LoginResponse>

    @Headers("Accept: application/json")
    @POST("api/auth/logout")
    fun logoutUser(@Header("Authorization") token: String): Call<LoginResponse>

    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("api/auth/register")
    fun register(@Field("name") name: String,
                 @Field("email") email: String,
                 @Field("company") company: String,
                 @Field("password") password: String): Call<RegisterResponse>

}
