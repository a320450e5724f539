package id.my.atoz.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.my.atoz.mystore.R;

/**
 * Typed handle on activity_product_detail: the product's photo, its fields and the bottom bar.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EditText edProductName;

    public final EditText edProductPrice;

    public final EditText edProductPriceDozen;

    public final EditText edProductPriceReseller;

    public final EditText edProductRemark;

    public final EditText edProductStock;

    public final ImageView imageView;

    public final BottomNavigationView navViewAdd;

    public final ProgressBar progressBar;

    public final TextView tvCopyData;

    private ActivityProductDetailBinding(ConstraintLayout rootView, EditText edProductName, EditText
            edProductPrice, EditText edProductPriceDozen, EditText edProductPriceReseller, EditText
            edProductRemark, EditText edProductStock, ImageView imageView, BottomNavigationView
            navViewAdd, ProgressBar progressBar, TextView tvCopyData) {
        this.rootView = rootView;
        this.edProductName = edProductName;
        this.edProductPrice = edProductPrice;
        this.edProductPriceDozen = edProductPriceDozen;
        this.edProductPriceReseller = edProductPriceReseller;
        this.edProductRemark = edProductRemark;
        this.edProductStock = edProductStock;
        this.imageView = imageView;
        this.navViewAdd = navViewAdd;
        this.progressBar = progressBar;
        this.tvCopyData = tvCopyData;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProductDetailBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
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

            id = R.id.nav_view_add;
            BottomNavigationView navViewAdd = ViewBindings.findChildViewById(rootView, id);
            if (navViewAdd == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvCopyData;
            TextView tvCopyData = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyData == null) {
                break missingId;
            }

            return new ActivityProductDetailBinding((ConstraintLayout) rootView, edProductName,
                    edProductPrice, edProductPriceDozen, edProductPriceReseller, edProductRemark,
                    edProductStock, imageView, navViewAdd, progressBar, tvCopyData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
