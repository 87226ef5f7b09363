/*
 * Binds an item layout rooted in a ConstraintLayout that holds a card, two frame layouts, three
 * image views, seven text views, the app's SeekBar and a ShimmerFrameLayout from the Facebook
 * shimmer library. Inflation and binding are split: the inflate overloads only create the view
 * tree and hand it to bind, while bind can also wrap a tree inflated elsewhere. bind checks the
 * fifteen children in a fixed order and throws on the first one absent, so a returned binding has
 * no null field. The constructor stores the views it is given, and they are not reassigned later.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import ua.lormelor.lormelor.views.SeekBar;

public final class ItemVideoSearchBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout firstFrameLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final FrameLayout secondFrameLayout;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final ImageView thirdImageView;

    private ItemVideoSearchBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull FrameLayout firstFrameLayout, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull ImageView firstImageView,
            @NonNull ImageView secondImageView, @NonNull TextView thirdTextView,
            @NonNull FrameLayout secondFrameLayout, @NonNull TextView fourthTextView,
            @NonNull SeekBar seekBar, @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
            @NonNull TextView seventhTextView, @NonNull ImageView thirdImageView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.firstFrameLayout = firstFrameLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdTextView = thirdTextView;
        this.secondFrameLayout = secondFrameLayout;
        this.fourthTextView = fourthTextView;
        this.seekBar = seekBar;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.thirdImageView = thirdImageView;
    }

    @NonNull
    public static ItemVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to the inflater is false, so it returns this item's root; the
        // parent is passed only so the root gets layout params derived from it.
        View root = inflater.inflate(2131558604, parent, false);
        // Attaching is done by hand after inflation, which requires a non-null parent; with null,
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoSearchBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is read after the labeled block only when a
        // break left it pointing at a missing view.
        int id;
        missingId: {
            id = 2131361998;
            // If the card and the first frame layout are found but nothing has id 2131362121, the
            // break leaves id at 2131362121 and the later lookups, including the SeekBar and
            // shimmer, are never tried.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131362087;
            FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstFrameLayout == null) {
                break missingId;
            }

            id = 2131362121;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = 2131362314;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = 2131362365;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = 2131362387;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = 2131362672;
            FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondFrameLayout == null) {
                break missingId;
            }

            id = 2131362731;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = 2131362806;
            // The assignment casts the found view to the app's SeekBar, so a view of another class
            // here throws ClassCastException rather than the missing-view exception.
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = 2131362820;
            // The same cast rule applies: the view under this id must be a ShimmerFrameLayout or
            // bind fails with ClassCastException.
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            id = 2131362879;
            TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }

            id = butterknife.R.id.title;
            TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
            if (sixthTextView == null) {
                break missingId;
            }

            id = 2131362978;
            TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
            if (seventhTextView == null) {
                break missingId;
            }

            id = 2131363070;
            ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }

            // Only after all fifteen lookups succeed is the root cast; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ItemVideoSearchBinding((ConstraintLayout) rootView, cardView,
                    firstFrameLayout, firstTextView, secondTextView, firstImageView, secondImageView,
                    thirdTextView, secondFrameLayout, fourthTextView, seekBar, shimmerFrameLayout,
                    fifthTextView, sixthTextView, seventhTextView, thirdImageView);
        }
        // Converts the failed id to its resource name so the exception text names the view instead
        // of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
