package id.my.atoz.mystore.data.retrofit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import id.my.atoz.mystore.MainActivity
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit service for the shop API. Every call creates a new client and service, and
 * nothing is cached.
 */
class ApiConfig {
    companion object {
        fun getApiService(): ApiService {
            // Lenient mode makes Gson accept slightly malformed JSON instead of throwing.
            val gson: Gson = GsonBuilder()
                .setLenient()
                .create()

            // HEADERS level logs the request and response lines and headers, never the bodies,
            // which carry email, password and token.
            val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)
            // keep the access token out of the request log
            loggingInterceptor.redactHeader("Authorization")
            val client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build()
            val retrofit = Retrofit.Builder()
                .baseUrl(MainActivity.globalServerAddress)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
            return retrofit.create(ApiService::class.java)

        }
    }
}
