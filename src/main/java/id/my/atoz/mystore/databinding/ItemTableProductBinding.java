/*
 * Binds the views of the item_table_product layout, a TableRow holding four text cells, to typed
 * fields. The inflate overloads load the layout and pass its root to bind. bind casts the root to
 * TableRow and looks up the four cells in order. It throws on the first one that is absent, so a
 * returned binding always has every field set.
 */
package id.my.atoz.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.atoz.mystore.R;

public final class ItemTableProductBinding implements ViewBinding {
  /**
   * The same TableRow as itemTableProduct, since bind passes the root for both.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TableRow itemTableProduct;

  @NonNull
  public final TextView tableName;

  @NonNull
  public final TextView tablePrice;

  @NonNull
  public final TextView tablePriceDozen;

  @NonNull
  public final TextView tablePriceRemark;

  private ItemTableProductBinding(@NonNull TableRow rootView, @NonNull TableRow itemTableProduct,
      @NonNull TextView tableName, @NonNull TextView tablePrice, @NonNull TextView tablePriceDozen,
      @NonNull TextView tablePriceRemark) {
    this.rootView = rootView;
    this.itemTableProduct = itemTableProduct;
    this.tableName = tableName;
    this.tablePrice = tablePrice;
    this.tablePriceDozen = tablePriceDozen;
    this.tablePriceRemark = tablePriceRemark;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done separately below. This
    // keeps root as the TableRow that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.item_table_product, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableProductBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // A root that is not a TableRow throws ClassCastException here.
      TableRow itemTableProduct = (TableRow) rootView;

      id = R.id.tableName;
      TextView tableName = ViewBindings.findChildViewById(rootView, id);
      if (tableName == null) {
        // Exits with id set to R.id.tableName. Any later lookup that fails overwrites id the same
        // way, so id always names the failed view.
        break missingId;
      }

      id = R.id.tablePrice;
      TextView tablePrice = ViewBindings.findChildViewById(rootView, id);
      if (tablePrice == null) {
        break missingId;
      }

      id = R.id.tablePriceDozen;
      TextView tablePriceDozen = ViewBindings.findChildViewById(rootView, id);
      if (tablePriceDozen == null) {
        break missingId;
      }

      id = R.id.tablePriceRemark;
      TextView tablePriceRemark = ViewBindings.findChildViewById(rootView, id);
      if (tablePriceRemark == null) {
        break missingId;
      }

      return new ItemTableProductBinding((TableRow) rootView, itemTableProduct, tableName,
          tablePrice, tablePriceDozen, tablePriceRemark);
    }
    // Reached only after a break, because the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
