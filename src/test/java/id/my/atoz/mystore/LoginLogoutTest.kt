package id.my.atoz.mystore

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.Button
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubs.ShopServer
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class LoginLogoutTest {
    private lateinit var server: ShopServer

    @Before
    fun startShopServer() {
        Fixtures.storeWith()
        server = ShopServer(0, Path.of("stubs/users.txt"))
        MainActivity.globalServerAddress = "http://127.0.0.1:${server.port()}/"
    }

    @After
    fun stopShopServer() = server.stop()

    private fun pref(file: String): String? =
        RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getString("", null)

    /** Runs the looper until the screen finishes or shows a new dialog, as the server's answer arrives. */
    private fun awaitAnswer(activity: Activity) {
        val before = ShadowDialog.getLatestDialog()
        Device.idleUntil { activity.isFinishing || ShadowDialog.getLatestDialog() != before }
    }

    private fun login(email: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Fixtures.fill(login, R.id.edEmail to email, R.id.edPassword to password)
        login.findViewById<Button>(R.id.btnLogin).performClick()
        if (email.isNotBlank() && password.isNotBlank()) awaitAnswer(login)
        return login
    }

    /** Logs in, then opens the start screen that login opens. */
    private fun loggedInMain(): MainActivity {
        val login = login("admin@mystore.id", "rahasia123")
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
    }

    private fun logout(main: MainActivity): Pair<String, String> {
        shadowOf(main).clickMenuItem(R.id.action_logout)
        awaitAnswer(main)
        return Fixtures.dialogText()
    }

    private fun assertLoginOpens(activity: Activity) {
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loginStoresTheSessionAndOpensTheStartScreen() {
        val login = login("admin@mystore.id", "rahasia123")

        assertTrue(login.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(48, pref("pref_login_token")!!.length)
        assertEquals(listOf("SUCCESS", MainActivity.globalLoginToken, "1"),
            listOf(pref("pref_login_status"), pref("pref_login_token"), pref("pref_login_user_id")))
        assertEquals("1", MainActivity.globalLoginUserId)
        assertFalse(ShadowLog.getLogs().any { "rahasia123" in it.msg })
    }

    @Test
    fun refusedLoginStaysOnTheLoginScreenWithTheReason() {
        val wrongPassword = login("admin@mystore.id", "salah")
        assertEquals("Email atau password salah", Fixtures.dialogText().second)
        val emptyField = login("admin@mystore.id", " ")
        assertEquals("Email dan password harus diisi", Fixtures.dialogText().second)
        server.stop()
        val noServer = login("admin@mystore.id", "rahasia123")
        assertEquals("Login Gagal", Fixtures.dialogText().first)

        listOf(wrongPassword, emptyField, noServer).forEach { assertFalse(it.isFinishing) }
        assertNull(pref("pref_login_token"))
    }

    @Test
    fun logoutFromTheToolbarRevokesTheTokenClearsTheSessionAndOpensLogin() {
        val main = loggedInMain()
        assertEquals(MainActivity.globalLoginToken, pref("pref_login_token"))

        assertEquals("Status Logout" to "Logout berhasil", logout(main))
        assertEquals("LOGOUT", MainActivity.globalLoginStatus)
        assertNull(pref("pref_login_status"))
        assertNull(pref("pref_login_token"))
        Fixtures.clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertLoginOpens(main)
    }

    @Test
    fun logoutErrorsKeepOrDropTheSession() {
        val main = loggedInMain()
        val token = pref("pref_login_token")
        logout(main)
        // A device that still holds the revoked token.
        val keepToken = { RuntimeEnvironment.getApplication().getSharedPreferences("pref_login_token", Context.MODE_PRIVATE)
            .edit().putString("", token).commit() }
        keepToken()
        val revoked = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals("Error" to "Unauthorized", logout(revoked)) // the server refuses it
        assertEquals(token, pref("pref_login_token"))
        Fixtures.clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertNull(pref("pref_login_token"))
        assertLoginOpens(revoked)

        keepToken()
        server.stop()
        val offline = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Error", logout(offline).first) // no server: only the error
        Fixtures.clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(token, pref("pref_login_token"))
        assertFalse(offline.isFinishing)
    }
}
