/*
 * Robolectric tests of the start screen. Each test begins with no data store, because the @Before
 * step calls Fixtures.noStore. The test then builds MainActivity through create, start and resume.
 * It checks the title text and the two drawer entries for listing and managing products, and that
 * the progress bar is hidden with GONE rather than INVISIBLE.
 */
package id.my.atoz.mystore

import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun cleanStorage() {
        Fixtures.noStore()
    }

    @Test
    fun startShowsProductListWithDrawerAndHiddenProgress() {
        // setup() takes the activity through its whole visible lifecycle, so the views read below
        // are the ones a user would see on first launch.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals("Daftar Produk Toko Sinar", activity.findViewById<TextView>(R.id.tvProduct).text.toString())
        val drawer = activity.findViewById<NavigationView>(R.id.nav_view).menu
        assertNotNull(drawer.findItem(R.id.nav_product))
        assertNotNull(drawer.findItem(R.id.nav_product_manage))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
    }
}
