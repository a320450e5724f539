package id.my.atoz.mystore

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import id.my.atoz.mystore.data.response.LoginResponse
import id.my.atoz.mystore.data.retrofit.ApiConfig
import id.my.atoz.mystore.databinding.ActivityLoginBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Logs in against the shop server and keeps the session in the preference files and keys that
 * MainActivity.onCreate reads.
 */
class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding

    private val prefLoginStatus = "pref_login_status"
    private val prefLoginToken = "pref_login_token"
    private val prefLoginUserId = "pref_login_user_id"
    private var keyLoginStatus = ""
    private var keyLoginToken = ""
    private var keyLoginUserId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showLoading(false)

        binding.btnLogin.setOnClickListener {
            val email = binding.edEmail.text.toString()
            val password = binding.edPassword.text.toString()
            if (email.isBlank() || password.isBlank()) {
                showError("Email dan password harus diisi")
            } else {
                login(email, password)
            }
        }
    }

    private fun login(email: String, password: String) {
        showLoading(true)
        val client = ApiConfig.getApiService().loginUser(email, password, getString(R.string.app_name))
        client.enqueue(object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                showLoading(false)
                val responseBody = response.body()
                if (response.isSuccessful && responseBody != null && responseBody.status) {
                    MainActivity.globalLoginStatus = "SUCCESS"
                    MainActivity.globalLoginToken = responseBody.token.toString()
                    MainActivity.globalLoginUserId = responseBody.userId.toString()
                    getSharedPreferences(prefLoginStatus, MODE_PRIVATE).edit()
                        .putString(keyLoginStatus, MainActivity.globalLoginStatus).apply()
                    getSharedPreferences(prefLoginToken, MODE_PRIVATE).edit()
                        .putString(keyLoginToken, MainActivity.globalLoginToken).apply()
                    getSharedPreferences(prefLoginUserId, MODE_PRIVATE).edit()
                        .putString(keyLoginUserId, MainActivity.globalLoginUserId).apply()
                    startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                    finish()
                } else {
                    // A refused login carries the server's reason in the error body.
                    val refused = response.errorBody()?.let {
                        Gson().fromJson(it.charStream(), LoginResponse::class.java)
                    }
                    showError(responseBody?.message ?: refused?.message ?: response.message())
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                showLoading(false)
                showError(t.message.toString())
            }
        })
    }

    private fun showError(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Login Gagal")
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    private fun showLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
