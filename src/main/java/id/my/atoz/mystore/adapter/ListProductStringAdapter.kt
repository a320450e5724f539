/*
 * Shows ProductStringRecord items as item_row_product rows and opens ProductDetailActivity for a
 * tapped row. onBindViewHolder loads each row's photo from a file in a fixed external-storage
 * folder named by the record's image field, and puts the text fields into the row's views. The
 * click handler passes the record's fields as extras and adds counter as a string. It then
 * finishes the hosting activity, so the list screen does not stay on the back stack behind the
 * detail screen.
 */
package id.my.atoz.mystore.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import id.my.atoz.mystore.ProductDetailActivity
import id.my.atoz.mystore.ProductStringRecord
import id.my.atoz.mystore.R

import java.io.File

class ListProductStringAdapter(private val listProduct: ArrayList<ProductStringRecord>) :
    RecyclerView.Adapter<ListProductStringAdapter.ListViewHolder>() {

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Uses the same view ids as ListProductAdapter's holder, since both adapters inflate
         * item_row_product.
         */
        val imgPhoto: ImageView = itemView.findViewById(R.id.imageView)
        val tvProductName: TextView = itemView.findViewById(R.id.tvProductName)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvPricePerPack: TextView = itemView.findViewById(R.id.tvtvPricePerPack)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_row_product, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // ProductStringRecord has a different component order (productName second, remark third),
        // so this list cannot be copied from the other adapter.
        val (id,
            productName,
            remark,
            image,
            price,
            priceDozen,
            priceReseller,
            stock,
            isAvailable,
            isDelete,
            counter ) = listProduct[position]

        // The image field is joined to the folder by plain concatenation, so an image value of
        // "p1.jpg" maps to "/sdcard/camtest/p1.jpg".
        val imgFile = File("/sdcard/camtest/" + image)

        if (imgFile.exists()) {
            // decodeFile returns null when the file cannot be decoded, and setImageBitmap(null)
            // then leaves the view empty.
            val myBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
            holder.imgPhoto.setImageBitmap(myBitmap)
        } else {
            Log.v("LOG", "File not found")
            // A reused row would otherwise keep the photo of the product it showed before.
            holder.imgPhoto.setImageBitmap(null)
        }

        holder.tvProductName.text = productName
        holder.tvPrice.text  = price
        holder.tvPricePerPack.text = priceDozen
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context, ProductDetailActivity::class.java)
            // Unlike the other adapter, these fields are passed without toString(), so the extras
            // keep whatever types ProductStringRecord declares; only counter is converted.
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, id)
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_NAME, productName)
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_IMAGE, image)
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_PRICE, price)
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_PRICE_DOZEN, priceDozen)
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_PRICE_RESELLER, priceReseller)
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_STOCK, stock)
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_REMARK, remark)
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_LINES, counter.toString())
            // The cast requires the row's context to be an Activity, otherwise it throws.
            // Finishing right after startActivity removes the list screen, so going back from the
            // detail screen does not return to it.
            holder.itemView.context.startActivity(intent)
            (holder.itemView.context as Activity).finish()
        }
    }

    override fun getItemCount(): Int {
        return listProduct.size
    }
}
