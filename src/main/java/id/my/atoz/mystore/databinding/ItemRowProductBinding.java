/*
 * Binds the views of the item_row_product layout to typed fields so callers can use them without
 * looking each one up. Both inflate overloads load the layout and pass its root to bind. bind
 * treats the root as the CardView, finds seven child views by id in a fixed order, and builds the
 * object only if every one is found. Otherwise it throws, naming the first id that was absent.
 */
package id.my.atoz.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.atoz.mystore.R;

public final class ItemRowProductBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind stores this same object in
   * cardView too.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvtvPricePerPack;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ItemRowProductBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull TextView textView4,
      @NonNull TextView textView6, @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvtvPricePerPack) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvtvPricePerPack = tvtvPricePerPack;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned View is the layout root rather than the
    // parent, and parent only supplies layout params. Any attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_row_product, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowProductBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself is the card. A layout with any other root type fails here with
      // ClassCastException before any child lookup runs.
      CardView cardView = (CardView) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        // Leaves the labeled block with id still holding the view that was not found. The success
        // path returns inside the block, so the code after it runs only on a miss.
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvtvPricePerPack;
      TextView tvtvPricePerPack = ViewBindings.findChildViewById(rootView, id);
      if (tvtvPricePerPack == null) {
        break missingId;
      }

      return new ItemRowProductBinding((CardView) rootView, cardView, imageView, textView2,
          textView4, textView6, tvPrice, tvProductName, tvtvPricePerPack);
    }
    // For example, if tvPrice was the first lookup to fail, id holds R.id.tvPrice and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
