/*
 * Binds a list of ProductRecord items to item_row_product rows in a RecyclerView, and opens
 * ProductDetailActivity when a row is tapped. onCreateViewHolder inflates a row, and
 * ListViewHolder looks up its four views once. onBindViewHolder then fills those views from the
 * record at the given position and attaches a click handler that copies the record's fields into
 * intent extras. The row count is the size of the list passed to the constructor.
 */
package id.my.atoz.mystore.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import id.my.atoz.mystore.ProductDetailActivity
import id.my.atoz.mystore.ProductRecord
import id.my.atoz.mystore.R

class ListProductAdapter(private val listProduct: ArrayList<ProductRecord>) :
    RecyclerView.Adapter<ListProductAdapter.ListViewHolder>() {

    /**
     * Holds the row's views so each bind reuses them instead of searching the layout again.
     */
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgPhoto: ImageView = itemView.findViewById(R.id.imageView)
        val tvProductName: TextView = itemView.findViewById(R.id.tvProductName)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvPricePerPack: TextView = itemView.findViewById(R.id.tvtvPricePerPack)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row root's layout params are resolved against it.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_row_product, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Components are taken by position, so the names must follow the order of ProductRecord's
        // component functions; category, isAvailable, isDelete and date are unused.
        val (id,
            company,
            imageUrl,
            productName,
            category,
            price,
            priceDozen,
            priceReseller,
            stock,
            isAvailable,
            isDelete,
            remark,
            date ) = listProduct[position]

        // Null when imageUrl is null, otherwise its last five characters at most, e.g.
        // "photos/posts" gives "posts".
        val imageLink = imageUrl?.takeLast(5)

        // The camera placeholder is set only for a non-null url that is empty, blank or ends in
        // "posts"; any other url, including null, leaves the image view as it was.
        if (imageUrl != null && (imageUrl.isEmpty() || imageUrl.isBlank() ||
            imageLink == "posts")) {
                holder.imgPhoto.setImageResource(R.drawable.ic_menu_camera)
        }

        holder.tvProductName.text = productName
        holder.tvPrice.text  = price
        holder.tvPricePerPack.text = priceDozen
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context, ProductDetailActivity::class.java)
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, id.toString())
            // toString() on a null imageUrl puts the text "null" into the extra rather than
            // leaving it out.
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_IMAGE, imageUrl.toString())
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_NAME, productName.toString())
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_PRICE, price.toString())
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_PRICE_DOZEN, priceDozen.toString())
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_PRICE_RESELLER, priceReseller.toString())
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_STOCK, stock.toString())
            intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_REMARK, remark.toString())
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return listProduct.size
    }
}
