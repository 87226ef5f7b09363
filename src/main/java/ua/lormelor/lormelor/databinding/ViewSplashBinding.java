/*
 * Binds thirteen child views of a layout that is inflated straight into a caller-supplied parent,
 * so the parent itself serves as the binding root. inflate requires a non-null parent, inflates
 * the layout into it as attached children, then calls bind on that parent; getRoot thus returns
 * the parent passed in. bind looks up each view id in a fixed order and, on the first miss, throws
 * a NullPointerException carrying that resource's name. The layout and most view ids are integer
 * literals, and each must equal an id in the inflated layout.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.appsflyer.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.WidgetLoading;

public final class ViewSplashBinding {
    /**
     * Typed as View because it is whatever view was passed to bind; no cast is made, so any
     * container type works.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final ImageView image6;
    @NonNull
    public final ImageView image7;
    @NonNull
    public final WidgetLoading loadingView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments arrive in the lookup order of bind, which differs from the field declaration
     * order.
     */
    private ViewSplashBinding(@NonNull View rootView, @NonNull FrameLayout frame,
            @NonNull MaterialButton button, @NonNull TextView titleText, @NonNull ImageView image1,
            @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
            @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
            @NonNull TextView messageText, @NonNull WidgetLoading loadingView,
            @NonNull FrameLayout overlayFrame) {
        this.rootView = rootView;
        this.frame = frame;
        this.button = button;
        this.titleText = titleText;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.messageText = messageText;
        this.loadingView = loadingView;
        this.overlayFrame = overlayFrame;
    }

    @NonNull
    public View getRoot() {
        // After inflate this is the caller's parent, not a new view created by the inflater.
        return rootView;
    }

    @NonNull
    public static ViewSplashBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked first because the layout is inflated into parent and parent is then bound;
        // without it there would be no view to hold the new children.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to the non-null parent and returns that
        // parent, so its result is not needed and parent is bound directly.
        inflater.inflate(2131558742, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewSplashBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every search, so a break leaves it holding the missing id; with
        // frame and button present but the third id absent, the exception names that third
        // resource.
        missingId:

        {
            id = 2131361962;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = 2131361975;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131362215;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362376;
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = 2131362377;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = 2131362380;
            ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = 2131362381;
            ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = 2131362465;
            ImageView image5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            id = 2131362466;
            ImageView image6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image6 == null) {
                break missingId;
            }

            id = 2131362467;
            ImageView image7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image7 == null) {
                break missingId;
            }

            id = R.id.message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131362979;
            // Cast to the project's own WidgetLoading view; a view of another type with this id
            // throws ClassCastException.
            WidgetLoading loadingView = (WidgetLoading) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = 2131363069;
            FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            // The root passes through uncast, so unlike bindings that cast their root, any view
            // type is accepted.
            return new ViewSplashBinding(rootView, frame, button, titleText, image1, image2, image3,
                    image4, image5, image6, image7, messageText, loadingView, overlayFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
