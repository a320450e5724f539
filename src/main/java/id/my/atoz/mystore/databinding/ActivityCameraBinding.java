/*
 * Ties the camera screen's layout to typed view fields. inflate builds the view tree from the
 * layout resource and hands its root to bind, which finds each required child by id and returns
 * one holder. bind throws rather than return a holder with a gap, so every field of an instance is
 * non-null.
 */
package id.my.atoz.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.atoz.mystore.R;

public final class ActivityCameraBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView captureImage;

    public final ConstraintLayout main;

    public final ImageView switchCamera;

    public final PreviewView viewFinder;

    private ActivityCameraBinding(ConstraintLayout rootView, ImageView captureImage,
            ConstraintLayout main, ImageView switchCamera, PreviewView viewFinder) {
        this.rootView = rootView;
        this.captureImage = captureImage;
        this.main = main;
        this.switchCamera = switchCamera;
        this.viewFinder = viewFinder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout's own root, not the parent; the parent
        // only supplies layout parameters, and with attachToParent true it must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCameraBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.captureImage;
            ImageView captureImage = ViewBindings.findChildViewById(rootView, id);
            if (captureImage == null) {
                break missingId;
            }

            // The root itself serves as main, so the layout's top view must be a ConstraintLayout
            // or this cast throws.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.switchCamera;
            ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
            if (switchCamera == null) {
                break missingId;
            }

            id = R.id.viewFinder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            return new ActivityCameraBinding((ConstraintLayout) rootView, captureImage, main,
                    switchCamera, viewFinder);
        }
        // id still holds the last id tried, e.g. R.id.switchCamera when captureImage was found but
        // switchCamera was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
