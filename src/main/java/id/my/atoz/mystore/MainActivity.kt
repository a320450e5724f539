/*
 * Hosts the app's main navigation-drawer screen and its logout flow. onCreate wires the toolbar,
 * drawer and navigation controller, then copies the saved login status, token and user id from
 * three private SharedPreferences files into the companion object's global fields, which other
 * screens can read. Choosing logout in the options menu sends the stored token to the server
 * through ApiConfig's service. The callback hides the progress bar and, depending on the outcome,
 * clears the saved status and token and moves to LoginActivity. The companion object holds
 * process-wide session values that outlive any single activity instance.
 */
package id.my.atoz.mystore

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import id.my.atoz.mystore.data.response.LoginResponse
import id.my.atoz.mystore.data.retrofit.ApiConfig
import id.my.atoz.mystore.databinding.ActivityMainBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : AppCompatActivity() {
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    private lateinit var rvRecords : RecyclerView
    /**
     * Each login value lives in its own preferences file, named by the matching pref* string
     * below.
     */
    private lateinit var sharedPreferencesLoginStatus: SharedPreferences
    private lateinit var sharedPreferencesLoginToken: SharedPreferences
    private lateinit var sharedPreferencesLoginUserId: SharedPreferences
    private lateinit var sharedPreferencesLoginUserName: SharedPreferences

    private val prefLoginStatus = "pref_login_status"
    private val prefLoginToken = "pref_login_token"
    private val prefLoginUserName = "pref_login_user_name"
    private val prefLoginUserId = "pref_login_user_id"
    /**
     * Key under which each value is stored inside its file; reads here only find data if the
     * writing code uses the same key.
     */
    private var keyLoginStatus = ""
    private var keyLoginToken = ""
    private var keyLoginUserName = ""
    private var keyLoginUserId = ""
    val list = arrayListOf<ProductRecord>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarMain.toolbar)

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        // The controller comes from the NavHost inside the inflated layout, so setContentView must
        // run before this lookup.
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_product, R.id.nav_product_manage, R.id.nav_report, R.id.nav_profile
            ), drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Drawer item clicks navigate to the destination whose ID matches the menu item's ID.
        navView.setupWithNavController(navController)

        // SharedPreferences
        sharedPreferencesLoginStatus = getSharedPreferences(prefLoginStatus, MODE_PRIVATE)
        // getString returns FAILED only when the key is absent; toString() turns the nullable
        // result into a plain String for the global.
        globalLoginStatus = sharedPreferencesLoginStatus.getString(keyLoginStatus, "FAILED").toString()
        sharedPreferencesLoginToken = getSharedPreferences(prefLoginToken, MODE_PRIVATE)
        // INVALID marks that no token was saved; logout still sends it in that case.
        globalLoginToken = sharedPreferencesLoginToken.getString(keyLoginToken, "INVALID").toString()
        sharedPreferencesLoginUserId = getSharedPreferences(prefLoginUserId, MODE_PRIVATE)
        globalLoginUserId = sharedPreferencesLoginUserId.getString(keyLoginUserId, "").toString()

        // The progress bar stays hidden until a logout request starts.
        showLoading(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // At a top-level destination navigateUp opens the drawer, otherwise it pops the back
        // stack; the super call covers the case where the controller did nothing.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // Returning false leaves the settings item unhandled, so the framework passes it on.
            R.id.action_settings -> {
                false
            }

            R.id.action_logout -> {
                // The token loaded in onCreate is sent as a Bearer authorization value.
                logout("Bearer $globalLoginToken")
                true
            }

            else -> false
        }
    }

    private fun logout(token: String) {
        Log.e(ContentValues.TAG, "onNetwork: ")
        showLoading(true)
        // The request runs asynchronously; on Android, Retrofit delivers enqueue results on the
        // main thread, which is why the callbacks touch views directly.
        val client = ApiConfig.getApiService().logoutUser(token)
        client.enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                showLoading(false)
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        Toast.makeText(
                            applicationContext,
                            responseBody.status.toString() + " userId: " + responseBody.userId,
                            Toast.LENGTH_SHORT
                        ).show()
                        Log.e(ContentValues.TAG, "Status: " + responseBody.status)
                        Log.e(ContentValues.TAG, "Message: " + responseBody.message)
                        // A 2xx reply with status false only shows the toast; the saved session
                        // and this screen stay unchanged.
                        if (responseBody.status) {
                            // The global changes in memory before the files are cleared, so other
                            // readers see the logout at once.
                            globalLoginStatus = "LOGOUT"
                            removePreferences()
                            val builder = AlertDialog.Builder(this@MainActivity)
                            builder.setTitle("Status Logout")
                            builder.setMessage(responseBody.message)
                            // Navigation waits for the user to confirm; finish() removes this
                            // screen so Back does not return to it.
                            builder.setPositiveButton("OK") { dialog, _ ->
                                val moveIntent =
                                    Intent(this@MainActivity, LoginActivity::class.java)
                                startActivity(moveIntent)
                                finish()
                                dialog.cancel()
                            }
                            builder.show()
                        }
                    }
                } else {
                    // A non-2xx reply is also treated as a logout: after OK the local session is
                    // cleared and the user goes to the login screen.
                    val builder = AlertDialog.Builder(this@MainActivity)
                    builder.setTitle("Error")
                    builder.setMessage(response.message())
                    builder.setPositiveButton("OK") { dialog, _ ->
                        dialog.cancel()
                        globalLoginStatus = "LOGOUT"
                        removePreferences()
                        val moveIntent = Intent(this@MainActivity, LoginActivity::class.java)
                        startActivity(moveIntent)
                        finish()
                    }
                    builder.show()
                    Log.e(ContentValues.TAG, "onFailure: " + response.message())
                }
            }
            // Network or parsing failure: only an error dialog appears, so the user stays logged
            // in locally and remains on this screen.
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                showLoading(false)
                // Alert Dialog for error
                val builder = AlertDialog.Builder(this@MainActivity)
                builder.setTitle("Error")
                builder.setMessage(t.message)
                builder.setPositiveButton("OK") { dialog, _ ->
                    dialog.cancel()
                }
                builder.show()
                Log.e(ContentValues.TAG, "onFailure: " + t.message)
            }
        })
    }


    private fun showLoading(isLoading: Boolean) {
        // Looked up on each call rather than kept in a field; the layout must contain a view with
        // this ID.
        val progressBar : ProgressBar = findViewById(R.id.progressBar)
        if (isLoading) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Clears every entry in the status and token files, not just one key; apply() writes to disk
     * in the background while the in-memory change is visible at once.
     */
    private fun removePreferences() {
        sharedPreferencesLoginStatus = getSharedPreferences(prefLoginStatus, MODE_PRIVATE)
        val editor = sharedPreferencesLoginStatus.edit()
        editor.clear()
        editor.apply()
        sharedPreferencesLoginToken = getSharedPreferences(prefLoginToken, MODE_PRIVATE)
        val editor2 = sharedPreferencesLoginToken.edit()
        editor2.clear()
        editor2.apply()

        // android.R.id.content is the activity's root content view, used here as the Snackbar
        // anchor.
        val parentLayout: View = findViewById(android.R.id.content)
        Snackbar.make(parentLayout, "Clear Data", Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        // Base URL of the shop server that ApiConfig builds its client on.
        var globalServerAddress = "https://shop-api.example/"
        /**
         * Set from preferences in onCreate and set to LOGOUT on logout; as companion fields they
         * are shared by every instance and outlive a finished activity while the process lives.
         */
        var globalLoginStatus = ""
        var globalLoginUserId = ""
        var globalLoginUserName = ""
        var globalLoginToken = ""
        var globalContentSize = 0

    }

}
