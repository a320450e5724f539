/*
 * Ties the product-entry screen's layout to typed view fields: text inputs with matching text
 * views, buttons, an image, a bottom navigation bar and a progress bar. inflate builds the view
 * tree from the layout resource and gives its root to bind. bind looks up each required child by
 * id in declaration order and returns a holder whose fields all refer to views in that tree. If
 * any child is absent, bind throws naming its id, so no half-filled holder exists. The root
 * doubles as main and must be a ConstraintLayout.
 */
package id.my.atoz.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.my.atoz.mystore.R;

public final class ActivityProductAddBinding implements ViewBinding {
    /**
     * The same object as main; getRoot returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Field order matches the order bind checks ids in, which is alphabetical by id, so the first
     * missing view reported follows that order too.
     */
    public final Button btnAdd;

    public final Button btnCancel;

    public final CardView cardViewHome1;

    /**
     * Each EditText from here to edProductStock has a TextView field with the same suffix below.
     * bind requires both of each pair, so a layout missing either one makes bind throw.
     */
    public final EditText edProductName;

    public final EditText edProductPrice;

    public final EditText edProductPriceDozen;

    public final EditText edProductPriceReseller;

    public final EditText edProductRemark;

    public final EditText edProductStock;

    public final ImageView imageView;

    public final ConstraintLayout main;

    /**
     * Found under the id nav_view, with the underscore dropped in the field name. The lookup
     * result is cast to BottomNavigationView, so a view of another type under that id fails with
     * ClassCastException rather than the missing-view error.
     */
    public final BottomNavigationView navView;

    public final ProgressBar progressBar;

    /**
     * Bound from the id text_home, the same id the login binding uses. Lookups search only within
     * this root, so both layouts can use it.
     */
    public final TextView textHome;

    public final TextView tvProductName;

    public final TextView tvProductPrice;

    public final TextView tvProductPriceDozen;

    public final TextView tvProductPriceReseller;

    public final TextView tvProductRemark;

    public final TextView tvProductStock;

    private ActivityProductAddBinding(ConstraintLayout rootView, Button btnAdd, Button btnCancel,
            CardView cardViewHome1, EditText edProductName, EditText edProductPrice,
            EditText edProductPriceDozen, EditText edProductPriceReseller, EditText edProductRemark,
            EditText edProductStock, ImageView imageView, ConstraintLayout main,
            BottomNavigationView navView, ProgressBar progressBar, TextView textHome,
            TextView tvProductName, TextView tvProductPrice, TextView tvProductPriceDozen,
            TextView tvProductPriceReseller, TextView tvProductRemark, TextView tvProductStock) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnCancel = btnCancel;
        this.cardViewHome1 = cardViewHome1;
        this.edProductName = edProductName;
        this.edProductPrice = edProductPrice;
        this.edProductPriceDozen = edProductPriceDozen;
        this.edProductPriceReseller = edProductPriceReseller;
        this.edProductRemark = edProductRemark;
        this.edProductStock = edProductStock;
        this.imageView = imageView;
        this.main = main;
        this.navView = navView;
        this.progressBar = progressBar;
        this.textHome = textHome;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductPriceDozen = tvProductPriceDozen;
        this.tvProductPriceReseller = tvProductPriceReseller;
        this.tvProductRemark = tvProductRemark;
        this.tvProductStock = tvProductStock;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityProductAddBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given a parent's layout
        // parameters; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ActivityProductAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root, which bind needs, not the
        // parent. The parent only supplies layout parameters, and with attachToParent true it must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_product_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProductAddBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The checks run in field order and stop at the first failure. For example, with btnCancel
        // and tvProductStock both absent, only btnCancel is reported and nothing after it is
        // looked up.
        missingId: {
            id = R.id.btnAdd;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.cardViewHome1;
            CardView cardViewHome1 = ViewBindings.findChildViewById(rootView, id);
            if (cardViewHome1 == null) {
                break missingId;
            }

            id = R.id.edProductName;
            EditText edProductName = ViewBindings.findChildViewById(rootView, id);
            if (edProductName == null) {
                break missingId;
            }

            id = R.id.edProductPrice;
            EditText edProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (edProductPrice == null) {
                break missingId;
            }

            id = R.id.edProductPriceDozen;
            EditText edProductPriceDozen = ViewBindings.findChildViewById(rootView, id);
            if (edProductPriceDozen == null) {
                break missingId;
            }

            id = R.id.edProductPriceReseller;
            EditText edProductPriceReseller = ViewBindings.findChildViewById(rootView, id);
            if (edProductPriceReseller == null) {
                break missingId;
            }

            id = R.id.edProductRemark;
            EditText edProductRemark = ViewBindings.findChildViewById(rootView, id);
            if (edProductRemark == null) {
                break missingId;
            }

            id = R.id.edProductStock;
            EditText edProductStock = ViewBindings.findChildViewById(rootView, id);
            if (edProductStock == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // main is the root itself, cast without a lookup. This throws ClassCastException if
            // the root is not a ConstraintLayout, after ten children have been found.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.nav_view;
            BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text_home;
            TextView textHome = ViewBindings.findChildViewById(rootView, id);
            if (textHome == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvProductPrice;
            TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice == null) {
                break missingId;
            }

            id = R.id.tvProductPriceDozen;
            TextView tvProductPriceDozen = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPriceDozen == null) {
                break missingId;
            }

            id = R.id.tvProductPriceReseller;
            TextView tvProductPriceReseller = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPriceReseller == null) {
                break missingId;
            }

            id = R.id.tvProductRemark;
            TextView tvProductRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvProductRemark == null) {
                break missingId;
            }

            id = R.id.tvProductStock;
            TextView tvProductStock = ViewBindings.findChildViewById(rootView, id);
            if (tvProductStock == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded, so every field of the new holder
            // is non-null. The root is passed twice, as rootView and as main.
            return new ActivityProductAddBinding((ConstraintLayout) rootView, btnAdd, btnCancel,
                    cardViewHome1, edProductName, edProductPrice, edProductPriceDozen,
                    edProductPriceReseller, edProductRemark, edProductStock, imageView, main,
                    navView, progressBar, textHome, tvProductName, tvProductPrice,
                    tvProductPriceDozen, tvProductPriceReseller, tvProductRemark, tvProductStock);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // the id as written in the layout rather than a hex value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
