/*
 * Binds the first onboarding layout, turning a guideline, six images and five texts into public
 * final fields of one object. inflate inflates the layout and hands its root to bind, and bind can
 * also be called on a view inflated elsewhere. The guideline lookup is made without a check. The
 * eleven image and text lookups run in a fixed order and stop at the first one that returns null,
 * so only that view is named in the thrown exception.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import ua.lormelor.lormelor.R;

public final class FragmentFirstOnboardingBinding {
    private final ConstraintLayout rootView;

    /**
     * Null when the layout has no view with the guideline's id, so callers must check it before
     * use.
     */
    public final Guideline guideline;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    public final ImageView sixthImage;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    /**
     * Private, so instances come only from bind, which has already checked every argument except
     * the guideline for null.
     */
    private FragmentFirstOnboardingBinding(ConstraintLayout rootView, Guideline guideline,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentFirstOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToParent false lets the inflater build layout params for the root
     * from parent without adding it; the root is added only afterwards, and a null parent with
     * attachToParent true makes addView throw NullPointerException.
     */
    public static FragmentFirstOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_first_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFirstOnboardingBinding bind(View rootView) {
        int id;
        // The labeled block gives all failed lookups one exit: each break jumps past the return to
        // the code that builds the error message from the current id.
        missingId: {
            // The guideline is optional and may be null
            Guideline guideline = rootView.findViewById(R.id.exo_extra_controls);

            // id is assigned before each required lookup, so if, say, the third image is missing,
            // the block exits with id holding R.id.fade and the message names that resource.
            id = R.id.expanded_menu;
            ImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.expired;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.fade;
            ImageView thirdImage = rootView.findViewById(id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.favorites;
            ImageView fourthImage = rootView.findViewById(id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.features_block;
            ImageView fifthImage = rootView.findViewById(id);
            if (fifthImage == null) {
                break missingId;
            }

            id = R.id.fill_horizontal;
            ImageView sixthImage = rootView.findViewById(id);
            if (sixthImage == null) {
                break missingId;
            }

            id = R.id.screenshots_title;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.scroll;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.scrollIndicatorDown;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.scrollIndicatorUp;
            TextView fourthText = rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.scrollView;
            TextView fifthText = rootView.findViewById(id);
            if (fifthText == null) {
                break missingId;
            }

            // Casting to ConstraintLayout throws ClassCastException if the root is some other view
            // type, and this happens only after all eleven lookups have succeeded.
            return new FragmentFirstOnboardingBinding((ConstraintLayout) rootView, guideline,
                    firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage,
                    firstText, secondText, thirdText, fourthText, fifthText);
        }
        // getResourceName turns the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
