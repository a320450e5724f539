/*
 * Exposes the product management screen's fixed heading as read-only LiveData, backed by a private
 * mutable value set at creation.
 */
package id.my.atoz.mystore.ui.productManage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProductManageViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "Pengaturan Produk"
    }
    val text: LiveData<String> = _text
}
