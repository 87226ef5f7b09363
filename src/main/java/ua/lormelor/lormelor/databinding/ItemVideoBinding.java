/*
 * Binds a LinearLayout-rooted video item to fifteen required children: card image views, text
 * labels, a progress area built on the project's SeekBar view, a shimmer layout and a new-item
 * marker. bind walks the fifteen lookups in a fixed nested order, returning a binding only when
 * every one succeeds and otherwise throwing with the first missing id's name. Both inflate
 * overloads inflate the layout and pass the result to bind, so every instance has all fifteen
 * fields non-null.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import ua.lormelor.lormelor.views.SeekBar;

public final class ItemVideoBinding {
    public final CardView cardImage;
    public final FrameLayout cardImageLayout;
    public final TextView cardLength;
    public final TextView cardPosition;
    public final ImageView cardPreview;
    public final ImageView image;
    public final TextView subtitle;
    public final FrameLayout progressLayout;
    public final TextView progressText;
    /**
     * Typed as the project's own SeekBar, so the view found under this id must be that class, or
     * the cast in the lookup fails with ClassCastException.
     */
    public final SeekBar progressView;
    /**
     * Shimmer container from the shimmer library; like every other field here, it is required for
     * bind to succeed.
     */
    public final ShimmerFrameLayout shimmer;
    public final TextView videoAge;
    public final TextView videoDescription;
    public final TextView videoName;
    public final ImageView videoNew;
    /**
     * LinearLayout root of the item, set by the cast in bind.
     */
    private final LinearLayout rootView;

    private ItemVideoBinding(LinearLayout rootView, CardView cardImage,
            FrameLayout cardImageLayout, TextView cardLength, TextView cardPosition,
            ImageView cardPreview, ImageView image, TextView subtitle, FrameLayout progressLayout,
            TextView progressText, SeekBar progressView, ShimmerFrameLayout shimmer,
            TextView videoAge, TextView videoDescription, TextView videoName, ImageView videoNew) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardImageLayout = cardImageLayout;
    this.cardLength = cardLength;
    this.cardPosition = cardPosition;
    this.cardPreview = cardPreview;
    this.image = image;
    this.subtitle = subtitle;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.progressView = progressView;
    this.shimmer = shimmer;
    this.videoAge = videoAge;
    this.videoDescription = videoDescription;
    this.videoName = videoName;
    this.videoNew = videoNew;
    }

    public static ItemVideoBinding bind(View rootView) {
        int id;
        // Each level sets id, looks the view up and nests the next level inside a non-null check.
        // Falling out at any level reaches the break with id naming that view.
        missingId: {
            id = 2131361998;
            CardView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage != null) {
                id = 2131362087;
                FrameLayout cardImageLayout = ViewBindings.findChildViewById(rootView, id);
                if (cardImageLayout != null) {
                    id = 2131362121;
                    TextView cardLength = ViewBindings.findChildViewById(rootView, id);
                    if (cardLength != null) {
                        id = 2131362314;
                        TextView cardPosition = ViewBindings.findChildViewById(rootView, id);
                        if (cardPosition != null) {
                            id = 2131362365;
                            ImageView cardPreview = ViewBindings.findChildViewById(rootView, id);
                            if (cardPreview != null) {
                                // image is looked up by R.id.image of the imported R class; most
                                // other ids here are integer constants.
                                id = R.id.image;
                                ImageView image = ViewBindings.findChildViewById(rootView, id);
                                if (image != null) {
                                    id = 2131362387;
                                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitle != null) {
                                        id = 2131362672;
                                        FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (progressLayout != null) {
                                            id = 2131362731;
                                            TextView progressText = ViewBindings.findChildViewById(rootView, id);
                                            if (progressText != null) {
                                                id = 2131362806;
                                                SeekBar progressView = ViewBindings.findChildViewById(rootView, id);
                                                if (progressView != null) {
                                                    id = 2131362820;
                                                    ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
                                                    if (shimmer != null) {
                                                        id = 2131362879;
                                                        TextView videoAge = ViewBindings.findChildViewById(rootView, id);
                                                        if (videoAge != null) {
                                                            // videoDescription is looked up through the fully
                                                            // qualified title id rather than a plain constant.
                                                            id = butterknife.R.id.title;
                                                            TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
                                                            if (videoDescription != null) {
                                                                id = 2131362978;
                                                                TextView videoName = ViewBindings.findChildViewById(rootView, id);
                                                                if (videoName != null) {
                                                                    id = 2131363070;
                                                                    ImageView videoNew = ViewBindings.findChildViewById(rootView, id);
                                                                    // The fifteenth check; only here is the root cast to
                                                                    // LinearLayout and the binding built.
                                                                    if (videoNew != null) {

                                                                        return new ItemVideoBinding((LinearLayout) rootView, cardImage, cardImageLayout, cardLength, cardPosition, cardPreview, image, subtitle, progressLayout, progressText, progressView, shimmer, videoAge, videoDescription, videoName, videoNew);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any of the fifteen lookups returns null.
            break missingId;
        }
        // Worked case: if the first ten views are found but shimmer is not, id holds shimmer's
        // constant and videoAge, videoDescription, videoName and videoNew are never searched, so
        // the message names shimmer alone.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets it supply layout params; attaching is
        // done by addView and needs a non-null parent.
        View root = inflater.inflate(2131558601, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
