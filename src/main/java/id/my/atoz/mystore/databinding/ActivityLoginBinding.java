/*
 * Ties the login screen's layout to typed view fields, so callers reach its views without their
 * own id lookups. inflate builds the tree from the layout resource and passes the root to bind.
 * bind checks each required child in a fixed order and either returns a holder with every field
 * set or throws, naming the first absent id.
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

import id.my.atoz.mystore.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Same object as main; getRoot returns it as the view to hand to a window or parent.
     */
    private final ConstraintLayout rootView;

    public final Button btnLogin;

    public final CardView cardViewHome1;

    public final EditText edEmail;

    public final EditText edPassword;

    public final ImageView imageView3;

    public final ConstraintLayout main;

    public final ProgressBar progressBar;

    /**
     * Bound from the id text_home; the field name is that id in camel case.
     */
    public final TextView textHome;

    public final TextView tvRegister;

    private ActivityLoginBinding(ConstraintLayout rootView, Button btnLogin,
            CardView cardViewHome1, EditText edEmail, EditText edPassword, ImageView imageView3,
            ConstraintLayout main, ProgressBar progressBar, TextView textHome,
            TextView tvRegister) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cardViewHome1 = cardViewHome1;
        this.edEmail = edEmail;
        this.edPassword = edPassword;
        this.imageView3 = imageView3;
        this.main = main;
        this.progressBar = progressBar;
        this.textHome = textHome;
        this.tvRegister = tvRegister;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Without a parent, nothing is attached and the root gets no parent layout parameters; the
        // caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root rather than the parent,
        // which bind needs. Attaching is done by addView only when asked, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cardViewHome1;
            CardView cardViewHome1 = ViewBindings.findChildViewById(rootView, id);
            if (cardViewHome1 == null) {
                break missingId;
            }

            id = R.id.edEmail;
            EditText edEmail = ViewBindings.findChildViewById(rootView, id);
            if (edEmail == null) {
                break missingId;
            }

            id = R.id.edPassword;
            EditText edPassword = ViewBindings.findChildViewById(rootView, id);
            if (edPassword == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            // main needs no lookup: it is the root itself, cast, so a root that is not a
            // ConstraintLayout throws ClassCastException here, after five children have already
            // been found.
            ConstraintLayout main = (ConstraintLayout) rootView;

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

            id = R.id.tvRegister;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, cardViewHome1,
                    edEmail, edPassword, imageView3, main, progressBar, textHome, tvRegister);
        }
        // Reached only through a break, with id still set to the view not found. If several are
        // absent, the message names the one checked first, e.g. edEmail before tvRegister.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
