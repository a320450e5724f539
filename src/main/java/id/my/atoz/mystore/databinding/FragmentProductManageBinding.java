package id.my.atoz.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.atoz.mystore.R;

/**
 * Typed handle on fragment_product_manage: the product table and its export button.
 */
public final class FragmentProductManageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnExport;

    public final CardView cardView;

    public final ProgressBar progressBar;

    public final TableLayout tableLayout;

    public final TextView textProductManage;

    private FragmentProductManageBinding(LinearLayout rootView, Button btnExport, CardView cardView,
            ProgressBar progressBar, TableLayout tableLayout, TextView textProductManage) {
        this.rootView = rootView;
        this.btnExport = btnExport;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.tableLayout = tableLayout;
        this.textProductManage = textProductManage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProductManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProductManageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProductManageBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.btnExport;
            Button btnExport = ViewBindings.findChildViewById(rootView, id);
            if (btnExport == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tableLayout;
            TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.id.text_product_manage;
            TextView textProductManage = ViewBindings.findChildViewById(rootView, id);
            if (textProductManage == null) {
                break missingId;
            }

            return new FragmentProductManageBinding((LinearLayout) rootView, btnExport, cardView,
                    progressBar, tableLayout, textProductManage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
