/*
 * Holds direct references to the views of an item layout rooted in a ConstraintLayout: a card,
 * four image views, six text views and the app's own SeekBar. Both inflate overloads lead into
 * bind, which resolves the twelve children one id at a time and constructs the binding only when
 * none is absent. All fields are final and set once in the private constructor, so a binding keeps
 * pointing at the same views after creation.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

import ua.lormelor.lormelor.views.SeekBar;

public final class ItemVideoMoreBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final ImageView eighthImageView;

    private ItemVideoMoreBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView,
            @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
            @NonNull ImageView thirdImageView, @NonNull TextView fourthTextView,
            @NonNull TextView fifthTextView, @NonNull SeekBar seekBar,
            @NonNull TextView sixthTextView, @NonNull TextView seventhTextView,
            @NonNull ImageView eighthImageView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.seekBar = seekBar;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthImageView = eighthImageView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // This is the view to hand to a container such as a list adapter's item holder.
        return rootView;
    }

    @NonNull
    public static ItemVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach request, leaving the root detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the inflated root itself;
        // the parent only supplies layout params.
        View root = inflater.inflate(2131558603, parent, false);
        // A true attachToParent with a null parent reaches addView on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoMoreBinding bind(@NonNull View rootView) {
        // Each step writes id before its lookup, so after a break this variable names exactly the
        // view that was missing.
        int id;
        missingId: {
            id = 2131361998;
            // The card comes first, so if the card is absent, the message names id 2131361998 even
            // when other views are also absent.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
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

            id = 2131362363;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = 2131362365;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }

            id = 2131362387;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = 2131362731;
            TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }

            id = 2131362806;
            // The generic lookup casts to SeekBar on assignment, so a view of a different class
            // under this id throws ClassCastException instead of taking the missing-id path.
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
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
            ImageView eighthImageView = ViewBindings.findChildViewById(rootView, id);
            if (eighthImageView == null) {
                break missingId;
            }

            // The root is cast only after all twelve lookups succeed; a root of another class then
            // throws ClassCastException.
            return new ItemVideoMoreBinding((ConstraintLayout) rootView, cardView, firstTextView,
                    secondTextView, firstImageView, secondImageView, thirdImageView, fourthTextView,
                    fifthTextView, seekBar, sixthTextView, seventhTextView, eighthImageView);
        }
        // Reached only through a break, with id holding the failed lookup; the resource name, not
        // the raw number, goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
