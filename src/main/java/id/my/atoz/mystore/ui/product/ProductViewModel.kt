/*
 * Holds the fixed heading text for the product screen as read-only LiveData, set once at creation.
 */
package id.my.atoz.mystore.ui.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProductViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "Daftar Produk Toko Sinar"
    }
    val text: LiveData<String> = _text
}
